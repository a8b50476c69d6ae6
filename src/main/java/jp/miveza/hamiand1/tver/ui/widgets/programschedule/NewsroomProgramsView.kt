/*
 * Builds the cell for one program in the newsroom schedule. The cell is a vertical stack of a
 * one-line title, a one-line subtitle and an optional delivery tag, plus an alert icon once
 * setNoticeIcon is called. After each layout pass, CollapseLayoutListener lets the title and then
 * the subtitle grow one line at a time while they are ellipsized and another line still fits. It
 * then removes itself and decides whether the icon has room. Clicking the icon toggles a local
 * notification through LocalNotificationHelper and records the result on the view model and in
 * analytics events.
 */
package jp.miveza.hamiand1.tver.ui.widgets.programschedule

import android.content.Context
import android.text.StaticLayout
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.viewmodel.ProgramInformationViewModel
import jp.miveza.hamiand1.tver.extension.dpToPx
import jp.miveza.hamiand1.tver.localNotification.AlarmPermissionDeniedListener
import jp.miveza.hamiand1.tver.localNotification.LocalNotificationStatus
import jp.miveza.hamiand1.tver.ui.widgets.LocalNotificationHelper
import jp.miveza.hamiand1.tver.util.Exclusive

/**
 * ニュースルームのプログラム(番組)ビュー
 *
 */
class NewsroomProgramsView(val program: ProgramInformationViewModel, context: Context) :
    LinearLayout(context) {

    /**
     * Both text views start at one line; CollapseLayoutListener raises their maxLines later and
     * reads their line counts and heights.
     */
    private val titleView = AppCompatTextView(context)
    private val subTextView = AppCompatTextView(context)

    /**
     * Stays null until setNoticeIcon runs; finishLayout then uses it to set the icon's visibility.
     */
    private var noticeIconView: ImageView? = null

    private var programLayouts: ArrayList<StaticLayout> = arrayListOf()

    init {
        this.pivotX = 0f
        this.pivotY = 0f
        this.gravity = Gravity.START or Gravity.TOP
        this.orientation = VERTICAL
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        val left = context.resources.getDimension(R.dimen.newsroom_programs_text_view_left).toInt()
        val top = context.resources.getDimension(R.dimen.newsroom_programs_text_view_top).toInt()
        val right = context.resources.getDimension(R.dimen.newsroom_programs_text_view_right).toInt()
        val bottom = context.resources.getDimension(R.dimen.newsroom_programs_text_view_bottom).toInt()
        this.setPadding(
            left,
            top,
            right,
            bottom
        )

        val textColor = context.getColor(R.color.navy)
        val textSize = context.resources.getDimension(R.dimen.newsroom_programs_text_view_text_size)
        val lineHeight = context.resources.getDimension(R.dimen.newsroom_programs_text_view_line_height).toInt()
        titleView.apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            setTextColor(textColor)
            ellipsize = TextUtils.TruncateAt.END
            text = program.getHeader(context)
            setLineHeight(lineHeight)
            maxLines = 1
        }
        // Lets the model refresh the header text later without this view being rebuilt.
        program.renewTextViewListener = {
            titleView.text = program.getHeader(context)
        }

        subTextView.apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also {
                // CollapseLayoutListener reads this margin back from the layout params when it
                // checks whether one more line fits.
                it.topMargin = context.dpToPx(4).toInt()
            }
            ellipsize = TextUtils.TruncateAt.END
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            setTextColor(textColor)
            text = program.subTitle
            setLineHeight(lineHeight)
            maxLines = 1
        }

        this.addView(titleView)
        this.addView(subTextView)

        if (program.hasDeliveryInfo) {
            val deliveryTextView = AppCompatTextView(context).apply {
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also {
                    val margin = context.dpToPx(2).toInt()
                    it.topMargin = margin
                    setPadding(margin,0,margin,0)
                }
                setBackgroundResource(R.drawable.link_tag_background)
                setText(R.string.delivery_information)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                setLineHeight(lineHeight)
                setTextColor(context.getColor(R.color.simultaneous_delivery_text))
            }
            this.addView(deliveryTextView)
        }

        // Fires after every layout pass until finishLayout removes it; each pass may change
        // maxLines, which causes another layout and another call.
        viewTreeObserver.addOnGlobalLayoutListener(CollapseLayoutListener())
    }

    /**
     * ニュースルーム固有のアイコンをセットする
     * @param hasScreenName GA等の送信に必要
     * @param broadcastChannelID 地域局を含むチャンネルID
     * @param listener 通知の権限が拒否された時のリスナー
     */
    fun setNoticeIcon(
        hasScreenName: IHasScreenName,
        broadcastChannelID: String,
        listener: AlarmPermissionDeniedListener
    ) {
        // Each call adds a new icon and replaces noticeIconView, so an earlier icon stays in the
        // layout but finishLayout no longer manages it.
        val imageView = ImageView(this.context).apply {
            scaleType = ImageView.ScaleType.CENTER
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also {
                it.topMargin = resources.getDimensionPixelSize(R.dimen.newsroom_programs_icon_margin_top)
            }
            // Stays invisible but still takes up space until finishLayout decides whether it fits
            // below the text.
            visibility = View.INVISIBLE
            setImageDrawable(
                ContextCompat.getDrawable(this.context, getNoticeIconId())
            )
            setOnClickListener {
                Exclusive.normal().tap {
                    // Without a live episode id, the click does nothing.
                    program.liveEpisodeId?.let { liveEpisodeId ->
                        LocalNotificationHelper.onClickView(
                            imageView = this,
                            liveEpisodeID = liveEpisodeId,
                            seriesTitle = program.title,
                            startAt = program.program.startAt,
                            endAt = program.program.endAt,
                            broadcastChannelID = broadcastChannelID
                        ) { status ->
                            when (status) {
                                // A denied permission only notifies the caller's listener;
                                // alertEnable and analytics are left untouched.
                                LocalNotificationStatus.PermissionDenied -> {
                                    listener.onAlarmPermissionDenied()
                                }

                                LocalNotificationStatus.Enabled -> {
                                    // Both events carry the same category and action, but the
                                    // first labels the episode with programId and the second with
                                    // liveEpisodeId.
                                    program.alertEnable = true
                                    TVerLog.sendEvent(
                                        true,
                                        false,
                                        hasScreenName.screenName,
                                        gaType = TVerLog.GAType.EVENT,
                                        category = "app",
                                        action = "alert/add",
                                        label = "/episode/${program.programId}"
                                    )
                                    hasScreenName.sendTVerTagEvent(
                                        category = "app",
                                        action = "alert/add",
                                        label = "/episode/${liveEpisodeId}"
                                    )
                                }

                                else -> {
                                    // Every status other than PermissionDenied and Enabled is
                                    // treated as the alert being turned off.
                                    program.alertEnable = false
                                    TVerLog.sendEvent(
                                        true,
                                        false,
                                        hasScreenName.screenName,
                                        gaType = TVerLog.GAType.EVENT,
                                        category = "app",
                                        action = "alert/remove",
                                        label = "/episode/${program.programId}"
                                    )
                                    hasScreenName.sendTVerTagEvent(
                                        category = "app",
                                        action = "alert/remove",
                                        label = "/episode/${liveEpisodeId}"
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        this.addView(imageView)
        this.noticeIconView = imageView
    }

    private fun getNoticeIconId(): Int =
        if (program.alertEnable) R.mipmap.ic_32_btn_annouce_active else R.mipmap.ic_32_btn_annouce_inactive

    /**
     * Grows the text views to use the cell's height. On each global layout it either stops, adds a
     * line to the subtitle when only the subtitle is cut off, or adds a line to the title
     * otherwise, and that change triggers the next layout.
     */
    private inner class CollapseLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {

        private val lineCount: Int
            get() {
                return titleView.lineCount + subTextView.lineCount
            }

        private val lineHeight: Float
            get() {
                // Assumes every title line has the same height; for example, a 40px-tall title
                // with 2 lines gives 20px per line.
                return titleView.height.toFloat() / titleView.lineCount
            }

        private fun isTruncated(tv: TextView): Boolean {
            // A view that has not been laid out yet has no Layout and counts as not truncated.
            val layout = tv.layout ?: return false
            val lines = layout.lineCount
            // With TruncateAt.END, only the last line can carry an ellipsis, so checking that line
            // alone tells whether the text was cut.
            return if (lines < 1) false else layout.getEllipsisCount(lines - 1) > 0
        }

        override fun onGlobalLayout() {
            val isTitleUntruncated = !this.isTruncated(titleView)
            val hasUntruncatedText = isTitleUntruncated && !this.isTruncated(subTextView)

            // truncateされている間、高さに収まる範囲でmaxLinesを1行ずつ広げていく
            when {
                hasUntruncatedText -> this.finishLayout()
                (lineHeight * (lineCount + 1)) + ((subTextView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) > this@NewsroomProgramsView.height - this@NewsroomProgramsView.paddingTop -> this.finishLayout()
                // The title grows first; the subtitle gets extra lines only once the title shows
                // in full.
                isTitleUntruncated -> subTextView.maxLines += 1
                else -> titleView.maxLines += 1
            }
        }

        private fun finishLayout() {
            // Removing the listener ends the grow loop, so later layouts leave maxLines as they
            // are.
            this@NewsroomProgramsView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // レイアウト確定後にアイコンの表示を制御する
            noticeIconView?.let {
                // The icon is hidden when the space from its top to the cell's bottom is smaller
                // than its width. For example, a 24px-wide icon at y 90 in a 100px cell has 10px
                // left and is removed; GONE also frees its space.
                val caution = this@NewsroomProgramsView.height - it.y < it.width
                val visibility = if (caution) View.GONE else View.VISIBLE
                it.visibility = visibility
            }
        }
    }

    interface ProgramChannelViewListener {
        fun clickedTVerTextView(program: ProgramInformationViewModel)
    }
}
