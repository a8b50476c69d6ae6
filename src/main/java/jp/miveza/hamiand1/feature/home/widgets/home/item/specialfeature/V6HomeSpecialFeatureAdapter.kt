/*
 * Shows the entries of one home component as special-feature cells, handling two entry types: a
 * special-feature episode and a special-feature main page. onBindViewHolder hands off to the
 * holder's settingView. That method reads the entry at the position, picks the thumbnail URL
 * builder and title fields by type, and loads the image with Glide while bypassing both caches. It
 * then attaches a tap handler through setClickEvent. A tap reports the position and entry through
 * itemClickGAListener and then asks AddSpecialFeatureDetailsListener to open the details with the
 * main id, adding an episode id only for episodes.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.item.specialfeature

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.miveza.hamiand1.feature.home.R
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeSpecialFeatureItemBinding
import jp.miveza.hamiand1.feature.home.util.V6HomeExclusive
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent
import jp.renmeto.appsdk.TVerApp

/**
 * The item count, the data read at bind time and the entry reported on a tap all come from
 * apiHomeComponentEntity.contents.
 */
class V6HomeSpecialFeatureAdapter(
    private val apiHomeComponentEntity: HomeComponent,
    private val addSpecialFeatureDetailsListener: AddSpecialFeatureDetailsListener,
    private val itemClickGAListener: (
        position: Int,
        contentsList: HomeComponent.Contents,
    ) -> Unit,
) : RecyclerView.Adapter<V6HomeSpecialFeatureAdapter.HomeSpecialFeatureViewHolder>() {
    interface AddSpecialFeatureDetailsListener {
        /**
         * タップ時の画面遷移
         *
         * @param specialMainID 特集ID
         * @param id 特集回ID
         */
        fun addSpecialFeatureDetailsFragment(
            specialMainID: String,
            id: String?,
        )
    }

    inner class HomeSpecialFeatureViewHolder(private val listItemHomeSpecialFeatureItemBinding: ListItemV6HomeSpecialFeatureItemBinding) :
        RecyclerView.ViewHolder(listItemHomeSpecialFeatureItemBinding.root) {
        fun settingView(position: Int) {
            val specialFeatureCell = listItemHomeSpecialFeatureItemBinding.specialFeatureCell
            val thumbnailImage = listItemHomeSpecialFeatureItemBinding.thumbnailImage
            val programTitle = listItemHomeSpecialFeatureItemBinding.programTitle
            val episodeTitle = listItemHomeSpecialFeatureItemBinding.episodeTitle
            // This uses direct indexing, so position must fall within contents, which is what
            // getItemCount reports to RecyclerView.
            val contents = apiHomeComponentEntity.contents[position]
            // Any other type leaves the cell's image, texts and click listener exactly as a
            // previous bind set them.
            when (contents.type) {
                HomeComponent.ComponentType.SPECIAL_FEATURE -> {
                    // imageURL is null when the entry has no content.
                    val imageURL =
                        contents.content?.let { content ->
                            TVerApp.getSpecialThumbnailURL(
                                content.id,
                                content.version,
                                TVerApp.ThumbnailSize.SMALL,
                            )
                        }
                    // skipMemoryCache(true) and DiskCacheStrategy.NONE make Glide load the
                    // thumbnail again on every bind instead of reusing a cached copy.
                    GlideApp
                        .with(thumbnailImage)
                        .load(imageURL)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.img_v6_home_episode_noimage)
                        .into(thumbnailImage)
                    programTitle.text = contents.content?.specialMainTitle
                    // This resets the title to VISIBLE because a recycled cell may have been made
                    // INVISIBLE by a main-page bind.
                    episodeTitle.visibility = View.VISIBLE
                    episodeTitle.text = contents.content?.title
                    // The old listener is cleared first, so a cell whose content or specialMainID
                    // is null stays unclickable instead of keeping a recycled handler.
                    specialFeatureCell.setOnClickListener(null)
                    // For an episode, the main id comes from specialMainID and the episode id from
                    // content.id.
                    contents.content?.let { content ->
                        content.specialMainID?.let { id ->
                            setClickEvent(
                                constraintLayout = specialFeatureCell,
                                specialMainId = id,
                                specialEpisodeId = content.id,
                                position = position,
                            )
                        }
                    }
                }

                // For a main page, content.id serves as the main id and no episode id is passed.
                HomeComponent.ComponentType.SPECIAL_FEATURE_MAIN -> {
                    val imageURL =
                        contents.content?.let { content ->
                            TVerApp.getSpecialMainThumbnailURL(
                                content.id,
                                content.version,
                                TVerApp.ThumbnailSize.SMALL,
                            )
                        }
                    GlideApp
                        .with(thumbnailImage)
                        .load(imageURL)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.img_v6_home_episode_noimage)
                        .into(thumbnailImage)
                    programTitle.text = contents.content?.title
                    // INVISIBLE rather than GONE keeps the episode title's space reserved in the
                    // layout.
                    episodeTitle.visibility = View.INVISIBLE
                    specialFeatureCell.setOnClickListener(null)
                    contents.content?.let { content ->
                        content.id?.let { id ->
                            setClickEvent(
                                constraintLayout = specialFeatureCell,
                                specialMainId = id,
                                specialEpisodeId = null,
                                position = position,
                            )
                        }
                    }
                }

                else -> {
                }
            }
        }

        /**
         * The ids are captured at bind time, but the entry passed to analytics is read from
         * contents by position when the tap happens.
         */
        private fun setClickEvent(
            constraintLayout: ConstraintLayout,
            specialMainId: String,
            specialEpisodeId: String?,
            position: Int,
        ) {
            constraintLayout.setOnClickListener {
                // Inside V6HomeExclusive.normal().tap, the analytics report runs first and the
                // navigation request runs second.
                V6HomeExclusive.normal().tap {
                    itemClickGAListener(position, apiHomeComponentEntity.contents[position])
                    addSpecialFeatureDetailsListener.addSpecialFeatureDetailsFragment(
                        specialMainID = specialMainId,
                        id = specialEpisodeId,
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): HomeSpecialFeatureViewHolder =
        HomeSpecialFeatureViewHolder(
            ListItemV6HomeSpecialFeatureItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )

    override fun onBindViewHolder(
        holder: HomeSpecialFeatureViewHolder,
        position: Int,
    ) {
        holder.settingView(position)
    }

    /**
     * Every entry gets a cell, including those whose type settingView ignores.
     */
    override fun getItemCount(): Int = apiHomeComponentEntity.contents.size
}
