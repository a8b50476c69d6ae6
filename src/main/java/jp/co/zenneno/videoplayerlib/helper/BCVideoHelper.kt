package jp.co.zenneno.videoplayerlib.helper

import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Source
import com.brightcove.player.model.SourceCollection
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.google.android.exoplayer2.ExoPlayer

import jp.co.zenneno.videoplayerlib.util.Util

import kotlin.jvm.JvmStatic

/**
 * Static accessors for Video properties and custom fields. Custom field getters never return null:
 * a missing field map or key gives an empty string.
 */
object BCVideoHelper {

    /*--------------------------------------------------------*/
    /* VRMODE/VR酔い 関連 */
    /*--------------------------------------------------------*/
    /** VRMODE/VR酔い 関連  */
    private const val CUSTOM_FIELD_KEY_VR_BASE_URL = "vrbaseurl"
    private const val CUSTOM_FIELD_KEY_VR_TRACKER = "vrtracker"

    /*--------------------------------------------------------*/
    /* LIVE 関連 */
    /*--------------------------------------------------------*/
    /** LIVE 関連  */
    private const val CUSTOM_FIELD_KEY_LIVE_URL_PARAMS = "liveurlparams"
    private const val CUSTOM_FIELD_KEY_LIVE_AD_BASE_URI = "liveadbaseuri"

    /*--------------------------------------------------------*/
    /* MAX 関連 */
    /*--------------------------------------------------------*/
    /** MAX 関連  */
    private const val CUSTOM_FIELD_KEY_SUB_RATIO = "subratio"
    private const val CUSTOM_FIELD_KEY_MAIN_RATIO = "mainratio"
    private const val CUSTOM_FIELD_KEY_SUB_URL = "suburl"

    /*--------------------------------------------------------*/
    /* AD 関連 */
    /*--------------------------------------------------------*/
    /** AD 関連  */
    private const val CUSTOM_FIELD_KEY_VMAP_URL = "vmapurl"
    private const val CUSTOM_FIELD_KEY_AD_VMAP_URL = "advmapurl"
    private const val CUSTOM_FIELD_KEY_AD_KEY = "adkey"
    private const val CUSTOM_FIELD_KEY_SPOTX_PLAY_LIST_ID = "spotxplaylistid"
    private const val CUSTOM_FIELD_KEY_PROGRAM_ID = "programid"
    private const val CUSTOM_FIELD_KEY_SPOTX_PROGRAM = "spotx_program"

    /*--------------------------------------------------------*/
    /* tracking 関連 */
    /*--------------------------------------------------------*/
    /** tracking 関連  */
    private const val CUSTOM_FIELD_KEY_VOXX = "voxx"
    private const val CUSTOM_FIELD_KEY_GUID = "guid"

    /*--------------------------------------------------------*/
    /* program 関連 */
    /*--------------------------------------------------------*/
    /** program 関連  */
    private const val CUSTOM_FIELD_KEY_PROGRAM_AD_EXCLUSIVE = "program_ad_exclusive"
    private const val CUSTOM_FIELD_KEY_COMPETITION = "competition"
    private const val CUSTOM_FIELD_KEY_PROGRAM_CATEGORY = "program_category"
    private const val CUSTOM_FIELD_KEY_REFERENCE_ID = "reference_id"

    /*--------------------------------------------------------*/
    /* voxx ads 関連 */
    /*--------------------------------------------------------*/
    /** voxx ads 関連  */
    private const val CUSTOM_FIELD_KEY_PROGRAM_KEY = "programkey"
    private const val CUSTOM_FIELD_KEY_TV_CODE = "tvcode"
    private const val CUSTOM_FIELD_KEY_ATHLETE = "athlete"
    private const val CUSTOM_FIELD_KEY_MEDAL = "medal"
    private const val CUSTOM_FIELD_KEY_JAPANESE = "japanese"

    /**
     * Looked up by getVideoTitle in the top-level properties, not in customFields.
     */
    private const val CUSTOM_FIELD_KEY_NAME = "name"
    private const val CUSTOM_FIELD_KEY_BROADCASTER = "broadcaster"

    /**
     * Top-level property keys. getVideoId and getDuration cast without a null check, so a missing
     * key throws.
     */
    private const val PROPERTIES_FIELD_KEY_VIDEO_ID = "id"
    private const val PROPERTIES_FIELD_KEY_DURATION = "duration"

    /** use voxx uri  */
    private const val USE_VOXX_URI = "1"

    /**
     * This is gets a VRModeBaseUrl from the custom fields of the Video instance.
     *
     * @param video
     * @return URi of String type
     */
    @JvmStatic
    fun getVrBaseUrl(video: Video): String {
        return getValueFromCustomFields(video, CUSTOM_FIELD_KEY_VR_BASE_URL)
    }

    /**
     * This is gets a TVCode from the custom fields of the Video instance.
     *
     * @param video
     * @return String
     */
    @JvmStatic
    fun getTvCode(video: Video): String {
        return getValueFromCustomFields(video, CUSTOM_FIELD_KEY_TV_CODE)
    }

    /**
     * This is gets a Athlete from the custom fields of the Video instance.
     *
     * @param video
     * @return String
     */
    @JvmStatic
    fun getAthlete(video: Video): String {
        return getValueFromCustomFields(video, CUSTOM_FIELD_KEY_ATHLETE)
    }

    /**
     * This is gets a medal from the custom fields of the Video instance.
     *
     * @param video
     * @return String
     */
    @JvmStatic
    fun getMedal(video: Video): String {
        return getValueFromCustomFields(video, CUSTOM_FIELD_KEY_MEDAL)
    }

    /**
     * This is gets a japanese from the custom fields of the Video instance.
     *
     * @param video
     * @return String
     */
    @JvmStatic
    fun getJapanese(video: Video): String {
        return getValueFromCustomFields(video, CUSTOM_FIELD_KEY_JAPANESE)
    }

    /**
     * This is gets a competition from the custom fields of the Video instance.
     *
     * @param video
     * @return String
     */
    @JvmStatic
    fun getCompetition(video: Video): String {
        return getValueFromCustomFields(video, CUSTOM_FIELD_KEY_COMPETITION)
    }

    /**
     * This is gets a programCategory from the custom fields of the Video instance.
     *
     * @param video
     * @return String
     */
    @JvmStatic
    fun getProgramCategory(video: Video): String {
        return getValueFromCustomFields(video, CUSTOM_FIELD_KEY_PROGRAM_CATEGORY)
    }

    /**
     * This is gets a programAdExclusive from the custom fields of the Video instance.
     *
     * @param video
     * @return String
     */
    @JvmStatic
    fun getProgramAdExclusive(video: Video): String {
        return getValueFromCustomFields(video, CUSTOM_FIELD_KEY_PROGRAM_AD_EXCLUSIVE)
    }


    /**
     * This is gets a vrTracker from the custom fields of the Video instance.
     *
     * @param video
     * @return String
     */
    @JvmStatic
    fun getVrTracker(video: Video): String {
        return getValueFromCustomFields(video, CUSTOM_FIELD_KEY_VR_TRACKER)
    }


    /**
     * This is gets a live url parameter from the custom fields of the Video instance.
     *
     * @param video
     * @return String for URL parameter
     */
    @JvmStatic
    fun getLiveUrlParams(video: Video): String {
        return getValueFromCustomFields(video, CUSTOM_FIELD_KEY_LIVE_URL_PARAMS)
    }

    /**
     * This is gets a live ad base url from the custom fields of the Video instance.
     *
     * @param video
     * @return String for URL base uri
     */
    @JvmStatic
    fun getLiveAdBaseUri(video: Video): String {
        return getValueFromCustomFields(video, CUSTOM_FIELD_KEY_LIVE_AD_BASE_URI)
    }


    /**
     * This is gets a sub ratio value from the custom fields of the Video instance.
     *
     * @param video
     * @return String
     */
    @JvmStatic
    fun getSubRatio(video: Video): String {
        return getValueFromCustomFields(video, CUSTOM_FIELD_KEY_SUB_RATIO)
    }

    /**
     * This is gets a main ratio value from the custom fields of the Video instance.
     *
     * @param video
     * @return String
     */
    @JvmStatic
    fun getMainRatio(video: Video): String {
        return getValueFromCustomFields(video, CUSTOM_FIELD_KEY_MAIN_RATIO)
    }

    /**
     * This is gets a mulit-window URL value from the custom fields of the Video instance.
     *
     * @param video
     * @return String for multi-window URL
     */
    @JvmStatic
    fun getSubUrl(video: Video): String {
        return getValueFromCustomFields(video, CUSTOM_FIELD_KEY_SUB_URL)
    }

    /**
     * This is gets a spotx_program value from the custom fields of the Video instance.
     *
     * @param video
     * @return String
     */
    @JvmStatic
    fun getSpotxProgram(video: Video): String {
        return getValueFromCustomFields(video, CUSTOM_FIELD_KEY_SPOTX_PROGRAM)
    }

    /**
     * This is gets a ads key from the custom fields of the Video instance.
     *
     * @param video
     * @return String
     */
    @JvmStatic
    fun getAdKey(video: Video): String {
        return getValueFromCustomFields(video, CUSTOM_FIELD_KEY_AD_KEY)
    }

    /**
     * This is gets a VMAPUrl from the custom fields of the Video instance.
     *
     * @param video
     * @return VMAPurl of String type
     */
    @JvmStatic
    fun getVmapUrl(video: Video): String {
        return getValueFromCustomFields(video, CUSTOM_FIELD_KEY_VMAP_URL)
    }

    /**
     * This is gets a ProgramKey from the custom fields of the Video instance.
     *
     * @param video
     * @return String
     */
    @JvmStatic
    fun getProgramKey(video: Video): String {
        return getValueFromCustomFields(video, CUSTOM_FIELD_KEY_PROGRAM_KEY)
    }

    /**
     * This is gets a id from the propaties of the Video instance.
     *
     * @param video
     * @return String
     */
    @JvmStatic
    fun getVideoId(video: Video): String {
        // Throws if "id" is absent or not a String. No empty-string fallback applies here.
        val `object` = getProperties(video).get(PROPERTIES_FIELD_KEY_VIDEO_ID)
        return `object` as String
    }

    /**
     * This is gets a AdVMAPUrl from the custom fields of the Video instance.
     *
     * @param video
     * @return advmapurl of String type
     */
    @JvmStatic
    fun getAdVmapUrl(video: Video): String {
        return getValueFromCustomFields(video, CUSTOM_FIELD_KEY_AD_VMAP_URL)
    }

    /**
     * This method gets guid from videos's custom fields.
     *
     * @param video
     * @return String
     */
    @JvmStatic
    fun getGuid(video: Video): String {
        return getValueFromCustomFields(video, CUSTOM_FIELD_KEY_GUID)
    }

    /**
     * This is gets a Voxxad's flag from the custom fields of the Video instance.
     *
     * @param video
     * @return boolean
     */
    @JvmStatic
    fun getVoxxAdFlg(video: Video): Boolean {
        // Only the exact string "1" sets the flag. "true", " 1" or a missing field all give false.
        return getValueFromCustomFields(video, CUSTOM_FIELD_KEY_VOXX) == USE_VOXX_URI
    }

    /**
     * This is gets a spotxPlayListId from the custom fields of the Video instance.
     *
     * @param video
     * @return String
     */
    @JvmStatic
    fun getSpotxPlayListId(video: Video): String {
        return getValueFromCustomFields(video, CUSTOM_FIELD_KEY_SPOTX_PLAY_LIST_ID)
    }

    /**
     * This is gets a programId from the custom fields of the Video instance.
     *
     * @param video
     * @return String
     */
    @JvmStatic
    fun getProgramId(video: Video): String {
        return getValueFromCustomFields(video, CUSTOM_FIELD_KEY_PROGRAM_ID)
    }

    /**
     * This method gets current video url from specified BrightcoveVideoView.
     *
     * @param bcVideoView BrightcoveVideoView instance
     * @return url String url
     */
    @JvmStatic
    fun getVideoUrl(bcVideoView: BrightcoveExoPlayerVideoView): String {
        val videoSource = bcVideoView.videoDisplay.currentSource
        if (videoSource != null) {
            // If there is a current source, its url must be non-null or this throws. With no
            // current source the result is an empty string.
            return videoSource.url!!
        }
        return ""

    }

    /**
     * Returns the ExoPlayer instance from the specified Brightcove video view.
     *
     * @param bcVideoView
     * @return exoPlayer ExoPlayer instance
     */
    @JvmStatic
    fun getExoPlayer(bcVideoView: BrightcoveExoPlayerVideoView): ExoPlayer? {
        // The cast throws if the view's display is not an ExoPlayerVideoDisplayComponent. The
        // player itself is nullable.
        return (bcVideoView.videoDisplay as ExoPlayerVideoDisplayComponent).exoPlayer
    }

    /**
     * This is gets a durationMills from the propaties of the Video instance.
     *
     * @param video
     * @return Int
     */
    @JvmStatic
    fun getDuration(video: Video): Int {
        // The cast throws if "duration" is absent or boxed as another number type, such as Long.
        val `object` = getProperties(video).get(PROPERTIES_FIELD_KEY_DURATION)
        return `object` as Int
    }

    /**
     * This method gets a VideoTitle from the properties of the Video instance.
     *
     * @param bcVideo bcVideo instance
     * @return String video title
     */
    @JvmStatic
    fun getVideoTitle(bcVideo: Video): String {
        val properties = bcVideo.properties
        // Non-String names are converted with toString. A missing name gives an empty string.
        return if (properties.get(CUSTOM_FIELD_KEY_NAME) != null) properties.get(CUSTOM_FIELD_KEY_NAME).toString() else ""
    }

    /**
     * This method gets property map from the instance of the Video.
     *
     * @param bcVideo bcVideo instance
     * @return Map<String, Any> property
     */
    @JvmStatic
    fun getProperties(bcVideo: Video): Map<String, Any> {
        return bcVideo.properties
    }

    /**
     * This method gets custom fields for a video.
     *
     * @param bcVideo bcVideo instance
     * @return Map<String, String> for customFields
     */
    @JvmStatic
    fun getCustomFields(bcVideo: Video): Map<String, String>? {
        // Unchecked cast: value types inside the map are not verified. A non-String value fails
        // only where a caller reads it as a String.
        return if (getProperties(bcVideo)["customFields"] == null) {
            null
        } else getProperties(bcVideo)["customFields"] as Map<String, String>
    }

    /**
     * This method gets reference_id for a video.
     *
     * @param bcVideo bcVideo instance
     * @return String reference_id
     */
    @JvmStatic
    fun getVideoReferenceId(bcVideo: Video): String {
        // An absent key gives an empty string. A key present with a null or non-String value makes
        // the cast throw.
        return if (getProperties(bcVideo).containsKey(CUSTOM_FIELD_KEY_REFERENCE_ID)) {
            getProperties(bcVideo)[CUSTOM_FIELD_KEY_REFERENCE_ID] as String
        } else ""
    }

    /**
     * This is gets a Broadcaster from the custom fields of the Video instance.
     *
     * @param bcVideo
     * @return Broadcaster of String type
     */
    @JvmStatic
    fun getBroadcaster(bcVideo: Video): String {
        // Uses the same empty-string fallback as getValueFromCustomFields, written out in full.
        val customFields = getCustomFields(bcVideo)
        if (customFields != null) {
            val result = customFields.get(CUSTOM_FIELD_KEY_BROADCASTER)
            if (result != null) {
                return result
            }
        }
        return ""
    }

    /**
     * Selects the HLS https source whose ext_x_version is "4". If none is found,
     * the first https source is returned. Returns null if there are no https sources.
     */
    @JvmStatic
    fun selectVideoSource(
            sourceCollections: Map<DeliveryType, SourceCollection>?): Source? {
        // No collections means no source, rather than an exception.
        if (sourceCollections == null) {
            return null
        }

        var result: Source? = null

        // Only HLS collections are scanned. Other delivery types are ignored even if they hold
        // https sources.
        for ((key, value) in sourceCollections) {
            if (key == DeliveryType.HLS) {
                val sources = value.sources
                for (source in sources) {
                    val url = source.url
                    if (url.startsWith("https://")) {
                        val `object` = source.getProperties().get("ext_x_version")
                        // A missing or non-String ext_x_version becomes null through as? and
                        // counts as a non-match.
                        if (Util.stringEquals(`object` as? String, "4", true)) {
                            // The first version "4" source ends the search at once, even if a
                            // fallback was already recorded.
                            return source
                        } else if (result == null) {
                            // Keeps the first https HLS source seen as the fallback, and later
                            // ones never replace it. For example, sources [v3, v4] return v4,
                            // while [v3, v5] return v3.
                            result = source
                        }
                    }
                }
            }
        }

        // Null when no https HLS source exists.
        return result
    }

    /**
     * This is gets a value from the custom fields of the Video instance.
     *
     * @param video
     * @return String value
     */
    private fun getValueFromCustomFields(video: Video, key: String): String {
        // A missing map and a missing key both give an empty string, so callers cannot tell an
        // absent field from a blank one.
        val customFields = getCustomFields(video)
        if (customFields != null) {
            val value = customFields.get(key)
            return value ?: ""

        }
        return ""
    }

}
