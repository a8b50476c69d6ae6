/*
 * Holds pager state: a plain swipe flag read on demand, and an observable force-open flag for the
 * favorite tab that starts false.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MyPagePagerViewModel : ViewModel() {
    private var _isSwiped: Boolean = false
    val isSwiped: Boolean
        get() = _isSwiped

    fun isSwipingTag(isSwipe: Boolean) {
        _isSwiped = isSwipe
    }

    private val _isForceOpenMyPageFavoriteTab = MutableLiveData<Boolean>(false)
    val isForceOpenMyPageFavoriteTab: LiveData<Boolean>
        get() = _isForceOpenMyPageFavoriteTab

    fun forceOpenMyPageFavoriteTab(isForceOpen: Boolean) {
        // Setting value must happen on the main thread, and observers are notified even when the
        // value is unchanged.
        _isForceOpenMyPageFavoriteTab.value = isForceOpen
    }
}
