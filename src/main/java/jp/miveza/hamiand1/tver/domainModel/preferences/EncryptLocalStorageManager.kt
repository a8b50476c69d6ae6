/*
 * Stores questionnaire answers (gender, birthday, postal code, type, prefecture and city codes,
 * iuid, interest) in an encrypted SharedPreferences file. All the stored state lives in the
 * companion: a single EncryptedSharedPreferences built from FILE_NAME with an AES256-GCM master
 * key, plus one shared editor. Every put method here writes through that editor with apply(),
 * which saves in the background, and every get method reads from that same preferences object.
 * Callers normally go through instance, which returns the one default object after setting its
 * application context.
 */
package jp.miveza.hamiand1.tver.domainModel.preferences

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.preferences.LocalStorageManager
import kotlin.ReplaceWith

/**
 * ローカルストレージ（暗号版）マネージャ
 * @param fileName 保存先ファイル名
 */
@Deprecated(message = "モジュール切り出し時移管すること", replaceWith = ReplaceWith("CommonEncryptedLocalStorageManager", imports = arrayOf("jp.miveza.hamiand1.tver.core.common.preferences.CommonEncryptedStorageManager")))
class EncryptLocalStorageManager(fileName: String): LocalStorageManager(fileName) {
    companion object {
        const val FILE_NAME =
            "secret_shared_prefs"
        /**
         * getOrCreate reuses the keystore key under this alias if it exists, so the same key
         * decrypts data written in earlier runs.
         */
        val masterKeyAlias: String = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        private val defaultInstance =
            EncryptLocalStorageManager(
                FILE_NAME
            )
        /**
         * The context is set again on every access, so each read of instance calls
         * setApplicationContext with the current TVerApplication.sInstance.
         */
        val instance: EncryptLocalStorageManager
            get() {
                defaultInstance.setApplicationContext(TVerApplication.sInstance)
                return defaultInstance
            }

        /**
         * Companion initialization reads TVerApplication.sInstance. The first touch of
         * any companion member fails if that instance is not set yet.
         */
        var sharedPreferences = EncryptedSharedPreferences.create(
            FILE_NAME,
            masterKeyAlias,
            TVerApplication.sInstance,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        /**
         * One editor is shared by all callers, so changes staged by one put are committed together
         * with the next apply() from any other put.
         */
        var editor: SharedPreferences.Editor = sharedPreferences.edit()
    }

    // Each keyName is a literal string, so renaming a constant does not change the key under which
    // its value is stored.
    enum class Key(val keyName: String) {
        QUESTION_ANSWER_BIRTHDAY("QUESTION_ANSWER_BIRTHDAY"),
        QUESTION_ANSWER_GENDER("QUESTION_ANSWER_GENDER"),
        QUESTION_ANSWER_ZIP_CODE("QUESTION_ANSWER_ZIP_CODE"),
        QUESTION_ANSWER_TYPE("QUESTION_ANSWER_TYPE"),
        QUESTION_ANSWER_PREF_CODE("QUESTION_ANSWER_PREF_CODE"),
        QUESTION_ANSWER_CITY_CODE("QUESTION_ANSWER_CITY_CODE"),
        QUESTION_ANSWER_IUID("QUESTION_ANSWER_IUID"),
        QUESTION_ANSWER_INTEREST("QUESTION_ANSWER_INTEREST");
    }

    // 性別を保存
    fun putQuestionAnswerGender(gender: Int?) {
            // A null gender writes nothing, so the previously stored value stays in place.
            gender?.let {
            editor.putInt(Key.QUESTION_ANSWER_GENDER.keyName, gender)
                    .apply()
        }
    }

    // 性別を取得
    fun getQuestionAnswerGender(): Int? {
        // -1 marks "not set": a missing key yields -1, which becomes null, and an explicitly
        // stored -1 also reads back as null.
        return Companion.sharedPreferences.getInt(Key.QUESTION_ANSWER_GENDER.keyName,-1).takeIf { it != -1 }
    }

    // 生年月日を保存
    fun putQuestionAnswerBirthday(birth: String?) {
                    // Per the SharedPreferences contract, putString with null removes the key, so
                    // a null birthday clears it and the getter then returns null; the same holds
                    // for the other nullable String puts.
                    editor.putString(Key.QUESTION_ANSWER_BIRTHDAY.keyName, birth)
                    .apply()
    }

    // 生年月日を取得
    fun getQuestionAnswerBirthday(): String? {
        return Companion.sharedPreferences.getString(Key.QUESTION_ANSWER_BIRTHDAY.keyName,null)
    }

    // 郵便番号を保存
    fun putQuestionAnswerZipCode(zipCode: String?) {
            editor.putString(Key.QUESTION_ANSWER_ZIP_CODE.keyName, zipCode)
                    .apply()
    }

    // 郵便番号を取得
    fun getQuestionAnswerZipCode(): String? {
        return Companion.sharedPreferences.getString(Key.QUESTION_ANSWER_ZIP_CODE.keyName,null)
    }

    // アンケートタイプを保存
    fun putQuestionAnswerType(type: Int?) {
            type?.let {
            editor.putInt(Key.QUESTION_ANSWER_TYPE.keyName, type)
                    .apply()
        }
    }

    // アンケートタイプを取得
    fun getQuestionAnswerType(): Int? {
        // Unlike gender there is no sentinel here: a missing key reads as 1, so this getter never
        // returns null.
        return Companion.sharedPreferences.getInt(Key.QUESTION_ANSWER_TYPE.keyName,1)
    }

    // 都道府県コードを保存
    fun putQuestionAnswerPrefCode(prefCode: String?) {
            editor.putString(Key.QUESTION_ANSWER_PREF_CODE.keyName, prefCode)
                    .apply()
    }

    // 都道府県コードを取得
    fun getQuestionAnswerPrefCode(): String? {
        return Companion.sharedPreferences.getString(Key.QUESTION_ANSWER_PREF_CODE.keyName,null)
    }

    // 市区町村コードを保存
    fun putQuestionAnswerCityCode(cityCode: String?) {
            editor.putString(Key.QUESTION_ANSWER_CITY_CODE.keyName, cityCode)
                    .apply()
    }

    // 市区町村コードを取得
    fun getQuestionAnswerCityCode(): String? {
        return Companion.sharedPreferences.getString(Key.QUESTION_ANSWER_CITY_CODE.keyName,null)
    }

    // iuidを保存
    fun putQuestionAnswerIuid(iuid: String?) {
            editor.putString(Key.QUESTION_ANSWER_IUID.keyName, iuid)
                    .apply()
    }

    // iuidを取得
    fun getQuestionAnswerIuid(): String? {
        return Companion.sharedPreferences.getString(Key.QUESTION_ANSWER_IUID.keyName,null)
    }

    // Interestを保存
    fun putQuestionAnswerInterest(interest: String) {
            editor.putString(Key.QUESTION_ANSWER_INTEREST.keyName, interest)
            .apply()
    }

    // Interestを取得
    fun getQuestionAnswerInterest(): String {
        // A missing key reads as an empty string, and the elvis fallback also keeps the result
        // non-null.
        return Companion.sharedPreferences.getString(Key.QUESTION_ANSWER_INTEREST.keyName, "") ?: ""
    }
}
