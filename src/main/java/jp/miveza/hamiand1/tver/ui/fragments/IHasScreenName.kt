/*
 * Requires implementers to supply a read-only screen name string.
 */
package jp.miveza.hamiand1.tver.ui.fragments

interface IHasScreenName {
    val screenName: String
}
