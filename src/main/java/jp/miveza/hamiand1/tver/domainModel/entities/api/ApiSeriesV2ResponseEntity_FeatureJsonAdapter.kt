/*
 * Converts a series Feature between a JSON object and a Kotlin instance with Moshi. Reading walks
 * the object's keys, matches each against a fixed name list, hands each value to a sub-adapter
 * taken from the Moshi instance, and skips any other key. Writing emits the six fields in a fixed
 * order. type, content and resume must be present and non-null, while isGood, isLater and
 * goodCount may be absent or null.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JSON Adapter for [ApiSeriesV2ResponseEntity.Feature]
 */
class ApiSeriesV2ResponseEntity_FeatureJsonAdapter(
		moshi: Moshi
) : JsonAdapter<ApiSeriesV2ResponseEntity.Feature>() {

	/**
	 * selectName returns a key's position in this list, and the when branches in fromJson are
	 * numbered to match. Reordering these names without renumbering the branches would send values
	 * to the wrong fields.
	 */
	private val options: JsonReader.Options =
			JsonReader.Options.of("type", "content", "resume", "isGood", "isLater", "goodCount")

	private val stringAdapter: JsonAdapter<String> =
			moshi.adapter(String::class.java, emptySet(), "type")

	private val apiContentEntityAdapter: JsonAdapter<ApiContentEntity> =
			moshi.adapter(ApiContentEntity::class.java, emptySet(), "content")

	private val resumeEntityAdapter: JsonAdapter<ResumeEntity> =
			moshi.adapter(ResumeEntity::class.java, emptySet(), "resume")

	/**
	 * The boxed Boolean class lets JSON null read as null instead of failing. One adapter serves
	 * both isGood and isLater.
	 */
	private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
			moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isGood")

	private val nullableIntAdapter: JsonAdapter<Int?> =
			moshi.adapter(Int::class.javaObjectType, emptySet(), "goodCount")

	override fun toString(): String =
			buildString(55) {
				append("GeneratedJsonAdapter(")
						.append("ApiSeriesV2ResponseEntity.Feature")
						.append(')')
			}

	/**
	 * Keys can arrive in any order, so each value waits in a nullable local until the object
	 * closes. For example, {"type":"a","content":{…},"resume":{…}} gives a Feature whose isGood,
	 * isLater and goodCount are all null.
	 */
	override fun fromJson(reader: JsonReader): ApiSeriesV2ResponseEntity.Feature {
		var type: String? = null
		var content: ApiContentEntity? = null
		var resume: ResumeEntity? = null
		var isGood: Boolean? = null
		var isLater: Boolean? = null
		var goodCount: Int? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// An explicit JSON null fails here, while the key is being read. This is a
				// different error from the missingProperty thrown after the object closes for an
				// absent key.
				0 -> type = stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("type", "type", reader)
				1 -> content = apiContentEntityAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("content", "content", reader)
				2 -> resume = resumeEntityAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("resume", "resume", reader)
				3 -> isGood = nullableBooleanAdapter.fromJson(reader)
				4 -> isLater = nullableBooleanAdapter.fromJson(reader)
				5 -> goodCount = nullableIntAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// skipValue consumes the whole value, nested objects and arrays included,
					// which leaves the reader at the next key.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Required checks run only after the whole object is read. If a key appears twice, its
		// last value wins, because each branch overwrites the local.
		return ApiSeriesV2ResponseEntity.Feature(
				type = type ?: throw Util.missingProperty("type", "type", reader),
				content = content ?: throw Util.missingProperty("content", "content", reader),
				resume = resume ?: throw Util.missingProperty("resume", "resume", reader),
				isGood = isGood, isLater = isLater, goodCount = goodCount
		)
	}

	/**
	 * Keys are written in declaration order, whatever order they were read in.
	 */
	override fun toJson(writer: JsonWriter, value_: ApiSeriesV2ResponseEntity.Feature?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("type")
		stringAdapter.toJson(writer, value_.type)
		writer.name("content")
		apiContentEntityAdapter.toJson(writer, value_.content)
		writer.name("resume")
		resumeEntityAdapter.toJson(writer, value_.resume)
		writer.name("isGood")
		nullableBooleanAdapter.toJson(writer, value_.isGood)
		writer.name("isLater")
		nullableBooleanAdapter.toJson(writer, value_.isLater)
		writer.name("goodCount")
		nullableIntAdapter.toJson(writer, value_.goodCount)
		writer.endObject()
	}
}
