/*
 * Declares the store for the user's questionnaire answers (profile and place of residence), with a
 * put and a get for each answer and one call that erases them all. A getter returning null means
 * the answer was never given, except the interest getter, which is non-null.
 */
package jp.miveza.hamiand1.tver.core.common.preferences

interface CommonEncryptedLocalStorageManager {
    /**
     * A null argument is passed in where an answer is missing; the implementation skips the write
     * in that case.
     */
    fun putQuestionAnswerGender(gender: Int?)

    /**
     * gender
     *
     * アンケート未回答 -> null
     *
     */
    fun getQuestionAnswerGender(): Int?

    fun putQuestionAnswerBirthday(birth: String?)

    /**
     * [String] 誕生日
     */
    fun getQuestionAnswerBirthday(): String?

    fun putQuestionAnswerZipCode(zipCode: String?)
    fun getQuestionAnswerZipCode(): String?

    fun putQuestionAnswerType(type: Int?)

    /**
     * Nullable in the signature, but callers should not rely on null to detect an unanswered
     * questionnaire.
     */
    fun getQuestionAnswerType(): Int?

    fun putQuestionAnswerPrefCode(prefCode: String?)

    /**
     * @return [pref_code]このアプリのアンケート情報で回答した時に、ユーザーが選択した都道府県のコードを返す
     */
    fun getQuestionAnswerPrefCode(): String?

    fun putQuestionAnswerCityCode(cityCode: String?)
    /**
     * @return [city_code]このアプリのアンケート情報で回答した時に、ユーザーが選択した市区町村のコードを返す
     */
    fun getQuestionAnswerCityCode(): String?

    fun putQuestionAnswerInterest(interest: String)
    /**
     * Non-null, so an absent answer has to be recognised by its content rather than by null.
     */
    fun getQuestionAnswerInterest(): String

    /**
     * アンケート情報を削除
     */
    fun clearQuestionnaire()
}
