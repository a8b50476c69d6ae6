/*
 * Builds the targeting and identity values sent with video ad requests, once as a string map for
 * ad tags and once as a Bundle of viewer parameters. Both builders read the same sources: the
 * current profile when the user is logged in, otherwise locally stored questionnaire answers, plus
 * setting storage and the privacy settings from getPrivacySettings. Consent decides most values,
 * and without accepted personalized ads personal fields become "optout" or empty. Both functions
 * suspend because URL encoding and the advertising ID lookup run on the IO dispatcher.
 */
package jp.miveza.hamiand1.tver.util

import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.data.PrivacySettings
import jp.miveza.hamiand1.tver.core.common.utils.StringUtil.paddedCityCode
import jp.miveza.hamiand1.tver.domain.model.AdPrefix
import jp.miveza.hamiand1.tver.domain.model.CdnEpisodeContentDataModel
import jp.miveza.hamiand1.tver.domainModel.preferences.EncryptLocalStorageManager
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.random.Random
import timber.log.Timber

/**
 * Holds no state; VR_OPT_TYPE19 is the one-based position in the 32-slot vrOptValues array that
 * carries the VR UID.
 */
object StreaksUtil {
    const val VR_OPT_TYPE19 = 19
    private const val VR_OPT_MAX = 32

    /**
     * Returns a flat key/value map for ad tags; info may be null. Most keys are always written;
     * tvcu_age and tvcu_agegrp are left out when a non-empty birthday parses to null, and the
     * ppid2 keys depend on adPrefixMap.
     */
    suspend fun createAdFields(
        context: Context,
        info: AdvertisingIdClient.Info?,
        streaks: CdnEpisodeContentDataModel.Streaks?,
        adPrefixMap: Map<String, AdPrefix>
    ): Map<String, String> = mutableMapOf<String, String>().apply {
        val profileModel = TVer.getCurrentProfile()
        val encryptLocalStorage = EncryptLocalStorageManager.instance
        val settingLocalStorage = SettingLocalStorageManager.getInstance()
        val privacySettingOrNull: PrivacySettings? = getPrivacySettings(context)

        // Opt-out is the default: missing privacy settings or a null acceptPersonalizedAd both
        // count as not accepted.
        val adOptOut = !(privacySettingOrNull?.acceptPersonalizedAd ?: false)

        // Without advertising info, limited tracking is assumed, so rdid becomes "optout" and
        // is_lat "1".
        val limitAdTrackingEnabled: Boolean = info?.isLimitAdTrackingEnabled ?: true
        // The prefecture code is sent as two digits: the profile's number goes through %02d, and a
        // one-character stored answer gets a leading zero, so 7 or "7" both give "07"; a missing
        // value gives "".
        this["tvcu_pcode"] = when {
            adOptOut -> "optout"
            TVer.isLoggedIn() -> profileModel.profilePrefCode
                ?.let { String.format("%02d", it) }
            else -> encryptLocalStorage.getQuestionAnswerPrefCode()?.let { prefCode ->
                if (prefCode.length == 1) "0${prefCode}" else prefCode
            }
        } ?: ""
        this["tvcu_ccode"] = if (adOptOut) {
            "optout"
        } else {
            paddedCityCode(encryptLocalStorage.getQuestionAnswerCityCode())
        }
        this["tvcu_zcode"] = when {
            adOptOut -> "optout"
            TVer.isLoggedIn() -> profileModel.profileZipCode
            else -> encryptLocalStorage.getQuestionAnswerZipCode()
        } ?: ""
        // Gender is read once and shared by two keys: tvcu_gender maps 1 to "m", 2 to "f" and
        // anything else, null included, to "", while tvcu_gender_code sends the raw number.
        val profileGender = if (TVer.isLoggedIn()) {
            profileModel.profileGender
        } else {
            encryptLocalStorage.getQuestionAnswerGender()
        }
        this["tvcu_gender"] = if (adOptOut) {
            "optout"
        } else {
            when (profileGender) {
                1 -> "m"
                2 -> "f"
                else -> ""
            }
        }
        this["tvcu_gender_code"] = if (adOptOut) {
            "optout"
        } else {
            profileGender?.toString() ?: ""
        }
        // Every non-digit is stripped from the profile birthday, so "1990-04-15" becomes
        // "19900415"; a stored answer is kept only if it is exactly eight digits, otherwise it
        // becomes "" like null.
        val birthday = if (TVer.isLoggedIn()) {
            profileModel.birthday?.replace("\\D".toRegex(), "")
        } else {
            encryptLocalStorage.getQuestionAnswerBirthday()?.let {
                Regex("\\d{8}").matchEntire(it)?.value
            }
        } ?: ""
        if (adOptOut) {
            this["tvcu_age"] = "optout"
            this["tvcu_agegrp"] = "optout"
        } else if (birthday.isEmpty()) {
            this["tvcu_age"] = ""
            this["tvcu_agegrp"] = ""
        } else {
            // The eight digits are read as year, month and day; age and age group both come from
            // Calculator using this one computed age.
            val date = SimpleDateFormat("yyyyMMdd", Locale.JAPANESE).parse(birthday)
            if (date != null) {
                val age = Calculator.calculateAge(date)
                this["tvcu_age"] = age.toString()
                this["tvcu_agegrp"] = Calculator.calculateAgeGroup(age).toString()
            }
        }
        this["delivery_type"] = "vod"
        // The advertising ID is sent only when personalized ads are accepted and tracking is not
        // limited; otherwise "optout", and a null ID gives "".
        this["rdid"] = if (adOptOut || limitAdTrackingEnabled) {
            "optout"
        } else {
            info?.id
        } ?: ""
        this["idtype"] = "adid"
        this["is_lat"] = if (limitAdTrackingEnabled) "1" else "0"
        this["bundle"] = "jp.miveza.hamiand1"
        // The tutorial interest ID takes priority; the questionnaire answer is used only when it
        // is null or empty, the same choice createCastVideoParams makes.
        val interestId = settingLocalStorage.getTutorialInterestId().let {
            if (it.isNullOrEmpty()) {
                encryptLocalStorage.getQuestionAnswerInterest()
            } else {
                it
            }
        }
        this["interest"] = if (adOptOut) {
            "optout"
        } else {
            interestId
        }
        this["interest_urle"] = if (adOptOut) {
            "optout"
        } else {
            withContext(Dispatchers.IO) {
                URLEncoder.encode(interestId, "UTF-8")
            }
        }
        this["video_id"] = streaks?.mediaID ?: ""
        this["refid"] = streaks?.videoRefID ?: ""
        this["device"] = "android"
        this["device_type"] = "app_android"
        this["device_code"] = "0003"
        this["tag_type"] = "appl"
        // personalIsLat follows consent only, unlike is_lat, which follows the device's
        // limit-ad-tracking flag.
        this["personalIsLat"] = if (adOptOut) "1" else "0"
        this["platformUid"] = if (adOptOut) "optout" else profileModel.platformUid ?: ""
        this["platformAdUid"] = if (adOptOut) "optout" else profileModel.platformAdUUID ?: ""
        this["platformVrUid"] = TVer.getCurrentProfile().platformVRUID ?: ""
        this["audience"] = if (adOptOut) "optout" else ""
        this["memberId"] = if (adOptOut) "optout" else profileModel.memberIdHash ?: ""
        // Partner flags are "0" only on explicit acceptance; missing settings or a null answer
        // give "1".
        this["researchPartnerIsLat"] = if (privacySettingOrNull?.acceptProviding3rdResearchPartner == true) "0" else "1"
        this["contentPartnerIsLat"] = if (privacySettingOrNull?.acceptProviding3rdContentPartner == true) "0" else "1"
        // The upper bound of nextInt is exclusive, so this is a nine-digit value from 100000000 to
        // 999999999.
        this["random_32"] = Random.nextInt(1_0000_0000, 10_0000_0000).toString()
        this["type_sender"] = "android"
        val affinityParams = if (adOptOut) "optout" else {
            settingLocalStorage.getAffinityParams()
        }
        this["tvcu_params"] = affinityParams
        // Encoded once, twice and three times in turn
        affinityParams.run {
            withContext(Dispatchers.IO) {
                URLEncoder.encode(this@run, "UTF-8")
            }
        }.let {
            this["tvcu_params_e"] = it
            withContext(Dispatchers.IO) {
                URLEncoder.encode(it, "UTF-8")
            }.let {
                this["tvcu_params_ee"] = it
                this["tvcu_params_eee"] = withContext(Dispatchers.IO) {
                    URLEncoder.encode(it, "UTF-8")
                }
            }
        }
        this["vpmute"] = if (DeviceUtil.isDeviceMuted(context)) "1" else "0"
        // One key per prefix entry, named after its broadCastId: broadCastId "x" with prefix "p"
        // gives key "x_ppid2" holding "p_" plus the profile's ad UUID. Entries sharing a
        // broadCastId overwrite each other, and opt-out leaves each key empty.
        adPrefixMap.values.forEach {
            this["${it.broadCastId}_ppid2"] = if (adOptOut) {
                ""
            } else {
                "${it.prefix}_${profileModel.platformAdUUID}"
            }
        }
    }

    /**
     * Builds the Bundle of viewer parameters under different key names than createAdFields, with
     * booleans for the lat flags. Consent is handled the same way, apart from platformUid and
     * memberId while casting.
     */
    suspend fun createCastVideoParams(
        context: Context,
        isCast: Boolean,
        vrUuid: String,
    ) = Bundle().apply {
        Timber.d("createCastVideoParams")
        val settingLocalStorage = SettingLocalStorageManager.getInstance()
        val privacySettingOrNull: PrivacySettings? = getPrivacySettings(context)
        val adOptOut = !(privacySettingOrNull?.acceptPersonalizedAd ?: false)
        val profileModel = TVer.getCurrentProfile()
        Timber.d("TVer.getCurrentProfile ${profileModel}")
        val encryptLocalStorage = EncryptLocalStorageManager.instance
        putString(
            "genderCode",
            when {
                adOptOut -> "optout"
                TVer.isLoggedIn() -> profileModel.profileGender?.toString()
                else -> encryptLocalStorage.getQuestionAnswerGender()?.toString()
            } ?: ""
        )
        // A logged-in birthday keeps its raw form here, and only dashes are removed before
        // parsing, so "1990-04-15" becomes "19900415".
        val birthday = if (TVer.isLoggedIn()) {
            profileModel.birthday
        } else {
            encryptLocalStorage.getQuestionAnswerBirthday() ?: ""
        }
        val birthdayDigits = birthday?.replace("-","")
        Timber.d("birthday:${birthday}")
        val birthYyyymm = if (birthday.isNullOrBlank()) {
            ""
        } else {
            // Any parse failure is logged and gives "", so a malformed birthday does not stop the
            // bundle from being built. Calendar months start at zero, hence the +1: "19900415"
            // yields "199004".
            runCatching {
                SimpleDateFormat("yyyyMMdd", Locale.JAPANESE).parse(birthdayDigits ?: "")
                    ?.let {
                        Calendar.getInstance().apply {
                            time = it
                        }.let {
                            String.format(
                                "%04d%02d",
                                it.get(Calendar.YEAR),
                                it.get(Calendar.MONTH) + 1
                            )
                        }
                    } ?: ""
            }.getOrElse {
                Timber.e(it, "Unexpected birthday ${birthday}")
                ""
            }
        }
        putString(
            "birthYyyymm",
            if (adOptOut) {
                "optout"
            } else {
                birthYyyymm
            }
        )
        putString(
            "postCode",
            when {
                adOptOut -> "optout"
                TVer.isLoggedIn() -> profileModel.profileZipCode
                else -> encryptLocalStorage.getQuestionAnswerZipCode()
            } ?: ""
        )
        putString(
            "prefCode",
            when {
                adOptOut -> "optout"
                TVer.isLoggedIn() -> profileModel.profilePrefCode
                    ?.let { String.format("%02d", it) }
                else -> encryptLocalStorage.getQuestionAnswerPrefCode()?.let { prefCode ->
                    if (prefCode.length == 1) "0${prefCode}" else prefCode
                }
            } ?: ""
        )
        putString(
            "cityCode",
            if (adOptOut) {
                "optout"
            } else {
                paddedCityCode(encryptLocalStorage.getQuestionAnswerCityCode())
            }
        )
        putString("interest", if (adOptOut) {
            "optout"
        } else {
            settingLocalStorage.getTutorialInterestId().let {
                if (it.isNullOrEmpty()) {
                    encryptLocalStorage.getQuestionAnswerInterest()
                } else {
                    it
                }
            }
        })
        // When casting, platformUid and memberId are sent even if the user opted out; otherwise
        // opt-out sends "".
        putString(
            "platformUid",
            if (isCast) {
                profileModel.platformUid
            } else {
                if (adOptOut) {
                    ""
                } else {
                    profileModel.platformUid
                }
            }
        )
        putString(
            "memberId",
            if (isCast) {
                profileModel.memberIdHash
            } else {
                if (adOptOut) {
                    ""
                } else {
                    profileModel.memberIdHash
                }
            }
        )
        putString("platformAdUid", if (adOptOut) "" else profileModel.platformAdUUID)
        putString(
            "expansion",
            if (adOptOut) {
                "optout"
            } else {
                settingLocalStorage.getAffinityParams()
            }
        )
        putBoolean("personalIsLat", adOptOut)
        // The ID lookup blocks, so it runs on the IO dispatcher; any exception is logged and
        // treated as no info.
        val adInfo = withContext(Dispatchers.IO) {
            kotlin.runCatching {
                @Suppress("BlockingMethodInNonBlockingContext") AdvertisingIdClient.getAdvertisingIdInfo(
                    context
                )
            }.onFailure {
                Timber.e(it, "error in AdvertisingIdClient")
            }.getOrNull()
        }
        // Without advertising info, devicesId is not put at all and isLat below becomes false,
        // unlike createAdFields, where missing info means limited tracking.
        adInfo?.let {
            Timber.d("AdvertisingIdClient.getAdvertisingIdInfo ${it}")
            putString("devicesId", if (adOptOut) "optout" else it.id)
        }
        putBoolean("isLat", adInfo?.isLimitAdTrackingEnabled == true)
        putBoolean("contentPartnerIsLat", privacySettingOrNull?.acceptProviding3rdContentPartner != true)
        putBoolean("researchPartnerIsLat", privacySettingOrNull?.acceptProviding3rdResearchPartner != true)
        // The array is indexed from zero while positions count from one through index + 1, so only
        // index 18 holds vrUid2 and the other 31 slots are null.
        val vrUid2 = TVer.getCurrentProfile().platformVRUID
        // 配列の初期化 32個分
        putStringArray("vrOptValues", Array(VR_OPT_MAX) { index ->
            when (index + 1) {
                VR_OPT_TYPE19 -> vrUid2
                else -> null
            }
        })
        putString("vrUid2",vrUid2)
        putString("uuid",vrUuid)
    }
}
