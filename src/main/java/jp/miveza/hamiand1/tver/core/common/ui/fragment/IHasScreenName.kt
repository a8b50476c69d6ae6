/*
 * Gives a class the screen name that tag logging is keyed by.
 */
package jp.miveza.hamiand1.tver.core.common.ui.fragment

interface IHasScreenName {
    val screenName: String
}
