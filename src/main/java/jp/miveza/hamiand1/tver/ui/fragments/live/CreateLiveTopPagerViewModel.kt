/*
 * Each invocation constructs and returns a new LiveTopPagerViewModel instance.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

private object CreateLiveTopPagerViewModel : () -> LiveTopPagerViewModel {
    override fun invoke(): LiveTopPagerViewModel {
        return LiveTopPagerViewModel()
    }
}
