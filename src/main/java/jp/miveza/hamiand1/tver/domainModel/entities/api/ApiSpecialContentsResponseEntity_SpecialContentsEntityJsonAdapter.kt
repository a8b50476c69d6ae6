/*
 * Reads and writes one SpecialContentsEntity as a JSON object with a type string and a nested
 * content object. The nested object is converted by the ContentEntity adapter that Moshi supplies.
 * Both keys are required: null is rejected as soon as it is read, an absent key is rejected after
 * endObject, and unknown keys are skipped.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JSON Adapter for [ApiSpecialContentsResponseEntity.SpecialContentsEntity]
 */
class ApiSpecialContentsResponseEntity_SpecialContentsEntityJsonAdapter(
		moshi: Moshi
) : JsonAdapter<ApiSpecialContentsResponseEntity.SpecialContentsEntity>() {

	/**
	 * "type" is index 0 and "content" is index 1, which must match the when branches below.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("type", "content")

	private val stringAdapter: JsonAdapter<String> =
			moshi.adapter(String::class.java, emptySet(), "type")

	private val contentEntityAdapter: JsonAdapter<ApiSpecialContentsResponseEntity.SpecialContentsEntity.ContentEntity> =
			moshi.adapter(ApiSpecialContentsResponseEntity.SpecialContentsEntity.ContentEntity::class.java,
					emptySet(), "content")

	override fun toString(): String =
			buildString(76) {
				append("GeneratedJsonAdapter(")
						.append("ApiSpecialContentsResponseEntity.SpecialContentsEntity")
						.append(')')
			}

	/**
	 * Example: {"type":"t","extra":1,"content":{…}} skips extra and returns an entity built from
	 * type and content. {"type":"t"} fails at the end because content is missing.
	 */
	override fun fromJson(reader: JsonReader): ApiSpecialContentsResponseEntity.SpecialContentsEntity {
		var type: String? = null
		var content: ApiSpecialContentsResponseEntity.SpecialContentsEntity.ContentEntity? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> type = stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("type", "type", reader)
				// The ContentEntity adapter reads the nested object in full before control comes
				// back to this loop.
				1 -> content = contentEntityAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("content", "content", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return ApiSpecialContentsResponseEntity.SpecialContentsEntity(type ?: throw
		Util.missingProperty("type", "type", reader), content ?: throw
		Util.missingProperty("content", "content", reader))
	}

	/**
	 * The output always has type first, then content, and a null entity is refused.
	 */
	override fun toJson(writer: JsonWriter, value_: ApiSpecialContentsResponseEntity.SpecialContentsEntity?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("type")
		stringAdapter.toJson(writer, value_.type)
		writer.name("content")
		contentEntityAdapter.toJson(writer, value_.content)
		writer.endObject()
	}
}
