/*
 * Lists three transition kinds: none, slide from right, and slide from bottom.
 */
package jp.miveza.hamiand1.tver.core.common.ui.fragment.container

interface IFragmentTransition {
    enum class eTransition {
        NONE,
        SLIDE_RIGHT,
        SLIDE_BOTTOM
    }
}
