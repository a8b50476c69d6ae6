/*
 * Builds ad-request URLs for the Brightcove player by filling {name} placeholders in templates
 * taken from view.appConfig, view.videoParam or the video's custom fields. getReplacedVmapUrl and
 * getAdTagUrlForVast first pick a template by channel id and fill the placeholders specific to
 * that channel. Both then pass the result through replaceAdTagUrl, which fills the shared
 * placeholders from view.playerParam and the video. Its last step deletes every {word} placeholder
 * still left, so channel-specific replacements must run before it. The class keeps no state apart
 * from the injected view and reads every value from it at call time.
 */
package jp.co.zenneno.videoplayerlib.func

import android.content.Context
import android.media.AudioManager
import com.brightcove.player.model.CuePoint
import com.brightcove.player.model.Video
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Random
import jp.co.zenneno.videoplayerlib.fragment.BCVideoPlayerViewInf
import jp.co.zenneno.videoplayerlib.helper.BCCuePointHelper
import jp.co.zenneno.videoplayerlib.helper.BCVideoHelper
import jp.co.zenneno.videoplayerlib.model.ChannelId
import jp.co.zenneno.videoplayerlib.model.ChannelPrefix
import jp.co.zenneno.videoplayerlib.model.PlayerParam
import jp.co.zenneno.videoplayerlib.model.VideoParam
import jp.co.zenneno.videoplayerlib.util.DateUtil
import jp.co.zenneno.videoplayerlib.util.Util
import jp.co.zenneno.videoplayerlib.util.VrTrackingHelper

class BCVideoPlayerFuncAdTagReplace(private val view: BCVideoPlayerViewInf) : BCVideoPlayerFuncAdTagReplaceInf {

    companion object {
        /**
         * Literal put in place of identifiers and personal attributes when the user limits ad
         * tracking through isLat or personalIsLat.
         */
        private const val ADVERTISING_ID_OPTOUT = "optout"
        /**
         * Used as the exclusive bound of Random.nextInt, not as a seed, so {random} and [rnd] get
         * values from 0 to 999999999.
         */
        private const val BC_RANDOM_SEED = 1000000000
        /**
         * Multiplier that turns a pod count into a pod duration: a count of 3 gives 90.
         */
        private const val DEFAULT_POD_DUR = 30
    }

    /**
     * No cue point is passed, so any {cueName} in the URL is left for the final strip and ends up
     * empty.
     */
    override fun replaceCommonAdTags(url: String, video: Video): String {
        return replaceAdTagUrl(url, video, null)
    }

    /**
     * Same path as the overload above, but a non-null cuePoint also supplies {cueName}.
     */
    override fun replaceCommonAdTags(url: String, video: Video, cuePoint: CuePoint?): String {
        return replaceAdTagUrl(url, video, cuePoint)
    }

    /**
     * Dispatches on channel id to the matching VMAP builder. Each builder returns an empty string
     * when its template or required video data is missing, and an unrecognized channel id also
     * yields an empty string, so callers must read an empty result as no VMAP URL.
     */
    override fun getReplacedVmapUrl(channelId: String, video: Video): String {

        return if (channelId == ChannelId.TBS.id) {
            makeVmapUrlForTbs(video)
        } else if (channelId == ChannelId.EX.id) {
            makeVmapUrlForEx(video)
        } else if (channelId == ChannelId.ABC.id) {
            makeVmapUrlForAbc(video)
        } else if (channelId == ChannelId.TX.id) {
            makeVmapUrlForTx(video)
        } else if (channelId == ChannelId.NTV_DFP.id) {
            makeVmapUrlForNtv(video)
        } else if (channelId == ChannelId.CX.id) {
            makeVmapUrlForCx(video)
        } else if (channelId == ChannelId.TS_TVER.id) {
            makeVmapUrlForTsTver(video)
        } else if (channelId == ChannelId.TVER_LOCAL.id || channelId == ChannelId.TVER_LOCAL_TEST.id) {
            makeVmapUrlForTverLocal(video)
        } else if (channelId == ChannelId.MBS.id || channelId == ChannelId.KTV.id || channelId == ChannelId.YTV.id || channelId == ChannelId.TVO.id) {

            // For MBS, KTV, YTV and TVO the template is appConfig.adBaseUri, with {vid} filled
            // from playerParam.videoRefId rather than from the video object as in the other
            // builders.
            var adBaseUri = view.appConfig.adBaseUri

            if (adBaseUri.isEmpty()) {
                return ""
            }

            adBaseUri = adBaseUri.replace("(?i)\\{vid\\}".toRegex(), view.playerParam.videoRefId)

            replaceCommonAdTags(adBaseUri, video)
        } else {
            ""
        }
    }

    /**
     * Builds the VAST ad-tag URL for one cue point. It picks the live or on-demand template,
     * derives the pod size and duration, fills per-channel placeholders, then runs the common
     * replacement. It returns an empty string when no template is configured.
     */
    override fun getAdTagUrlForVast(cuePoint: CuePoint): String {
        var adBaseUri: String
        var cuePointKeyValues = ""

        val adConfigId = view.playerParam.adConfigId

        // If adConfigId is set, cuePointKeyValues stays empty: the pod values below fall back to
        // their defaults and {cuePointKeyValues} is replaced with nothing.
        if (adConfigId.isNullOrEmpty()) {
            // adConfigIdがnull、空の場合のみ
            cuePointKeyValues = BCCuePointHelper.getMetaData(cuePoint)
        }

        // Live playback uses appConfig.liveAdBaseUri unless the current videoParam carries a
        // non-empty liveAdBaseUri, which then takes precedence.
        if (view.isLive) {
            // Live
            adBaseUri = view.appConfig.liveAdBaseUri
            val videoParam = view.videoParam
            if (videoParam != null) {
                if (!videoParam.liveAdBaseUri.isNullOrEmpty()) {
                    adBaseUri = videoParam.liveAdBaseUri
                }
            }
        } else {
            // On-demand MBS, YTV, TVO and KTV use spotXAdBaseUri, and every other channel uses
            // adBaseUri.
            if (ChannelId.MBS.id.equals(view.playerParam.channelId) ||
                    ChannelId.YTV.id.equals(view.playerParam.channelId) ||
                    ChannelId.TVO.id.equals(view.playerParam.channelId) ||
                    ChannelId.KTV.id.equals(view.playerParam.channelId)) {
                adBaseUri = view.appConfig.spotXAdBaseUri!!
            } else {
                adBaseUri = view.appConfig.adBaseUri!!
            }
        }

        // An empty template skips all substitution, and the method returns an empty string.
        if (adBaseUri.isNotEmpty()) {

            val keyValueMap = Util.getMapFromQueryString(cuePointKeyValues)

            // Defaults take the pod count from appConfig.spotxDefaultPodNum and the duration as
            // count times 30, so a default of 4 gives podNum "4" and podDur "120".
            val spotxDefaultPodNum = view.appConfig.spotxDefaultPodNum
            var podNum: String? = spotxDefaultPodNum.toString()
            var podDur: String? = (spotxDefaultPodNum * DEFAULT_POD_DUR).toString()

            // vid is the reference id and videoId the plain id; the channel branches below use one
            // or the other.
            val vid = view.playerParam.videoRefId.orEmpty()
            val videoId = view.playerParam.videoId.orEmpty()
            var spotxProgramKeyInfo = ""

            val videoParam: VideoParam? = view.videoParam
            if (videoParam != null) {
                if (!videoParam.spotxProgramKeyInfo.isNullOrEmpty()) {
                    spotxProgramKeyInfo = videoParam.spotxProgramKeyInfo
                }
            }

            // Cue metadata overrides the defaults. pod[size]=3 alone gives podNum "3" and podDur
            // "90". pod[max_pod_dur]=60 alone keeps the default podNum and sets podDur "60". With
            // both keys present, both values are copied as given. In the first case the size must
            // parse as an integer, or toInt throws NumberFormatException.
            if (keyValueMap.containsKey("pod[size]") && !keyValueMap.containsKey("pod[max_pod_dur]")) {
                podNum = keyValueMap.get("pod[size]") as String?
                val podCount: Int = podNum!!.toInt()
                podDur = (podCount * DEFAULT_POD_DUR).toString()
            } else if (!keyValueMap.containsKey("pod[size]") && keyValueMap.containsKey("pod[max_pod_dur]")) {
                podDur = keyValueMap.get("pod[max_pod_dur]") as String?
            } else if (keyValueMap.containsKey("pod[size]") && keyValueMap.containsKey("pod[max_pod_dur]")) {
                podNum = keyValueMap.get("pod[size]") as String?
                podDur = keyValueMap.get("pod[max_pod_dur]") as String?
            }

            val channelId: String? = view.playerParam.channelId

            // {podNum} and {podDur} are filled only for these five channels; on other channels
            // they fall to the final strip and become empty.
            if (ChannelId.MBS.id.equals(channelId) || ChannelId.YTV.id.equals(channelId) ||
                    ChannelId.KTV.id.equals(channelId) ||
                    ChannelId.NHK.id.equals(channelId) || ChannelId.TVO.id.equals(channelId)) {
                adBaseUri = adBaseUri.replace("(?i)\\{podNum\\}".toRegex(), podNum!!)
                adBaseUri = adBaseUri.replace("(?i)\\{podDur\\}".toRegex(), podDur!!)
            }

            // TBS appends query parameters through Util.appendUrlParameter instead of filling
            // placeholders: vr_vid gets playerParam.videoId, and spdev_id gets the device id, or
            // optout when isLat is set.
            if (ChannelId.TBS.id.equals(channelId)) {

                adBaseUri = Util.appendUrlParameter(adBaseUri, "vr_vid", view.playerParam.videoId)

                val isLat = view.playerParam.isLat
                adBaseUri = Util.appendUrlParameter(adBaseUri, "spdev_id",
                        if (isLat) ADVERTISING_ID_OPTOUT else view.playerParam.deviceId)


            } else if (ChannelId.EX.id.equals(channelId)) {

                // EX, like CX below, inserts the raw cue-point metadata string in place of
                // {cuePointKeyValues}.
                adBaseUri = adBaseUri.replace("(?i)\\{cuePointKeyValues\\}".toRegex(), cuePointKeyValues)

            } else if (ChannelId.MBS.id.equals(channelId)) {

                adBaseUri = adBaseUri.replace("(?i)\\{program\\}".toRegex(), spotxProgramKeyInfo)
                adBaseUri = adBaseUri.replace("(?i)\\{vid\\}".toRegex(), vid)
            } else if (ChannelId.YTV.id.equals(channelId)) {

                adBaseUri = adBaseUri.replace("(?i)\\{program\\}".toRegex(), spotxProgramKeyInfo)
                adBaseUri = adBaseUri.replace("(?i)\\{vid\\}".toRegex(), vid)

            } else if (ChannelId.GORIN.id.equals(channelId) || ChannelId.WCUP.id.equals(channelId) || ChannelId.SIMUL.id.equals(channelId)) {

                // These event channels fill {vid} with playerParam.videoId rather than the
                // reference id, and {pageUrl} with a fixed value that is already percent-encoded.
                adBaseUri = adBaseUri.replace("(?i)\\{cuePointKeyValues\\}".toRegex(), cuePointKeyValues)
                adBaseUri = adBaseUri.replace("(?i)\\{vid\\}".toRegex(), videoId)
                adBaseUri = adBaseUri.replace("(?i)\\{pageUrl\\}".toRegex(), "renmeto.jp%2F")
            } else if (ChannelId.KTV.id.equals(channelId)) {

                // KTV takes {ua2} from appConfig.vrTagid2, while NHK below uses a fixed value.
                adBaseUri = adBaseUri.replace("(?i)\\{ua2\\}".toRegex(), view.appConfig.vrTagid2)
                adBaseUri = adBaseUri.replace("(?i)\\{pageUrl\\}".toRegex(), "https%3A%2F%2Ftver.jp%2F")
                adBaseUri = adBaseUri.replace("(?i)\\{program\\}".toRegex(), spotxProgramKeyInfo)
                adBaseUri = adBaseUri.replace("(?i)\\{vid\\}".toRegex(), vid)

            } else if (ChannelId.NHK.id.equals(channelId)) {
                val ua2 = "0003"
                adBaseUri = adBaseUri.replace("(?i)\\{pageUrl\\}".toRegex(), "https%3A%2F%2Ftver.jp%2F")
                adBaseUri = adBaseUri.replace("(?i)\\{ua2\\}".toRegex(), ua2)
                adBaseUri = adBaseUri.replace("(?i)\\{program\\}".toRegex(), spotxProgramKeyInfo)
                adBaseUri = adBaseUri.replace("(?i)\\{vid\\}".toRegex(), vid)

            } else if (ChannelId.CX.id.equals(channelId)) {
                adBaseUri = adBaseUri.replace("(?i)\\{cuePointKeyValues\\}".toRegex(), cuePointKeyValues)

            } else if (ChannelId.TVO.id.equals(channelId)) {

                adBaseUri = adBaseUri.replace("(?i)\\{vid\\}".toRegex(), vid)

            } else if (ChannelId.TS_TVER.id.equals(channelId)) {
                // TS_TVER fills {vid} with playerParam.videoId rather than the reference id.
                adBaseUri = adBaseUri.replace("(?i)\\{vid\\}".toRegex(), videoId)
            }


            // The common pass reads from playerParam.video and runs last, because it removes every
            // placeholder not yet filled.
            val video: Video = view.playerParam.video

            adBaseUri = replaceCommonAdTags(adBaseUri, video, cuePoint)

            // Decoding only serves the debug log; the returned URL stays encoded.
            try {

                Util.dlog("# ad url : " + URLDecoder.decode(adBaseUri, "UTF-8"))

            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }

            return adBaseUri
        }

        return ""
    }

    /**
     * Returns the first ad tag listed on the cue point, or an empty string when the list is null
     * or empty.
     */
    override fun getAdTageUrlForVmap(cuePoint: CuePoint): String {
        val adSchedules: List<String>? = BCCuePointHelper.getAdTagArray(cuePoint)
        if (adSchedules != null && adSchedules.isNotEmpty()) {
            return adSchedules[0]
        }
        return ""
    }

    /**
     * TBS and CX VMAP URLs get an l parameter holding the current time as a 14-digit
     * yyyyMMddHHmmss string, so the URL changes from second to second. Other channels get the URL
     * back unchanged.
     */
    override fun addParameterForVmap(channelId: String, url: String): String {
        return if (ChannelId.TBS.id.equals(channelId) || ChannelId.CX.id.equals(channelId)) {
            Util.appendUrlParameter(url, "l", DateUtil.getCurrentTime("yyyyMMddHHmmss"))
        } else url
    }

    /**
     * TS_TVER uses adBaseUri with only the common placeholders filled; a null or empty template
     * gives an empty string.
     */
    private fun makeVmapUrlForTsTver(video: Video): String {
        val adBaseUri: String? = view.appConfig.adBaseUri
        if (!adBaseUri.isNullOrEmpty()) {
            return replaceCommonAdTags(adBaseUri, video)
        }
        return ""
    }

    /**
     * Returns empty unless the video's custom fields come back as a HashMap. The template is
     * adBaseUri, or vmapBaseUriVoxx when getVoxxAdFlg is true, and {vid} gets the video reference
     * id.
     */
    private fun makeVmapUrlForTbs(video: Video): String {

        val customFields = BCVideoHelper.getCustomFields(video) as HashMap<String, Any?>? ?: return ""
        var adBaseUri = if (!BCVideoHelper.getVoxxAdFlg(video)) {
            view.appConfig.adBaseUri!!
        } else {
            view.appConfig.vmapBaseUriVoxx!!
        }
        if (adBaseUri.isEmpty()) {
            return ""
        }
        val videoReferenceId = BCVideoHelper.getVideoReferenceId(video)
        adBaseUri = adBaseUri.replace("(?i)\\{vid\\}".toRegex(), videoReferenceId)
        return replaceCommonAdTags(adBaseUri, video)
    }

    /**
     * A non-empty guid selects adBaseUri and a missing one selects spotxVmapBaseUri. {vid} gets
     * the reference id, and custom fields must be present or the result is empty.
     */
    private fun makeVmapUrlForCx(video: Video): String {
        val customFields = BCVideoHelper.getCustomFields(video) as HashMap<String, Any?>? ?: return ""
        val guid = BCVideoHelper.getGuid(video)
        var adBaseUri = if (!guid.isNullOrEmpty()) {
            view.appConfig.adBaseUri!!
        } else {
            view.appConfig.spotxVmapBaseUri!!
        }
        if (adBaseUri.isEmpty()) {
            return ""
        }
        val videoReferenceId = BCVideoHelper.getVideoReferenceId(video)
        adBaseUri = adBaseUri.replace("(?i)\\{vid\\}".toRegex(), videoReferenceId)
        return replaceCommonAdTags(adBaseUri, video)
    }

    /**
     * Serves both TVER_LOCAL channel ids and fills no channel-specific placeholders.
     */
    private fun makeVmapUrlForTverLocal(video: Video): String {
        val adBaseUri = view.appConfig.adBaseUri
        if (adBaseUri.isEmpty()) {
            return ""
        }
        return replaceCommonAdTags(adBaseUri, video)
    }

    /**
     * Unlike the other builders, this one takes its template from the video itself via
     * getAdVmapUrl, not from appConfig. {url_key} becomes the literal url before the common pass.
     */
    private fun makeVmapUrlForEx(video: Video): String {
        val customFields = BCVideoHelper.getCustomFields(video) as HashMap<String, Any?>? ?: return ""
        val adBaseUri = BCVideoHelper.getAdVmapUrl(video)
        if (!adBaseUri.isNullOrEmpty()) {
            val adTagUrl = adBaseUri.replace("(?i)\\{url_key\\}".toRegex(), "url")
            return replaceCommonAdTags(adTagUrl, video)
        }
        return ""
    }

    /**
     * {program} takes the program id and {vid} the plain video id; custom fields must be present.
     */
    private fun makeVmapUrlForAbc(video: Video): String {
        var adBaseUri = view.appConfig.adBaseUri
        if (adBaseUri.isEmpty()) {
            return ""
        }
        val customFields: HashMap<String, Any?> = BCVideoHelper.getCustomFields(video) as HashMap<String, Any?>? ?: return ""
        val programId = BCVideoHelper.getProgramId(video)
        val videoId = BCVideoHelper.getVideoId(video)
        adBaseUri = adBaseUri.replace("(?i)\\{program\\}".toRegex(), programId)
        adBaseUri = adBaseUri.replace("(?i)\\{vid\\}".toRegex(), videoId)
        return replaceCommonAdTags(adBaseUri, video)
    }

    /**
     * {vid} takes the plain video id, not the reference id.
     */
    private fun makeVmapUrlForTx(video: Video): String {
        var adBaseUri: String? = view.appConfig.adBaseUri
        if (adBaseUri!!.isEmpty()) {
            return ""
        }
        val videoId = BCVideoHelper.getVideoId(video)
        adBaseUri = adBaseUri.replace("(?i)\\{vid\\}".toRegex(), videoId)
        return replaceCommonAdTags(adBaseUri, video)
    }

    /**
     * Custom fields must be present or the result is empty.
     */
    private fun makeVmapUrlForNtv(video: Video): String {
        var adBaseUri: String? = view.appConfig.adBaseUri
        if (adBaseUri!!.isEmpty()) {
            return ""
        }
        val customFields = BCVideoHelper.getCustomFields(video) as HashMap<String, Any?>? ?: return ""
        val videoReferenceId = BCVideoHelper.getVideoReferenceId(video)
        adBaseUri = adBaseUri.replace("(?i)\\{vid\\}".toRegex(), videoReferenceId) // video_refIdをvidとして渡す
        return replaceCommonAdTags(adBaseUri, video)
    }

    /**
     * 動画情報を基にURLの文字列を置換する
     */
    private fun replaceAdTagUrl(adBaseUri: String, video: Video, cuePoint: CuePoint?): String {
        // Each placeholder is matched as a case-insensitive regex on its literal {name}, and every
        // occurrence is replaced. Apart from the catch-all strip near the end, which must follow
        // all of them, the order of these replacements does not change the result.
        var url = adBaseUri
        Util.dlog("replaceAdTagUrl before url = " + URLDecoder.decode(url, "UTF-8"))
        val vrTracking = VrTrackingHelper.getVrInteractiveTracking()
        val channelPrefix = getChannelPrefix()
        val guid = BCVideoHelper.getGuid(video)
        val programKey = BCVideoHelper.getProgramKey(video)
        val spotxPlaylistId = BCVideoHelper.getSpotxPlayListId(video)
        val videoReferenceId = BCVideoHelper.getVideoReferenceId(video)
        val videoId = BCVideoHelper.getVideoId(video)
        val broadCaster = BCVideoHelper.getBroadcaster(video)
        val playerParam: PlayerParam = view.playerParam
        val memberId = playerParam.memberId
        val tverIuId = playerParam.tverIuId
        val adKey = BCVideoHelper.getAdKey(playerParam.video)

        // LAT
        val personalIsLat = playerParam.personalIsLat
        // personalIsLat masks personal attributes and most identifiers with optout. isLat only
        // affects the device-id placeholders and {is_lat}.
        val isLat = playerParam.isLat
        // Gross Audience
        val gaValue = playerParam.grossAudience
        val platformUid = playerParam.platformUid

        url = url.replace("(?i)\\{vr_uid\\}".toRegex(), vrTracking.uuid)
        // From here on, each personal field becomes optout when personalIsLat is true.
        url = url.replace("(?i)\\{pcode\\}".toRegex(), if (personalIsLat) ADVERTISING_ID_OPTOUT else playerParam.prefCode)
        url = url.replace("(?i)\\{ccode\\}".toRegex(), if (personalIsLat) ADVERTISING_ID_OPTOUT else playerParam.cityCode)
        url = url.replace("(?i)\\{zcode\\}".toRegex(), if (personalIsLat) ADVERTISING_ID_OPTOUT else playerParam.postCode)
        url = url.replace("(?i)\\{gender\\}".toRegex(), if (personalIsLat) ADVERTISING_ID_OPTOUT else playerParam.gender)
        url = url.replace("(?i)\\{gender_code\\}".toRegex(), if (personalIsLat) ADVERTISING_ID_OPTOUT else playerParam.genderCode)
        url = url.replace("(?i)\\{age\\}".toRegex(), if (personalIsLat) ADVERTISING_ID_OPTOUT else playerParam.age)
        url = url.replace("(?i)\\{agegrp\\}".toRegex(), if (personalIsLat) ADVERTISING_ID_OPTOUT else playerParam.ageGroupType)
        url = url.replace("(?i)\\{agegrp\\}".toRegex(), if (personalIsLat) ADVERTISING_ID_OPTOUT else playerParam.ageGroupType)
        url = url.replace("(?i)\\{interest\\}".toRegex(), if (personalIsLat) ADVERTISING_ID_OPTOUT else playerParam.interest)
        url = url.replace("(?i)\\{interest_urle\\}".toRegex(), if (personalIsLat) ADVERTISING_ID_OPTOUT else Util.encodeForURL(playerParam.interest))
        url = url.replace("(?i)\\{personalIsLat\\}".toRegex(), if (personalIsLat) "1" else "0")
        url = url.replace("(?i)\\{platformUid\\}".toRegex(), if (personalIsLat) ADVERTISING_ID_OPTOUT else platformUid)
        url = url.replace("(?i)\\{memberId\\}".toRegex(), if (personalIsLat) ADVERTISING_ID_OPTOUT else memberId)
        url = url.replace("(?i)\\{iuid\\}".toRegex(), if (personalIsLat) ADVERTISING_ID_OPTOUT else tverIuId)
        url = url.replace("(?i)\\{audience\\}".toRegex(), if (personalIsLat) ADVERTISING_ID_OPTOUT else gaValue)
        url = url.replace("(?i)\\{url_key\\}".toRegex(), "url")
        url = url.replace("(?i)\\{random\\}".toRegex(), Random().nextInt(BC_RANDOM_SEED).toString())
        // With both flags false, {uuid} and {uuid2} get deviceId and {uuid_custom} is empty. With
        // isLat true and personalIsLat false, {uuid} is optout, {uuid2} is empty and {uuid_custom}
        // holds tverIuId. With personalIsLat true, {uuid} is optout and the rest are empty.
        url = url.replace("(?i)\\{uuid\\}".toRegex(),
                if (!isLat && !personalIsLat) playerParam.deviceId else ADVERTISING_ID_OPTOUT)
        url = url.replace("(?i)\\{uuid2\\}".toRegex(), if (!isLat && !personalIsLat) playerParam.deviceId else "")
        url = url.replace("(?i)\\{uuid_custom\\}".toRegex(), if (isLat && !personalIsLat) playerParam.tverIuId else "")
        // The channel prefix and tverIuId are concatenated and all hyphens are removed, so prefix
        // "ab" with id "12-34" gives "ab1234".
        url = url.replace("(?i)\\{uuid_custom_no_bar\\}".toRegex(), if (isLat && !personalIsLat) (channelPrefix + playerParam.tverIuId).replace("-".toRegex(), "") else "")
        url = url.replace("(?i)\\{platformAdUid\\}".toRegex(), if (personalIsLat) ADVERTISING_ID_OPTOUT else playerParam.platformAdUid)
        // These two flags are written as 1 or 0 whatever personalIsLat is.
        url = url.replace("(?i)\\{researchPartnerIsLat\\}".toRegex(), if (playerParam.researchPartnerIsLat) "1" else "0")
        url = url.replace("(?i)\\{contentPartnerIsLat\\}".toRegex(), if (playerParam.contentPartnerIsLat) "1" else "0")
        url = url.replace("(?i)\\{guid\\}".toRegex(), guid)
        url = url.replace("(?i)\\{programKey\\}".toRegex(), programKey)
        url = url.replace("(?i)\\{rp\\}".toRegex(), "")
        url = url.replace("(?i)\\{spotxPlaylistId\\}".toRegex(), spotxPlaylistId)
        url = url.replace("(?i)\\{adkey\\}".toRegex(), adKey)
        // Fixed size and device values that do not depend on the player state.
        url = url.replace("(?i)\\{width\\}".toRegex(), "960")
        url = url.replace("(?i)\\{height\\}".toRegex(), "540")
        url = url.replace("(?i)\\{vrtag_type\\}".toRegex(), "appl")
        url = url.replace("(?i)\\{device\\}".toRegex(), "app_android")
        url = url.replace("(?i)\\{device_type\\}".toRegex(), "android")
        url = url.replace("(?i)\\{vrTagId2\\}".toRegex(), "0003")
        url = url.replace("(?i)\\{videoId\\}".toRegex(), videoId)
        url = url.replace("(?i)\\{broadcaster\\}".toRegex(), broadCaster)
        url = url.replace("(?i)\\{vr_uid2\\}".toRegex(), playerParam.vrUid2)
        val context = view.videoPlayerContext
        // Volume 0 on the music stream, a missing context or a missing AudioManager yields
        // {vpmute}=1; any positive volume yields 0.
        val amgr = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        val vpmute = amgr?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
        url = url.replace("(?i)\\{vpmute\\}".toRegex(), if (vpmute == 0) "1" else "0")
        // Unlike the others, these two patterns are case-sensitive and match exactly {refid} or
        // {refId}.
        url = url.replace("\\{refid\\}".toRegex(), videoReferenceId)
        url = url.replace("\\{refId\\}".toRegex(), videoReferenceId)

        // The cue name is lowercased and stripped of hyphens, so Pre-Roll becomes preroll. Without
        // a cue point, {cueName} is removed by the final strip.
        if (cuePoint != null) {
            val cuePointName: String = BCCuePointHelper.getCueName(cuePoint).lowercase()
            url = url.replace("(?i)\\{cueName\\}".toRegex(), cuePointName.replace("-".toRegex(), ""))
        }

        // The application name is URL-encoded as UTF-8; without a context, or if encoding throws,
        // {appName} becomes empty.
        if (context != null) {
            try {
                url = url.replace("(?i)\\{appName\\}".toRegex(), URLEncoder.encode(Util.getApplicationName(context), "UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                url = url.replace("(?i)\\{appName\\}".toRegex(), "")
            }

        } else {
            url = url.replace("(?i)\\{appName\\}".toRegex(), "")
        }
        url = url.replace("(?i)\\{bundleId\\}".toRegex(), "jp.co.zenneno.videoplayerlib")
        // Square-bracket tokens are handled separately. [rnd] draws a fresh random number,
        // independent of {random}, and [uuid] gets the tracking uuid rather than the device id
        // used for {uuid}.
        url = url.replace("(?i)\\[rnd\\]".toRegex(), Random().nextInt(BC_RANDOM_SEED).toString())
        url = url.replace("(?i)\\[uuid\\]".toRegex(), vrTracking.uuid)
        url = url.replace("(?i)\\{access_time\\}".toRegex(), DateUtil.getCurrentTime("yyyyMMddHHmmss"))

        // Event fields are filled only when videoParam exists; otherwise they fall to the final
        // strip.
        val videoParam: VideoParam? = view.videoParam
        if (videoParam != null) {
            url = url.replace("(?i)\\{competition\\}".toRegex(), videoParam.competitionId)
            url = url.replace("(?i)\\{athlete\\}".toRegex(), videoParam.athleteId)
            url = url.replace("(?i)\\{program_category\\}".toRegex(), videoParam.programCategory)
            url = url.replace("(?i)\\{program_ad_exclusive\\}".toRegex(), videoParam.programAdExclusive)
            url = url.replace("(?i)\\{medal\\}".toRegex(), videoParam.medal)
            url = url.replace("(?i)\\{japanese\\}".toRegex(), videoParam.japanese)
        }

        val siteId: String? = view.appConfig.adSiteId
        // {siteid} is replaced only when a site id is configured; otherwise the final strip blanks
        // it.
        if (!siteId.isNullOrEmpty()) {
            url = url.replace("(?i)\\{siteid\\}".toRegex(), siteId)
        }
        // {rdid} follows the same rule as {uuid}: deviceId only when neither opt-out flag is set.
        url = url.replace("(?i)\\{rdid\\}".toRegex(),
                if (!isLat && !personalIsLat) playerParam.deviceId else ADVERTISING_ID_OPTOUT)
        url = url.replace("(?i)\\{is_lat\\}".toRegex(), if (isLat) "1" else "0")
        url = url.replace("(?i)\\{idtype\\}".toRegex(), "adid")
        url = url.replace("(?i)\\{tvcu_params\\}".toRegex(), if (personalIsLat) ADVERTISING_ID_OPTOUT else playerParam.expansion)
        // {ppid2} becomes the channel prefix, an underscore and platformAdUid, or an empty string
        // when personalIsLat is true.
        url = url.replace("(?i)\\{ppid2\\}".toRegex(), if (personalIsLat) "" else channelPrefix + "_" + playerParam.platformAdUid)

        // tvcu_params置換
        val expansionEncode = Util.encodeForURL(playerParam.expansion)
        // Each level passes the previous one through Util.encodeForURL again, so these three
        // placeholders carry the expansion encoded one, two and three times. The raw form already
        // went into {tvcu_params} above.
        url = url.replace("(?i)\\{tvcu_params_spotx\\}".toRegex(), if (personalIsLat) ADVERTISING_ID_OPTOUT else expansionEncode)
        val expansionEncodeTwice = Util.encodeForURL(expansionEncode)
        url = url.replace("(?i)\\{tvcu_params_gam\\}".toRegex(), if (personalIsLat) ADVERTISING_ID_OPTOUT else expansionEncodeTwice)
        val expansionEncodeThreeTimes = Util.encodeForURL(expansionEncodeTwice)
        url = url.replace("(?i)\\{tvcu_params_gam_spotx\\}".toRegex(), if (personalIsLat) ADVERTISING_ID_OPTOUT else expansionEncodeThreeTimes)

        // 未置換文字の削除の処理
        url = url.replace("(?i)\\{\\w+\\}".toRegex(), "")

        // The preceding strip uses \w+, so it only removes braces that enclose letters, digits and
        // underscores; braces around other text stay in the URL.
        Util.dlog("replaceAdTagUrl after url = " + URLDecoder.decode(url, "UTF-8"))

        // Debug logging of the video parameters only; it does not change the returned URL.
        if (videoParam != null) {
            Util.dlog("Custom field spotxPlaylistId = " + videoParam.spotxPlaylistId)
            Util.dlog("Custom field spotxProgramKeyInfo = " + videoParam.spotxProgramKeyInfo)
            Util.dlog("Custom field subUrl = " + videoParam.subUrl)
            Util.dlog("Custom field mainRatio = " + videoParam.mainRatio)
            Util.dlog("Custom field subRatio = " + videoParam.subRatio)
            Util.dlog("Custom field liveAdBaseUri = " + videoParam.liveAdBaseUri)
            Util.dlog("Custom field liveUrlParams = " + videoParam.liveUrlParams)
            Util.dlog("Custom field vrTrackingEnabled = " + videoParam.vrTrackingEnabled)
            Util.dlog("Custom field competitionId = " + videoParam.competitionId)
            Util.dlog("Custom field athleteId = " + videoParam.athleteId)
            Util.dlog("Custom field programCategory = " + videoParam.programCategory)
            Util.dlog("Custom field programAdExclusive = " + videoParam.programAdExclusive)
            Util.dlog("Custom field medal = " + videoParam.medal)
            Util.dlog("Custom field japanese = " + videoParam.japanese)
        }
        return url
    }

    /**
     * ChannelPrefixを取得する
     */
    private fun getChannelPrefix(): String {

        // Starts from UNKNOWN, so channels without a branch here, such as WCUP, SIMUL and both
        // TVER_LOCAL ids, get the unknown prefix. The result feeds {uuid_custom_no_bar} and
        // {ppid2}.
        var ch = ChannelPrefix.UNKNOWN.id
        val channelId: String? = view.playerParam.channelId

        if (channelId == ChannelId.NTV_DFP.id) {
            ch = ChannelPrefix.NTV.id
        } else if (channelId == ChannelId.EX.id) {
            ch = ChannelPrefix.EX.id
        } else if (channelId == ChannelId.TBS.id) {
            ch = ChannelPrefix.TBS.id
        } else if (channelId == ChannelId.CX.id) {
            ch = ChannelPrefix.CX.id
        } else if (channelId == ChannelId.TX.id) {
            ch = ChannelPrefix.TX.id
        } else if (channelId == ChannelId.MBS.id) {
            ch = ChannelPrefix.MBS.id
        } else if (channelId == ChannelId.ABC.id) {
            ch = ChannelPrefix.ABC.id
        } else if (channelId == ChannelId.TVO.id) {
            ch = ChannelPrefix.TVO.id
        } else if (channelId == ChannelId.KTV.id) {
            ch = ChannelPrefix.KTV.id
        } else if (channelId == ChannelId.YTV.id) {
            ch = ChannelPrefix.YTV.id
        } else if (channelId == ChannelId.NHK.id) {
            ch = ChannelPrefix.NHK.id
        } else if (channelId == ChannelId.GORIN.id) {
            ch = ChannelPrefix.GORIN.id
        } else if (channelId == ChannelId.TS_TVER.id) {
            // TS_TVER maps to the TVER prefix.
            ch = ChannelPrefix.TVER.id
        }

        return ch!!
    }

}
