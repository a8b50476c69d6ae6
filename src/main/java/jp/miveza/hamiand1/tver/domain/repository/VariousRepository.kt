package jp.miveza.hamiand1.tver.domain.repository

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.flow.Flow

/**
 *  その他のデータ系Repository
 */
interface VariousRepository {
    /**
     * 広告IDの取得（取得出来なかったらlimitしてない空データを返す）
     * @return flow
     */
    fun getAdvertisingId(): Flow<AdvertisingIdClient.Info?>

    /**
     * 広告IDの更新
     */
    fun updateAdvertisingId()
}
