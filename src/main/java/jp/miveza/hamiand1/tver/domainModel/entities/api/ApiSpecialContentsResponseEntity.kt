/*
 * Declares the special-contents response: one main entry plus a list of content entries. Each
 * class is annotated so Moshi generates an adapter for it. Every constructor property is non-null,
 * so those adapters reject missing or null values, and every class is also Serializable.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
class ApiSpecialContentsResponseEntity(
		val specialMain: SpecialMainEntity,
		val specialContents: List<SpecialContentsEntity>
): Entity(), Serializable {

	@JsonClass(generateAdapter = true)
	class SpecialMainEntity(
			val type: String,
			val content: ApiContentEntity,
			val isFavorite: Boolean,
			val favoriteCount: Int
	): Entity(), Serializable

	@JsonClass(generateAdapter = true)
	class SpecialContentsEntity(
			val type: String,
			val content: ContentEntity
	): Entity(), Serializable {

		@JsonClass(generateAdapter = true)
		class ContentEntity(
				val id: String,
				val version: Int,
				val title: String,
				val label: String,
				val specialMainID: String,
				val specialMainTitle: String
		): Entity(), Serializable
	}
}
