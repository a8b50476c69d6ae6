/*
 * Builds one pager page per season. Each page inflates an episode-list layout. When the season's
 * id has an entry in the episodes map, the page gets a vertical RecyclerView backed by a
 * LiveDetailSeasonRecyclerAdapter. That adapter shares this adapter's listener, screen name and
 * CompositeDisposable. A read-more button toggles the inner adapter's expanded state and sends
 * analytics when the list opens. Each created root is recorded in mChildren by position and
 * removed again in destroyItem, so those two calls must stay paired.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.live

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.disposables.CompositeDisposable

import java.lang.ref.WeakReference

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemVideoTopSeasonEpisodeListBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeasonEpisodesResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeriesSeasonsResponseEntity
import jp.miveza.hamiand1.tver.logEvent.TverLog
import jp.miveza.hamiand1.tver.ui.fragments.IHasScreenName
import jp.miveza.hamiand1.tver.ui.widgets.viewpager.ChildViewReferencablePagerAdapter
import jp.miveza.hamiand1.tver.util.Exclusive

import timber.log.Timber

/**
 * The seasons entity fixes page count and order, while apiSeasonEpisodes is looked up by season
 * id; a season absent from the map still gets a page, only without a list.
 */
class LiveDetailSeasonPagerAdapter(
    private val apiSeriesSeasons: ApiSeriesSeasonsResponseEntity,
    private val apiSeasonEpisodes: Map<String, ApiSeasonEpisodesResponseEntity>,
    private val listener: LiveDetailSeasonRecyclerAdapter.OnSeasonItemClickListener,
    private val hasScreenName: IHasScreenName,
    private val disposables: CompositeDisposable
) : ChildViewReferencablePagerAdapter() {

    override fun getCount(): Int {
        return apiSeriesSeasons.contents.size
    }

    /**
     * Pages are identified by their own root view, because instantiateItem returns exactly the
     * root it added to the parent.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    override fun instantiateItem(parent: ViewGroup, position: Int): Any {
        val season = apiSeriesSeasons.contents[position]

        val seasonId = season.content.id
        // Null when the map has no entry for this season; that case only logs an error below
        // rather than throwing.
        val apiSeasonEpisodesResponseEntity = apiSeasonEpisodes[seasonId]

        // attachToParent is false because the root is added explicitly further down, after it is
        // recorded in mChildren.
        val viewDataBinding = ListItemVideoTopSeasonEpisodeListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        if (apiSeasonEpisodesResponseEntity != null) {
            val adapter = LiveDetailSeasonRecyclerAdapter(apiSeasonEpisodesResponseEntity.contents, listener, hasScreenName, disposables)
            // switchableExpand is read from the inner adapter; when false, the button is hidden
            // and given no click handler.
            if (adapter.switchableExpand) {
                viewDataBinding.readMore.visibility = View.VISIBLE
                viewDataBinding.readMore.setOnClickListener {
                    Exclusive.normal()
                        .tap {
                            adapter.toggleExpandState()
                            // Toggling changes how many rows the inner adapter shows, so the
                            // layout manager is asked to lay the list out again.
                            viewDataBinding.episodeRecycler.layoutManager?.requestLayout()
                            // Analytics are sent only when the toggle opens the list; collapsing
                            // just swaps the icon back.
                            if (adapter.expanded) {
                                viewDataBinding.readMore.setImageResource(R.mipmap.ic_24_arrow_top_double_bk)

                                TverLog.sendEvent(
                                    true,
                                    true,
                                    false,
                                    hasScreenName.screenName,
                                    TverLog.GAType.EVENT,
                                    "app",
                                    "click",
                                    "/episode/more",
                                    "【タップ】エピソード詳細_エピソード_もっと見る"
                                )
                                TverLog.sendTVerTagEvent(
                                    hasScreenName,
                                    "app",
                                    "click",
                                    "/episode/more"
                                )
                            } else {
                                viewDataBinding.readMore.setImageResource(R.mipmap.ic_24_arrow_down_double_bk)
                            }
                        }
                }
            } else {
                viewDataBinding.readMore.visibility = View.GONE
                viewDataBinding.readMore.setOnClickListener(null)
            }
            viewDataBinding.episodeRecycler.apply {
                layoutManager = LinearLayoutManager(context)

                this.adapter = adapter
            }
        } else {
            Timber.e("seasonId:$seasonId could not be found in apiSeasonEpisodesList:$apiSeasonEpisodes")
        }

        // Held as a WeakReference so this map alone does not keep a page alive; destroyItem
        // removes the entry for the same position.
        mChildren[position] = WeakReference(viewDataBinding.root)
        parent.addView(viewDataBinding.root)
        return viewDataBinding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // The cast assumes any is the root view returned from instantiateItem.
        mChildren.remove(position)
        container.removeView(any as View)
    }
}
