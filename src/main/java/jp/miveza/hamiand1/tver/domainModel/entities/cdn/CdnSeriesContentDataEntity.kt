package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonClass

import java.io.Serializable

import jp.miveza.hamiand1.tver.domainModel.entities.Entity

/**
 * CDNシリーズ情報Entityです。
 *
 * @param id シリーズのID
 * @param version シリーズのバージョン
 * @param title シリーズのタイトル
 * @param description シリーズの説明文
 * @param startDateLabel シリーズ開始のラベル
 * @param broadcastProvider 放送局情報
 * @param official 公式情報
 * @param information インフォメーション情報
 * @param viewStartAt 再生開始日時
 * @param share シェア情報
 * @param svod SVOD情報
 */
@JsonClass(generateAdapter = true)
class CdnSeriesContentDataEntity(
    val id: String,
    val version: Int,
    val title: String,
    val description: String,
    val startDateLabel: String,
    val broadcastProvider: BroadcastProvider,
    val official: Official,
    val information: Information?,
    val viewStartAt: Int,
    val share: ShareEntity,
    val svod: List<SVodData>?,
) : Entity(), Serializable {

    /**
     * 放送局情報。
     *
     * @param name 放送局名
     * @param copyright 著作権情報
     */
    @JsonClass(generateAdapter = true)
    class BroadcastProvider(
        val name: String,
        val copyright: String,
    ) : Entity(), Serializable

    /**
     * 公式情報。
     *
     * @param siteURL サイトURL
     * @param twitterURL TwitterのURL
     */
    @JsonClass(generateAdapter = true)
    class Official(
        val siteURL: String,
        val twitterURL: String,
    ) : Entity(), Serializable

    /**
     * インフォメーション情報
     *
     * @param text 表示テキスト
     * @param startAt 開始日時
     * @param endAt 終了日時
     */
    @JsonClass(generateAdapter = true)
    class Information(
        val text: String,
        val startAt: Long,
        val endAt: Long,
    ) : Entity(), Serializable

    /**
     * シェア情報。
     *
     * @param text シェア文言
     * @param url シェアURL
     */
    @JsonClass(generateAdapter = true)
    class ShareEntity(
        val text: String,
        val url: String,
    ) : Entity(), Serializable
}
