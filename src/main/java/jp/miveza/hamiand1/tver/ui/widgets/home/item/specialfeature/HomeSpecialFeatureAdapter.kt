/*
 * Binds each entry of one home component into a special-feature cell with a thumbnail, a title
 * line and an optional second title line. settingView picks what to show from the entry's
 * component type. A SPECIAL_FEATURE_MAIN entry shows the main thumbnail and its own title with the
 * second line hidden. A SPECIAL_FEATURE entry shows the parent main title above its own title.
 * Taps first call itemClickGAListener with the position and entry, then ask
 * addSpecialFeatureDetailsListener to open details with a main id and, only for SPECIAL_FEATURE
 * entries, the entry's own id. Entries of other types get no new content and no click handler.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.item.specialfeature

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.imageview.ShapeableImageView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemHomeSpecialFeatureItemBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.renmeto.appsdk.TVerApp

internal class HomeSpecialFeatureAdapter(
    private val apiHomeComponentEntity: ApiHomeComponentEntity,
    private val addSpecialFeatureDetailsListener: AddSpecialFeatureDetailsListener,
    private val itemClickGAListener: (Int, ApiHomeComponentEntity.ContentsEntity) -> Unit
) :
    RecyclerView.Adapter<HomeSpecialFeatureAdapter.HomeSpecialFeatureViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeSpecialFeatureViewHolder {
        val specialFeatureItemBinding: ListItemHomeSpecialFeatureItemBinding =
            ListItemHomeSpecialFeatureItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return HomeSpecialFeatureViewHolder(specialFeatureItemBinding)
    }

    override fun onBindViewHolder(holder: HomeSpecialFeatureViewHolder, position: Int) {
        holder.settingView(position)
    }

    override fun getItemCount(): Int {
        return apiHomeComponentEntity.contents.size
    }

    /**
     * Gets the main feature id and, for a child feature, its own id. id is null when a main
     * feature was tapped.
     */
    internal interface AddSpecialFeatureDetailsListener {
        fun addSpecialFeatureDetailsFragment(specialMainID: String, id: String?)
    }

    internal inner class HomeSpecialFeatureViewHolder(
        private val listItemHomeSpecialFeatureItemBinding: ListItemHomeSpecialFeatureItemBinding
    ) :
        ViewHolder(
            listItemHomeSpecialFeatureItemBinding.root
    ) {
        fun settingView(position: Int) {
            val specialFeatureCell =
                listItemHomeSpecialFeatureItemBinding.specialFeatureCell
            val thumbnailImageView: ShapeableImageView =
                listItemHomeSpecialFeatureItemBinding.thumbnailImage
            val programTitleText: AppCompatTextView =
                listItemHomeSpecialFeatureItemBinding.programTitle
            val episodeTitleText: AppCompatTextView =
                listItemHomeSpecialFeatureItemBinding.episodeTitle
            val contentsEntity: ApiHomeComponentEntity.ContentsEntity =
                apiHomeComponentEntity.contents[position]
            // Clears any handler left from a previous bind of this recycled cell. Without this, an
            // entry lacking the needed id, or of another type, would still forward taps for the
            // old entry.
            specialFeatureCell.setOnClickListener(null)
            when (ApiHomeComponentEntity.getType(contentsEntity.type)) {
                ApiHomeComponentEntity.ComponentType.SPECIAL_FEATURE_MAIN -> {
                    // Null when content or its id is missing, in which case no thumbnail URL is
                    // built.
                    val thumbUrl: String? = contentsEntity.content?.id?.let {
                        contentsEntity.content?.let { it1 ->
                            TVerApp.getSpecialMainThumbnailURL(
                                it,
                                it1.version,
                                TVerApp.ThumbnailSize.SMALL
                            )
                        }
                    }
                    Glide.with(thumbnailImageView)
                        .load(thumbUrl)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.img_episode_noimage)
                        .into(thumbnailImageView)
                    programTitleText.text = contentsEntity.content?.title
                    // INVISIBLE rather than GONE keeps the second line's space in the layout.
                    episodeTitleText.visibility = View.INVISIBLE
                    contentsEntity.content?.let {
                        it.id?.let {
                            // The main entry's own id is passed as specialMainId with a null id.
                            // No handler is set when content or its id is null.
                            setClickEvent(specialFeatureCell, it, null, position)
                        }
                    }
                }

                ApiHomeComponentEntity.ComponentType.SPECIAL_FEATURE -> {
                    val thumbUrl: String? = contentsEntity.content?.id?.let {
                        contentsEntity.content?.let { it1 ->
                            TVerApp.getSpecialThumbnailURL(
                                it,
                                it1.version,
                                TVerApp.ThumbnailSize.SMALL
                            )
                        }
                    }
                    Glide.with(thumbnailImageView)
                        .load(thumbUrl)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.img_episode_noimage)
                        .into(thumbnailImageView)
                    programTitleText.text = contentsEntity.content?.specialMainTitle
                    // Set back to VISIBLE because a recycled cell may have been hidden by an
                    // earlier main-feature bind.
                    episodeTitleText.visibility = View.VISIBLE
                    episodeTitleText.text = contentsEntity.content?.title
                    contentsEntity.content?.let {
                        // Needs the parent's specialMainID. The entry's own id may still be null
                        // and is passed on as it is.
                        it.specialMainID?.let { specialMainID ->
                            setClickEvent(
                                specialFeatureCell,
                                specialMainID, it.id,
                                position
                            )
                        }
                    }
                }

                else -> {}
            }
        }

        private fun setClickEvent(
            specialFeatureCell: ConstraintLayout,
            specialMainId: String,
            id: String?,
            position: Int
        ) {
            specialFeatureCell.setOnClickListener {
                // The GA callback runs before the details request and reads contents[position] at
                // tap time, so it reports whatever entry sits at that index then.
                Exclusive.normal().tap {
                    // GA
                    itemClickGAListener(position, apiHomeComponentEntity.contents[position])
                    addSpecialFeatureDetailsListener.addSpecialFeatureDetailsFragment(
                        specialMainId,
                        id
                    )
                }
            }
        }
    }
}
