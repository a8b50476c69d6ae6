/*
 * Sets a row's notice icon through View.post, so callers on any thread update it on the UI thread.
 */
package jp.miveza.hamiand1.tver.ui.fragments.search

internal class SearchProgramLiveNoticeCallback(
    private val mViewHolder: SearchFragment.ProgramViewHolder
) : (Boolean) -> Unit {
    override fun invoke(isNotice: Boolean) {
        mViewHolder.icon.post {
            mViewHolder.setNoticeIcon(isNotice)
        }
    }

}
