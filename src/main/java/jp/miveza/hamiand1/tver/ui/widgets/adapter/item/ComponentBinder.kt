/*
 * Base for one list item. It holds the layout to inflate and an optional binding class. bind and
 * unbind cast the generic ViewDataBinding to that class and forward it to onBind or onUnbind,
 * which subclasses override.
 */
package jp.miveza.hamiand1.tver.ui.widgets.adapter.item

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import kotlin.reflect.KClass
import kotlin.reflect.cast
import timber.log.Timber

/**
 * 1View単位のデータバインドを行うクラス
 */
@Deprecated("Create a unique ViewHolder that holds the ViewType in the companion-object")
abstract class ComponentBinder<out VDB : ViewDataBinding>(
    @LayoutRes val layoutId: Int,
    private val bindingType: KClass<@UnsafeVariance VDB>? = null
) {

    /**
     * With a null bindingType nothing is called. A binding class that does not match the layout is
     * caught and logged with the layout's resource name instead of being thrown.
     */
    fun bind(binding: ViewDataBinding) {
        bindingType?.let {
            try {
                onBind(it.cast(binding))
            } catch (e: ClassCastException) {
                Timber.e(
                    "Please fix bindingType[${bindingType?.simpleName}] and " +
                            "layout[${binding.root.resources.getResourceEntryName(layoutId)}] " +
                            "to match. Reason is $e"
                )
            }
        }
    }

    fun unbind(binding: ViewDataBinding) {
        bindingType?.let {
            try {
                onUnbind(it.cast(binding))
            } catch (e: ClassCastException) {
                Timber.e(
                    "Please fix bindingType[${bindingType?.simpleName}] and " +
                            "layout[${binding.root.resources.getResourceEntryName(layoutId)}] " +
                            "to match. Reason is $e"
                )
            }
        }
    }

    open fun onBind(binding: @UnsafeVariance VDB) = Unit

    open fun onUnbind(binding: @UnsafeVariance VDB) = Unit
}
