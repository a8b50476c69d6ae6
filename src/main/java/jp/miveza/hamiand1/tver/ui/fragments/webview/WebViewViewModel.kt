/*
 * Tracks the scroll positions of web pages as a stack keyed by URL, and sends questionnaire
 * answers through SetQuestionnaireUseCase. updateScrollPosition pushes a new entry or updates the
 * top one. getRestorePageInfo reads the top entry back only when its URL matches, and
 * removeLastPageInfo pops it.
 */
package jp.miveza.hamiand1.tver.ui.fragments.webview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.domain.model.BirthYearMonth
import jp.miveza.hamiand1.tver.domain.model.Gender
import jp.miveza.hamiand1.tver.domain.model.GrossAudience
import jp.miveza.hamiand1.tver.domain.model.PostCode
import jp.miveza.hamiand1.tver.domain.usecase.SetQuestionnaireUseCase
import jp.miveza.hamiand1.tver.util.ProfileUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

import timber.log.Timber

class WebViewViewModel @Inject constructor(
    private val setQuestionnaireUseCase: SetQuestionnaireUseCase,
) : ViewModel() {

    data class PageInfo(
        val url: String,
        var scrollX: Int,
        var scrollY: Int,
    )

    private val pageBackStack = mutableListOf<PageInfo>()

    fun updateScrollPosition(url: String?, scrollX: Int, scrollY: Int) {
        if (url == null) return
        val info = pageBackStack.lastOrNull()
        /**
         * Only the top entry is compared. With the stack [A, B], updating B at (0, 300) overwrites
         * B's position, while updating A pushes a new A, giving [A, B, A].
         */
        if (info != null && info.url == url) {
            // 同じページならスクロール位置を更新する
            info.scrollX = scrollX
            info.scrollY = scrollY
        } else {
            pageBackStack.add(PageInfo(url, scrollX, scrollY))
        }
    }

    private val lastPageInfo: PageInfo?
        get() = pageBackStack.lastOrNull()

    fun removeLastPageInfo() {
        // Does nothing when the stack is empty.
        pageBackStack.removeLastOrNull()
    }

    fun getRestorePageInfo(currentUrl: String?): PageInfo? {

        if (currentUrl == null) return null

        val lastPage = lastPageInfo

        Timber.d("$TAG getRestorePageInfo currentUrl:$currentUrl lastPage:$lastPage")

        // Returns the stored entry itself, so later scroll updates change the returned object.
        return if (lastPage?.url == currentUrl) {
            lastPage
        } else {
            null
        }
    }

    /**
     * アンケートに回答する
     */
    fun setQuestionnaireAnswer(gender: Int, birthYearMonth: String, zipCode: String) {
        // Throws if there is no current profile.
        val current = TVer.getCurrentProfile()!!
        val existQuestionnaireAnswer = ProfileUtil.existQuestionnaireAnswer(current)

        // The answer is sent only when the profile check returns true; otherwise the call returns
        // without doing anything.
        if (!existQuestionnaireAnswer) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher. firstOrNull collects just the first emission, and any
            // failure, including one from the value conversions, is only logged.
            runCatching {
                setQuestionnaireUseCase.invoke(
                    Gender.find(gender),
                    BirthYearMonth.migration(birthYearMonth),
                    PostCode(zipCode).value,
                    GrossAudience.find(current.grossAudience),
                ).firstOrNull()
            }.onFailure {
                Timber.d(it)
            }
        }
    }

    companion object {
        private const val TAG = "WebViewViewModel"
    }
}
