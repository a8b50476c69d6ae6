/*
 * Binds a series' small thumbnail into a list row: on each bind it builds the image URL from the
 * series id and version through TVerApp, then loads it with Glide into the row's image view.
 */
package jp.miveza.hamiand1.tver.ui.widgets.series

import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemSeriesDetailsTopImageBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.ui.widgets.adapter.item.ComponentBinder
import jp.renmeto.appsdk.TVerApp

class SeriesImageComponent(val seriesId:String,val version:Int) : ComponentBinder<ListItemSeriesDetailsTopImageBinding>(
    R.layout.list_item_series_details_top_image,
    ListItemSeriesDetailsTopImageBinding::class
) {
    override fun onBind(binding: ListItemSeriesDetailsTopImageBinding) {
        val context = binding.root.context
        val url = TVerApp.getSeriesThumbnailURL(seriesId,version,TVerApp.ThumbnailSize.SMALL)
        // Glide's memory and disk caches are both skipped for this request, and a failed load
        // shows the no-image placeholder instead.
        GlideApp.with(context).load(url)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .error(R.mipmap.img_episode_noimage_medium)
            .into(binding.seriesImage)
    }
}
