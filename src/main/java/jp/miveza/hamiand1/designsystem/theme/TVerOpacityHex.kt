/*
 * Holds black colour strings in #AARRGGBB form whose alpha rises with the suffix, from fully clear
 * at S_00 to fully opaque at S_100.
 */
package jp.miveza.hamiand1.designsystem.theme

/**
 * Design token: Opacity (hex representation)
 */
object TVerOpacityHex {
    val S_00 = "#00000000"
    val S_10 = "#1A000000"
    val S_20 = "#33000000"
    val S_30 = "#4D000000"
    val S_40 = "#66000000"
    val S_50 = "#80000000"
    val S_60 = "#99000000"
    val S_70 = "#B3000000"
    val S_80 = "#CC000000"
    val S_90 = "#E6000000"
    val S_100 = "#FF000000"
}
