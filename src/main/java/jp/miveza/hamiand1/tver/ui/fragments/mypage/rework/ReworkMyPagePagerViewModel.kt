/*
 * Holds My Page state shared across pager fragments: a plain swipe flag and an observable flag
 * requesting the favorite tab.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * マイページのFragment間で変数などを共有・通信したいときに使用するViewModel
 */
class ReworkMyPagePagerViewModel: ViewModel(){

    /**
     * Changed only through isSwipingTag and not observable, so readers must poll it.
     */
    var isSwiped: Boolean = false
        private set

    /**
     * Starts false, so a new observer sees false until forceOpenMyPageFavoriteTab runs.
     */
    private val _isForceOpenMyPageFavoriteTab: MutableLiveData<Boolean> = MutableLiveData(false)
    val isForceOpenMyPageFavoriteTab: LiveData<Boolean> get()= _isForceOpenMyPageFavoriteTab


    fun isSwipingTag(isSwipe: Boolean) {
        isSwiped = isSwipe
    }


    /**
     * Assigns value directly, so it must be called on the main thread.
     */
    fun forceOpenMyPageFavoriteTab(isForceOpen: Boolean) {
        _isForceOpenMyPageFavoriteTab.value = isForceOpen
    }
}
