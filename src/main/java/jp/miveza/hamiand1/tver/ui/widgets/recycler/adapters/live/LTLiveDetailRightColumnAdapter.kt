/*
 * Shows only the recommend cells from the episode column, without the genre row. Binding and
 * registration-event handling are delegated to the episode adapter's companion functions. Because
 * of that, both columns behave the same when an item is registered elsewhere. Every position sits
 * under the one sticky header.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.live

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentAndTypeEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendEpisodeResponseEntity
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.episode.LTEpisodeRightColumnAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode.EpisodeRecommendHeaderViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode.LTEpisodeRecommendViewHolder

/**
 * Right column of the live detail screen on a landscape tablet: the recommended contents in a
 * grid under a sticky header.
 */
class LTLiveDetailRightColumnAdapter(
    private val recommends: ApiRecommendEpisodeResponseEntity,
    private val listener: OnClickItemListener,
) : RecyclerView.Adapter<LTEpisodeRecommendViewHolder>(), StickyHeaderAdapter<EpisodeRecommendHeaderViewHolder> {

    /**
     * Handles only recommend clicks, since this column has no genre tags.
     */
    interface OnClickItemListener {
        fun onClickRecommend(position: Int, index: Int, content: ApiContentAndTypeEntity)
    }

    private val mLaterPresenter = ApiLaterRegistrationPresenter()
    private val mFavoritePresenter = ApiFavoriteSeriesRegistrationPresenter()
    private val mDisposable = CompositeDisposable()

    /** グリッドのスパン数を決める: every cell takes one column. */
    inner class Lookup(private val spanCount: Int) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int = 1
    }

    // おすすめの見出しを縦並びsticky headerで表示する
    val decoration = object : StickyHeaderDecoration(this) {}

    /**
     * There is no extra row, so empty contents give zero items.
     */
    override fun getItemCount() = recommends.contents.size

    override fun getItemViewType(position: Int): Int = LTEpisodeRecommendViewHolder.VIEW_TYPE

    /**
     * There is a single view type, so viewType is not checked.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LTEpisodeRecommendViewHolder(parent)

    override fun onBindViewHolder(holder: LTEpisodeRecommendViewHolder, position: Int) {
        val item = recommends.contents[position]
        LTEpisodeRightColumnAdapter.bindRecommend(holder, item, mLaterPresenter, mFavoritePresenter)
        // The same position is passed as both position and index, as in the episode column.
        holder.setOnClickListener { listener.onClickRecommend(position, position, item) }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The subscription runs only while attached. clear on detach stops it but lets a later
        // attach subscribe again.
        mDisposable.add(LTEpisodeRightColumnAdapter.subscribeRegistrationEvents(recommends, this))
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        mDisposable.clear()
    }

    /**
     * All positions share header id 0, so one header spans the whole list.
     */
    override fun getHeaderId(position: Int): Long = 0L

    override fun onCreateHeaderViewHolder(parent: ViewGroup?): EpisodeRecommendHeaderViewHolder =
        EpisodeRecommendHeaderViewHolder(requireNotNull(parent))

    override fun onBindHeaderViewHolder(holder: EpisodeRecommendHeaderViewHolder, position: Int) {}
}
