/*
 * FrameLayout whose override flag decides whether inserted WebViews are rescaled; the flag is
 * false unless the two-argument constructor sets it.
 */
package jp.miveza.hamiand1.tver.player.thv.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

// 上書きが有効な場合、追加されたWebViewの初期スケールを指定する
class CompanionAdFrameLayout : FrameLayout {
    companion object {
        private const val SCALE_SIZE = 1
    }

    private var canOverrideSetting = false

    constructor(context: Context) : super(context)
    constructor(context: Context, canOverrideSetting: Boolean) : this(context) {
        this.canOverrideSetting = canOverrideSetting
    }

    /**
     * All ViewGroup.addView overloads funnel here, so every insertion is checked, and the scale is
     * set before the child is attached.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (canOverrideSetting && child is WebView) {
            child.setInitialScale(SCALE_SIZE)
        }
        super.addView(child, index, params)
    }
}
