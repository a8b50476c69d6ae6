/*
 * Turns recommendation API entries into rows of a RecyclerView and binds each row to the program
 * list item layout, with titles, icons and click behaviour chosen by a FragmentType.
 * setRecommendedVideosRecyclerView maps every entry to a ListItemRecommendedVideos and installs a
 * fresh MyPageRecyclerViewAdapter, whose holders bind those items. Holders read the single shared
 * mFragmentType during binding and again inside click handlers, so the type from the most recent
 * setRecommendedVideosRecyclerView call applies to every row this fragment has bound. Icon taps
 * report the id and the inverted selection to iconClickListener, and row taps open either a series
 * screen or a video screen.
 */
package jp.miveza.hamiand1.tver.ui.fragments

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemMyPageProgramBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageRecommendFavoriteResponseEntity
import jp.miveza.hamiand1.tver.logEvent.TverLog
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.fragments.series.SeriesFragment
import jp.miveza.hamiand1.tver.ui.widgets.adapter.BaseRecyclerViewAdapter
import jp.miveza.hamiand1.tver.ui.widgets.listitem.BaseListItem
import jp.miveza.hamiand1.tver.util.NumberUtil
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class RecommendVideosCommonRecyclerFragment : TVerBaseFragment(), SeriesFragment.SeriesFragmentListener {

    enum class FragmentType {
        FAVORITE,
        WATCH_LATER,
        SEARCH
    }

    /**
     * Set only by setRecommendedVideosRecyclerView; binding or clicking a row before that call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mFragmentType: FragmentType

    /**
     * One above the base value of the screen-specific range, so onCreateViewHolder can tell these
     * rows apart from view types left to the base adapter.
     */
    private val VIEW_RECOMMENDED_VIDEOS =
        BaseListItem.ViewType.VIEW_TYPE_SPECIFIC_SCREEN_ID_RANGE.value + 1

    /**
     * Receives the content id and the state the user is asking for, which is the inverse of the
     * row's bound state; the default does nothing.
     */
    var iconClickListener = { _: String, _: Boolean -> }

    /**
     * Registers this fragment as the new SeriesFragment's listener so that series requests made
     * inside it come back through this method.
     */
    override fun addSeriesFragment(seriesId: String, version: Int) {
        val fragment = SeriesFragment.createInstance(seriesId, version)
        fragment.setSeriesFragmentListener(this)
        addFragment(fragment)
    }

    /**
     * Builds one list item per entry, in the order of data, and replaces the recycler's adapter;
     * an empty list yields an adapter with no rows.
     */
    fun setRecommendedVideosRecyclerView(
        mRecycler: RecyclerView, fragmentType: FragmentType,
        data: List<ApiMyPageRecommendFavoriteResponseEntity.ApiMyPageRecommendFavoriteResponseData>
    ) {
        mFragmentType = fragmentType

        val listItems: MutableList<BaseListItem> = ArrayList()

        for (rawData in data) {
            // WATCH_LATER shows the series title as the main line, with the content title as the
            // subtitle, and a null series title becomes an empty string. The other types show the
            // content title and no subtitle.
            val title = if (mFragmentType == FragmentType.WATCH_LATER) {
                rawData.content.seriesTitle ?: ""
            } else {
                rawData.content.title
            }
            val subTitle =
                if (mFragmentType == FragmentType.WATCH_LATER) rawData.content.title else null
            val id = rawData.content.id
            val version = rawData.content.version
            // A null flag counts as not selected, and SEARCH rows are never selected.
            val isSelected = if (mFragmentType == FragmentType.FAVORITE) {
                rawData.isFavorite ?: false
            } else if (mFragmentType == FragmentType.WATCH_LATER) {
                rawData.isLater ?: false
            } else false

            val favoriteCount = rawData.favoriteCount
            // A type outside SERIES, EPISODE and LIVE logs a warning and gets an empty thumbnail
            // URL instead of failing.
            val contentType = ApiContentEntity.Type.getType(rawData.type)
            val thumbnailUrl = when (contentType) {
                ApiContentEntity.Type.SERIES -> TVerApp.getSeriesThumbnailURL(
                    rawData.content.id,
                    rawData.content.version,
                    TVerApp.ThumbnailSize.SMALL
                )
                ApiContentEntity.Type.EPISODE -> TVerApp.getEpisodeThumbnailURL(
                    rawData.content.id,
                    rawData.content.version,
                    TVerApp.ThumbnailSize.SMALL
                )
                ApiContentEntity.Type.LIVE -> TVerApp.getLiveEpisodeThumbnailURL(
                    rawData.content.id,
                    rawData.content.version,
                    TVerApp.ThumbnailSize.SMALL
                )
                else -> {
                    Timber.w("Unspecified content type " + rawData.type + ".")
                    ""
                }
            }
            val type = rawData.type
            listItems.add(
                ListItemRecommendedVideos(
                    title,
                    subTitle,
                    id,
                    version,
                    isSelected,
                    favoriteCount,
                    thumbnailUrl,
                    type
                )
            )
        }
        // A new adapter is created on every call, so any earlier rows are dropped rather than
        // merged.
        val adapter =
            MyPageRecyclerViewAdapter()
        adapter.setData(listItems)
        mRecycler.adapter = adapter
    }

    /**
     * Inner class so getViewType can return the fragment's VIEW_RECOMMENDED_VIDEOS; the values are
     * fixed at construction and never change afterwards.
     */
    inner class ListItemRecommendedVideos(
        title: String,
        subTitle: String?,
        id: String,
        version: Int,
        isSelected: Boolean,
        favoriteCount: Long,
        thumbnailUrl: String,
        type: String
    ) :
        BaseListItem() {
        val mTitle: String
        val mSubTitle: String?
        val mId: String
        val mVersion: Int
        val mIsSelected: Boolean
        val mFavoriteCount: Long
        val mThumbnailUrl: String
        val mType: String

        override fun getViewType(): Int {
            return VIEW_RECOMMENDED_VIDEOS
        }

        init {
            mTitle = title
            mSubTitle = subTitle
            mId = id
            mVersion = version
            mIsSelected = isSelected
            mFavoriteCount = favoriteCount
            mThumbnailUrl = thumbnailUrl
            mType = type
        }
    }

    inner class ListItemMyPageRecommendedVideosHolder(
        itemView: View,
        binding: ListItemMyPageProgramBinding
    ) : RecyclerView.ViewHolder(itemView) {

        var mBinding = binding

        fun setData(listItem: ListItemRecommendedVideos) {
            mBinding.name.text = listItem.mTitle
            mBinding.batch.visibility = View.GONE
            // The detail line is hidden for a null or empty subtitle, which covers every
            // non-WATCH_LATER row.
            if (listItem.mSubTitle == null || listItem.mSubTitle.isEmpty()) {
                mBinding.programDetail.visibility = View.GONE
            } else {
                mBinding.programDetail.visibility = View.VISIBLE
            }
            mBinding.programDetail.text = listItem.mSubTitle
            mBinding.broadcastingDate.visibility = View.GONE
            mBinding.newEpisode.visibility = View.GONE
            // Memory and disk caching are both turned off, so the thumbnail is fetched again on
            // every bind, with the no-image drawable shown while it loads.
            GlideApp.with(mBinding.root)
                .load(listItem.mThumbnailUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.img_program_noimage)
                .into(mBinding.program)
            mBinding.likeSumLayout.visibility = View.VISIBLE
            mBinding.likeSumTextView.text = NumberUtil.expressRounded(listItem.mFavoriteCount)
            // WATCH_LATER and SEARCH use pin icons, and FAVORITE uses like icons; the active
            // variant reflects mIsSelected.
            if (mFragmentType == FragmentType.WATCH_LATER || mFragmentType == FragmentType.SEARCH) {
                if (listItem.mIsSelected) {
                    mBinding.icon.setImageResource(R.drawable.ic_32_btn_pin_active)
                } else {
                    mBinding.icon.setImageResource(R.drawable.ic_32_btn_pin_inactive)
                }
            } else if (mFragmentType == FragmentType.FAVORITE) {
                if (listItem.mIsSelected) {
                    mBinding.icon.setImageResource(R.drawable.ic_32_btn_like_active)
                } else {
                    mBinding.icon.setImageResource(R.drawable.ic_32_btn_like_inactive)
                }
            }
            mBinding.icon.setOnClickListener {
                // Only removing a watch-later item and adding a favourite are logged, and
                // adapterPosition is read at tap time. The icon itself is not redrawn here, and
                // mIsSelected stays unchanged, so repeated taps send the same value until the list
                // is rebuilt.
                if (mFragmentType == FragmentType.WATCH_LATER && listItem.mIsSelected) {
                    TverLog.sendEvent(true, false,false,"/mypage/later",null,"app","later/remove","/0/later/${adapterPosition.toString()}/${listItem.mType}/${listItem.mId}")
                } else if (mFragmentType == FragmentType.FAVORITE && !listItem.mIsSelected){
                    TverLog.sendEvent(true, false,false,"/mypage/fav",null,"app","fav/add","/0/recommends/${adapterPosition.toString()}/${listItem.mType}/${listItem.mId}")

                }
                iconClickListener.invoke(listItem.mId, !listItem.mIsSelected)
            }
            // FAVORITE rows open the series screen in this fragment. WATCH_LATER and SEARCH rows
            // start VideoActivity for the episode, sliding in from the bottom.
            mBinding.root.setOnClickListener {
                if (mFragmentType == FragmentType.FAVORITE) {
                    addSeriesFragment(listItem.mId, listItem.mVersion)
                } else {
                    startActivity(
                        VideoActivity.createEpisodeIntent(
                            requireContext(), listItem.mId, listItem.mVersion
                        )
                    )
                    activity?.overridePendingTransition(
                        R.anim.slide_in_bottom,
                        android.R.anim.fade_out
                    )
                }
                // Sent after navigation starts. Any type other than FAVORITE, including SEARCH, is
                // logged under the later screen path, with a label such as /0/fav/3/<type>/<id>
                // for the fourth row.
                TverLog.sendEvent(true, false,false,if (mFragmentType == FragmentType.FAVORITE) "/mypage/fav" else "/mypage/later",null,"app","click","/0/fav/${adapterPosition.toString()}/${listItem.mType}/${listItem.mId}")
            }
        }
    }

    inner class MyPageRecyclerViewAdapter : BaseRecyclerViewAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Any other view type falls through to the base adapter's handling.
            if (viewType == VIEW_RECOMMENDED_VIDEOS) {
                val binding = ListItemMyPageProgramBinding.inflate(layoutInflater, parent, false)
                return ListItemMyPageRecommendedVideosHolder(
                    binding.root,
                    binding
                )
            }
            return super.onCreateViewHolder(parent, viewType)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Only this holder type is bound here. The cast relies on each item at a position
            // being a ListItemRecommendedVideos, as it is for lists built by
            // setRecommendedVideosRecyclerView.
            if (holder is ListItemMyPageRecommendedVideosHolder) {
                holder.setData(mList.elementAt(position) as ListItemRecommendedVideos)
            }
        }
    }
}
