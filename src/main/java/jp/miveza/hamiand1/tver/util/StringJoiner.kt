/*
 * Joins strings with a delimiter, using a public list overload that turns the list into an array.
 */
package jp.miveza.hamiand1.tver.util

class StringJoiner {
    private val TAG = "StringJoiner"

    private fun join(delimiter: String, array: Array<String>): String {
        val sb = StringBuilder()
        if (array.isNotEmpty()) {
            sb.append(array[0])
            // For one element this range is empty, so ["a"] gives "a", and ["a","b"] with ","
            // gives "a,b".
            for (i in 1..(array.size - 1)) {
                sb.append(delimiter)
                sb.append(array[i])
            }
        }
        else {
            sb.append("")
        }
        return sb.toString()
    }

    // 配列 ➡ 文字列
    fun join(delimiter: String, list: List<String>):String {
        val joiner = StringJoiner()
        return joiner.join(delimiter, list.toTypedArray())
    }
}
