/*
 * Stores the DVR, live and DVR-setting data of a live episode, and restyles and shows or hides a
 * timeline-update panel for a live-playback controller view. setDVRLIVEVideo takes three entries
 * from a CDN content entity. It takes an on-air start, an episode id and a DVR platform flag from
 * an optional API response and writes all of them into private fields. onUpdatedTimeline reads the
 * listener's view type to set hasTimelineUpdate, restyles the panel for the playing state and then
 * decides whether the panel is visible, hiding the other controls when it is shown. Two private
 * builders return lookup maps from subtitle style keys to colours.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ViewLivePlaybackControllerBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnLiveEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.util.extensions.checkDVRAllowPlatformSPLive

/**
 * Being both a FrameLayout and a DefaultLifecycleObserver, the view can sit in a layout and be
 * registered on a lifecycle. Its state is held in plain mutable fields with no synchronization,
 * and as with any View, the binding changes in its methods must run on the UI thread.
 */
class LivePlaybackControllerView : FrameLayout, DefaultLifecycleObserver {

    /**
     * Becomes true only when onUpdatedTimeline runs while the listener reports ViewType.TIME_LINE.
     * A null listener or any other view type sets it back to false on that call.
     */
    private var hasTimelineUpdate: Boolean = false
    /**
     * Holds the negation of checkDVRAllowPlatformSPLive for the last non-null API response given
     * to setDVRLIVEVideo. It starts as false, and a call with a null response leaves the previous
     * value in place.
     */
    private var isDVRAllowPlatformSPLive: Boolean = false
    /**
     * Supplies the viewType that onUpdatedTimeline compares against TIME_LINE, and is internal so
     * code in the same module can assign it.
     */
    internal var mListener: PlaybackControllerListener? = null

    /**
     * Episode content id from the API response. It is set to null on every setDVRLIVEVideo call
     * whose response, or a nullable link in its episode/content chain, is null.
     */
    private var mNextLiveEpisodeId: String? = null
    /**
     * On-air start from the API content, held as a Long. It is reset to null under the same rule
     * as mNextLiveEpisodeId.
     */
    private var mOnAirStartAt: Long? = null
    /**
     * Generated binding for the controller layout. Every change to the timeline-update panel and
     * its parent container goes through it.
     */
    private val mBinding: ViewLivePlaybackControllerBinding
    /**
     * Replaced on every setDVRLIVEVideo call together with mLiveVideo and mDvr, so after a call
     * all three come from the same CDN entity.
     */
    private var mDvrVideo: CdnLiveEpisodeContentDataEntity.Video? = null
    /**
     * Live video entry from the same CDN entity as mDvrVideo, overwritten on each setDVRLIVEVideo
     * call.
     */
    private var mLiveVideo: CdnLiveEpisodeContentDataEntity.Video? = null
    /**
     * DVR settings of the CDN entity, copied as-is, including null if the entity carries none.
     */
    private var mDvr: CdnLiveEpisodeContentDataEntity.DVR? = null

    /**
     * Screen context reported by the listener. Only TIME_LINE is tested in this class, where it
     * turns on the timeline-update flag.
     */
    enum class ViewType {
        DETAIL,
        DETAIL_FROM_SPECIAL_LIVE,
        TIME_LINE
    }

    // Subtitle text colour for each "fgc-N" style key
    private fun getSubtitleForegroundConfig(): Map<String, Int> {
        // Builds a new HashMap on each call, so repeated calls allocate again. Keys run from fgc-0
        // to fgc-127, and Color.rgb makes every colour fully opaque. Entries fgc-65 to fgc-72
        // repeat fgc-0 to fgc-7, and fgc-73 to fgc-127 repeat fgc-9 to fgc-63; for example, fgc-66
        // and fgc-1 are both rgb(255, 0, 0). Looking up a key outside this range returns null.
        return hashMapOf(
                "fgc-0" to Color.rgb(0, 0, 0),
                "fgc-1" to Color.rgb(255, 0, 0),
                "fgc-2" to Color.rgb(0, 255, 0),
                "fgc-3" to Color.rgb(255, 255, 0),
                "fgc-4" to Color.rgb(0, 0, 255),
                "fgc-5" to Color.rgb(255, 0, 255),
                "fgc-6" to Color.rgb(0, 255, 255),
                "fgc-7" to Color.rgb(255, 255, 255),
                "fgc-8" to Color.rgb(0, 0, 0),
                "fgc-9" to Color.rgb(170, 0, 0),
                "fgc-10" to Color.rgb(0, 170, 0),
                "fgc-11" to Color.rgb(170, 170, 0),
                "fgc-12" to Color.rgb(0, 0, 170),
                "fgc-13" to Color.rgb(170, 0, 170),
                "fgc-14" to Color.rgb(0, 170, 170),
                "fgc-15" to Color.rgb(170, 170, 170),
                "fgc-16" to Color.rgb(0, 0, 85),
                "fgc-17" to Color.rgb(0, 85, 0),
                "fgc-18" to Color.rgb(0, 85, 85),
                "fgc-19" to Color.rgb(0, 85, 170),
                "fgc-20" to Color.rgb(0, 85, 255),
                "fgc-21" to Color.rgb(0, 170, 85),
                "fgc-22" to Color.rgb(0, 170, 255),
                "fgc-23" to Color.rgb(0, 255, 85),
                "fgc-24" to Color.rgb(0, 255, 170),
                "fgc-25" to Color.rgb(85, 0, 0),
                "fgc-26" to Color.rgb(85, 0, 85),
                "fgc-27" to Color.rgb(85, 0, 170),
                "fgc-28" to Color.rgb(85, 0, 255),
                "fgc-29" to Color.rgb(85, 85, 0),
                "fgc-30" to Color.rgb(85, 85, 85),
                "fgc-31" to Color.rgb(85, 85, 170),
                "fgc-32" to Color.rgb(85, 85, 255),
                "fgc-33" to Color.rgb(85, 170, 0),
                "fgc-34" to Color.rgb(85, 170, 85),
                "fgc-35" to Color.rgb(85, 170, 170),
                "fgc-36" to Color.rgb(85, 170, 255),
                "fgc-37" to Color.rgb(85, 255, 0),
                "fgc-38" to Color.rgb(85, 255, 85),
                "fgc-39" to Color.rgb(85, 255, 170),
                "fgc-40" to Color.rgb(85, 255, 255),
                "fgc-41" to Color.rgb(170, 0, 85),
                "fgc-42" to Color.rgb(170, 0, 255),
                "fgc-43" to Color.rgb(170, 85, 0),
                "fgc-44" to Color.rgb(170, 85, 85),
                "fgc-45" to Color.rgb(170, 85, 170),
                "fgc-46" to Color.rgb(170, 85, 255),
                "fgc-47" to Color.rgb(170, 170, 85),
                "fgc-48" to Color.rgb(170, 170, 255),
                "fgc-49" to Color.rgb(170, 255, 0),
                "fgc-50" to Color.rgb(170, 255, 85),
                "fgc-51" to Color.rgb(170, 255, 170),
                "fgc-52" to Color.rgb(170, 255, 255),
                "fgc-53" to Color.rgb(255, 0, 85),
                "fgc-54" to Color.rgb(255, 0, 170),
                "fgc-55" to Color.rgb(255, 85, 0),
                "fgc-56" to Color.rgb(255, 85, 85),
                "fgc-57" to Color.rgb(255, 85, 170),
                "fgc-58" to Color.rgb(255, 85, 255),
                "fgc-59" to Color.rgb(255, 170, 0),
                "fgc-60" to Color.rgb(255, 170, 85),
                "fgc-61" to Color.rgb(255, 170, 170),
                "fgc-62" to Color.rgb(255, 170, 255),
                "fgc-63" to Color.rgb(255, 255, 85),
                "fgc-64" to Color.rgb(255, 255, 170),
                "fgc-65" to Color.rgb(0, 0, 0),
                "fgc-66" to Color.rgb(255, 0, 0),
                "fgc-67" to Color.rgb(0, 255, 0),
                "fgc-68" to Color.rgb(255, 255, 0),
                "fgc-69" to Color.rgb(0, 0, 255),
                "fgc-70" to Color.rgb(255, 0, 255),
                "fgc-71" to Color.rgb(0, 255, 255),
                "fgc-72" to Color.rgb(255, 255, 255),
                "fgc-73" to Color.rgb(170, 0, 0),
                "fgc-74" to Color.rgb(0, 170, 0),
                "fgc-75" to Color.rgb(170, 170, 0),
                "fgc-76" to Color.rgb(0, 0, 170),
                "fgc-77" to Color.rgb(170, 0, 170),
                "fgc-78" to Color.rgb(0, 170, 170),
                "fgc-79" to Color.rgb(170, 170, 170),
                "fgc-80" to Color.rgb(0, 0, 85),
                "fgc-81" to Color.rgb(0, 85, 0),
                "fgc-82" to Color.rgb(0, 85, 85),
                "fgc-83" to Color.rgb(0, 85, 170),
                "fgc-84" to Color.rgb(0, 85, 255),
                "fgc-85" to Color.rgb(0, 170, 85),
                "fgc-86" to Color.rgb(0, 170, 255),
                "fgc-87" to Color.rgb(0, 255, 85),
                "fgc-88" to Color.rgb(0, 255, 170),
                "fgc-89" to Color.rgb(85, 0, 0),
                "fgc-90" to Color.rgb(85, 0, 85),
                "fgc-91" to Color.rgb(85, 0, 170),
                "fgc-92" to Color.rgb(85, 0, 255),
                "fgc-93" to Color.rgb(85, 85, 0),
                "fgc-94" to Color.rgb(85, 85, 85),
                "fgc-95" to Color.rgb(85, 85, 170),
                "fgc-96" to Color.rgb(85, 85, 255),
                "fgc-97" to Color.rgb(85, 170, 0),
                "fgc-98" to Color.rgb(85, 170, 85),
                "fgc-99" to Color.rgb(85, 170, 170),
                "fgc-100" to Color.rgb(85, 170, 255),
                "fgc-101" to Color.rgb(85, 255, 0),
                "fgc-102" to Color.rgb(85, 255, 85),
                "fgc-103" to Color.rgb(85, 255, 170),
                "fgc-104" to Color.rgb(85, 255, 255),
                "fgc-105" to Color.rgb(170, 0, 85),
                "fgc-106" to Color.rgb(170, 0, 255),
                "fgc-107" to Color.rgb(170, 85, 0),
                "fgc-108" to Color.rgb(170, 85, 85),
                "fgc-109" to Color.rgb(170, 85, 170),
                "fgc-110" to Color.rgb(170, 85, 255),
                "fgc-111" to Color.rgb(170, 170, 85),
                "fgc-112" to Color.rgb(170, 170, 255),
                "fgc-113" to Color.rgb(170, 255, 0),
                "fgc-114" to Color.rgb(170, 255, 85),
                "fgc-115" to Color.rgb(170, 255, 170),
                "fgc-116" to Color.rgb(170, 255, 255),
                "fgc-117" to Color.rgb(255, 0, 85),
                "fgc-118" to Color.rgb(255, 0, 170),
                "fgc-119" to Color.rgb(255, 85, 0),
                "fgc-120" to Color.rgb(255, 85, 85),
                "fgc-121" to Color.rgb(255, 85, 170),
                "fgc-122" to Color.rgb(255, 85, 255),
                "fgc-123" to Color.rgb(255, 170, 0),
                "fgc-124" to Color.rgb(255, 170, 85),
                "fgc-125" to Color.rgb(255, 170, 170),
                "fgc-126" to Color.rgb(255, 170, 255),
                "fgc-127" to Color.rgb(255, 255, 85)
        )
    }

    // Subtitle background colour for each "bgc-N" style key
    private fun getSubtitleBackgroundConfig(): Map<String, Int> {
        // Keys start at bgc-1, so there is no bgc-0 entry and looking it up returns null.
        // Color.argb takes alpha first. bgc-8 is opaque black, every other key from bgc-1 to
        // bgc-64 has alpha 0 and is fully transparent, and bgc-65 to bgc-127 are black at alpha
        // 127, about half opacity. For example, get("bgc-70") gives argb(127, 0, 0, 0). A new map
        // is built per call.
        return hashMapOf(
                "bgc-1" to Color.argb(0, 0, 0, 0),
                "bgc-2" to Color.argb(0, 0, 0, 0),
                "bgc-3" to Color.argb(0, 0, 0, 0),
                "bgc-4" to Color.argb(0, 0, 0, 0),
                "bgc-5" to Color.argb(0, 0, 0, 0),
                "bgc-6" to Color.argb(0, 0, 0, 0),
                "bgc-7" to Color.argb(0, 0, 0, 0),
                "bgc-8" to Color.argb(255, 0, 0, 0),
                "bgc-9" to Color.argb(0, 0, 0, 0),
                "bgc-10" to Color.argb(0, 0, 0, 0),
                "bgc-11" to Color.argb(0, 0, 0, 0),
                "bgc-12" to Color.argb(0, 0, 0, 0),
                "bgc-13" to Color.argb(0, 0, 0, 0),
                "bgc-14" to Color.argb(0, 0, 0, 0),
                "bgc-15" to Color.argb(0, 0, 0, 0),
                "bgc-16" to Color.argb(0, 0, 0, 0),
                "bgc-17" to Color.argb(0, 0, 0, 0),
                "bgc-18" to Color.argb(0, 0, 0, 0),
                "bgc-19" to Color.argb(0, 0, 0, 0),
                "bgc-20" to Color.argb(0, 0, 0, 0),
                "bgc-21" to Color.argb(0, 0, 0, 0),
                "bgc-22" to Color.argb(0, 0, 0, 0),
                "bgc-23" to Color.argb(0, 0, 0, 0),
                "bgc-24" to Color.argb(0, 0, 0, 0),
                "bgc-25" to Color.argb(0, 0, 0, 0),
                "bgc-26" to Color.argb(0, 0, 0, 0),
                "bgc-27" to Color.argb(0, 0, 0, 0),
                "bgc-28" to Color.argb(0, 0, 0, 0),
                "bgc-29" to Color.argb(0, 0, 0, 0),
                "bgc-30" to Color.argb(0, 0, 0, 0),
                "bgc-31" to Color.argb(0, 0, 0, 0),
                "bgc-32" to Color.argb(0, 0, 0, 0),
                "bgc-33" to Color.argb(0, 0, 0, 0),
                "bgc-34" to Color.argb(0, 0, 0, 0),
                "bgc-35" to Color.argb(0, 0, 0, 0),
                "bgc-36" to Color.argb(0, 0, 0, 0),
                "bgc-37" to Color.argb(0, 0, 0, 0),
                "bgc-38" to Color.argb(0, 0, 0, 0),
                "bgc-39" to Color.argb(0, 0, 0, 0),
                "bgc-40" to Color.argb(0, 0, 0, 0),
                "bgc-41" to Color.argb(0, 0, 0, 0),
                "bgc-42" to Color.argb(0, 0, 0, 0),
                "bgc-43" to Color.argb(0, 0, 0, 0),
                "bgc-44" to Color.argb(0, 0, 0, 0),
                "bgc-45" to Color.argb(0, 0, 0, 0),
                "bgc-46" to Color.argb(0, 0, 0, 0),
                "bgc-47" to Color.argb(0, 0, 0, 0),
                "bgc-48" to Color.argb(0, 0, 0, 0),
                "bgc-49" to Color.argb(0, 0, 0, 0),
                "bgc-50" to Color.argb(0, 0, 0, 0),
                "bgc-51" to Color.argb(0, 0, 0, 0),
                "bgc-52" to Color.argb(0, 0, 0, 0),
                "bgc-53" to Color.argb(0, 0, 0, 0),
                "bgc-54" to Color.argb(0, 0, 0, 0),
                "bgc-55" to Color.argb(0, 0, 0, 0),
                "bgc-56" to Color.argb(0, 0, 0, 0),
                "bgc-57" to Color.argb(0, 0, 0, 0),
                "bgc-58" to Color.argb(0, 0, 0, 0),
                "bgc-59" to Color.argb(0, 0, 0, 0),
                "bgc-60" to Color.argb(0, 0, 0, 0),
                "bgc-61" to Color.argb(0, 0, 0, 0),
                "bgc-62" to Color.argb(0, 0, 0, 0),
                "bgc-63" to Color.argb(0, 0, 0, 0),
                "bgc-64" to Color.argb(0, 0, 0, 0),
                "bgc-65" to Color.argb(127, 0, 0, 0),
                "bgc-66" to Color.argb(127, 0, 0, 0),
                "bgc-67" to Color.argb(127, 0, 0, 0),
                "bgc-68" to Color.argb(127, 0, 0, 0),
                "bgc-69" to Color.argb(127, 0, 0, 0),
                "bgc-70" to Color.argb(127, 0, 0, 0),
                "bgc-71" to Color.argb(127, 0, 0, 0),
                "bgc-72" to Color.argb(127, 0, 0, 0),
                "bgc-73" to Color.argb(127, 0, 0, 0),
                "bgc-74" to Color.argb(127, 0, 0, 0),
                "bgc-75" to Color.argb(127, 0, 0, 0),
                "bgc-76" to Color.argb(127, 0, 0, 0),
                "bgc-77" to Color.argb(127, 0, 0, 0),
                "bgc-78" to Color.argb(127, 0, 0, 0),
                "bgc-79" to Color.argb(127, 0, 0, 0),
                "bgc-80" to Color.argb(127, 0, 0, 0),
                "bgc-81" to Color.argb(127, 0, 0, 0),
                "bgc-82" to Color.argb(127, 0, 0, 0),
                "bgc-83" to Color.argb(127, 0, 0, 0),
                "bgc-84" to Color.argb(127, 0, 0, 0),
                "bgc-85" to Color.argb(127, 0, 0, 0),
                "bgc-86" to Color.argb(127, 0, 0, 0),
                "bgc-87" to Color.argb(127, 0, 0, 0),
                "bgc-88" to Color.argb(127, 0, 0, 0),
                "bgc-89" to Color.argb(127, 0, 0, 0),
                "bgc-90" to Color.argb(127, 0, 0, 0),
                "bgc-91" to Color.argb(127, 0, 0, 0),
                "bgc-92" to Color.argb(127, 0, 0, 0),
                "bgc-93" to Color.argb(127, 0, 0, 0),
                "bgc-94" to Color.argb(127, 0, 0, 0),
                "bgc-95" to Color.argb(127, 0, 0, 0),
                "bgc-96" to Color.argb(127, 0, 0, 0),
                "bgc-97" to Color.argb(127, 0, 0, 0),
                "bgc-98" to Color.argb(127, 0, 0, 0),
                "bgc-99" to Color.argb(127, 0, 0, 0),
                "bgc-100" to Color.argb(127, 0, 0, 0),
                "bgc-101" to Color.argb(127, 0, 0, 0),
                "bgc-102" to Color.argb(127, 0, 0, 0),
                "bgc-103" to Color.argb(127, 0, 0, 0),
                "bgc-104" to Color.argb(127, 0, 0, 0),
                "bgc-105" to Color.argb(127, 0, 0, 0),
                "bgc-106" to Color.argb(127, 0, 0, 0),
                "bgc-107" to Color.argb(127, 0, 0, 0),
                "bgc-108" to Color.argb(127, 0, 0, 0),
                "bgc-109" to Color.argb(127, 0, 0, 0),
                "bgc-110" to Color.argb(127, 0, 0, 0),
                "bgc-111" to Color.argb(127, 0, 0, 0),
                "bgc-112" to Color.argb(127, 0, 0, 0),
                "bgc-113" to Color.argb(127, 0, 0, 0),
                "bgc-114" to Color.argb(127, 0, 0, 0),
                "bgc-115" to Color.argb(127, 0, 0, 0),
                "bgc-116" to Color.argb(127, 0, 0, 0),
                "bgc-117" to Color.argb(127, 0, 0, 0),
                "bgc-118" to Color.argb(127, 0, 0, 0),
                "bgc-119" to Color.argb(127, 0, 0, 0),
                "bgc-120" to Color.argb(127, 0, 0, 0),
                "bgc-121" to Color.argb(127, 0, 0, 0),
                "bgc-122" to Color.argb(127, 0, 0, 0),
                "bgc-123" to Color.argb(127, 0, 0, 0),
                "bgc-124" to Color.argb(127, 0, 0, 0),
                "bgc-125" to Color.argb(127, 0, 0, 0),
                "bgc-126" to Color.argb(127, 0, 0, 0),
                "bgc-127" to Color.argb(127, 0, 0, 0)
        )
    }

    private fun onUpdatedTimeline() {
        // mListener?.viewType yields null when no listener is set, and null == TIME_LINE is false,
        // so a missing listener clears the flag instead of throwing.
        hasTimelineUpdate = mListener?.viewType == ViewType.TIME_LINE
        // Restyling comes before the visibility decision. If the panel becomes visible it already
        // shows the playing-state text and a transparent background, never a style left over from
        // an earlier call.
        setUpdateTimelineLayoutOnPlaying()
        // Visibility is decided last, after the flag and the style have been updated in this call.
        updateTimelineUpdateLayoutVisible()
    }

    /**
     * Playing style: the message is hidden, the button shows the update_on_playing text, and the
     * parent becomes transparent so whatever is drawn behind the panel shows through.
     */
    private fun setUpdateTimelineLayoutOnPlaying() {
        mBinding.timelineUpdateLayout.message.visibility = View.GONE
        mBinding.timelineUpdateLayout.updateButton.setText(R.string.update_on_playing)
        // The background is set on timelineUpdateParent, not on the inner layout, so the whole
        // container area changes with it.
        mBinding.timelineUpdateParent.setBackgroundResource(android.R.color.transparent)
    }

    /**
     * Released style, the opposite of setUpdateTimelineLayoutOnPlaying: the message is visible,
     * the button shows the plain update label, and the parent has an opaque black background that
     * covers what lies behind it. Each of the two style methods sets the same three properties, so
     * calling either one fully replaces the other's look.
     */
    private fun setTimelineUpdateLayoutOnReleased() {
        mBinding.timelineUpdateLayout.message.visibility = View.VISIBLE
        mBinding.timelineUpdateLayout.updateButton.setText(R.string.update)
        mBinding.timelineUpdateParent.setBackgroundResource(android.R.color.black)
    }

    /**
     * Shows or hides the parent container according to isTimelineUpdateVisible().
     */
    private fun updateTimelineUpdateLayoutVisible() {
        if (isTimelineUpdateVisible()) {
            // When the panel is shown, the controllers and repeat UI are hidden before it appears,
            // so they are not left on screen alongside it. The else branch does not bring them
            // back, so hiding the panel leaves those controls in whatever state they were.
            hideControllers()
            hideRepeatable()
            mBinding.timelineUpdateParent.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the container takes no layout space while hidden.
            mBinding.timelineUpdateParent.visibility = View.GONE
        }
    }

    /**
     * The CDN entity is required and its three entries are always copied. The API response may be
     * null. Example: a call with a null response overwrites the video and DVR fields, sets
     * mOnAirStartAt and mNextLiveEpisodeId to null, and keeps isDVRAllowPlatformSPLive from the
     * previous call.
     */
    fun setDVRLIVEVideo(cdnLiveEpisode: CdnLiveEpisodeContentDataEntity, apiLiveEpisode: ApiLiveEpisodeResponseEntity?) {
        mDvrVideo = cdnLiveEpisode.dvrVideo
        mLiveVideo = cdnLiveEpisode.liveVideo
        mDvr = cdnLiveEpisode.dvr
        // Only the DVR platform flag sits behind this null check. The two fields after it are
        // assigned on every call.
        if (apiLiveEpisode != null) {
            // The stored value is the logical NOT of the extension's result: if
            // checkDVRAllowPlatformSPLive returns true, the field becomes false, and the other way
            // round. The content object is passed through without safe calls.
            isDVRAllowPlatformSPLive = !checkDVRAllowPlatformSPLive(apiLiveEpisode.episode.content)
        }
        // The safe-call chain gives null when apiLiveEpisode or a nullable link along it is null,
        // so this assignment clears the field instead of throwing.
        mOnAirStartAt = apiLiveEpisode?.episode?.content?.onairStartAt
        // Read from the same content object as the on-air start, so after each call both fields
        // describe one episode or are both null.
        mNextLiveEpisodeId = apiLiveEpisode?.episode?.content?.id
    }
}
