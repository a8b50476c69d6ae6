/*
 * Implements the home repository over the injected API with two result policies. The without-user
 * calls return the entity, or throw TVerAppErrorException built from the result's error. The
 * with-user calls return the entity as it is, so a missing entity yields null instead of an
 * exception. Every call except the home proxy logs a debug line through Timber after the API
 * returns.
 */
package jp.miveza.hamiand1.feature.home.repository.impl

import javax.inject.Inject

import jp.miveza.hamiand1.feature.home.repository.HomeContentsRepository
import jp.miveza.hamiand1.tver.core.network.api.TVerAppErrorException
import jp.miveza.hamiand1.tver.core.network.api.contents.HomeContentsApi
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.CategoryHomeResponse
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeResponse

import timber.log.Timber

class HomeContentsRepositoryImpl @Inject constructor(
    private val api: HomeContentsApi
) : HomeContentsRepository {

    /* ───────────────────────── HOME ───────────────────────── */

    override suspend fun getHomeContents(): HomeResponse {
        val result = api.callHomeV2Proxy()
        return result.entity ?: throw TVerAppErrorException(result.error)
    }

    override suspend fun getHomeContentsWithUser(): HomeResponse? {
        val result = api.callHomeWithUser()
        Timber.d("callHomeWithUser")
        // There is no throw here: a missing entity becomes null, and the result's error is
        // dropped.
        return result.entity
    }

    /* ───────────────────── CATEGORY  HOME ──────────────────── */

    override suspend fun getCategoryHomeProxy(tabId: String): CategoryHomeResponse {
        val result = api.callCategoryHomeProxy(tabId)
        Timber.d("callCategoryHomeProxy")
        return result.entity ?: throw TVerAppErrorException(result.error)
    }

    override suspend fun getCategoryHomeWithUser(tabId: String): CategoryHomeResponse? {
        val result = api.callCategoryHomeWithUser(tabId)
        Timber.d("callCategoryHomeWithUser")
        return result.entity
    }
}
