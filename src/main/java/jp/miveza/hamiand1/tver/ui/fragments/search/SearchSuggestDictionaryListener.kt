/*
 * Receives the search filter API result and then starts the suggest dictionary task. On success it
 * first asks the CDN presenter to fetch the dictionary for the returned suggest version. On error
 * it only reports the error. Both paths end in onFinished, so the task starts either way.
 */
package jp.miveza.hamiand1.tver.ui.fragments.search

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSearchFilterResponseEntity
import jp.miveza.hamiand1.tver.presenters.api.ApiSearchFilterPresenterListener

import timber.log.Timber

internal class SearchSuggestDictionaryListener(
    private val fragment: SearchFragment
) : ApiSearchFilterPresenterListener {
    override fun onApiSearchFilterResponse(response: ApiSearchFilterResponseEntity) {
        // サジェスト辞書の更新
        Timber.d("update suggest dictionary data, version=" + response.suggestVersion)
        fragment.mCdnSuggestDictionaryPresenter.getSuggestDictionaryData(response.suggestVersion) //  サジェスト辞書の取得
        onFinished()
    }

    override fun onApiSearchFilterError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(fragment.context, SearchFragment.TAG)
        onFinished()
    }

    private fun onFinished() {
        fragment.startSuggestDictionaryTask()
    }

}
