/*
 * Binds a list of home content entries into RecyclerView rows, each showing a thumbnail and a
 * title that react to taps on the image. For each bound row, the entry's type string is resolved
 * through getType. That one type then selects the thumbnail URL builder, the title field and the
 * navigation callback. A tap first reports the position and entry to itemClickGAListener, then
 * forwards to the optional RichComponentAdapterListener. When that listener is null, only the
 * first callback has any effect.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.item.rich

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemHomeRichItemBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity.Companion.getType
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity.ComponentType.EPISODE
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity.ComponentType.LIVE
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity.ComponentType.SERIES
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity.ComponentType.SPECIAL_FEATURE
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity.ComponentType.SPECIAL_FEATURE_MAIN
import jp.miveza.hamiand1.tver.extension.loadGlideImage
import jp.renmeto.appsdk.TVerApp

/**
 * contentsList is read on every bind and count. It is a private val with no setter, so showing
 * different content requires a new adapter.
 */
class RichComponentAdapter(
    private val contentsList: List<ApiHomeComponentEntity.ContentsEntity>,
    private val itemClickListener: RichComponentAdapterListener? = null,
    private val itemClickGAListener: (Int, ApiHomeComponentEntity.ContentsEntity) -> Unit,
) : RecyclerView.Adapter<RichComponentAdapter.RichComponentViewHolder>() {

    interface RichComponentAdapterListener {
        fun addSeriesFragment(seriesId: String, version: Int)

        fun addEpisodeFragment(episodeId: String, version: Int)

        fun addLiveDetailFragment(id: String, version: Int)

        fun addSpecialFutureFragment(specialMainID: String, id: String?)
    }

    inner class RichComponentViewHolder(
        val binding: ListItemHomeRichItemBinding,
    ) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RichComponentViewHolder {
        val binding = ListItemHomeRichItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return RichComponentViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return contentsList.size
    }

    override fun onBindViewHolder(holder: RichComponentViewHolder, position: Int) {
        // If the position is out of range, the method returns before touching the binding, leaving
        // the recycled row's previous image, title and click listener in place.
        val contentData = contentsList.getOrNull(position) ?: return
        val itemBinding = holder.binding

        val contentImage = getRichContentImage(contentData)
        loadGlideImage(
            itemBinding.contentImage,
            contentImage,
            placeholderRes = null,
            errorRes = R.mipmap.img_episode_noimage_medium,
        )

        itemBinding.title.text = getRichTitle(contentData)

        // setOnClickListener replaces any earlier listener on every rebind, so a recycled view
        // always reports the position and entry from its latest bind.
        itemBinding.contentImage.setOnClickListener {
            itemClickGAListener.invoke(position, contentData)

            onClickRichContent(contentData)
        }
    }

    /**
     * サムネイル
     */
    private fun getRichContentImage(content: ApiHomeComponentEntity.ContentsEntity): String {
        // Missing content falls back to an empty id and version 0, and these are still passed to
        // the TVerApp URL builders.
        val type = getType(content.type)
        val id = content.content?.id ?: ""
        val version = content.content?.version ?: 0
        // All five known types request the SMALL thumbnail size; an unrecognised type yields an
        // empty URL.
        return when (type) {
            SERIES -> {
                TVerApp.getSeriesThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)
            }

            EPISODE -> {
                TVerApp.getEpisodeThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)
            }

            LIVE -> {
                TVerApp.getLiveEpisodeThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)
            }

            SPECIAL_FEATURE -> {
                TVerApp.getSpecialThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)
            }

            SPECIAL_FEATURE_MAIN -> {
                TVerApp.getSpecialMainThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)
            }

            else -> {
                ""
            }
        }
    }

    /**
     * タイトル
     */
    private fun getRichTitle(content: ApiHomeComponentEntity.ContentsEntity): String {
        val type = getType(content.type)
        // EPISODE and LIVE rows show the series title rather than the item's own title. A null
        // field or an unknown type becomes an empty string through the trailing elvis.
        return (
            when (type) {
                SERIES -> {
                    content.content?.title
                }

                EPISODE -> {
                    content.content?.seriesTitle
                }

                LIVE -> {
                    content.content?.seriesTitle
                }

                SPECIAL_FEATURE -> {
                    content.content?.title
                }

                SPECIAL_FEATURE_MAIN -> {
                    content.content?.title
                }

                else -> {
                    null
                }
            }
            ) ?: ""
    }

    private fun onClickRichContent(content: ApiHomeComponentEntity.ContentsEntity) {
        val type = getType(content.type)
        val id = content.content?.id ?: ""
        val version = content.content?.version ?: 0
        val specialMainID = content.content?.specialMainID ?: ""
        // An unknown type does nothing here, although itemClickGAListener has already been called
        // for the tap.
        when (type) {
            SERIES -> {
                itemClickListener?.addSeriesFragment(id, version)
            }

            EPISODE -> {
                itemClickListener?.addEpisodeFragment(id, version)
            }

            LIVE -> {
                itemClickListener?.addLiveDetailFragment(id, version)
            }

            // SPECIAL_FEATURE passes the parent's specialMainID first and the item's own id
            // second. SPECIAL_FEATURE_MAIN passes its own id as the main id with null as the
            // second argument.
            SPECIAL_FEATURE -> {
                itemClickListener?.addSpecialFutureFragment(specialMainID, id)
            }

            SPECIAL_FEATURE_MAIN -> {
                itemClickListener?.addSpecialFutureFragment(id, null)
            }

            else -> {
            }
        }
    }
}
