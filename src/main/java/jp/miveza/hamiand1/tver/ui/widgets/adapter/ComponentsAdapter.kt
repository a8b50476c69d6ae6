/*
 * Shows a fixed list of ComponentBinders in a RecyclerView. Each item's view type is its binder's
 * layout id, so onCreateViewHolder receives that id and inflates it with data binding. Binding and
 * recycling then hand the holder's binding to the binder at the holder's position.
 */
package jp.miveza.hamiand1.tver.ui.widgets.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.tver.ui.widgets.adapter.item.ComponentBinder
import timber.log.Timber

/**
 * ComponentBinderのリストを表示する RecyclerViewAdapter
 * 各項目のバインド処理はComponentBinderに委譲
 */
@Deprecated("Create a unique adapter for each RecyclerView using viewType")
class ComponentsAdapter(
    private val componentBinders: List<ComponentBinder<out ViewDataBinding>>
) : RecyclerView.Adapter<ComponentsAdapter.ViewHolder>() {

    override fun getItemCount() = componentBinders.size

    /**
     * Binders that share a layout share a view type, so their holders are recycled among each
     * other.
     */
    override fun getItemViewType(pos: Int) = componentBinders[pos].layoutId

    inner class ViewHolder(val binding: ViewDataBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * The layoutId parameter is the view type from getItemViewType; attachToParent is false
     * because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, layoutId: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        componentBinders[pos].bind(viewHolder.binding)
    }

    override fun onViewRecycled(viewHolder: ViewHolder) {
        // adapterPosition can be -1 or past the end after removals; getOrNull then yields null,
        // and the view is only logged, not unbound.
        componentBinders.getOrNull(viewHolder.adapterPosition)?.unbind(viewHolder.binding)
            ?: Timber.d("onViewRecycled: pos=${viewHolder.adapterPosition} already removed")
    }
}
