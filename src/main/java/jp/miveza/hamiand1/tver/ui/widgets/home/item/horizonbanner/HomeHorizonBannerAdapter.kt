/*
 * Shows up to 15 home banners in a horizontal list, sizing each thumbnail from dimension resources
 * before loading its image. The constructor trims the given list once into bannerList, and both
 * getItemCount and every bind read that trimmed list. Each tap reports the index and entry to
 * itemClickGAListener first, then passes the target URL and browser flag to ItemSelectedListener.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.item.horizonbanner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemHomeHorizonBannerItemBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.extension.loadGlideImage

class HomeHorizonBannerAdapter(
    contentsEntityList: List<ApiHomeComponentEntity.ContentsEntity>,
    private val itemSelectedListener: ItemSelectedListener,
    private val itemClickGAListener: (index: Int, contents: ApiHomeComponentEntity.ContentsEntity) -> Unit
) : RecyclerView.Adapter<HomeHorizonBannerAdapter.HomeHorizonBannerViewHolder>() {

    private companion object {
        /**
         * バナーの最大表示数
         */
        const val MAXIMUM_NUMBER_OF_ITEMS_DISPLAYED = 15
    }

    interface ItemSelectedListener {
        fun onClickBanner(targetUrl: String, externalBrowser: Boolean?)
    }

    /**
     * The list is trimmed once, at construction. A 20-entry list shows entries 0 to 14, while a
     * shorter or empty list is kept whole.
     */
    private val bannerList: List<ApiHomeComponentEntity.ContentsEntity> =
        contentsEntityList.take(MAXIMUM_NUMBER_OF_ITEMS_DISPLAYED)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeHorizonBannerViewHolder {
        val binding = ListItemHomeHorizonBannerItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HomeHorizonBannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HomeHorizonBannerViewHolder, position: Int) {
        holder.settingView(position)
    }

    override fun getItemCount(): Int {
        return bannerList.size
    }

    inner class HomeHorizonBannerViewHolder(private val binding: ListItemHomeHorizonBannerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun settingView(position: Int) {
            val data = bannerList[position]

            // サムネイル設定
            val placeholderHeight = itemView.resources.getDimensionPixelSize(
                R.dimen.home_horizon_banner_thumbnail_16_to_9_height
            )

            // The height is always the 16:9 height. Only an aspectRatio of exactly "1:1" swaps the
            // width for that same height, which gives a square. A null content or any other ratio
            // keeps the 16:9 width.
            val placeholderWidth: Int = if (data.content?.aspectRatio != "1:1") {
                itemView.resources.getDimensionPixelSize(
                    R.dimen.home_horizon_banner_thumbnail_16_to_9_width
                )
            } else {
                itemView.resources.getDimensionPixelSize(
                    R.dimen.home_horizon_banner_thumbnail_16_to_9_height
                )
            }

            binding.thumbnailImage.apply {
                // Existing layout params are resized in place. A view with no params gets new ones
                // of the same size.
                layoutParams?.apply {
                    height = placeholderHeight
                    width = placeholderWidth
                } ?: run {
                    layoutParams = ViewGroup.LayoutParams(placeholderWidth, placeholderHeight)
                }
            }

            // When the content or its image URL is null, no load is started.
            data.content?.imageURL?.let { url ->
                binding.thumbnailImage.loadGlideImage(url, null, R.mipmap.img_episode_noimage)
            }

            // The GA callback runs before the banner callback. A null targetURL is sent as "", and
            // externalBrowser is passed on even when it is null.
            binding.thumbnailImage.setOnClickListener {
                itemClickGAListener(position, bannerList[position])
                itemSelectedListener.onClickBanner(
                    data.content?.targetURL ?: "",
                    data.content?.externalBrowser
                )
            }
        }
    }
}
