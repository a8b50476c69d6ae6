/*
 * Builds a regular expression for an ad request query string holding the given parameter values in
 * a fixed order. The values go into the pattern as regex source without escaping, and the random
 * parameter matches one or more digits.
 */
package jp.miveza.hamiand1.tver.core.common.test

/**
 * 広告配信のマクロ展開状態のマッチング
 *
 * 各パラメータは "key=value" として "&" で連結され、random は数字列にマッチする。
 */
object AdMacro {
    fun generateTHVMacroRegex(
        pcode: String,
        ccode: String,
        zcode: String,
        gender: String,
        age: String,
        agegrp: String,
        interest: String,
        uuid: String,
        is_lat: String,
        platformAdUid: String,
        tvcu_category: String
    ): Regex {
        // mapOf keeps insertion order, so the keys always appear in this order, with random
        // between interest and uuid.
        return mapOf(
            Pair("pcode", pcode),
            Pair("ccode", ccode),
            Pair("zcode", zcode),
            Pair("gender", gender),
            Pair("age", age),
            Pair("agegrp", agegrp),
            Pair("interest", interest),
            Pair("random", """\d+"""),
            Pair("uuid", uuid),
            Pair("is_lat", is_lat),
            Pair("platformAdUid", platformAdUid),
            Pair("tvcu_category", tvcu_category)
        ).run {
            // For example, pcode "a" and ccode "b" start the pattern as "pcode=a&ccode=b&...".
            toList().joinToString("&") { (key, value) ->
                "$key=$value"
            }
        }.toRegex()
    }
}
