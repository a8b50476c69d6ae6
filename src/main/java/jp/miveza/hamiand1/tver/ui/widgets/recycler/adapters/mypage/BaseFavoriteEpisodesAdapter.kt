/*
 * Binds favourite-list entries from the my-page API into two RecyclerView row layouts: one for
 * series, episode or live rows with a resume bar, and one for live rows with a status label. Each
 * holder's onBind takes the entry, its position and a new-item flag. It resets the highlight
 * background, fills its text views through setters that hide empty fields, loads a thumbnail URL
 * built from the content id and version, and sets a row click that reports the entry to
 * FavoriteItemListener. The episode holder also sizes its resume indicator by layout weight and
 * moves the bar's handle from a layout-change listener after each layout pass.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemMypageEpisodeBinding
import jp.miveza.hamiand1.databinding.ListItemMypageLiveBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyListDetailResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ResumeEntity
import jp.miveza.hamiand1.tver.extension.loadGlideImage
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.StringUtil
import jp.renmeto.appsdk.TVerApp

import kotlin.math.ceil

import timber.log.Timber

/**
 * マイページのお気に入り一覧用の[RecyclerView.Adapter]基底クラス。
 *
 * @property listener このAdapterからのイベントを処理する[FavoriteItemListener]
 */
abstract class BaseFavoriteEpisodesAdapter<VH : RecyclerView.ViewHolder>(private val listener: FavoriteItemListener) :
    RecyclerView.Adapter<VH>() {
    /**
     * Both view holders here call only onSelectFavoriteItem, from their row click handlers.
     */
    interface FavoriteItemListener {
        /**
         * マイページお気に入りタブの番組Item用のイベント。
         *
         * @param index Itemの位置
         */
        fun onSelectFavoriteItem(content: ApiMyListDetailResponseEntity.FavoriteContent, index: Int)

        /**
         * マイページお気に入りタブの番組Itemに含まれる三点リーダーのクリック時に呼ばれる。
         *
         * @param index Itemの位置
         */
        fun onClickMenuButton(content: ApiMyListDetailResponseEntity.FavoriteContent, index: Int)

        /**
         * マイページお気に入りタブの番組Itemに含まれる「＃◯◯」ラベル用のイベント。
         *
         * @param index Itemの位置
         */
        fun onClickTalentLabel(index: Int, talentId: String, version: Int)

        /**
         * マイページお気に入りタブの番組Itemに含まれる「＃◯◯」ラベル用のイベント。
         *
         * @param index Itemの位置
         */
        fun onClickSeriesLabel(index: Int, seriesId: String, version: Int)

        /**
         * マイページお気に入りタブの番組Itemに含まれる「＃◯◯」ラベル用のイベント。
         *
         * @param index Itemの位置
         */
        fun onClickSpecialLabel(index: Int, specialMainId: String, version: Int)
    }

    /**
     * Row for series, episode or live favourites: besides text and thumbnail it shows the new-item
     * highlight, a video length ribbon and a resume bar whose handle is placed by hand.
     */
    class MyPageEpisodeItemViewHolder(
        private val binding: ListItemMypageEpisodeBinding,
        private val listener: FavoriteItemListener
    ) :
        RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup, listener: FavoriteItemListener) :
            this(
                ListItemMypageEpisodeBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                listener
            )

        var alpha: Float
            get() {
                return binding.root.alpha
            }
            set(value) {
                binding.root.alpha = value
            }

        /**
         * Unlike the fields below, the title stays visible even when null or empty.
         */
        var title: CharSequence?
            get() {
                return binding.title.text
            }
            set(value) {
                binding.title.text = value
            }

        var subTitle: CharSequence?
            get() {
                return binding.subTitle.text
            }
            set(value) {
                binding.subTitle.text = value
                // Null or empty text collapses the view with GONE, so it takes no space;
                // broadcastingDate and endDate follow the same rule.
                binding.subTitle.visibility = if (value.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

        var broadcastingDate: CharSequence?
            get() {
                return binding.broadcastingDate.text
            }
            set(value) {
                binding.broadcastingDate.text = value
                binding.broadcastingDate.visibility = if (value.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

        var endDate: CharSequence?
            get() {
                return binding.endDate.text
            }
            set(value) {
                binding.endDate.text = value
                binding.endDate.visibility = if (value.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

        fun setThumbnail(url: String?) {
            // A null URL first clears any Glide request on the view, so a load started for a
            // recycled row cannot finish later and replace the placeholder.
            if (url == null) {
                Glide.with(binding.thumbnail).clear(binding.thumbnail)
                binding.thumbnail.setImageResource(R.drawable.img_program_noimage)
            } else {
                binding.thumbnail.loadGlideImage(url, R.drawable.img_program_noimage)
            }
        }

        fun setVideoLength(duration: Long?) {
            if (duration == null) {
                // Null clears and hides the ribbon, so a recycled row does not keep the previous
                // item's length.
                binding.videoLength.text = null
                binding.videoLength.isVisible = false
            } else {
                // Rounds up to whole multiples of 60 before formatting: 61 gives 2, 60 gives 1 and
                // 0 gives 0.
                val videoLength = ceil(duration / 60.0).toInt()
                binding.videoLength.text =
                    itemView.context.getString(R.string.video_length_ribbon_format, videoLength)
                binding.videoLength.isVisible = true
            }
        }

        fun setOnClickListener(listener: View.OnClickListener?) {
            binding.root.setOnClickListener(listener)
        }

        /**
         * 再生途中かどうかの表示を行う。
         *
         * @param resume 再生位置。
         * @param contentDuration 動画の再生時間。
         * @param completed フル尺再生済みか否か。
         */
        fun setResumeInfo(resume: Int, contentDuration: Int, completed: Boolean) {
            val resources = itemView.resources
            // This is the upper bound for the indicator's share of the bar; both branches scale it
            // by the bar's weightSum, so the result is a weight within the LinearLayout total.
            val widthMaxWeight = resources.getFloat(R.integer.mypage_resume_indicator_width_max_weight)
            val actualWidthWeight: Float
            val resId: Int
            if (completed) {
                // A completed item is drawn at the cap whatever its resume position, and it gets
                // the watched handle icon.
                actualWidthWeight = binding.resumeBar.weightSum * widthMaxWeight
                resId = R.mipmap.ic_16_gage_watched
            } else {
                // Fraction watched, capped at the maximum: with weightSum 10, a resume of 300 out
                // of 1200 gives 0.25 and a weight of 2.5 if the cap is above 0.25. A resume past
                // the end is held at the cap, and so is a positive resume over a zero duration,
                // which divides to infinity.
                val actualWidthRate = resume.toFloat() / contentDuration
                actualWidthWeight = binding.resumeBar.weightSum * actualWidthRate.coerceAtMost(widthMaxWeight)
                resId = R.mipmap.ic_16_gage_watching
            }
            // The bar and handle show only for a positive resume, so a completed item with resume
            // 0 shows no bar.
            resumeBarVisible = resume > 0
            binding.resumeBarHandle.setImageResource(resId)
            binding.resumeIndicator.apply {
                // Writing the params back requests a new layout, which lets the layout-change
                // listener place the handle at the new indicator width.
                val params = layoutParams as LinearLayout.LayoutParams
                params.weight = actualWidthWeight
                layoutParams = params
            }
        }

        /**
         * This overload serves onBind; it narrows the entity's Long position and duration to Int
         * with toInt.
         */
        fun setResumeInfo(resume: ResumeEntity) {
            setResumeInfo(
                resume.lastViewedDuration.toInt(), resume.contentDuration.toInt(), resume.completed
            )
        }

        /**
         * Rows bound without the new flag need this because a recycled row may still carry the
         * tinted highlight from an earlier bind.
         */
        private fun clearAnnotationBackground() {
            binding.root.context.run {
                val transparentColor = resources.getColor(R.color.transparent, theme)
                binding.annotationBackground.setBackgroundColor(transparentColor)
            }
        }

        fun onBind(
            content: ApiMyListDetailResponseEntity.FavoriteContent,
            index: Int,
            isNew: Boolean
        ) {
            binding.root.context.apply {
                if (isNew) {
                    val drawable =
                        AppCompatResources.getDrawable(this, R.drawable.background_mask_rounded4dp)
                    // getDrawable can return null; then the background below is set to null and
                    // the row shows no highlight.
                    drawable?.setTint(
                        resources.getColor(R.color.my_page_new_program_background_color, theme)
                    )
                    binding.annotationBackground.background = drawable
                } else {
                    clearAnnotationBackground()
                }
            }

            // Without content, only the highlight is updated; the texts, resume bar, thumbnail and
            // click listener keep what the view last showed.
            val contentEntity = content.content ?: return
            val id = contentEntity.id
            val type = content.type
            // The live check compares the raw type string with LIVE's, while the thumbnail choice
            // below maps the same string through getType.
            val isLive = type == ApiContentEntity.Type.LIVE.type

            title = contentEntity.seriesTitle
            subTitle = contentEntity.title
            // Live rows show the on-air window, with a missing start or end passed as 0, and no
            // end date. Other rows show broadcast info and, when endAt exists, the end-date text.
            if (isLive) {
                broadcastingDate = DateUtil.getLiveStreamingDateText(
                    contentEntity.onairStartAt ?: 0,
                    contentEntity.onairEndAt ?: 0,
                    contentEntity.isSpecialLive
                )
                endDate = null
            } else {
                broadcastingDate = StringUtil.broadcastInfoString(contentEntity)
                endDate = contentEntity.endAt?.let { DateUtil.getEndAtText(it) }
            }

            val resume = content.resume
            if (resume == null) {
                // With no resume data, the bar and the video length are hidden.
                resumeBarVisible = false
                setVideoLength(null)
            } else {
                setResumeInfo(resume)
                // The ribbon takes its length from the resume entry's contentDuration, so it
                // appears only for items that have resume data.
                setVideoLength(resume.contentDuration)
            }

            val version = contentEntity.version
            // Each known type uses its own URL builder at the small size; an unknown type logs a
            // warning and yields null, which setThumbnail turns into the placeholder.
            val thumbnail = when (ApiContentEntity.Type.getType(type)) {
                ApiContentEntity.Type.SERIES ->
                    TVerApp.getSeriesThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)

                ApiContentEntity.Type.EPISODE ->
                    TVerApp.getEpisodeThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)

                ApiContentEntity.Type.LIVE ->
                    TVerApp.getLiveEpisodeThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)

                else -> {
                    Timber.w("Unspecified content type $type.")
                    null
                }
            }
            setThumbnail(thumbnail)
            // The listener is replaced on every bind, so the lambda captures this bind's content
            // and index; the callback runs inside Exclusive.normal().tap.
            setOnClickListener {
                Exclusive.normal().tap {
                    listener.onSelectFavoriteItem(content, index)
                }
            }
        }

        /**
         * The getter reads only the bar's visibility; the setter keeps the bar and the handle in
         * step.
         */
        var resumeBarVisible: Boolean
            get() {
                return binding.resumeBar.visibility == View.VISIBLE
            }
            set(value) {
                binding.resumeBar.isVisible = value
                binding.resumeBarHandle.isVisible = value
            }

        init {
            // レイアウト変更のたびにresumeBarHandleの位置を更新する。
            val resumeIndicatorHandleListener = ResumeIndicatorHandleListener()
            // One listener instance is shared by the row, the bar and the handle, so a layout of
            // any of them runs the placement again.
            binding.root.addOnLayoutChangeListener(resumeIndicatorHandleListener)
            binding.resumeBar.addOnLayoutChangeListener(resumeIndicatorHandleListener)
            binding.resumeBarHandle.addOnLayoutChangeListener(resumeIndicatorHandleListener)
        }

        /**
         * Places the handle by setting its bounds directly rather than through layout params,
         * centred on the end of the resume indicator.
         */
        private inner class ResumeIndicatorHandleListener : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                val handleWidth = binding.resumeBarHandle.width
                val handleHeight = binding.resumeBarHandle.height
                // The handle's centre sits on the indicator's right edge and is centred
                // vertically: an indicator 100 wide and 4 high with a 16 by 16 handle gives left
                // 92 and top -6, still in indicator coordinates.
                var handleLeft = binding.resumeIndicator.width - handleWidth / 2
                var handleTop = (binding.resumeIndicator.height - handleHeight) / 2

                var view: View = binding.resumeIndicator
                // Adds the left and top of the indicator and of each ancestor below root, which
                // moves the point into root's coordinates; the loop stops early if a parent is not
                // a View.
                while (view != binding.root) {
                    handleLeft += view.left
                    handleTop += view.top
                    view = view.parent as? View ?: break
                }

                // Bounds are set straight on the handle, so it shows at the computed point without
                // another layout request.
                binding.resumeBarHandle.setLeftTopRightBottom(
                    handleLeft, handleTop, handleLeft + handleWidth, handleTop + handleHeight
                )
                Timber.d(
                    "(%d, %d) %s %s",
                    handleLeft,
                    handleTop,
                    binding.resumeBar.isVisible,
                    binding.resumeBarHandle.isVisible
                )
            }
        }
    }

    /**
     * Row for live favourites: it has no resume bar or length ribbon, but shows a status label
     * chosen from the current time.
     */
    class MyPageLiveItemViewHolder(
        private val binding: ListItemMypageLiveBinding,
        private val listener: FavoriteItemListener
    ) : RecyclerView.ViewHolder(
        binding.root
    ) {
        constructor(parent: ViewGroup, listener: FavoriteItemListener) :
            this(
                ListItemMypageLiveBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                listener
            )

        var alpha: Float
            get() {
                return binding.root.alpha
            }
            set(value) {
                binding.root.alpha = value
            }

        var title: CharSequence?
            get() {
                return binding.title.text
            }
            set(value) {
                binding.title.text = value
            }

        var subTitle: CharSequence?
            get() {
                return binding.subTitle.text
            }
            set(value) {
                binding.subTitle.text = value
                binding.subTitle.visibility = if (value.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

        var broadcastingDate: CharSequence?
            get() {
                return binding.broadcastingDate.text
            }
            set(value) {
                binding.broadcastingDate.text = value
                binding.broadcastingDate.visibility = if (value.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

        /**
         * Shows the label with the given string resource and with the colour resource resolved
         * against the label's context.
         */
        fun setStimulateText(@StringRes stringRes: Int, @ColorRes color: Int) {
            binding.liveLabel.run {
                setText(stringRes)
                setTextColor(context.getColor(color))
                visibility = View.VISIBLE
            }
        }

        fun setThumbnail(url: String?) {
            if (url == null) {
                binding.thumbnail.setImageResource(R.drawable.img_program_noimage)
            } else {
                binding.thumbnail.loadGlideImage(url, R.drawable.img_program_noimage)
            }
        }

        fun hideStimulateText() {
            binding.liveLabel.run {
                text = null
                visibility = View.GONE
            }
        }

        fun setOnClickListener(listener: View.OnClickListener?) {
            binding.root.setOnClickListener(listener)
        }

        fun onBind(
            content: ApiMyListDetailResponseEntity.FavoriteContent,
            index: Int,
            isNew: Boolean
        ) {
            // Same new-item highlight as the episode row, with the transparent reset written
            // inline.
            binding.root.context.run {
                if (isNew) {
                    val drawable =
                        AppCompatResources.getDrawable(this, R.drawable.background_mask_rounded4dp)
                    drawable?.setTint(
                        resources.getColor(R.color.my_page_new_program_background_color, theme)
                    )
                    binding.annotationBackground.background = drawable
                } else {
                    val transparentColor = resources.getColor(R.color.transparent, theme)
                    binding.annotationBackground.setBackgroundColor(transparentColor)
                }
            }

            val contentEntity = content.content ?: return
            val id = contentEntity.id

            // Both flags below compare against this single reading, so they agree on which side of
            // a boundary the row is.
            val currentMillis = TVer.getCurrentTime()
            // The DVR label needs the dvr flag to be true, the broadcast's endAt to have passed,
            // and now to lie strictly between the dvr startAt and endAt. Missing times count as 0,
            // so a missing content endAt counts as passed and a missing dvr endAt fails the check;
            // with no dvr data the result is false.
            var inRange = contentEntity.dvr?.let {
                it.isDVR == true
                        && contentEntity.endAt ?: 0 < currentMillis
                        && it.startAt ?: 0 < currentMillis
                        && it.endAt ?: 0 > currentMillis
            } ?: false
            // Live means endAt is still ahead; a missing endAt counts as 0 and therefore as ended.
            val isLive = contentEntity.endAt ?: 0 > currentMillis

            // The DVR label takes precedence over the live label; a row that is neither hides the
            // label and clears its text.
            if (inRange) {
                setStimulateText(R.string.dvr_label_text, R.color.dvr_label_text_color)
            } else if (isLive) {
                // Special live broadcasts get their own label text but share the realtime colour.
                setStimulateText(
                    if (contentEntity.isSpecialLive) {
                        R.string.special_live_label
                    } else {
                        R.string.realtime_delivery_text
                    }, R.color.realtime_label_text_color
                )
            } else {
                hideStimulateText()
            }

            title = contentEntity.seriesTitle
            subTitle = contentEntity.title
            // The on-air window is shown with missing times passed as 0; live rows have no
            // end-date field.
            broadcastingDate = DateUtil.getLiveStreamingDateText(
                contentEntity.onairStartAt ?: 0,
                contentEntity.onairEndAt ?: 0,
                contentEntity.isSpecialLive
            )
            val thumbnail =
                TVerApp.getLiveEpisodeThumbnailURL(
                    id,
                    contentEntity.version,
                    TVerApp.ThumbnailSize.SMALL
                )
            setThumbnail(thumbnail)
            // As in the episode row, each bind replaces the listener so that it reports this
            // bind's content and index.
            setOnClickListener {
                Exclusive.normal().tap {
                    listener.onSelectFavoriteItem(content, index)
                }
            }
        }
    }
}
