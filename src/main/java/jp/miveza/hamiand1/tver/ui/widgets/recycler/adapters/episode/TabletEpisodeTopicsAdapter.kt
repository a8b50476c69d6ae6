/*
 * Displays a fixed list of episode topics on tablet layouts, drawing each row from the topic's
 * inner content. Tapping a row logs the click twice, once through TVerLog and once as the screen's
 * tag event, and then opens the topic's target URL in a Custom Tab if it has one. The list is
 * given at construction and never changed, so the item count stays fixed.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.episode

import android.net.Uri
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.tver.core.common.ui.fragment.IHasScreenName
import jp.miveza.hamiand1.tver.core.common.ui.fragment.sendTVerTagEvent
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTopicsEpisodeResponseEntity
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode.TabletEpisodeTopicContentViewHolder

/**
 * エピソードトピックコンテンツのRecyclerViewAdapter
 *
 */
class TabletEpisodeTopicsAdapter (
    private val contents: List<ApiTopicsEpisodeResponseEntity.Topic>,
    private val hasScreenName: IHasScreenName
): RecyclerView.Adapter<TabletEpisodeTopicContentViewHolder>() {

    override fun getItemCount(): Int = contents.count()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TabletEpisodeTopicContentViewHolder {
        return TabletEpisodeTopicContentViewHolder(parent)
    }

    override fun onBindViewHolder(holder: TabletEpisodeTopicContentViewHolder, position: Int) {
        // Only the topic's inner content is used, both to draw the row and to handle the click
        // below.
        val content = contents[position].content
        holder.topicView.settingView(content)

        // The listener is set again on every bind and uses the position and content captured at
        // that bind. For example, position 2 with content id x gives the path /0/topics/2/topic/x.
        holder.topicView.setOnClickListener { view ->
            TVerLog.sendEvent(
                true,
                false,
                hasScreenName.screenName,
                TVerLog.GAType.EVENT,
                "app",
                "click",
                "/0/topics/${position}/topic/${content.id}"
            )
            hasScreenName.sendTVerTagEvent("app", "click", "/0/topics/${position}/topic/${content.id}")
            // When targetURL is null, the click is only logged and nothing opens.
            content.targetURL?.let{ targetURL ->
                    val builder = CustomTabsIntent.Builder()
                    val customTabsIntent = builder.build()
                    customTabsIntent.launchUrl(view.context, Uri.parse(targetURL))

            }
        }
    }
}
