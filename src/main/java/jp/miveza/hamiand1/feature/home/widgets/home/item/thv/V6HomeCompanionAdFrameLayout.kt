/*
 * A FrameLayout for companion ads: when canOverrideSetting is true, each WebView added to it gets
 * an initial scale set before the normal add runs.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.item.thv

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

/**
 * コンパニオン広告を配置するためのフレーム。
 * canOverrideSetting が true のとき、追加される WebView に initialScale を指定する。
 */
class V6HomeCompanionAdFrameLayout @JvmOverloads constructor(
    context: Context,
    private var canOverrideSetting: Boolean = false,
) : FrameLayout(context) {
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Non-WebView children, and every child when canOverrideSetting is false, pass straight
        // through. The scale is set before super.addView, so the WebView already has it when
        // attached.
        if (canOverrideSetting && child is WebView) {
            child.setInitialScale(SCALE_SIZE)
        }
        super.addView(child, index, params)
    }

    companion object {
        private const val SCALE_SIZE = 1
    }
}
