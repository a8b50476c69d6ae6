/*
 * Declares suspending fetches of home contents and per-tab category home contents, each offered in
 * a variant without a user and a variant with a user.
 */
package jp.miveza.hamiand1.feature.home.repository

import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.CategoryHomeResponse
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeResponse

/**
 * The with-user methods return nullable responses, so callers must handle a missing result, while
 * the without-user methods always return a response.
 */
interface HomeContentsRepository {
    /* ───────────────────────── HOME ───────────────────────── */
    /** HOME（ユーザーなし） */
    suspend fun getHomeContents(): HomeResponse
    /** HOME（ユーザーあり） */
    suspend fun getHomeContentsWithUser(): HomeResponse?

    /* ───────────────────── CATEGORY  HOME ──────────────────── */
    /** カテゴリー HOME（ユーザーなし） */
    suspend fun getCategoryHomeProxy(tabId: String): CategoryHomeResponse
    /** カテゴリー HOME（ユーザーあり） */
    suspend fun getCategoryHomeWithUser(tabId: String): CategoryHomeResponse?
}
