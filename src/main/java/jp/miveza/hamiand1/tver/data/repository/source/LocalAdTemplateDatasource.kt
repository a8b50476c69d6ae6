/*
 * Stores ad templates given as a JSON string and exposes them, and a fetched time, as Flows.
 */
package jp.miveza.hamiand1.tver.data.repository.source

import jp.miveza.hamiand1.tver.data.entity.AdTemplateEntity

import kotlinx.coroutines.flow.Flow

interface LocalAdTemplateDatasource {
    suspend fun setAdTemplate(adTemplateJson: String)
    fun getAdTemplate(): Flow<Map<String, AdTemplateEntity>>
    fun getAdTemplateJsonFetchedTime(): Flow<Long>
}
