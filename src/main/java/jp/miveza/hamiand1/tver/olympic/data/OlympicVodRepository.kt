package jp.miveza.hamiand1.tver.olympic.data

import jp.miveza.hamiand1.tver.olympic.data.api.UID_APP51
import jp.miveza.hamiand1.tver.olympic.data.source.network.NetworkOlympicDataSource
import jp.miveza.hamiand1.tver.olympic.data.source.network.entity.NetworkOlympicResponseWrapper
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import timber.log.Timber

/**
 * VOD リポジトリクラス
 *
 * @property networkDataSource 操作対象のデータソースとしてネットワークのデータソースを渡す
 */
class OlympicVodRepository(
    private val networkDataSource: NetworkOlympicDataSource
) {
    /**
     * 動画情報を取得する
     *
     * @param type 取得タイプ。
     * @param gameItemCode 種目・試合の識別コード。
     * @param category 利用カテゴリ。
     * @param text 検索ワード。
     * @param tag タグ。
     * @param videoId ビデオID。
     * @param limit 取得件数。
     * @param offset 取得開始インデックス。
     * @param order ソート順。
     * @return 動画情報
     */
    suspend fun fetchVodInfo(
        type: VodFetchType,
        gameItemCode: String? = null,
        category: String? = null,
        text: String? = null,
        tag: String? = null,
        videoId: String? = null,
        limit: Int? = null,
        offset: Int? = null,
        order: OrderType? = null
    ): Flow<Result<Response<NetworkOlympicResponseWrapper>>> {
        // Every argument is passed through unchanged, so which filters apply when left null is
        // decided by the data source, not here.
        return networkDataSource.fetchVideos(
            type = type,
            gameItemCode = gameItemCode,
            category = category,
            text = text,
            tag = tag,
            videoId = videoId,
            limit = limit,
            offset = offset,
            order = order
        )
    }

    /**
     * The uid is always UID_APP51, so callers of this method cannot request another screen UID.
     */
    suspend fun fetchVodScreenData(
        videoId: String,
        limit: Int
    ): Flow<Result<Response<NetworkOlympicResponseWrapper>>> {
        Timber.d("fetchVideoDetails videoId:$videoId limit:$limit")
        return networkDataSource.fetchScreenData(
            UID_APP51,
            videoId,
            limit
        )
    }

    /**
     * Each path is a fixed string stored separately from the entry name, so renaming an entry does
     * not change the value it carries.
     */
    enum class VodFetchType(val path: String) {
        /** 最新の動画 */
        LATEST("latest"),
        /** ピックアップ(トップ)の動画 */
        PICKUP_TOP("pickuptop"),
        /** ピックアップの動画 */
        PICKUP("pickup"),
        /** ピックアップすべて */
        ALL_PICKUPS("allpickups"),
        /** メダル */
        MEDAL("medal"),
        /** 全試合動画 */
        FULL_MATCH("fullmatch"),
        /** 関連動画 */
        RELATED("related"),
        /** ランキング */
        RANKING("ranking"),
    }

    /** OlympicApiで使う「order」の値 */
    enum class OrderType(val value: String) {
        /** 昇順 */
        ASC("asc"),
        /** 降順 */
        DESC("desc")
    }
}
