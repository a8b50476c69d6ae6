/*
 * Holds one news entry whose read flag starts from the constructor argument.
 */
package jp.miveza.hamiand1.tver.domain.model.news

class NewsListItem(
    val id: Int,
    val title: String,
    val label: String,
    val updatedAt: Long,
    val openAt: Long,
    isRead: Boolean
) {
    /**
     * Outside code can only change this through read(), so it never goes from true back to false.
     */
    var isRead: Boolean = isRead
        private set

    fun read() {
        this.isRead = true
    }
}
