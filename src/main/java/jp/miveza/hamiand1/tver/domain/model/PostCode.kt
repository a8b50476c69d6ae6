/*
 * Postal code wrapper that allows an empty string; any other value must be seven characters with
 * no hyphen, or require throws.
 */
package jp.miveza.hamiand1.tver.domain.model

@JvmInline
value class PostCode(val value: String) {
    init {
        if (value.isNotEmpty()) {
            require(value.length == 7)
            require(!value.contains("-"))
        }
    }
}
