/*
 * Shows a fixed layout by resource id, with no binding logic.
 */
package jp.miveza.hamiand1.tver.ui.widgets.adapter.item

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

class StaticLayoutComponent(@LayoutRes layoutId: Int) :
        ComponentBinder<ViewDataBinding>(layoutId)
