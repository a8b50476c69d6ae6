/*
 * Renders a fixed list of home contents as rich items, each an image and a title, in a
 * RecyclerView. On each bind, the content type selects both the thumbnail URL builder and the
 * title field. A tap on the image first reports the position and contents to itemClickGAListener,
 * then routes to the RichComponentAdapterListener method that matches the type. The list is fixed
 * at construction, and getItemCount reports its size.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.item.rich

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.feature.home.R
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRichItemBinding
import jp.miveza.hamiand1.feature.home.extention.loadGlideImage
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent
import jp.renmeto.appsdk.TVerApp

/**
 * itemClickGAListener is required but itemClickListener may be null; with no listener, taps are
 * still reported to the GA callback but open nothing.
 */
class V6HomeRichComponentAdapter(
    private val contentsList: List<HomeComponent.Contents>,
    private val itemClickListener: RichComponentAdapterListener? = null,
    private val itemClickGAListener: ((position: Int, content: HomeComponent.Contents) -> Unit)
): RecyclerView.Adapter<V6HomeRichComponentAdapter.RichComponentViewHolder>() {

    /**
     * Navigation callbacks; onClickRichContent calls exactly one of them per tap, chosen by
     * content type, and none for other types.
     */
    interface RichComponentAdapterListener {
        fun addSeriesFragment(seriesId: String, savedContentsVersion: Int)
        fun addEpisodeFragment(episodeId: String, savedContentsVersion: Int)
        fun addSpecialFutureFragment(specialID: String, episodeId: String?)
        fun addLiveDetailFragment(liveId: String, version: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RichComponentViewHolder {
        val binding: ListItemV6HomeRichItemBinding = ListItemV6HomeRichItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RichComponentViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return contentsList.size
    }

    override fun onBindViewHolder(holder: RichComponentViewHolder, position: Int) {
        // An out-of-range position returns without rebinding, so a recycled holder would keep its
        // previous image, title and click listener.
        val contents: HomeComponent.Contents = contentsList.getOrNull(position) ?: return

        val binding: ListItemV6HomeRichItemBinding = holder.binding
        // Types outside the five handled ones get an empty URL, which is passed to the loader
        // together with the placeholder resource.
        getRichContentImage(contents).let {
            binding.contentImage.loadGlideImage(
                url = it,
                placeholderRes =  R.mipmap.img_v6_home_episode_noimage_medium
            )
        }

        binding.title.text = getRichTitle(contents)

        // Only the image is clickable. The lambda captures the position and contents as they were
        // at bind time.
        binding.contentImage.setOnClickListener {
            // The GA callback runs before navigation, so it is reported even when no listener is
            // set or the type is unhandled.
            itemClickGAListener.invoke(position, contents)
            onClickRichContent(contents)
        }
    }

    inner class RichComponentViewHolder(val binding: ListItemV6HomeRichItemBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * コンテンツデータからリッチのサムネイルを取得する
     */
    private fun getRichContentImage(content: HomeComponent.Contents): String {
        var richImageURL = ""
        /**
         * Missing content still produces a URL request, built from id "" and version 0.
         */
        val id: String = content.content?.id ?: ""
        val version: Int = content.content?.version ?: 0
        /**
         * Every handled type requests the SMALL thumbnail size; only the TVerApp builder differs.
         */
        when(content.type) {
            HomeComponent.ComponentType.SERIES -> {
                richImageURL = TVerApp.getSeriesThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)
            }
            HomeComponent.ComponentType.EPISODE -> {
                richImageURL = TVerApp.getEpisodeThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)
            }

            HomeComponent.ComponentType.LIVE -> {
                richImageURL = TVerApp.getLiveEpisodeThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)
            }

            HomeComponent.ComponentType.SPECIAL_FEATURE -> {
                richImageURL = TVerApp.getSpecialThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)
            }

            HomeComponent.ComponentType.SPECIAL_FEATURE_MAIN -> {
                richImageURL = TVerApp.getSpecialMainThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)
            }
            else -> {}
        }
        return richImageURL
    }

    /**
     * コンテンツデータからリッチのタイトルを取得する
     */
    private fun getRichTitle(content: HomeComponent.Contents): String {
        var richTitle = ""
        // Series and both special types show title, while episode and live show seriesTitle; any
        // missing value or other type yields "".
        when(content.type) {
            HomeComponent.ComponentType.SERIES -> {
                // The elvis return exits early with the still-empty title instead of assigning
                // null.
                richTitle = content.content?.title ?: return richTitle
            }
            HomeComponent.ComponentType.EPISODE -> {
                richTitle = content.content?.seriesTitle ?: return richTitle
            }

            HomeComponent.ComponentType.LIVE -> {
                richTitle = content.content?.seriesTitle ?: return richTitle
            }

            HomeComponent.ComponentType.SPECIAL_FEATURE -> {
                richTitle = content.content?.title ?: return richTitle
            }

            HomeComponent.ComponentType.SPECIAL_FEATURE_MAIN -> {
                richTitle = content.content?.title ?: return richTitle
            }
            else -> return richTitle
        }
        return richTitle
    }

    /**
     * リッチのコンテンツが押された時
     */
    private fun onClickRichContent(content: HomeComponent.Contents) {
        val id: String = content.content?.id ?: ""
        val version: Int = content.content?.version ?: 0
        // The special main ID is read for every tap but used only by the SPECIAL_FEATURE branch.
        val specialID: String = content.content?.specialMainID ?: ""
        when(content.type) {
            HomeComponent.ComponentType.SERIES ->{
                itemClickListener?.addSeriesFragment(id, version)
            }
            HomeComponent.ComponentType.EPISODE -> {
                itemClickListener?.addEpisodeFragment(id, version)
            }
            HomeComponent.ComponentType.LIVE -> {
                itemClickListener?.addLiveDetailFragment(id, version)
            }
            HomeComponent.ComponentType.SPECIAL_FEATURE -> {
                // For a special feature, specialMainID goes in as the special ID and the item's
                // own id as episodeId; e.g. specialMainID "s1" and id "e9" call
                // addSpecialFutureFragment("s1", "e9").
                itemClickListener?.addSpecialFutureFragment(specialID, id)
            }
            // A special feature main item is itself the special, so its own id is the special ID
            // and no episode is passed.
            HomeComponent.ComponentType.SPECIAL_FEATURE_MAIN -> itemClickListener?.addSpecialFutureFragment(id, null)
            else -> {}
        }
    }
}
