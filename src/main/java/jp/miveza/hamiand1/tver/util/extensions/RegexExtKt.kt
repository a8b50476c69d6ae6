/*
 * True when the string has no character outside ASCII 0-9; an empty string also gives true.
 */
package jp.miveza.hamiand1.tver.util.extensions

fun String.onlyContainsHalfWidthInt(): Boolean {
    return "[^0-9]+".toRegex().containsMatchIn(this).not()
}
