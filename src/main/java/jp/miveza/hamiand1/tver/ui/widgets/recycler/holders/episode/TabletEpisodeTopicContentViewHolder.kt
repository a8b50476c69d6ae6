/*
 * Wraps a topic view built in code and gives it a fixed tablet width from a dimension resource,
 * with height following content, because a view created in code gets no layout params from XML.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.ui.widgets.home.item.topicse.HomeTopicsEpisodeCustomView

class TabletEpisodeTopicContentViewHolder(val topicView: HomeTopicsEpisodeCustomView)
    : RecyclerView.ViewHolder(topicView){

    constructor(parent: ViewGroup)
            : this(HomeTopicsEpisodeCustomView(parent.context))

    init {
        topicView.layoutParams = ViewGroup.LayoutParams(
            topicView.resources.getDimensionPixelSize(R.dimen.home_topics_content_width_in_tablet),
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
