/*
 * Turns a JSON string into a NewFunction with org.json: deserialize parses the text,
 * jsonObjectToNewFunction reads the "light" and "dark" arrays, and each element becomes a
 * NewFunctionImage. Every key is read with a get method, so a missing key or a wrong type throws
 * JSONException and no partial result is returned.
 */
package jp.miveza.hamiand1.tver.core.domain.newfunction

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class NewFunctionDeserialize {

    fun deserialize(json: String?): NewFunction {
        // A null input throws the same JSONException type as malformed JSON.
        json ?: throw JSONException("input is null")

        val jsonObject = JSONObject(json)
        return jsonObjectToNewFunction(jsonObject)
    }

    fun jsonObjectToNewFunction(jsonObject: JSONObject): NewFunction {
        val lightArray = jsonObject.getJSONArray("light")
        val light = jsonArrayToList(lightArray)

        val darkArray = jsonObject.getJSONArray("dark")
        val dark = jsonArrayToList(darkArray)

        return NewFunction(light, dark)
    }

    fun jsonArrayToList(jsonArray: JSONArray): List<NewFunctionImage> {
        val list = ArrayList<NewFunctionImage>()
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            // Array order is kept here, and NewFunction.getImages sorts by id later.
            list.add(jsonObjectToNewFunctionImage(jsonObject))
        }

        return list
    }

    fun jsonObjectToNewFunctionImage(jsonObject: JSONObject): NewFunctionImage {
        val id = jsonObject.getInt(KEY_IMAGE_ID)
        val urlString = jsonObject.getString(KEY_IMAGE_URL_STRING)

        return NewFunctionImage(id, urlString)
    }

    companion object {
        const val KEY_LIGHT = "light"

        const val KEY_DARK = "dark"

        const val KEY_IMAGE_URL_STRING = "url"

        const val KEY_IMAGE_ID = "id"
    }
}
