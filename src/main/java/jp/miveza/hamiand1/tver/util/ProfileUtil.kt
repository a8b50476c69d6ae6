/*
 * Decides whether a profile's questionnaire counts as answered. That requires a gender value plus
 * a non-empty birth year-month and zip code, and the profile overload just passes those three
 * fields through.
 */
package jp.miveza.hamiand1.tver.util

import jp.co.renmeto.sdk.data.TVerSDKProfile

/**
 * TVerSDKProfile のユーティリティ
 */
class ProfileUtil {
    companion object {
        /**
         * アンケートに回答済みか
         *
         * 必須項目にあたる「性別」「生年月」「郵便番号」の回答済みかで判断する
         */
        fun existQuestionnaireAnswer(profile: TVerSDKProfile): Boolean {
            return existQuestionnaireAnswer(profile.profileGender, profile.profileBirthday, profile.profileZipCode)
        }

        fun existQuestionnaireAnswer(
            gender: Int?,
            birthYearMonth: String?,
            zipCode: String?
        ): Boolean {
            // An empty string counts as unanswered just like null. Any non-null gender, including
            // 0, counts as answered.
            return gender != null && !birthYearMonth.isNullOrEmpty() && !zipCode.isNullOrEmpty()
        }
    }
}
