package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.specialfeaturedetails

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * One page of the special feature pager: a vertical list that fills the page and shows the
 * page's adapter.
 */
class SpecialFeatureDetailsPageViewHolder(
    private val recyclerView: RecyclerView
) : RecyclerView.ViewHolder(recyclerView) {

    constructor(parent: ViewGroup) : this(
        RecyclerView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            layoutManager = LinearLayoutManager(parent.context)
        }
    )

    var adapter: RecyclerView.Adapter<*>?
        get() = recyclerView.adapter
        set(value) {
            recyclerView.adapter = value
        }
}
