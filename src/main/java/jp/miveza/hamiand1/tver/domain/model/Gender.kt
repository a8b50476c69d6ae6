/*
 * Maps integer survey codes to gender cases; any code outside 0, 1, 2 and 9 becomes Unknown, which
 * keeps the raw number in value.
 */
package jp.miveza.hamiand1.tver.domain.model

@Deprecated("別のところで定義されるGenderがあるならそちらを使う")
sealed class Gender(val value: Int) {

    data object NotAnswer : Gender(0)

    /**
     * 未定義の性別が渡ってきた場合用
     */
    class Unknown(value: Int) : Gender(value)

    data object Man : Gender(1)

    data object Woman : Gender(2)

    data object Other : Gender(9)

    companion object {
        /**
         * Example: find(5) returns a new Unknown(5), not a shared object.
         */
        fun find(value: Int): Gender = when (value) {
            0 -> NotAnswer
            1 -> Man
            2 -> Woman
            9 -> Other
            else -> Unknown(value)
        }
    }
}
