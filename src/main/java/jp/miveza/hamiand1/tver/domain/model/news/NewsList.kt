/*
 * Wraps the news entries as a single value with structural equality.
 */
package jp.miveza.hamiand1.tver.domain.model.news

data class NewsList(
    val news: List<NewsListItem>,
)
