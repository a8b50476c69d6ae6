/*
 * A FrameLayout used as a companion ad slot's container. When it is built with canOverrideSetting
 * true, any WebView added to it gets setInitialScale(1) before the normal add goes ahead, and
 * other children are added unchanged.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.item.thv

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

/**
 * ImaSdkFactoryのCompanionAdSlotでWebViewをセットするときに、
 * [canOverrideSetting]がtrueならWebViewをsetInitialScale(1)して適切なサイズにする
 */
class CompanionAdFrameLayout : FrameLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, canOverrideSetting: Boolean) : this(context) {
        this.canOverrideSetting = canOverrideSetting
    }

    private var canOverrideSetting = false

    /**
     * ViewGroup's other addView overloads all route through this three-argument form, so the scale
     * applies however the child is added.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (canOverrideSetting && child is WebView) {
            child.setInitialScale(SCALE_SIZE)
        }
        super.addView(child, index, params)
    }

    companion object {
        private const val SCALE_SIZE = 1
    }
}
