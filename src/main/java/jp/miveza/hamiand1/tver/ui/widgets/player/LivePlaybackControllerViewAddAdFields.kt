/*
 * Fills the ad fields of an STRMedia with targeting values, then posts runWhenAdded to the view.
 * The values come from the device advertising ID, from the logged-in profile or locally stored
 * questionnaire answers (chosen by TVer.isLoggedIn), from the view's mVideoType and from the
 * current episode. The advertising ID is read first; if that throws, nothing is written and the
 * callback is posted at once. When personalized ads are not accepted, personal values become
 * "optout" or "". The closing callback is posted only if the coroutine is still active.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import java.text.SimpleDateFormat
import java.util.Locale

import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.data.TVerSDKProfile
import jp.miveza.hamiand1.tver.core.common.utils.StringUtil
import jp.miveza.hamiand1.tver.domainModel.preferences.EncryptLocalStorageManager
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.util.Calculator
import jp.miveza.hamiand1.tver.util.getPrivacySettings
import jp.melrovio.streaksplayer.model.STRMedia

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.isActive

import timber.log.Timber

internal suspend fun LivePlaybackControllerView.addAdFieldsOnChangedCoroutine(
    media: STRMedia,
    vrUuid: String,
    runWhenAdded: () -> Unit
) {
    // getAdvertisingIdInfo blocks and throws when called on the main thread, so this suspend
    // function must run off it. Any failure still posts runWhenAdded, so the caller gets its
    // callback.
    val info = try {
        AdvertisingIdClient.getAdvertisingIdInfo(context)
    } catch (throwable: Throwable) {
        Timber.e(throwable, "$mTag error in AdvertisingIdClient")
        post { runWhenAdded() }
        return
    }
    // A non-null result replaces every existing field before the values below are written.
    getAdFieldsCustomDataOrNull(media.adFields)?.let {
        media.adFields.clear()
        media.adFields.putAll(it)
    }
    val isLatValue = if (info.isLimitAdTrackingEnabled) "1" else "0"
    val tverProfile: TVerSDKProfile = TVer.getCurrentProfile()
    val encryptSettings = EncryptLocalStorageManager.instance
    // anPc is true, meaning opt-out, both when privacy settings are missing and when
    // acceptPersonalizedAd is false or null.
    val anPc = getPrivacySettings(context)?.acceptPersonalizedAd != true
    // Logged-in prefecture codes are zero-padded to two digits, so 7 becomes "07"; a null code
    // gives "".
    media.putAdFields(
        "tvcu_pcode",
        if (anPc) "optout"
        else if (TVer.isLoggedIn()) tverProfile.profilePrefCode?.let { "%02d".format(it) } ?: ""
        else StringUtil.padPrefCode(encryptSettings.getQuestionAnswerPrefCode())
    )
    media.putAdFields(
        "tvcu_ccode",
        if (anPc) "optout" else StringUtil.paddedCityCode(encryptSettings.getQuestionAnswerCityCode())
    )
    media.putAdFields(
        "tvcu_zcode",
        if (anPc) "optout" else if (TVer.isLoggedIn()) tverProfile.profileZipCode
            ?: "" else encryptSettings.getQuestionAnswerZipCode() ?: ""
    )
    // genderInt 1 maps to "m", 2 to "f", and any other value or null to ""; tvcu_gender_code keeps
    // the raw number as text.
    val genderInt = if (TVer.isLoggedIn()) {
        tverProfile.profileGender
    } else {
        encryptSettings.getQuestionAnswerGender()
    }
    media.putAdFields(
        "tvcu_gender",
        if (anPc) "optout" else when (genderInt) {
            1 -> "m"
            2 -> "f"
            else -> ""
        }
    )
    media.putAdFields(
        "tvcu_gender_code",
        if (anPc) "optout" else genderInt?.toString() ?: ""
    )
    // Logged-in birthdays lose every non-digit, so "1990-04-01" becomes "19900401"; stored answers
    // are kept only when they are exactly eight digits, otherwise they become "".
    val digitBirthDay = if (TVer.isLoggedIn()) {
        (tverProfile.birthday ?: "").replace("""\D""".toRegex(), "")
    } else {
        (encryptSettings.getQuestionAnswerBirthday() ?: "")
            .let { """\d{8}""".toRegex().matchEntire(it)?.value ?: "" }
    }
    if (anPc) {
        media.putAdFields("tvcu_age", "optout")
        media.putAdFields("tvcu_agegrp", "optout")
    } else if (digitBirthDay.isEmpty()) {
        media.putAdFields("tvcu_age", "")
        media.putAdFields("tvcu_agegrp", "")
    } else {
        // The age fields are written only when the digits parse as a yyyyMMdd date.
        SimpleDateFormat("yyyyMMdd", Locale.JAPANESE).parse(digitBirthDay)?.let {
            val age = Calculator.calculateAge(it)
            media.putAdFields("tvcu_age", age.toString())
            media.putAdFields("tvcu_agegrp", Calculator.calculateAgeGroup(age).toString())
        }
    }
    // mVideoType 1 or 4 gives "simul" for TIME_LINE and DETAIL views and "splive" for any other
    // view; every other type gives "dvr" or "spdvr" and sets is_dvr to "1".
    val deliveryType = when (mListener?.viewType) {
        LivePlaybackControllerView.ViewType.TIME_LINE, LivePlaybackControllerView.ViewType.DETAIL -> if (mVideoType != 1 && mVideoType != 4) "dvr" else "simul"
        else -> if (mVideoType != 1 && mVideoType != 4) "spdvr" else "splive"
    }
    media.putAdFields("delivery_type", deliveryType)
    media.putAdFields("is_dvr", if (mVideoType != 1 && mVideoType != 4) "1" else "0")
    // rdid carries the advertising ID only when neither the app opt-out nor the system
    // limit-ad-tracking flag is set; is_lat reflects the system flag alone.
    media.putAdFields("rdid", if (anPc || info.isLimitAdTrackingEnabled) "optout" else info.id)
    media.putAdFields("idtype", "adid")
    media.putAdFields("is_lat", isLatValue)
    media.putAdFields("bundle", "jp.miveza.hamiand1")
    val tutorialInterestId: String? = SettingLocalStorageManager.getInstance().getTutorialInterestId()
    // A null or empty tutorial interest ID falls back to the stored questionnaire interest.
    val interestId = if (tutorialInterestId.isNullOrEmpty()) encryptSettings.getQuestionAnswerInterest() else tutorialInterestId
    media.putAdFields("interest", if (anPc) "optout" else interestId)
    // Episode values fall back to "" when no episode is available; video_id reads mCdnLiveEpisode
    // directly, while the item_ fields ask mListener.
    media.putAdFields("video_id", mCdnLiveEpisode?.contentData?.id ?: "")
    media.putAdFields("device", "android")
    media.putAdFields("device_code", "0003")
    media.putAdFields("tag_type", "appl")
    media.putAdFields("item_eventid", mListener?.getCdnLiveEpisode()?.mrss?.episodeSIEventID ?: "")
    media.putAdFields("item_programkey", mListener?.getCdnLiveEpisode()?.mrss?.programKey ?: "")
    media.putAdFields("item_category", mListener?.getCdnLiveEpisode()?.mrss?.programCategory ?: "")
    media.putAdFields("item_episodecode", mListener?.getCdnLiveEpisode()?.mrss?.episodeCode ?: "")
    media.putAdFields("item_originalmeta1", mListener?.getCdnLiveEpisode()?.mrss?.originalMeta1 ?: "")
    media.putAdFields("item_originalmeta2", mListener?.getCdnLiveEpisode()?.mrss?.originalMeta2 ?: "")
    // Each *_ppid joins a fixed prefix directly to platformUid; under opt-out these fields become
    // "" rather than "optout".
    media.putAdFields("ntv_ppid", if (anPc) "" else "z75i3v2w${tverProfile.platformUid}")
    media.putAdFields("tbs_ppid", if (anPc) "" else "f87wu4in${tverProfile.platformUid}")
    media.putAdFields("tx_ppid", if (anPc) "" else "t87wrus6${tverProfile.platformUid}")
    media.putAdFields("ex_ppid", if (anPc) "" else "n6dsf79v${tverProfile.platformUid}")
    media.putAdFields("cx_ppid_gam", if (anPc) "" else "b8a35iwj${tverProfile.platformUid}")
    media.putAdFields("mbs_ppid_gam", if (anPc) "" else "x32ck84s${tverProfile.platformUid}")
    media.putAdFields("abc_ppid", if (anPc) "" else "c2fq84em${tverProfile.platformUid}")
    media.putAdFields("tvo_ppid", if (anPc) "" else "i3wtqjey${tverProfile.platformUid}")
    media.putAdFields("ktv_ppid", if (anPc) "" else "g9byn7re${tverProfile.platformUid}")
    media.putAdFields("ytv_ppid", if (anPc) "" else "g8kusm76${tverProfile.platformUid}")
    // vr_uuid here and platformVrUid below are written whatever the opt-out state.
    media.putAdFields("vr_uuid", vrUuid)
    // personalIsLat reports only the app-level opt-out, "1" when opted out.
    media.putAdFields("personalIsLat", if (anPc) "1" else "0")
    media.putAdFields("platformAdUid", if (anPc) "optout" else tverProfile.platformAdUUID)
    media.putAdFields("platformUid", if (anPc) "optout" else tverProfile.platformUid)
    media.putAdFields("memberId", if (anPc) "optout" else tverProfile.memberIdHash ?: "")
    media.putAdFields("platformVrUid", TVer.getCurrentProfile().platformVRUID ?: "")
    // The *_ppid2 fields join the same prefixes to platformAdUUID with an underscore between them,
    // as prefix + "_" + platformAdUUID.
    media.putAdFields("ntv_ppid2", if (anPc) "" else "z75i3v2w_${tverProfile.platformAdUUID}")
    media.putAdFields("tbs_ppid2", if (anPc) "" else "f87wu4in_${tverProfile.platformAdUUID}")
    media.putAdFields("tx_ppid2", if (anPc) "" else "t87wrus6_${tverProfile.platformAdUUID}")
    media.putAdFields("ex_ppid2", if (anPc) "" else "n6dsf79v_${tverProfile.platformAdUUID}")
    media.putAdFields("cx_ppid2", if (anPc) "" else "b8a35iwj_${tverProfile.platformAdUUID}")
    media.putAdFields("mbs_ppid2", if (anPc) "" else "x32ck84s_${tverProfile.platformAdUUID}")
    media.putAdFields("abc_ppid2", if (anPc) "" else "c2fq84em_${tverProfile.platformAdUUID}")
    media.putAdFields("tvo_ppid2", if (anPc) "" else "i3wtqjey_${tverProfile.platformAdUUID}")
    media.putAdFields("ktv_ppid2", if (anPc) "" else "g9byn7re_${tverProfile.platformAdUUID}")
    media.putAdFields("ytv_ppid2", if (anPc) "" else "g8kusm76_${tverProfile.platformAdUUID}")
    media.putAdFields("tver_ppid2", if (anPc) "" else "q9ydush8_${tverProfile.platformAdUUID}")
    Timber.d("Opt-Out=${anPc}, personalIsLat=${if (anPc) "1" else "0"}")
    Timber.d("$mTag media.adFields=${media.adFields}")
    // If the coroutine was cancelled meanwhile, the fields stay written but runWhenAdded is not
    // posted.
    if (coroutineContext.isActive) {
        post { runWhenAdded() }
    }
}
