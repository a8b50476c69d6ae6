/*
 * Supplies ad templates as a Flow of the same string-keyed map that the local source returns.
 */
package jp.miveza.hamiand1.tver.data.repository.source

import jp.miveza.hamiand1.tver.data.entity.AdTemplateEntity

import kotlinx.coroutines.flow.Flow

interface RemoteAdTemplateDatasource {
    fun getAdTemplate(): Flow<Map<String, AdTemplateEntity>>
}
