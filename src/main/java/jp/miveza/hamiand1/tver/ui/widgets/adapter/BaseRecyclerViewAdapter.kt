/*
 * Supplies a RecyclerView with rows from a BaseListItem collection, taking each row's view type
 * from the item. It creates and binds no holders itself, so subclasses must override
 * onCreateViewHolder and onBindViewHolder.
 */
package jp.miveza.hamiand1.tver.ui.widgets.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.tver.ui.widgets.listitem.BaseListItem

open class BaseRecyclerViewAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Until setData runs, getItemCount and getItemViewType throw when they read this lateinit
     * property.
     */
    lateinit var mList: Collection<BaseListItem>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        throw IllegalArgumentException("This argument is not support.")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        //Noop
    }

    override fun getItemCount(): Int = mList.size

    override fun getItemViewType(position: Int): Int {
        return mList.elementAt(position).viewType
    }

    /**
     * Replaces the whole collection and refreshes every row.
     */
    fun setData(list: Collection<BaseListItem>) {
        mList = list
        notifyDataSetChanged()
    }
}
