/*
 * Declares a contract for types that expose a screen name string.
 */
package jp.miveza.hamiand1.tver.core.ui.fragment

interface IHasScreenName {
    val screenName: String
}
