/*
 * Builds the player's ad request URI. execute fetches the config list from THVConfigRepository,
 * picks the Android non-ad or ad entry depending on refId, and hands that entry's uri template to
 * macroConversion. macroConversion runs on the IO dispatcher. It reads the privacy settings, the
 * advertising ID, and either the logged-in profile or the locally stored questionnaire answers,
 * then fills each brace placeholder in the template. When personalized ads are not accepted, every
 * user-derived macro becomes "optout". A single Random per instance is shared by all calls and
 * supplies the {random} value.
 */
package jp.miveza.hamiand1.tver.player.thv.usecase

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.core.common.preferences.CommonEncryptedLocalStorageManager
import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager
import jp.miveza.hamiand1.tver.core.common.utils.Calculator
import jp.miveza.hamiand1.tver.core.common.utils.PrivacySettingUtils
import jp.miveza.hamiand1.tver.core.common.utils.StringUtil
import jp.miveza.hamiand1.tver.player.thv.error.FailedLoadException
import jp.miveza.hamiand1.tver.player.thv.repository.THVConfigRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlin.random.Random

class GetTHVAdUriUseCaseImpl @Inject constructor(
    private val configRepository: THVConfigRepository,
    private val settingLocalStorageManager: CommonSettingLocalStorageManager,
    private val encryptedLocalStorageManager: CommonEncryptedLocalStorageManager,
) : GetTHVAdUriUseCase {

    /**
     * The seed adds this instance's hashCode to the low 32 bits of the current time moved into the
     * upper half. For example, time bits of 5 give hashCode + 21474836480.
     */
    private val random: Random = Random(hashCode() + ((System.currentTimeMillis() and 0xffffffffL) shl 32))

    override suspend fun execute(context: Context, refId: String?, tabId: String?, onError: (() -> Unit)?): String {
        val configs = configRepository.fetchTHVConfig()

        // Only the exact refId "non-ad" selects the non-ad config; null or any other refId selects
        // the ad config. If the chosen entry is missing, the call fails with FailedLoadException
        // instead of returning a URI.
        val config = if (refId == THV_REF_ID_NON_AD) {
            configs.configs.findAndroidNonAdConfig()
        } else {
            configs.configs.findAndroidAdConfig()
        } ?: throw FailedLoadException()

        val uri = config.uri
        return macroConversion(context, uri, tabId)
    }

    private suspend fun macroConversion(context: Context, uri: String, tabId: String?): String {
        // AdvertisingIdClient.getAdvertisingIdInfo blocks and may not be called on the main
        // thread, so the whole conversion runs on Dispatchers.IO.
        return withContext(Dispatchers.IO) {
            val settings = PrivacySettingUtils.getPrivacySettings(context)
            // Personalization is allowed only when acceptPersonalizedAd is explicitly true.
            // Missing settings (null) or false both count as limited tracking.
            val isLimitAdTrackingEnabled = settings?.acceptPersonalizedAd != true

            val adId = try {
                // A failed lookup is logged and yields null, which later makes the {uuid} value
                // "optout".
                AdvertisingIdClient.getAdvertisingIdInfo(context)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }

            // These vals are assigned once in each branch below. Any new macro value must be set
            // in both branches or the code will not compile.
            val age: String
            val ageGroup: String

            val prefCode: String
            val cityCode: String
            var interestCategoryCode: String? = null
            val adUUID: String
            val platformAdUid: String
            // The category does not depend on consent. A null tabId becomes "top" in both
            // branches.
            val category = tabId ?: TVCU_CATEGORY_TOP
            val giud: String
            val zipCode: String
            val gender: String

            if (!isLimitAdTrackingEnabled) {
                val profile = TVer.getCurrentProfile()
                // Logged-in users take gender, prefecture, zip code and birthday from the SDK
                // profile; otherwise these come from the locally stored questionnaire answers.
                val genderId: Int? = if (TVer.isLoggedIn()) {
                    profile.profileGender
                } else {
                    encryptedLocalStorageManager.getQuestionAnswerGender()
                }

                // Only 1 and 2 map to a letter; null or any other id leaves {gender} empty.
                gender = when (genderId) {
                    1 -> "m"
                    2 -> "f"
                    else -> ""
                }
                prefCode = if (TVer.isLoggedIn()) {
                    profile.profilePrefCode?.let {
                        // Pads to two digits, so 1 becomes "01" and 13 stays "13".
                        String.format("%02d", it)
                    } ?: ""
                } else {
                    StringUtil.padPrefCode(encryptedLocalStorageManager.getQuestionAnswerPrefCode())
                }
                // The city code always comes from local storage, even for logged-in users.
                cityCode = StringUtil.paddedCityCode(encryptedLocalStorageManager.getQuestionAnswerCityCode())
                zipCode = if (TVer.isLoggedIn()) {
                    profile.profileZipCode ?: ""
                } else {
                    encryptedLocalStorageManager.getQuestionAnswerZipCode() ?: ""
                }
                // 年年代取得
                val birthday = if (TVer.isLoggedIn()) {
                    profile.birthday
                } else {
                    encryptedLocalStorageManager.getQuestionAnswerBirthday()
                }
                // Dashes are stripped before checking the length. "1990-04-15" becomes "19900415"
                // and is kept; "1990-04" becomes "199004" and is completed to "19900401"; any
                // other length discards the birthday.
                var birthdayDate = birthday?.replace("-", "")
                val length = birthdayDate?.length
                if (length != null && length == 8) {
                    // 日付のまま
                } else if (length != null && length == 6) {
                    // 日付0埋め
                    birthdayDate = "${birthdayDate}01"
                } else {
                    birthdayDate = null
                }
                val date = if (birthdayDate != null) {
                    SimpleDateFormat("yyyyMMdd", Locale.JAPANESE).parse(birthdayDate)
                } else {
                    null
                }
                val userAge = if (date != null) {
                    Calculator.calculateAge(date)
                } else {
                    null
                }
                // Without a usable birthday, both {age} and {agegrp} are replaced with empty
                // strings.
                age = userAge?.toString() ?: ""
                ageGroup = userAge?.let {
                    Calculator.calculateAgeGroup(it).toString()
                } ?: ""

                interestCategoryCode = settingLocalStorageManager.getTutorialInterestId()
                // The tutorial interest id wins. The questionnaire answer is used only when it is
                // null or empty, and a remaining null is written as "" at replacement time.
                if (interestCategoryCode.isNullOrEmpty()) {
                    interestCategoryCode = encryptedLocalStorageManager.getQuestionAnswerInterest()
                }

                // The lambda's isLimitAdTrackingEnabled is the device's own flag, not the local
                // consent value. If the device limits tracking or the ID could not be read, the
                // result is "optout"; if the ID itself is null, the result is an empty string.
                giud = adId?.let {
                    if (!it.isLimitAdTrackingEnabled) it.id ?: "" else null
                } ?: MACRO_OPT_OUT

                platformAdUid = profile.platformAdUUID ?: ""
                adUUID = giud
            } else {
                // パーソナライズ広告を許可していない場合は全てオプトアウト
                gender = MACRO_OPT_OUT
                prefCode = MACRO_OPT_OUT
                cityCode = MACRO_OPT_OUT
                giud = MACRO_OPT_OUT
                zipCode = MACRO_OPT_OUT
                adUUID = MACRO_OPT_OUT
                platformAdUid = MACRO_OPT_OUT
                age = MACRO_OPT_OUT
                ageGroup = MACRO_OPT_OUT
                interestCategoryCode = MACRO_OPT_OUT
            }

            // The bound is exclusive, so values range from 0 to 9999999999. The %010d format
            // always gives ten digits, so 42 becomes "0000000042".
            val randomNumber = random.nextLong(10000000000L)
            val randStringFormat = "%010d"
            val randString = String.format(randStringFormat, randomNumber)
            Timber.d("macroConversion: random=$randString(${randString.length})")
            // Each replace swaps every occurrence of its placeholder; placeholders absent from the
            // template are simply skipped. {is_lat} reflects the app's personalization consent,
            // not the device flag.
            val replacedUrl = uri
                .replace(MACRO_PLACEHOLDER_PREF_CODE, prefCode)
                .replace(MACRO_PLACEHOLDER_CITY_CODE, cityCode)
                .replace(MACRO_PLACEHOLDER_ZIP_CODE, zipCode)
                .replace(MACRO_PLACEHOLDER_GENDER, gender)
                .replace(MACRO_PLACEHOLDER_AGE, age)
                .replace(MACRO_PLACEHOLDER_AGE_GROUP, ageGroup)
                .replace(MACRO_PLACEHOLDER_INTEREST, interestCategoryCode ?: "")
                .replace(MACRO_PLACEHOLDER_RANDOM, randString)
                .replace(MACRO_PLACEHOLDER_UUID, adUUID)
                .replace(MACRO_PLACEHOLDER_IS_LAT, if (isLimitAdTrackingEnabled) "1" else "0")
                .replace(MACRO_PLACEHOLDER_PLATFORM_UID, platformAdUid)
                .replace(MACRO_PLACEHOLDER_TVCU_CATEGORY, category)
            Timber.d("THV configs original URI ---> $uri")
            Timber.d("Macro replaced URI ---> $replacedUrl")
            return@withContext replacedUrl
        }
    }

    companion object {
        // MACRO_Preプレースフォルダの置換用の文字列格納用
        private const val MACRO_OPT_OUT = "optout"

        private const val MACRO_PLACEHOLDER_PREF_CODE = "{pcode}"
        private const val MACRO_PLACEHOLDER_CITY_CODE = "{ccode}"
        private const val MACRO_PLACEHOLDER_ZIP_CODE = "{zcode}"
        private const val MACRO_PLACEHOLDER_GENDER = "{gender}"
        private const val MACRO_PLACEHOLDER_AGE = "{age}"
        private const val MACRO_PLACEHOLDER_AGE_GROUP = "{agegrp}"
        private const val MACRO_PLACEHOLDER_INTEREST = "{interest}"
        private const val MACRO_PLACEHOLDER_RANDOM = "{random}"
        private const val MACRO_PLACEHOLDER_UUID = "{uuid}"
        private const val MACRO_PLACEHOLDER_IS_LAT = "{is_lat}"
        private const val MACRO_PLACEHOLDER_PLATFORM_UID = "{platformAdUid}"
        private const val MACRO_PLACEHOLDER_TVCU_CATEGORY = "{tvcu_category}"

        /**
         * Compared against refId in execute to choose the non-ad config.
         */
        private const val THV_REF_ID_NON_AD = "non-ad"
        /**
         * Fallback value for {tvcu_category} when no tabId is given.
         */
        private const val TVCU_CATEGORY_TOP = "top"
    }
}
