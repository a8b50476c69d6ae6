/*
 * Lists fragment transition animation types: NONE, SLIDE_RIGHT and SLIDE_BOTTOM, nested in
 * IFragmentTransition.
 */
package jp.miveza.hamiand1.tver.ui.fragments.container

/**
 * 画面ごとのTransitionを提供するヘルパー
 */
interface IFragmentTransition {
    /**
     * フラグメント遷移アニメーションタイプ
     */
    enum class eTransition {
        NONE,
        SLIDE_RIGHT,
        SLIDE_BOTTOM
    }
}
