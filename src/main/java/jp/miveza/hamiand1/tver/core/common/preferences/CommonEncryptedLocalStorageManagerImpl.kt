/*
 * Keeps questionnaire answers in an EncryptedSharedPreferences file, with keys encrypted by
 * AES256-SIV and values by AES256-GCM under a master key held in the Android keystore. Each put
 * gets a fresh editor from the editor property and queues the write with apply. Each get reads
 * straight from the shared preference object. Missing Int answers are signalled by default values,
 * and missing strings by null. clearQuestionnaire removes every Key in one edit.
 */
package jp.miveza.hamiand1.tver.core.common.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import javax.inject.Inject

/**
 * キー名は ENUM から設定
 *
 */
class CommonEncryptedLocalStorageManagerImpl @Inject constructor(context: Context) :
    CommonEncryptedLocalStorageManager {

    /**
     * keyName is what is stored on disk, so changing a value makes previously saved answers
     * unreadable under the new name.
     */
    enum class Key(val keyName: String) {
        QUESTION_ANSWER_BIRTHDAY("QUESTION_ANSWER_BIRTHDAY"), // 誕生日
        QUESTION_ANSWER_GENDER("QUESTION_ANSWER_GENDER"), // 性別
        QUESTION_ANSWER_ZIP_CODE("QUESTION_ANSWER_ZIP_CODE"), // 郵便コード
        QUESTION_ANSWER_TYPE("QUESTION_ANSWER_TYPE"), // アンケート結果で、ユーザーが住んでいる区域（都道府県、市区町村、どれでも該当しない）
        QUESTION_ANSWER_PREF_CODE("QUESTION_ANSWER_PREF_CODE"), // アンケート結果で、ユーザーが住んでいる都道府県コード
        QUESTION_ANSWER_CITY_CODE("QUESTION_ANSWER_CITY_CODE"), // アンケート結果で、ユーザーが住んでいる市区町村コード
        QUESTION_ANSWER_INTEREST("QUESTION_ANSWER_INTEREST"), // ユーザーの趣味
    }

    /**
     * Built once per instance; creating it opens or creates the encrypted file under the shared
     * master key.
     */
    private val sharedPreferences = EncryptedSharedPreferences.create(
        FILE_NAME,
        masterKeyAlias,
        context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
    )

    /**
     * Each access returns a new Editor, so a put and its apply must be chained on the same
     * instance, as every method here does.
     */
    private val editor: SharedPreferences.Editor
        get() = sharedPreferences.edit()

    /**
     * A null gender leaves any earlier stored value in place; only clearQuestionnaire erases it.
     */
    override fun putQuestionAnswerGender(gender: Int?) {
        gender?.let {
            editor.putInt(Key.QUESTION_ANSWER_GENDER.keyName, it).apply()
        }
    }

    override fun getQuestionAnswerGender(): Int? {
        val gender = sharedPreferences.getInt(Key.QUESTION_ANSWER_GENDER.keyName, -1)

        // -1 stands for "never answered", so a stored -1 would also read back as null.
        return if (gender == -1) {
            null
        } else {
            gender
        }
    }

    override fun putQuestionAnswerBirthday(birth: String?) {
        // Unlike the Int setters, a null value is handed to the editor rather than skipped.
        editor.putString(Key.QUESTION_ANSWER_BIRTHDAY.keyName, birth).apply()
    }

    override fun getQuestionAnswerBirthday(): String? {
        return sharedPreferences.getString(Key.QUESTION_ANSWER_BIRTHDAY.keyName, null)
    }

    override fun putQuestionAnswerZipCode(zipCode: String?) {
        editor.putString(Key.QUESTION_ANSWER_ZIP_CODE.keyName, zipCode).apply()
    }

    override fun getQuestionAnswerZipCode(): String? {
        return sharedPreferences.getString(Key.QUESTION_ANSWER_ZIP_CODE.keyName, null)
    }

    override fun putQuestionAnswerType(type: Int?) {
        // A null type is skipped, so the earlier value stays.
        type?.let {
            editor.putInt(Key.QUESTION_ANSWER_TYPE.keyName, it).apply()
        }
    }

    override fun getQuestionAnswerType(): Int? {
        // Returns 1 when nothing is stored, so this never yields null.
        return sharedPreferences.getInt(Key.QUESTION_ANSWER_TYPE.keyName, 1)
    }

    override fun putQuestionAnswerPrefCode(prefCode: String?) {
        editor.putString(Key.QUESTION_ANSWER_PREF_CODE.keyName, prefCode).apply()
    }

    override fun getQuestionAnswerPrefCode(): String? {
        return sharedPreferences.getString(Key.QUESTION_ANSWER_PREF_CODE.keyName, null)
    }

    override fun putQuestionAnswerCityCode(cityCode: String?) {
        editor.putString(Key.QUESTION_ANSWER_CITY_CODE.keyName, cityCode).apply()
    }

    override fun getQuestionAnswerCityCode(): String? {
        return sharedPreferences.getString(Key.QUESTION_ANSWER_CITY_CODE.keyName, null)
    }

    override fun putQuestionAnswerInterest(interest: String) {
        editor.putString(Key.QUESTION_ANSWER_INTEREST.keyName, interest).apply()
    }

    override fun getQuestionAnswerInterest(): String {
        // Returns an empty string when the key is absent; the elvis also covers a null from
        // getString.
        return sharedPreferences.getString(Key.QUESTION_ANSWER_INTEREST.keyName, "") ?: ""
    }

    override fun clearQuestionnaire() {
        // SharedPreferencesのキーを削除
        editor.remove(Key.QUESTION_ANSWER_BIRTHDAY.keyName)
            .remove(Key.QUESTION_ANSWER_GENDER.keyName)
            .remove(Key.QUESTION_ANSWER_ZIP_CODE.keyName)
            .remove(Key.QUESTION_ANSWER_TYPE.keyName)
            .remove(Key.QUESTION_ANSWER_PREF_CODE.keyName)
            .remove(Key.QUESTION_ANSWER_CITY_CODE.keyName)
            .remove(Key.QUESTION_ANSWER_INTEREST.keyName)
            .apply()
    }

    companion object {
        private const val FILE_NAME = "secret_shared_prefs"
        /**
         * Resolved once when the class loads and shared by every instance; getOrCreate makes the
         * keystore key on first use.
         */
        private val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
    }
}
