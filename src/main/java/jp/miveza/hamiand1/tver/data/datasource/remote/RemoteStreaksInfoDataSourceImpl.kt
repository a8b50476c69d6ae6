/*
 * Fetches Streaks info JSON through AdTemplateApi, the same API used for ad templates, as a map
 * from string key to StreaksInfoEntity in a cold flow.
 */
package jp.miveza.hamiand1.tver.data.datasource.remote

import javax.inject.Inject

import jp.miveza.hamiand1.tver.data.datasource.remote.api.AdTemplateApi
import jp.miveza.hamiand1.tver.data.entity.StreaksInfoEntity
import jp.miveza.hamiand1.tver.data.repository.source.RemoteStreaksInfoDatasource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import timber.log.Timber

class RemoteStreaksInfoDataSourceImpl @Inject constructor(private val adTemplateApi: AdTemplateApi) : RemoteStreaksInfoDatasource {
    override fun getStreaksInfo(): Flow<Map<String, StreaksInfoEntity>> =
        flow {
            Timber.d("RemoteStreaksDatasource getStreaksInfo")
            // Each collection issues a new request; API errors are not caught here.
            emit(adTemplateApi.getStreaksInfoJson())
        }
}
