/*
 * Reads a bundled asset file, named by one of the JsonFileName constants, into a single string,
 * returning an empty string when the asset is missing.
 */
@file:JvmName("AssetExtensionsKt")

package jp.miveza.hamiand1.tver.util

import android.content.Context
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.InputStreamReader

const val DOMAIN_LIST = "domainlist.json"
const val IP_LIST = "iplist.json"

fun getJsonFromFile(context: Context, @JsonFileName fileName: String): String {
    var jsonString = ""

    try {
        jsonString = BufferedReader(InputStreamReader(context.resources.assets.open(fileName))).use { it.readText() }
    } catch (e: FileNotFoundException) {
        return jsonString
    }

    return jsonString
}
