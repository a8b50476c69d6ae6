/*
 * Turns a JSON string into a NewFunction. deserialize builds the JSONObject,
 * jsonObjectToNewFunction reads the "light" and "dark" arrays, jsonArrayToList walks each array,
 * and jsonObjectToNewFunctionImage reads one element's "id" and "url". A missing key or a value
 * that cannot be read as required throws JSONException out of the whole call, so one bad item
 * fails the whole result.
 */
package jp.miveza.hamiand1.tver.core.common.domain.newfunction

import androidx.annotation.VisibleForTesting

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 新機能デシリアライザ
 */
class NewFunctionDeserialize {
    companion object {
        const val KEY_LIGHT: String = "light"
        const val KEY_DARK = "dark"
        const val KEY_IMAGE_ID = "id"
        const val KEY_IMAGE_URL_STRING = "url"
    }

    /**
     * JSON文字列から新機能型への変換
     * @param json デシリアライズするJSON文字列
     *
     * @return 新機能
     */
    @Throws(JSONException::class)
    fun deserialize(json: String?): NewFunction {
        // A null input is raised as JSONException, so callers handle it the same way as malformed
        // JSON.
        if (json == null) throw JSONException("input is null")

        val jsonObject = JSONObject(json)
        return jsonObjectToNewFunction(jsonObject)
    }

    /**
     * JSONObjectから新機能型への変換
     * @param jsonObject 新機能型に変換するJSONObject
     *
     * @return 新機能
     */
    @VisibleForTesting
    fun jsonObjectToNewFunction(jsonObject: JSONObject): NewFunction {
        val jsonLight = jsonObject.getJSONArray(KEY_LIGHT)
        val light = jsonArrayToList(jsonLight)

        val jsonDark = jsonObject.getJSONArray(KEY_DARK)
        val dark = jsonArrayToList(jsonDark)

        return NewFunction(light, dark)
    }

    /**
     * JSONArrayから画像型のListへの変換
     * @param jsonArray 変換するJSONArray
     *
     * @return 画像型List
     */
    @VisibleForTesting
    fun jsonArrayToList(jsonArray: JSONArray): List<NewFunctionImage> {
        // size is the last index, not the count: an empty array gives -1, so 0..-1 runs no
        // iterations, and a 3-element array loops over 0, 1 and 2.
        val size = jsonArray.length() - 1

        return ArrayList<NewFunctionImage>().apply {
            for (i in 0..size) {
                val jsonObject = jsonArray.getJSONObject(i)
                val image = jsonObjectToNewFunctionImage(jsonObject)
                add(image)
            }
        }
    }

    /**
     * JSONObjectから画像型への変換
     * @param jsonObject 変換するjsonObject
     *
     * @return 画像型
     */
    @VisibleForTesting
    fun jsonObjectToNewFunctionImage(jsonObject: JSONObject): NewFunctionImage {
        val id = jsonObject.getInt(KEY_IMAGE_ID)
        val url = jsonObject.getString(KEY_IMAGE_URL_STRING)

        return NewFunctionImage(id, url)
    }
}
