/*
 * Builds random strings of ASCII letters and digits, ten characters long by default.
 */
package jp.miveza.hamiand1.tver.core.common.test

object Random {
    private const val ALPHABET_CHARSET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

    fun randomAlphabet(len: Int = 10) = (1..len).map { ALPHABET_CHARSET.random() }.joinToString("")
}
