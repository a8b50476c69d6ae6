/*
 * Requires each implementer to expose a read-only screen name string.
 */
package jp.miveza.hamiand1.tver.core.common.ui.fragment.container

interface IHasScreenName {
    val screenName: String
}
