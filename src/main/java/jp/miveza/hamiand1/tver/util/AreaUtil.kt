/*
 * Reads the bundled asset areaInfo.json and parses it with Gson into a list of AreaInfo entities.
 * Lines are joined without newlines, which JSON parsing tolerates.
 */
package jp.miveza.hamiand1.tver.util

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import jp.miveza.hamiand1.tver.domainModel.entities.AreaInfo

object AreaUtil {
    private const val AREA_INFO_FILE_NAME = "areaInfo.json"

    fun getAreaInfoList(context: Context): List<AreaInfo> {
        val stringBuilder = StringBuilder()
        try {
            val bufferedReader = BufferedReader(InputStreamReader(context.assets.open(
                AREA_INFO_FILE_NAME)))
            bufferedReader.use {
                while (true) {
                    val line = bufferedReader.readLine() ?: break
                    stringBuilder.append(line)
                }
            }
        } catch (e: IOException) {
            // A read failure is only logged, and parsing then runs on whatever text was collected
            // before the failure.
            e.printStackTrace()
        }

        val jsonStr = stringBuilder.toString()
        // The anonymous TypeToken subclass keeps the generic List<AreaInfo> type at runtime, so
        // Gson builds AreaInfo elements rather than generic maps.
        return Gson().fromJson(jsonStr, object : TypeToken<List<AreaInfo>>() {}.type)
    }
}
