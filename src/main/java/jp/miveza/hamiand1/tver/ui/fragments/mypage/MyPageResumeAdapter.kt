/*
 * Shows a list of partly watched entries as RecyclerView rows, each with a thumbnail, titles,
 * dates, length and a progress bar. updateItems swaps in a new list and redraws every row, and
 * onBindViewHolder fills one holder from one entry. The holder turns watched time into a layout
 * weight on the indicator inside the bar. A layout listener then moves the handle icon to the
 * indicator's right end. Row taps and menu taps go to the listener, together with the entry and
 * the position it was bound at, through Exclusive.normal().tap.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemMypageResumeBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.MyPageResume
import jp.miveza.hamiand1.tver.domainModel.entities.api.ResumeEntity
import jp.miveza.hamiand1.tver.extension.loadGlideImage
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.StringUtil
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber
import kotlin.math.ceil

class MyPageResumeAdapter(
        private val listener: MyPageResumeAdapterListener
) : RecyclerView.Adapter<MyPageResumeAdapter.MyPageResumeViewHolder>() {

    class MyPageResumeViewHolder : RecyclerView.ViewHolder {
        private val binding: ListItemMypageResumeBinding

        /**
         * The same listener is registered on three views, so the handle is placed again whenever
         * the row, the bar or the handle itself changes bounds.
         */
        constructor(binding: ListItemMypageResumeBinding) : super(binding.root) {
            this.binding = binding
            // One listener keeps the handle positioned whenever any of these views is laid out
            val handleListener = ResumeIndicatorHandleListener()
            binding.root.addOnLayoutChangeListener(handleListener)
            binding.resumeBar.addOnLayoutChangeListener(handleListener)
            binding.resumeBarHandle.addOnLayoutChangeListener(handleListener)
        }

        constructor(parent: ViewGroup) : this(
                ListItemMypageResumeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        var alpha: Float
            get() = binding.root.alpha
            set(value) {
                binding.root.alpha = value
            }

        fun setThumbnail(url: String?) {
            if (url == null) {
                binding.thumbnail.setImageResource(R.drawable.img_program_noimage)
            } else {
                loadGlideImage(binding.thumbnail, url, R.drawable.img_program_noimage)
            }
        }

        var title: CharSequence?
            get() = binding.title.text
            set(value) {
                binding.title.text = value
            }

        var subTitle: CharSequence?
            get() = binding.subTitle.text
            set(value) {
                binding.subTitle.text = value
                // A null or empty subtitle hides the view, so it takes up no space in the row.
                binding.subTitle.visibility = if (value.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

        var broadcastingDate: CharSequence?
            get() = binding.broadcastingDate.text
            set(value) {
                binding.broadcastingDate.text = value
                binding.broadcastingDate.visibility = if (value.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

        var endDate: CharSequence?
            get() = binding.endDate.text
            set(value) {
                binding.endDate.text = value
                binding.endDate.visibility = if (value.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

        fun setVideoLength(duration: Long?) {
            if (duration == null) {
                binding.videoLength.text = null
                binding.videoLength.visibility = View.GONE
            } else {
                // Divides by 60 and rounds up, so 61 gives 2, 120 gives 2 and 0 gives 0.
                val length = ceil(duration.toDouble() / 60).toInt()
                binding.videoLength.text = itemView.context.getString(R.string.video_length_ribbon_format, length)
                binding.videoLength.visibility = View.VISIBLE
            }
        }

        var resumeBarVisible: Boolean
            get() = binding.resumeBar.visibility == View.VISIBLE
            set(value) {
                // The bar and its handle are always shown or hidden together.
                binding.resumeBar.visibility = if (value) View.VISIBLE else View.GONE
                binding.resumeBarHandle.visibility = if (value) View.VISIBLE else View.GONE
            }

        fun setOnMenuButtonClickListener(listener: View.OnClickListener?) {
            binding.menuButton.setOnClickListener(listener)
        }

        fun setOnClickListener(listener: View.OnClickListener?) {
            binding.root.setOnClickListener(listener)
        }

        private fun setResumeInfo(resume: Int, contentDuration: Int, completed: Boolean) {
            val indicatorMaxWeight = itemView.resources.getFloat(R.integer.mypage_resume_indicator_width_max_weight)
            val (weight, icon) = if (completed) {
                Pair(indicatorMaxWeight * binding.resumeBar.weightSum, R.mipmap.ic_16_gage_watched)
            } else {
                // Fraction watched, capped at the maximum weight. For example, 30 of 120 gives
                // 0.25, which times a weightSum of 100 gives a weight of 25. The case 0/0 is NaN
                // and becomes 0. A positive resume over a duration of 0 is Infinity, which the cap
                // brings down to the maximum.
                Pair(((resume.toFloat() / contentDuration).takeUnless { it.isNaN() } ?: 0f).coerceAtMost(indicatorMaxWeight)
                        * binding.resumeBar.weightSum, R.mipmap.ic_16_gage_watching)
            }

            // Every call through here shows the bar; the shown code has no path that hides it
            // again.
            resumeBarVisible = true
            binding.resumeBarHandle.setImageResource(icon)
            // Assigning layoutParams back, rather than only changing the weight, makes the
            // indicator request a new layout. That layout change then fires
            // ResumeIndicatorHandleListener, which moves the handle.
            binding.resumeIndicator.run {
                (this.layoutParams as LinearLayout.LayoutParams).apply {
                    this.weight = weight
                }.also {
                    layoutParams = it
                }
            }
        }

        fun setResumeInfo(resume: ResumeEntity) {
            // The entity's values are converted with toInt before the ratio is taken.
            setResumeInfo(resume.lastViewedDuration.toInt(), resume.contentDuration.toInt(), resume.completed)
        }

        fun clearAnnotationBackground() {
            // This runs on every bind, so a recycled row always ends with a transparent annotation
            // background.
            val context = binding.root.context
            binding.annotationBackground.setBackgroundColor(
                    context.resources.getColor(R.color.transparent, context.theme)
            )
        }

        private inner class ResumeIndicatorHandleListener : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                val handleWidth = binding.resumeBarHandle.width
                val handleHeight = binding.resumeBarHandle.height

                var view: View = binding.resumeIndicator
                // The handle is centred on the indicator's right edge and centred vertically. With
                // an indicator 200 wide and a handle 16 wide, x is 192 before parent offsets are
                // added.
                var x = view.run { width - handleWidth / 2 }
                var y = view.run { (height - handleHeight) / 2 }
                // Adds each ancestor's left and top until the root is reached, which gives the
                // position in the root's coordinates. The loop stops early if a parent is not a
                // View.
                while (view != binding.root) {
                    x += view.left
                    y += view.top
                    view = (view.parent as? View) ?: break
                }
                // Sets the handle's bounds directly, without another layout pass.
                binding.resumeBarHandle.setLeftTopRightBottom(x, y, x + handleWidth, y + handleHeight)
                Timber.d("(%d, %d) %s %s", x, y, binding.resumeBar.visibility == View.VISIBLE, binding.resumeBarHandle.visibility == View.VISIBLE)
            }
        }
    }

    interface MyPageResumeAdapterListener {
        fun onClickEpisode(episode: MyPageResume, index: Int)
        fun onClickDeleteResume(episode: MyPageResume, index: Int)
    }

    /**
     * The list is replaced as a whole, never edited in place.
     */
    private var resume: List<MyPageResume> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyPageResumeViewHolder {
        return MyPageResumeViewHolder(parent)
    }

    override fun getItemCount() = resume.size

    override fun onBindViewHolder(holder: MyPageResumeViewHolder, position: Int) {
        val item = resume[position]
        // A null isAvailable counts as unavailable.
        val isEnabled = item.content.isAvailable == true
        // An unknown type logs a warning and gives a null URL, so the thumbnail falls back to the
        // no-image drawable.
        val url = when (ApiContentEntity.Type.getType(item.type)) {
            ApiContentEntity.Type.SERIES -> {
                TVerApp.getSeriesThumbnailURL(item.content.id, item.content.version, TVerApp.ThumbnailSize.SMALL)
            }
            ApiContentEntity.Type.EPISODE -> {
                TVerApp.getEpisodeThumbnailURL(item.content.id, item.content.version, TVerApp.ThumbnailSize.SMALL)
            }
            ApiContentEntity.Type.LIVE -> {
                TVerApp.getLiveEpisodeThumbnailURL(item.content.id, item.content.version, TVerApp.ThumbnailSize.SMALL)
            }
            else -> {
                Timber.w("Unspecified content type ${item.type}.")
                null
            }
        }
        // Unavailable entries are drawn at 20% opacity.
        holder.alpha = if (isEnabled) {
            1.0f
        } else {
            0.2f
        }
        // Unavailable entries show the placeholder image even when a URL exists.
        holder.setThumbnail(url.takeIf { isEnabled })
        holder.title = item.content.seriesTitle
        holder.subTitle = item.content.title
        holder.broadcastingDate = StringUtil.broadcastInfoString(item.content)
        // Only episodes show an end date. Other types, and episodes with no endAt, get null, which
        // hides the view.
        holder.endDate = if (ApiContentEntity.Type.getType(item.type) == ApiContentEntity.Type.EPISODE) {
            item.content.endAt?.let {
                DateUtil.getEndAtText(it)
            }
        } else null
        holder.setResumeInfo(resume = item.resume)
        holder.setVideoLength(item.resume.contentDuration)
        // The menu stays active on unavailable rows, so those entries can still be deleted. The
        // position is the one captured when the row was bound.
        holder.setOnMenuButtonClickListener(View.OnClickListener { _ ->
            Exclusive.normal().tap {
                listener.onClickDeleteResume(item, position)
            }
        })
        // Unavailable rows get a null listener. Holders are recycled, so a listener from an
        // earlier available entry must be cleared.
        if (isEnabled) {
            holder.setOnClickListener(View.OnClickListener { _ ->
                Exclusive.normal().tap {
                    listener.onClickEpisode(item, position)
                }
            })
        } else {
            holder.setOnClickListener(null)
        }
        holder.clearAnnotationBackground()
    }

    fun updateItems(items: List<MyPageResume>) {
        this.resume = items
        // Every row is rebound, since the adapter keeps no record of what changed.
        notifyDataSetChanged()
    }
}
