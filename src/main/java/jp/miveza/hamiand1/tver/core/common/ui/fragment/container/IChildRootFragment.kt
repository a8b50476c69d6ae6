/*
 * A marker interface with no members, so implementers are recognised only by their type.
 */
package jp.miveza.hamiand1.tver.core.common.ui.fragment.container

interface IChildRootFragment
