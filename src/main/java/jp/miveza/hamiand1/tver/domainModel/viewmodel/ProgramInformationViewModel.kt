/*
 * Turns broadcaster schedule data into per-program view models for a schedule grid.
 * convertToProgramInfoList keeps, for each broadcaster, the programs that touch a 24-hour window
 * starting at 05:00 of the selected date, and moves earlier starts to 05:00. Each model fixes its
 * icon flags and alert eligibility when it is built, and asks the local notification store whether
 * an alert is already registered. setSpannableString then computes vertical pixel bounds and past
 * or not-past colors, and getHeader builds the start time, icon images and bold title as one
 * styled string.
 */
package jp.miveza.hamiand1.tver.domainModel.viewmodel

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.domainModel.entities.ProgramInformationEntity
import jp.miveza.hamiand1.tver.domainModel.entities.ProgramScheduleContent
import jp.miveza.hamiand1.tver.domainModel.entities.ProgramScheduleEntity
import jp.miveza.hamiand1.tver.localNotification.LocalNotificationUtil
import jp.miveza.hamiand1.tver.ui.widgets.programschedule.ProgramInformationColor
import jp.miveza.hamiand1.tver.ui.widgets.programschedule.span.CenterImageSpan
import jp.miveza.hamiand1.tver.util.DateUtil

import kotlin.math.abs

class ProgramInformationViewModel(val program: ProgramScheduleContent) {
    val relation = program.relation
    val title = program.seriesTitle
    val programId = relation?.content?.id
    val version = relation?.content?.version
    /**
     * startAt and endAt are in seconds, hence the factor 1000; startTime can later be moved by
     * correctStartTime.
     */
    var startTime = Date(program.startAt * 1000L)
    val endTime = Date(program.endAt * 1000L)
    val seriesId = program.seriesID
    val liveEpisodeId = program.liveEpisodeID
    /**
     * Read once at construction, so canSetAlert does not change as time passes.
     */
    val now = TVer.getCurrentTime()
    /**
     * The last flag is added only while fewer than ICON_MAX_COUNT flags exist. For example, new
     * and last give [新, 終], but new, revival and last give only [新, 再].
     */
    private val flags = arrayListOf<Char>().apply {
        if (program.icon.new) add(MARKER_SPAN_TEXT_NEW)
        if (program.icon.revival) add(MARKER_SPAN_TEXT_REVIVAL)
        if (size < ICON_MAX_COUNT && program.icon.last) add(MARKER_SPAN_TEXT_LAST)
    }
    val subTitle = program.title
    /**
     * Uses the original startAt, so it is not affected by correctStartTime; it is false when there
     * is no live episode id.
     */
    val canSetAlert = !program.liveEpisodeID.isNullOrEmpty() && now < program.startAt
    var alertEnable = false
    val genres = program.genre
    private var isColorChangeEnable = true
    var topPixel = 0
    var bottomPixel = 0
    lateinit var programInformationColor: ProgramInformationColor
    // 再描画(要求)用listener
    var renewTextViewListener: (() -> Unit)? = null

    init {
        // 通知登録済みかを問い合わせてアラート状態に反映
        if (!liveEpisodeId.isNullOrEmpty()) {
            // The callback sets alertEnable whenever the query answers; until then the field keeps
            // its initial false.
            LocalNotificationUtil.queryLocalNotificationIsExist(liveEpisodeId) { alertEnable = it }
        } else {
            alertEnable = false
        }
    }

    fun correctStartTime(correctTimeMs: Long) {
        startTime = Date(correctTimeMs)
    }

    private fun setProgramInformationColor(
        strokeColor: Int,
        fillColor: Int,
        strokeWidth: Float,
        strokeRadio: FloatArray
    ) {
        // isColorChangeEnable gates both color setters; setSpannableString sets it to true before
        // it applies colors.
        if (!isColorChangeEnable) return

        programInformationColor.setStrokeColor(strokeColor)
        programInformationColor.setFillColor(fillColor)
        programInformationColor.setStrokeWidth(strokeWidth)
        programInformationColor.setStrokeRadio(strokeRadio)
    }

    /**
     * setSpannableString replaces programInformationColor with a fresh instance, so a color set
     * here is lost if setSpannableString runs afterwards.
     */
    fun setProgramInformationGenreColor(programInformationColor: ProgramInformationColor) {
        if (!isColorChangeEnable) return

        this.programInformationColor = programInformationColor
    }

    /**
     * The text is prefix, one character per icon, a space, then the title. Each icon character is
     * covered by a CenterImageSpan, and the time and the title are bold. For example, flags [新]
     * plus delivery info give suffix "新配 ", with image spans on the two characters just after the
     * prefix.
     */
    fun getHeader(context: Context): Spannable {
        val prefix = DateUtil.getMinuteStr(startTime) + " "
        var iconTexts = ""
        var iconCount = 0

        flags.forEach {
            if (it == MARKER_SPAN_TEXT_NEW || it == MARKER_SPAN_TEXT_REVIVAL || it == MARKER_SPAN_TEXT_LAST ) {
                iconTexts += it
                iconCount++
            }
        }
        if (hasDeliveryInfo) {
            iconTexts += MARKER_SPAN_TEXT_LINK
            iconCount++
        }
        // The space after the icons is always present, even with no icons, so the title always
        // starts at prefix.length + suffix.length.
        val suffix = iconTexts + " "
        val spannable = SpannableString(prefix + suffix + title)
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, prefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        var subStart = prefix.length

        when (iconCount){
            0 -> {
                /* none */
            }
            else -> {
                // Each icon occupies exactly one character, so the span window moves one position
                // per icon; this relies on the icon characters coming first in suffix.
                var subEnd = subStart + 1 ;
                for( it in 0 until iconCount ){
                    spannable.setSpan(
                        CenterImageSpan(context, getFlagDrawableId(suffix[it])),
                        subStart,
                        subEnd,
                        1
                    )
                    subStart ++
                    subEnd ++
                }
            }
        }
        subStart = prefix.length + suffix.length
        spannable.setSpan(StyleSpan(Typeface.BOLD), subStart, subStart + title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * True if either a series id or a live episode id exists; this adds the link icon in
     * getHeader.
     */
    val hasDeliveryInfo get() = seriesId != null || liveEpisodeId != null

    /**
     * Must run before getHeader or color access if setProgramInformationGenreColor was not called,
     * because programInformationColor is lateinit.
     */
    fun setSpannableString(context: Context, startBottom: Int) {
        programInformationColor = ProgramInformationColor()

        // ITEM_MIN_MINUTE_COUNT minutes of height, which is the minimum item height used for
        // topPixel.
        val itemHeight = ITEM_MIN_MINUTE_COUNT * (context.resources.getDimension(R.dimen.minutesHeight)).toInt()

        val topPixelInTime1 = (DateUtil.getMinute(this.startTime) * (context.resources.getDimension(R.dimen.minutesHeight))).toInt()
        val topPixelInTime2 = (DateUtil.getMinute(endTime) * (context.resources.getDimension(R.dimen.minutesHeight))).toInt()

        // If the end position is not below the start position, for example when the end falls on
        // the next day, the full-day height is used as the bottom.
        val topPixelInTime =
            if( (topPixelInTime2 - topPixelInTime1) > 0 ) topPixelInTime2
            else (DateUtil.getOneDayMinute() * (context.resources.getDimension(R.dimen.minutesHeight))).toInt()

        // Clamps the requested bottom: a value of 0 or less, or one at or past the end position,
        // becomes the end position. For example, with an end position of 248, 0 gives 248 and 242
        // stays 242.
        var itemPixel :Int = when{
            startBottom <= 0 -> topPixelInTime
            startBottom >= topPixelInTime -> topPixelInTime
            else -> startBottom
        }

        bottomPixel = itemPixel

        // Keeps at least one item height. With 4 px per minute, a start of 240 and a bottom of
        // 242, the gap 2 is under 4, so top becomes 238; with a bottom of 248, top stays 240.
        topPixel =
            if (  abs( itemPixel - topPixelInTime1 ) < itemHeight ) {
                (bottomPixel - itemHeight)
            } else {
                topPixelInTime1
            }

        isColorChangeEnable = true

        // 終了した番組は過去用の背景色とする
        if (DateUtil.isNowAfter(endTime)) {
            // Ended and not-ended programs use the same stroke color, width and corner radii; only
            // the fill color resource differs.
            setProgramInformationColor(
                Color.parseColor("#338BCA"),
                context.getColor(R.color.program_background_past_color),
                context.resources.getDimension(R.dimen.small_dp_2dp),
                floatArrayOf(
                    context.resources.getDimension(R.dimen.small_dp_2dp),
                    context.resources.getDimension(R.dimen.small_dp_2dp),
                    context.resources.getDimension(R.dimen.small_dp_2dp),
                    context.resources.getDimension(R.dimen.small_dp_2dp)
                )
            )
        } else {
            setProgramInformationColor(
                Color.parseColor("#338BCA"),
                context.getColor(R.color.program_background_not_past_color),
                context.resources.getDimension(R.dimen.small_dp_2dp),
                floatArrayOf(
                    context.resources.getDimension(R.dimen.small_dp_2dp),
                    context.resources.getDimension(R.dimen.small_dp_2dp),
                    context.resources.getDimension(R.dimen.small_dp_2dp),
                    context.resources.getDimension(R.dimen.small_dp_2dp)
                )
            )
        }
    }

    /**
     * Unknown characters fall back to the new icon.
     */
    private fun getFlagDrawableId(flag: Char): Int = when (flag) {
        MARKER_SPAN_TEXT_NEW -> R.drawable.ic_12_new
        MARKER_SPAN_TEXT_REVIVAL -> R.drawable.ic_12_again
        MARKER_SPAN_TEXT_LAST -> R.drawable.ic_12_end
        MARKER_SPAN_TEXT_LINK -> R.drawable.ic_12_link
        else -> R.drawable.ic_12_new
    }

    companion object {
        private const val MARKER_SPAN_TEXT_NEW = '新'
        private const val MARKER_SPAN_TEXT_REVIVAL = '再'
        private const val MARKER_SPAN_TEXT_LAST = '終'
        private const val MARKER_SPAN_TEXT_LINK = '配'
        private const val ICON_MAX_COUNT = 2
        /** ----------------------------------
         * 番組の情報 単位：分
         * ---------------------------------- */
        private const val ITEM_MIN_MINUTE_COUNT = 1

        /**
         * Keys are broadcaster ids; if two contents share an id, the later one replaces the
         * earlier list.
         */
        fun convertToProgramInfoList(
            response: ProgramScheduleEntity,
            selectedDate: Calendar
        ): Map<String, List<ProgramInformationViewModel>> {
            val resultMap = HashMap<String, List<ProgramInformationViewModel>>()

            response.contents.forEach { input ->
                val resultList = convertToProgramInfo(input, selectedDate)
                val id = input.broadcaster.id
                resultMap[id] = resultList
            }

            return resultMap
        }

        /**
         * A null entity gives an empty list.
         */
        private fun convertToProgramInfo(
            programs: ProgramInformationEntity?,
            selectedDate: Calendar
        ): List<ProgramInformationViewModel> {
            val result = ArrayList<ProgramInformationViewModel>()
            val date = Calendar.getInstance()
            date.set(Calendar.YEAR, selectedDate.get(Calendar.YEAR))
            date.set(Calendar.MONTH, selectedDate.get(Calendar.MONTH))
            date.set(Calendar.DAY_OF_MONTH, selectedDate.get(Calendar.DAY_OF_MONTH))
            // 05:00:00 of the selected day in GMT+09:00 marks the start of the broadcast day
            // window.
            date.set(Calendar.HOUR_OF_DAY, 5)
            date.set(Calendar.MINUTE, 0)
            date.set(Calendar.SECOND, 0)
            date.timeZone = TimeZone.getTimeZone("GMT+09:00")

            programs?.let { program ->
                val startTime: Long = date.timeInMillis / 1000
                // The window is exactly 86400 seconds, ending at 05:00 the next day.
                val endTime: Long = (date.timeInMillis / 1000) + 24 * 60 * 60

                // A program is kept only if it has a relation or a non-empty title, and only if it
                // starts in [start, end) or ends in [start+1, end]. For example, 04:30–05:30 is
                // kept and its start is moved to 05:00, while 04:00–05:00 is dropped.
                program.programs.forEach { p ->
                    if (p.relation != null || p.title.isNotEmpty()) {

                        // 対象日の範囲に掛かる番組のみ
                        if ((startTime <= p.startAt && p.startAt < endTime) ||
                            (startTime + 1 <= p.endAt && p.endAt <= endTime)
                        ) {
                            val programInformation = ProgramInformationViewModel(p)

                            // 05時00分00秒より前に始まる番組は開始時間を05時00分00秒に補正
                            if (p.startAt < startTime) programInformation.correctStartTime(
                                date.timeInMillis
                            )

                            result.add(programInformation)
                        }
                    }
                }
            }

            return result
        }
    }
}
