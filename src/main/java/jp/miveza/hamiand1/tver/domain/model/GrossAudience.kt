/*
 * Maps a stored integer to one of two audience cases, where only 2 selects WithOther.
 */
package jp.miveza.hamiand1.tver.domain.model

enum class GrossAudience(val value: Int) {
    First(1),
    WithOther(2);

    companion object {
        fun find(value: Int?): GrossAudience = when (value) {
            2 -> WithOther
            // nullを含め2以外はFirstにする
            else -> First
        }
    }
}
