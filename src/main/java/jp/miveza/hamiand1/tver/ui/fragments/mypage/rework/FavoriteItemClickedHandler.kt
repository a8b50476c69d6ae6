/*
 * Forwards a favorite item's click, as content type, content ID and position, unchanged to the
 * fragment's afterCheckStatusScreenTransition.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework

class FavoriteItemClickedHandler(private val fragment: ReworkMyPageFavoriteFragment): (String, String, Int) -> Unit{
    override fun invoke(contentType: String, contentID: String, position: Int) {
        fragment.afterCheckStatusScreenTransition(contentType, contentID, position)
    }
}
