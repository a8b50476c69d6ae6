/*
 * Builds the parameter bundle that a video player receives for on-demand playback, and sends it to
 * a cast device. setupVideoParams takes the episode identifiers from the CDN entity. It fills the
 * targeting fields from the privacy settings, then from the logged-in profile or the locally
 * stored questionnaire answers, and adds the advertising ID fetched on the IO dispatcher.
 * loadVideoOnCastDevice needs both mApiEpisode and mCdnEpisode. It either shows a cast-not-allowed
 * dialog, or builds the bundle with isCast true and passes it to ChromeCastManager.loadRemoteMedia
 * after a 200 ms delay. Both paths write the shared mAdIdInfo field.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import jp.co.zenneno.videoplayerlib.fragment.BCVideoPlayerFragment
import jp.co.zenneno.videoplayerlib.model.PlaybackStartType
import jp.co.zenneno.videoplayerlib.model.QualityType
import jp.co.zenneno.videoplayerlib.model.VideoType
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ViewVodPlaybackControllerBinding
import jp.miveza.hamiand1.tver.chromecast.ChromeCastManager
import jp.miveza.hamiand1.tver.data.mapper.toModel
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.toModel
import jp.miveza.hamiand1.tver.domainModel.preferences.EncryptLocalStorageManager
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.presenters.api.ApiResumeRegistrationPresenterListener
import jp.miveza.hamiand1.tver.util.getPrivacySettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Frame layout that also acts as a lifecycle observer, a cast session listener and a resume
 * registration listener, so it can take callbacks from each of these sources.
 */
class VodPlaybackControllerView @JvmOverloads constructor(context: Context) :
    FrameLayout(context),
    DefaultLifecycleObserver,
    ChromeCastManager.CastSessionListener,
    ApiResumeRegistrationPresenterListener {

    companion object

    private lateinit var mBinding: ViewVodPlaybackControllerBinding

    /**
     * Nullable listener; every call on it uses a safe call, so nothing is sent while it is unset.
     */
    private var mControllerEventListener: PlaybackControllerEventListener? = null

    private var mApiEpisode: ApiEpisodeResponseEntity? = null
    private var mCdnEpisode: CdnEpisodeContentDataEntity? = null
    /**
     * Copied unchanged into the bundle's "autoPlay" flag.
     */
    private var mAutoPlayWhenLoaded = false
    /**
     * Set to true only when the user confirms the cast-not-allowed dialog while the player is not
     * playing.
     */
    private var doNotTryCast: Boolean = false
    private var mPrerollEnabled = false
    /**
     * A playback start position; it goes into the bundle only when greater than zero, so 0 leaves
     * "playHeadTime" out entirely.
     */
    private var mPlayHeadTime = 0

    /**
     * Holds the most recent advertising ID lookup result; the cast path can overwrite it with
     * null.
     */
    private var mAdIdInfo: AdvertisingIdClient.Info? = null
    private var mBCVideoPlayerFragment: BCVideoPlayerFragment? = null
    private var mCastNotAllowedDialog: Dialog? = null

    /**
     * Suspends because the advertising ID lookup switches to Dispatchers.IO, so it must run inside
     * a coroutine. It returns a new Bundle on each call, and isCast changes only the "platformUid"
     * and "memberId" entries.
     */
    private suspend fun setupVideoParams(cdnEpisodeContentData: CdnEpisodeContentDataEntity, isCast: Boolean): Bundle {
        Timber.d("setupVideoParam")
        Timber.d("AdvertisingIdClient.getAdvertisingIdInfo..")

        val settingMgr = SettingLocalStorageManager.getInstance()
        val settingPrivacy = getPrivacySettings(context)
        // Missing privacy settings count as no consent, so every opt-out branch below applies.
        val acceptPersonalizedAd = settingPrivacy?.acceptPersonalizedAd ?: false
        val personalIsLat = !acceptPersonalizedAd
        val bundle = Bundle()
        bundle.putString("accountId", cdnEpisodeContentData.video.accountID)
        bundle.putString("policyKey", cdnEpisodeContentData.video.policyKey)
        // "videoId" and "videoRefId" are added only when non-null, so either key or both can be
        // absent.
        cdnEpisodeContentData.video.videoID?.let {
            bundle.putString("videoId", it)
        }
        cdnEpisodeContentData.video.videoRefID?.let {
            bundle.putString("videoRefId", it)
        }
        bundle.putSerializable("videoType", VideoType.VOD)
        bundle.putString("channelId", cdnEpisodeContentData.video.channelID)
        bundle.putBoolean("adEnabled", true)
        bundle.putSerializable("bitrateMode", QualityType.AUTO)
        bundle.putBoolean("prerollEnabled", mPrerollEnabled)
        bundle.putString("programId", cdnEpisodeContentData.seriesID)
        bundle.putFloat("volume", 1.0f)
        bundle.putSerializable("playbackStartType", PlaybackStartType.NORMAL)
        // The profile is read once here and used by every logged-in branch below.
        val memberActivity = TVer.getCurrentProfile()
        Timber.d("TVer.getCurrentProfile $memberActivity")
        val encryptLocalStorageManager = EncryptLocalStorageManager.getInstance()
        // The consent check comes first, so "optout" wins even for a logged-in member; otherwise
        // the profile or the stored answer is used, with null becoming an empty string.
        bundle.putString(
            "genderCode",
            when {
                !acceptPersonalizedAd -> {
                    "optout"
                }

                TVer.isLoggedIn() ->
                    memberActivity.profileGender?.toString()
                        .orEmpty()

                else -> encryptLocalStorageManager.questionAnswerGender?.toString().orEmpty()
            },
        )
        // When logged in, this is the profile birthday, which may be null; otherwise it is the
        // stored answer, or an empty string.
        val birthday = if (TVer.isLoggedIn()) memberActivity.birthday else encryptLocalStorageManager.questionAnswerBirthday.orEmpty()
        // Hyphens are removed so that "1990-04-15" becomes "19900415", which matches the yyyyMMdd
        // pattern.
        val birthdayDigits = birthday?.replace("-", "")
        Timber.d("birthday:$birthday")
        val birthYyyymm = if (!birthday.isNullOrBlank()) {
            try {
                val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.JAPANESE)
                val date = simpleDateFormat.parse(birthdayDigits.orEmpty())
                if (date != null) {
                    val c = Calendar.getInstance()
                    c.time = date
                    // Calendar.MONTH starts at zero, hence the +1; "19900415" gives "199004".
                    String.format("%04d%02d", c[Calendar.YEAR], c[Calendar.MONTH] + 1)
                } else {
                    ""
                }
            } catch (e: Throwable) {
                // Any parse failure is logged and yields an empty string, so a bad birthday does
                // not stop the bundle from being built.
                Timber.e(e, "Unexpected birthday $birthday")
                ""
            }
        } else {
            ""
        }
        // The month value is computed even without consent, but "optout" replaces it here.
        bundle.putString("birthYyyymm", if (acceptPersonalizedAd) birthYyyymm else "optout")
        bundle.putString(
            "postCode",
            when {
                !acceptPersonalizedAd -> {
                    "optout"
                }

                TVer.isLoggedIn() ->
                    memberActivity.profileZipCode
                        .orEmpty()

                else -> encryptLocalStorageManager.questionAnswerZipCode.orEmpty()
            },
        )
        bundle.putString(
            "prefCode",
            when {
                !acceptPersonalizedAd -> {
                    "optout"
                }

                // Both sources end as two digits: the profile's number goes through %02d, so 7
                // becomes "07", and a one-character stored answer "7" gets a leading zero; longer
                // values stay unchanged.
                TVer.isLoggedIn() ->
                    memberActivity.profilePrefCode
                        ?.let { String.format("%02d", it) }
                        .orEmpty()

                else ->
                    encryptLocalStorageManager.questionAnswerPrefCode
                        ?.let { if (it.length == 1) "0$it" else it }
                        .orEmpty()
            },
        )
        bundle.putString(
            "cityCode",
            if (!acceptPersonalizedAd) {
                "optout"
            } else {
                // A non-empty code is left-padded to five characters, so "1101" becomes "01101";
                // an empty code stays empty and null becomes "".
                encryptLocalStorageManager.questionAnswerCityCode?.let {
                    if (it.isNotEmpty()) {
                        it.padStart(5, '0')
                    } else {
                        it
                    }
                }.orEmpty()
            },
        )
        bundle.putString(
            "tverIuId",
            if (!acceptPersonalizedAd) {
                ""
            } else {
                // Without consent this key is an empty string, not "optout"; with consent an empty
                // tverApiUUID falls back to the profile's platformAdUUID.
                settingMgr.tverApiUUID.ifEmpty { memberActivity.platformAdUUID.orEmpty() }
            },
        )
        bundle.putString(
            "interest",
            if (!acceptPersonalizedAd) {
                "optout"
            } else {
                // The tutorial interest id is used unless it is null or empty; the fallback
                // questionnaire answer may itself be null.
                settingMgr.tutorialInterestId.takeUnless { it.isNullOrEmpty() } ?: run {
                    encryptLocalStorageManager.questionAnswerInterest
                }
            },
        )
        // When casting, the profile platformUid is sent whatever the consent; otherwise it is
        // blank without consent.
        bundle.putString(
            "platformUid",
            if (isCast) {
                memberActivity.platformUid
            } else if (!acceptPersonalizedAd) {
                ""
            } else {
                memberActivity.platformUid
            },
        )
        // Follows the same rule as platformUid: casting always sends the hash, and local playback
        // sends it only with consent.
        bundle.putString(
            "memberId",
            if (isCast) {
                memberActivity.memberIdHash
            } else if (!acceptPersonalizedAd) {
                ""
            } else {
                memberActivity.memberIdHash
            },
        )
        bundle.putString(
            "platformAdUid",
            if (!acceptPersonalizedAd) {
                ""
            } else {
                memberActivity.platformAdUUID
            },
        )
        bundle.putString("expansion", if (!acceptPersonalizedAd) "optout" else settingMgr.affinityParams)
        bundle.putBoolean("personalIsLat", personalIsLat)
        bundle.putBoolean("autoPlay", mAutoPlayWhenLoaded)
        if (mPlayHeadTime > 0) {
            Timber.d("Specified playHeadTime $mPlayHeadTime")
            bundle.putInt("playHeadTime", mPlayHeadTime)
        }
        // runCatching turns any lookup failure into null, and the call runs on the IO dispatcher.
        val adInfo =
            withContext(Dispatchers.IO) {
                runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context) }.getOrNull()
            }
        // With no ad info, "devicesId" is not written and "isLat" below becomes false.
        if (adInfo != null) {
            mAdIdInfo = adInfo
            Timber.d("AdvertisingIdClient.getAdvertisingIdInfo $adInfo")
            bundle.putString(
                "devicesId",
                if (acceptPersonalizedAd) {
                    adInfo.id
                } else {
                    "optout"
                },
            )
        }
        bundle.putBoolean("isLat", adInfo?.isLimitAdTrackingEnabled ?: false)
        // A missing setting counts as not accepted, so the matching IsLat flag becomes true.
        val contentPartnerIsLat = !(settingPrivacy?.acceptProviding3rdContentPartner ?: false)
        val researchPartnerIsLat = !(settingPrivacy?.acceptProviding3rdResearchPartner ?: false)
        bundle.putBoolean("contentPartnerIsLat", contentPartnerIsLat)
        bundle.putBoolean("researchPartnerIsLat", researchPartnerIsLat)
        val platformVRUld = TVer.getCurrentProfile().platformVRUID
        // 32 VR option slots; only slot 18 carries the VR UID
        bundle.putStringArray("vrOptValues", Array(32) { if (it == 18) platformVRUld else null })
        bundle.putString("vrUid2", platformVRUld)
        return bundle
    }

    /**
     * A null playHeadTime means the position comes from getCurrentPlayingPosition(); castType is
     * passed through unchanged.
     */
    private fun loadVideoOnCastDevice(playHeadTime: Int? = null, castType: Int = 0) {
        Timber.d("loadVideoOnCastDevice")

        // Local copies let the null check smart-cast, and they fix the values that the later
        // lambdas capture.
        val apiEpisodeResponse = mApiEpisode
        val cdnEpisodeContentData = mCdnEpisode
        if (apiEpisodeResponse == null || cdnEpisodeContentData == null) {
            Timber.w("Unexpected apiEpisode=$mApiEpisode cdnEpisode=$mCdnEpisode")
            return
        }
        // Casting is blocked when the CDN entity forbids it or the NHK flag is exactly true; a
        // null flag does not block.
        if (!cdnEpisodeContentData.isAllowCast ||
            apiEpisodeResponse.episode.content.isNHKContent == true
        ) {
            mCastNotAllowedDialog = AlertDialog.Builder(context)
                .setMessage(R.string.video_cast_not_allowed)
                .setPositiveButton(R.string.ok) { _, _ ->
                    ChromeCastManager.stopCastSession()
                    // After the session stops, a paused player triggers a reload, with
                    // doNotTryCast set; a playing player resumes locally and its playing state is
                    // updated.
                    if (!isInPlayingStatus()) {
                        doNotTryCast = true
                        mControllerEventListener?.castCancelAndReloadVideo()
                    } else {
                        mBCVideoPlayerFragment?.play()
                        updateVideoPlayingOrPausing(true)
                    }
                }
                .setNegativeButton(R.string.cancel) { _, _ -> mControllerEventListener?.castCancelAndReloadVideo(false) }
                .show()
        } else {
            // The bundle is built with isCast true, so the member identifiers ignore the
            // personalized-ad consent.
            CoroutineScope(Dispatchers.Main).launch {
                val bundle = setupVideoParams(cdnEpisodeContentData, true)
                val adInfo =
                    withContext(Dispatchers.IO) {
                        runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context) }.getOrNull()
                    }
                // Runs 200 ms later on the root view's message queue. It replaces mAdIdInfo with
                // this second lookup's result, and when playHeadTime was not given it reads the
                // position at that moment.
                mBinding.root.postDelayed({
                    mAdIdInfo = adInfo
                    ChromeCastManager.loadRemoteMedia(
                        bundle,
                        apiEpisodeResponse.toModel(),
                        cdnEpisodeContentData.toModel(),
                        playHeadTime?.toLong() ?: getCurrentPlayingPosition(),
                        castType,
                    )
                }, 200)
            }
        }
    }
}
