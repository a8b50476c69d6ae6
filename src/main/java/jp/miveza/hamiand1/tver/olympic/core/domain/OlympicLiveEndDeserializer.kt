/*
 * Converts JSON whose top level holds a "lives" array into a list of EndedLive, one per array
 * element and in the same order. A null or empty string, or a missing "lives" key, returns an
 * empty list. Malformed JSON is not caught and throws.
 */
package jp.miveza.hamiand1.tver.olympic.core.domain

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * 配信終了番組のjsonをEndedLiveクラスに変換する
 */
class OlympicLiveEndDeserializer {
    /**
     * JSONをデシリアライズ
     * @param json 終了した番組のJSON
     */
    fun deserialize(json: String?): List<EndedLive> {
        // Jsonの形式に沿わないjsonはデシリアライズできない。空文字対策は必須
        if (json.isNullOrEmpty()) {
            return emptyList()
        } else {
            // 最上位階層にある "lives" キーの値を取得
            val livesJsonElement =
                Json.Default.parseToJsonElement(json).jsonObject["lives"] ?: return emptyList()
            // jsonArray throws if "lives" holds an object or a primitive instead of an array.
            val livesJsonArray = livesJsonElement.jsonArray
            // 各要素をデシリアライズしてリストに追加
            return livesJsonArray.map { jsonElement ->
                val liveId = jsonElement.jsonObject["liveId"]?.jsonPrimitive?.contentOrNull ?: ""
                // A missing key defaults to false, but a present value that is not a boolean
                // literal throws.
                val isEnd = jsonElement.jsonObject["isEnd"]?.jsonPrimitive?.boolean ?: false
                // For example, {"liveId":"a"} becomes EndedLive("a", false), and {} becomes
                // EndedLive("", false).
                EndedLive(liveId, isEnd)
            }
        }
    }
}
