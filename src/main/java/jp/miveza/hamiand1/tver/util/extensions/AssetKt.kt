package jp.miveza.hamiand1.tver.util.extensions

import android.content.Context

import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.InputStreamReader

import kotlin.io.readText

const val DOMAIN_LIST = "domainlist.json"
const val IP_LIST = "iplist.json"

fun getJsonFromFile(context: Context, fileName: String): String {
    var json = ""
    // Only a missing asset is caught and gives an empty string. Other IO errors propagate.
    try {
        val bufferReader =
            BufferedReader(InputStreamReader(context.resources.assets.open(fileName)))
        json = bufferReader.use { it.readText() }
    } catch (e: FileNotFoundException) {
        // 見つからない場合は空文字
    }
    return json
}
