/*
 * Filters search result lists by removing every entry whose content fails
 * checkNotAllowPlatformsSPLive at the given time.
 */
package jp.miveza.hamiand1.tver.ui.fragments.search

import androidx.lifecycle.ViewModel

import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiKeywordSearchResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendSearchContent
import jp.miveza.hamiand1.tver.util.extensions.checkNotAllowPlatformsSPLive

class SearchViewModel : ViewModel() {

    fun dropRecommendNotAllowPlatforms(response: MutableList<ApiRecommendSearchContent>, currentTime: Long): MutableList<ApiRecommendSearchContent> {
        // removeAll changes the caller's list in place, and that same list is returned; if one of
        // three entries is flagged, the caller's list now holds two.
        response.removeAll {
            it.content.checkNotAllowPlatformsSPLive(currentTime)
        }
        return response
    }

    fun dropKeywordNotAllowPlatforms(response: MutableList<ApiKeywordSearchResponseEntity.SearchContent>, currentTime: Long): MutableList<ApiKeywordSearchResponseEntity.SearchContent> {
        // This works the same way as the recommend filter, but on keyword search entries.
        response.removeAll {
            it.content.checkNotAllowPlatformsSPLive(currentTime)
        }
        return response
    }
}
