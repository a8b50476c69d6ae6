/*
 * Starts one ApiSearchPresenter per keyword and registers itself as that presenter's listener. It
 * passes to the wrapped listener only responses whose keyword equals currentKeyword, and it drops
 * the others. Call freshKeyword for each new keyword, and call destroy or resetKeywordEmpty to
 * detach and forget every presenter.
 */
package jp.miveza.hamiand1.tver.ui.fragments.search

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSearchResponseEntity
import jp.miveza.hamiand1.tver.presenters.api.ApiSearchPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiSearchPresenterListener

class SearchPresenterManager(private val listener: ApiSearchPresenterListener): ApiSearchPresenterListener {
  val presenters: MutableMap<String, ApiSearchPresenter> = mutableMapOf()

  var currentKeyword: String = ""

  fun freshKeyword(newKeyword: String) {
    // This is set before the request starts, so the new search's response passes the keyword
    // check.
    currentKeyword = newKeyword
    presenters[newKeyword] = ApiSearchPresenter()
        .setListener(this)
    presenters[newKeyword]!!.getSearch(newKeyword)
  }

  fun resetKeywordEmpty() {
    currentKeyword = ""
    destroy()
  }

  fun destroy() {
    for (value in presenters.values)
      value.setListener(null)
    presenters.clear()
  }

  override fun onApiSearchResponse(response: ApiSearchResponseEntity) {
    // responses for outdated keywords are dropped
    if (response.keyword != currentKeyword) {
      // An outdated presenter is removed when its response arrives, while the current one stays in
      // the map until destroy.
      presenters.remove(response.keyword)
      return
    }

    listener.onApiSearchResponse(response)
  }

  override fun onApiSearchError(error: ApiServiceError) {
    // Errors skip the keyword check, so an outdated search's error also reaches the listener.
    listener.onApiSearchError(error)
  }
}
