/*
 * Fetches the ad template JSON through AdTemplateApi as a map from string key to AdTemplateEntity,
 * wrapped in a cold flow.
 */
package jp.miveza.hamiand1.tver.data.datasource.remote

import javax.inject.Inject

import jp.miveza.hamiand1.tver.data.datasource.remote.api.AdTemplateApi
import jp.miveza.hamiand1.tver.data.entity.AdTemplateEntity
import jp.miveza.hamiand1.tver.data.repository.source.RemoteAdTemplateDatasource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import timber.log.Timber

class RemoteAdTemplateDatasourceImpl @Inject constructor(private val adTemplateApi: AdTemplateApi) :
    RemoteAdTemplateDatasource {
    override fun getAdTemplate(): Flow<Map<String, AdTemplateEntity>> =
        flow {
            Timber.d("RemoteAdTemplateDatasource getAdTemplate")
            // Runs once per collection; any API exception reaches the collector unwrapped, since
            // no catch is applied.
            emit(adTemplateApi.getAdTemplateJson())
        }
}
