/*
 * Base RecyclerView adapter that inflates each row through data binding. A subclass maps a view
 * type to a layout resource in createBindingHolderFormRes, onCreateViewHolder inflates that layout
 * against the parent, and the resulting ViewDataBinding is wrapped in a BindingHolder. Bind code
 * then calls easyBind with the binding type it expects in order to configure the row.
 */
package jp.miveza.hamiand1.tver.ui.widgets.search.searchcondition

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        return generateBindingHolder(createBindingHolderFormRes(viewType), parent)
    }

    private fun generateBindingHolder(layoutRes: Int, parent: ViewGroup): BindingHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself; parent is
        // passed so the root's layout params are built for it.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                layoutRes,
                parent,
                false
        )
        return BindingHolder(binding)
    }

    abstract fun createBindingHolderFormRes(viewType: Int): Int

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        inline fun <reified T : ViewDataBinding> easyBind(block: T.() -> Unit) {
            // The reified type check makes a mismatched binding type a silent no-op. On a match,
            // the block runs and pending bindings are flushed at once, so the row shows current
            // values before it is drawn.
            if (binding is T) {
                block(binding)
                binding.executePendingBindings()
            }
        }
    }
}
