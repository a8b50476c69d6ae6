/*
 * Reads and writes the special-contents response as a JSON object with two keys. It delegates the
 * main entry to the SpecialMainEntity adapter and the list to a List adapter, which is built for
 * SpecialContentsEntity elements. Both keys are required: a null value throws while it is read,
 * and an absent key throws once the object closes. Unknown keys are skipped.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated JSON Adapter for [ApiSpecialContentsResponseEntity]
 */
class ApiSpecialContentsResponseEntityJsonAdapter(moshi: Moshi) :
		JsonAdapter<ApiSpecialContentsResponseEntity>() {

	/**
	 * The index of each name here is the number its when branch in fromJson matches.
	 */
	private val options: JsonReader.Options =
			JsonReader.Options.of("specialMain", "specialContents")

	private val specialMainEntityAdapter: JsonAdapter<ApiSpecialContentsResponseEntity.SpecialMainEntity> =
			moshi.adapter(ApiSpecialContentsResponseEntity.SpecialMainEntity::class.java,
					emptySet(), "specialMain")

	/**
	 * Types.newParameterizedType builds the List<SpecialContentsEntity> type, so Moshi can resolve
	 * the element type for the list. An empty JSON array gives an empty list, which passes the
	 * null check.
	 */
	private val listOfSpecialContentsEntityAdapter: JsonAdapter<List<ApiSpecialContentsResponseEntity.SpecialContentsEntity>> =
			moshi.adapter(Types.newParameterizedType(List::class.java,
					ApiSpecialContentsResponseEntity.SpecialContentsEntity::class.java), emptySet(),
					"specialContents")

	override fun toString(): String =
			buildString(54) {
				append("GeneratedJsonAdapter(")
						.append("ApiSpecialContentsResponseEntity")
						.append(')')
			}

	/**
	 * The locals stay null until their key is seen, because the two keys may come in either order.
	 */
	override fun fromJson(reader: JsonReader): ApiSpecialContentsResponseEntity {
		var specialMain: ApiSpecialContentsResponseEntity.SpecialMainEntity? = null
		var specialContents: List<ApiSpecialContentsResponseEntity.SpecialContentsEntity>? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> specialMain = specialMainEntityAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("specialMain", "specialMain", reader)
				1 -> specialContents = listOfSpecialContentsEntityAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("specialContents", "specialContents",
								reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Example: {"specialMain":{…}} with no specialContents key reads cleanly to endObject,
		// then fails here with missingProperty for specialContents.
		return ApiSpecialContentsResponseEntity(specialMain ?: throw
		Util.missingProperty("specialMain", "specialMain", reader), specialContents ?: throw
		Util.missingProperty("specialContents", "specialContents", reader))
	}

	/**
	 * A null response is refused rather than written as JSON null. specialMain is always written
	 * before specialContents.
	 */
	override fun toJson(writer: JsonWriter, value_: ApiSpecialContentsResponseEntity?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("specialMain")
		specialMainEntityAdapter.toJson(writer, value_.specialMain)
		writer.name("specialContents")
		listOfSpecialContentsEntityAdapter.toJson(writer, value_.specialContents)
		writer.endObject()
	}
}
