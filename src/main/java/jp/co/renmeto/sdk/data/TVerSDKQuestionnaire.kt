package jp.co.renmeto.sdk.data

/**
 * プロフィールアンケート情報
 */
data class TVerSDKQuestionnaire(
    /**
     * プラットフォームUID
     */
    val platformUid: String?,

    /**
     * SID
     */
    val memberSid: String?,

    /**
     * 性別コード
     */
    val genderCode: Int,

    /**
     * 生年月
     */
    val birthYearMonth: String,

    /**
     * 郵便番号
     */
    val postCode: String,

    /**
     * 都道府県コード
     */
    val prefCode: String,

    /**
     * 市区町村コード
     */
    val cityCode: String,

    val grossAudience: Int,

    /**
     * 作成日
     */
    val createdAt: Long
)
