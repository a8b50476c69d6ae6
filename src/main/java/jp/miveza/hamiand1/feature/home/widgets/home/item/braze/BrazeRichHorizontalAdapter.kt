/*
 * Binds a list of components into horizontal recommendation cards, each showing an image, titles
 * and air-time text from the component's content card. settingView picks a binder from the card's
 * content type. Episodes and series open their detail screens through the adapter listener,
 * passing an id and an image version parsed from the image URL. Both special types open a special
 * screen, while any other type or a missing card blanks the item. A click reports position and
 * component through itemClickGAListener before it navigates, and a special click without a usable
 * id does neither.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.item.braze

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.miveza.hamiand1.feature.home.R
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRecommendedForYouItemBinding
import jp.miveza.hamiand1.feature.home.widgets.home.item.recommendedforyou.V6HomeRecommendedForYouAdapter
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.BrazeComponent
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.ContentCard

class BrazeRichHorizontalAdapter(
    private val brazeComponentList: List<BrazeComponent>,
    private val brazeRichHorizonAdapterListener: V6HomeRecommendedForYouAdapter.HomeRecommendedForYouAdapterListener,
    private val itemClickGAListener: (position: Int, brazeComponent: BrazeComponent) -> Unit
) :
    RecyclerView.Adapter<BrazeRichHorizontalAdapter.HomeRecommendedForYouViewHolder>() {

    /**
     * Holders are recycled, so each binder sets or hides the views that differ between content
     * types.
     */
    inner class HomeRecommendedForYouViewHolder(private val binding: ListItemV6HomeRecommendedForYouItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun settingView(position: Int) {
            val brazeComponent = brazeComponentList[position]
            // A null contentCard clears the holder's views.
            brazeComponent.contentCard?.apply {
                // A missing id or URL becomes an empty string, so the binders and listener calls
                // always receive non-null values.
                val contentId = contentsId ?: ""
                val imageUrl = contentsImage ?: ""
                // The version is the text after the first "v=" parsed as an Int: "img.jpg?v=12"
                // gives 12, "img.jpg?v=12&w=3" fails to parse and gives 0, and a URL without "v="
                // gives 0.
                val imageVersion = imageUrl.substringAfter("v=", "0").toIntOrNull() ?: 0

                // A null type is treated as empty, so it falls through to else and the views are
                // cleared.
                when (this.contentsType ?: "") {
                    CONTENTS_TYPE_EPISODE -> bindEpisode(this, position, brazeComponent, imageUrl, contentId, imageVersion)

                    CONTENTS_TYPE_SERIES -> bindSeries(this, position, brazeComponent, imageUrl, contentId, imageVersion)

                    CONTENTS_TYPE_SPECIAL_CONTENTS, CONTENTS_TYPE_SPECIAL_MAIN -> bindSpecial(this, position, brazeComponent, imageUrl)

                    else -> clearView()
                }
            } ?: clearView()
        }

        private fun clearView() {
            // Cancelling the pending load keeps a late image from a previous item out of a
            // recycled holder.
            GlideApp.with(binding.image).clear(binding.image)
            binding.image.setImageDrawable(null)
            binding.seriesTitle.text = ""
            binding.episodeTitle.text = ""
            binding.episodeTitle.visibility = View.GONE
            binding.airtime.text = ""
            binding.airtime.visibility = View.GONE
            binding.labelSpecialImage.visibility = View.GONE
            // The no-op listener replaces the previous item's listener, so tapping a blank card
            // opens nothing.
            binding.customViewPlayMore.setOnClickListener { }
        }

        private fun bindEpisode(
            content: ContentCard,
            position: Int,
            brazeComponent: BrazeComponent,
            url: String,
            id: String,
            version: Int
        ) {
            // Neither the memory cache nor the disk cache is used, so every bind fetches the image
            // again, and the error drawable is shown if the load fails.
            GlideApp.with(binding.image).load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.img_v6_home_episode_noimage)
                .into(binding.image)
            binding.seriesTitle.visibility = View.VISIBLE
            binding.seriesTitle.text = content.seriesTitle
            binding.episodeTitle.visibility = View.VISIBLE
            binding.episodeTitle.text = content.episodeTitle
            val startDate = content.startDate
            // Station and date are joined by a space: station "A" with date "4/1" gives "A 4/1", a
            // station alone gives "A", a date alone gives "4/1", and neither gives an empty
            // string.
            binding.airtime.text = content.productionStation?.let { station ->
                station + (startDate?.let { " $it" } ?: "")
            } ?: startDate ?: ""
            binding.airtime.visibility = View.VISIBLE
            binding.labelSpecialImage.visibility = View.GONE
            binding.customViewPlayMore.setOnClickListener {
                // The position is captured at bind time and is reported together with the
                // component before navigation.
                itemClickGAListener(position, brazeComponent)
                brazeRichHorizonAdapterListener.addEpisodeFragment(id, version)
            }
        }

        private fun bindSeries(
            content: ContentCard,
            position: Int,
            brazeComponent: BrazeComponent,
            url: String,
            id: String,
            version: Int
        ) {
            GlideApp.with(binding.image).load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.img_v6_home_episode_noimage)
                .into(binding.image)

            binding.seriesTitle.text = content.seriesTitle
            binding.episodeTitle.visibility = View.GONE
            binding.airtime.visibility = View.GONE
            binding.labelSpecialImage.visibility = View.GONE

            binding.customViewPlayMore.setOnClickListener {
                itemClickGAListener(position, brazeComponent)
                brazeRichHorizonAdapterListener.addSeriesFragment(id, version)
            }
        }

        private fun bindSpecial(content: ContentCard, position: Int, brazeComponent: BrazeComponent, url: String) {
            GlideApp.with(binding.image).load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.img_v6_home_episode_noimage)
                .into(binding.image)

            binding.seriesTitle.visibility = View.VISIBLE
            binding.seriesTitle.text = content.seriesTitle
            binding.episodeTitle.visibility = View.GONE
            binding.airtime.visibility = View.GONE
            binding.labelSpecialImage.visibility = View.VISIBLE

            binding.customViewPlayMore.setOnClickListener {
                // Without a special id the click neither reports nor navigates.
                val specialId = content.specialId ?: return@setOnClickListener

                // The main type passes the whole special id and no episode id.
                if (content.contentsType == CONTENTS_TYPE_SPECIAL_MAIN) {
                    itemClickGAListener(position, brazeComponent)
                    brazeRichHorizonAdapterListener.addSpecialFutureFragment(specialId, null)
                } else {
                    // "abc/ep1" yields the sub id "abc" and episode "ep1", "abc" yields a null
                    // episode, and "/ep1" yields an empty sub id, so nothing happens.
                    val ids = specialId.split("/")
                    val specialIdSub = ids.getOrNull(0)
                    val episodeId = ids.getOrNull(1)
                    if (!specialIdSub.isNullOrEmpty()) {
                        itemClickGAListener(position, brazeComponent)
                        brazeRichHorizonAdapterListener.addSpecialFutureFragment(specialIdSub, episodeId)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeRecommendedForYouViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = ListItemV6HomeRecommendedForYouItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return HomeRecommendedForYouViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HomeRecommendedForYouViewHolder, position: Int) {
        holder.settingView(position)
    }

    override fun getItemCount(): Int = brazeComponentList.size

    companion object {
        private const val CONTENTS_TYPE_EPISODE = "episode"           // 番組詳細画面
        private const val CONTENTS_TYPE_SERIES = "series"             // シリーズ詳細画面
        /**
         * Both special types are routed to bindSpecial and differ only in how a click resolves the
         * special id.
         */
        const val CONTENTS_TYPE_SPECIAL_MAIN = "special_main"         // 季データのあるスペシャル詳細画面
        const val CONTENTS_TYPE_SPECIAL_CONTENTS = "special_contents" // 季データのないスペシャル詳細画面
    }
}
