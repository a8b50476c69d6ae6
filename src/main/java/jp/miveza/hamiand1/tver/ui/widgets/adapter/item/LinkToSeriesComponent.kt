/*
 * Binds a list row that links to a series. The row shows the series title and a thumbnail loaded
 * from a URL, and passes taps on the row to the listener it was given. It also fills a container
 * with one text button per sVodData entry, and each button opens that entry's URL with an
 * ACTION_VIEW intent.
 */
package jp.miveza.hamiand1.tver.ui.widgets.adapter.item

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.bumptech.glide.load.engine.DiskCacheStrategy

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemVideoTopLinkToTopBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.SVodData
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

class LinkToSeriesComponent(
    private val seriesContent: ApiContentEntity,
    private val sVodData: List<SVodData>?,
    private val goToSeriesFragment: View.OnClickListener
) : ComponentBinder<ListItemVideoTopLinkToTopBinding>(
    R.layout.list_item_video_top_link_to_top,
    ListItemVideoTopLinkToTopBinding::class
) {

    override fun onBind(binding: ListItemVideoTopLinkToTopBinding) {
        binding.title.text = seriesContent.title
        val url = TVerApp.getSeriesThumbnailURL(
            seriesContent.id,
            seriesContent.version,
            TVerApp.ThumbnailSize.SMALL
        )
        Timber.d("seriesThumbnailURL: $url")
        // Memory and disk caching are both turned off, so every bind fetches the image again. The
        // placeholder shows while the image loads, and a different no-image drawable shows if the
        // load fails.
        GlideApp.with(binding.thumbnail)
            .load(url)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.mipmap.img_episode_noimage)
            .error(R.mipmap.img_episode_noimage_medium)
            .into(binding.thumbnail)

        binding.linkToTop.setOnClickListener(goToSeriesFragment)

        // The container is emptied before it is refilled, so binding the same row again does not
        // stack duplicate buttons.
        binding.linkButtonContainer.removeAllViews()
        // A null sVodData, or an empty list, leaves the container with no buttons.
        sVodData?.forEach {
            val v = generateSVODLinkButton(binding.root.context, it.name, it.url)
            binding.linkButtonContainer.addView(v)
        }
    }

    /**
     * Inflates the view from the svodLinkButtonStyle attribute, then sets the rest in code. Its
     * width matches the container, and its top margin comes from a dimension so stacked buttons
     * are spaced apart. Background and text colour are also set here.
     */
    private fun generateSVODLinkButton(context: Context, text: String, url: String): View {
        val textView =
            AppCompatTextView(context, null, R.attr.svodLinkButtonStyle)
        val mlp = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        mlp.topMargin =
            context.resources.getDimensionPixelSize(R.dimen.svod_link_button_padding_vertical)
        textView.layoutParams = mlp
        textView.setBackgroundResource(R.drawable.svod_link_button_background)
        textView.setTextColor(ContextCompat.getColor(context, R.color.blue))
        textView.text = text
        // The URL is parsed at tap time rather than at bind time. The activity starts from the
        // context captured when the button was built, which is the row's view context.
        textView.setOnClickListener {
            val parsedUrl = Uri.parse(url)
            val intent =
                Intent(Intent.ACTION_VIEW, parsedUrl)
            ContextCompat.startActivity(context, intent, null)
        }
        return textView
    }
}
