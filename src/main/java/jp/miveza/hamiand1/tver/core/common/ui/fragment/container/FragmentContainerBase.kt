package jp.miveza.hamiand1.tver.core.common.ui.fragment.container

/**
 * Base of the containers that hold one base fragment and the fragments added over it.
 */
abstract class FragmentContainerBase : FragmentBackStackChangeWatcherFragment()
