/*
 * Models the news-list response: a required list of NewsEntity items, each holding an id, title,
 * label and the two Long values updatedAt and openAt.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class ApiNewsResponseEntity(
    val news: List<NewsEntity>,
): Serializable, Entity() {
    @JsonClass(generateAdapter = true)
    class NewsEntity(
        val id: Int,
        val title: String,
        val label: String,
        val updatedAt: Long,
        val openAt: Long
    ) : Serializable, Entity()
}
