/*
 * Holds a fixed palette of Compose colors as constants grouped in nested objects, with nothing
 * computed at runtime. Each value is a packed ARGB number, so the top byte is alpha and the lower
 * three bytes are red, green and blue. The Opacity groups keep one RGB and step alpha in roughly
 * tenths. The hue groups keep full alpha and step tone from light at T_100 to dark at T_00.
 */
package jp.miveza.hamiand1.designsystem.theme

import androidx.compose.ui.graphics.Color

object PrimitiveTokens {
    object Default {
        /**
         * The literal has only six hex digits, so its alpha byte is zero. The result is fully
         * transparent white, unlike WHITE below, which has alpha 0xFF.
         */
        val COLORLESS = Color(0xFFFFFF)
        val WHITE = Color(0xFFFFFFFF)
        val BLACK = Color(0xFF000000)
    }

    /**
     * Uses the same RGB as Gray.T_00, and the suffix is alpha in percent. For example, 0x4D is 77
     * of 255, about 30%, and 0xE6 is 230 of 255, about 90%.
     */
    object GrayOpacity {
        /**
         * Six hex digits leave alpha at zero, so this entry is fully transparent, as is T_00 in
         * every other Opacity group.
         */
        val T_00 = Color(0x202837)
        val T_10 = Color(0x1A202837)
        val T_20 = Color(0x33202837)
        val T_30 = Color(0x4D202837)
        val T_40 = Color(0x66202837)
        val T_50 = Color(0x80202837)
        val T_60 = Color(0x99202837)
        val T_70 = Color(0xB3202837)
        val T_80 = Color(0xCC202837)
        val T_90 = Color(0xE6202837)
    }

    /**
     * The alpha steps match GrayOpacity exactly, so the same suffix gives the same translucency
     * over a white base.
     */
    object WhiteOpacity {
        val T_00 = Color(0x00FFFFFF)
        val T_10 = Color(0x1AFFFFFF)
        val T_20 = Color(0x33FFFFFF)
        val T_30 = Color(0x4DFFFFFF)
        val T_40 = Color(0x66FFFFFF)
        val T_50 = Color(0x80FFFFFF)
        val T_60 = Color(0x99FFFFFF)
        val T_70 = Color(0xB3FFFFFF)
        val T_80 = Color(0xCCFFFFFF)
        val T_90 = Color(0xE6FFFFFF)
    }

    /**
     * Black with the same alpha steps; T_00 is all zeros, so it is fully transparent.
     */
    object BlackOpacity {
        val T_00 = Color(0x00000000)
        val T_10 = Color(0x1A000000)
        val T_20 = Color(0x33000000)
        val T_30 = Color(0x4D000000)
        val T_40 = Color(0x66000000)
        val T_50 = Color(0x80000000)
        val T_60 = Color(0x99000000)
        val T_70 = Color(0xB3000000)
        val T_80 = Color(0xCC000000)
        val T_90 = Color(0xE6000000)
    }

    /**
     * A tonal scale from near-white T_100 to dark T_00. Unlike the hue scales, it adds T_05 and
     * T_02 between T_10 and T_00, for fourteen steps in all.
     */
    object Gray {
        val T_100 = Color(0xFFF7FBFF)
        val T_95 = Color(0xFFF0F5FF)
        val T_90 = Color(0xFFE3EAF7)
        val T_80 = Color(0xFFD1D9EA)
        val T_70 = Color(0xFFBAC8E2)
        val T_60 = Color(0xFFA8B6D1)
        val T_50 = Color(0xFF96A3BE)
        val T_40 = Color(0xFF828FA9)
        val T_30 = Color(0xFF6C7992)
        val T_20 = Color(0xFF57637C)
        val T_10 = Color(0xFF48546B)
        val T_05 = Color(0xFF313F54)
        val T_02 = Color(0xFF273549)
        val T_00 = Color(0xFF202837)
    }

    /**
     * Uses the RGB of LightBlue.T_50 with the shared alpha steps. T_00 again has a six-digit
     * literal, so its alpha is zero.
     */
    object LightBlueOpacity {
        val T_00 = Color(0x3AAAEE)
        val T_10 = Color(0x1A3AAAEE)
        val T_20 = Color(0x333AAAEE)
        val T_30 = Color(0x4D3AAAEE)
        val T_40 = Color(0x663AAAEE)
        val T_50 = Color(0x803AAAEE)
        val T_60 = Color(0x993AAAEE)
        val T_70 = Color(0xB33AAAEE)
        val T_80 = Color(0xCC3AAAEE)
        val T_90 = Color(0xE63AAAEE)
    }

    /**
     * Each hue scale from here on keeps alpha at 0xFF and darkens as the suffix falls. T_50 is a
     * mid tone and T_100 is almost white.
     */
    object Blue {
        val T_100 = Color(0xFFFAFCFF)
        val T_95 = Color(0xFFE8F0FF)
        val T_90 = Color(0xFFE1EBFF)
        val T_80 = Color(0xFFC9DBFF)
        val T_70 = Color(0xFFABC7FF)
        val T_60 = Color(0xFF93B6FF)
        val T_50 = Color(0xFF6E9CFF)
        val T_40 = Color(0xFF5488FF)
        val T_30 = Color(0xFF326CFF)
        val T_20 = Color(0xFF0A43FE)
        val T_10 = Color(0xFF0021DA)
        val T_00 = Color(0xFF0109B6)
    }

    /**
     * T_50 here is the base color that LightBlueOpacity makes translucent.
     */
    object LightBlue {
        val T_100 = Color(0xFFF9FCFF)
        val T_95 = Color(0xFFE3F2FD)
        val T_90 = Color(0xFFD5EDFF)
        val T_80 = Color(0xFFB3DFFF)
        val T_70 = Color(0xFF8ACEFF)
        val T_60 = Color(0xFF58BDFF)
        val T_50 = Color(0xFF3AAAEE)
        val T_40 = Color(0xFF2894D4)
        val T_30 = Color(0xFF227EB5)
        val T_20 = Color(0xFF1A6794)
        val T_10 = Color(0xFF124E72)
        val T_00 = Color(0xFF0E405F)
    }

    object Yellow {
        val T_100 = Color(0xFFFFFCF0)
        val T_95 = Color(0xFFFFEFB0)
        val T_90 = Color(0xFFFFE47A)
        val T_80 = Color(0xFFFAD300)
        val T_70 = Color(0xFFECC401)
        val T_60 = Color(0xFFD3B213)
        val T_50 = Color(0xFFBDA005)
        val T_40 = Color(0xFFA68C00)
        val T_30 = Color(0xFF907900)
        val T_20 = Color(0xFF776400)
        val T_10 = Color(0xFF584900)
        val T_00 = Color(0xFF493C00)
    }

    object Green {
        val T_100 = Color(0xFFF5FFF6)
        val T_95 = Color(0xFFCDFFD6)
        val T_90 = Color(0xFFB2F9C0)
        val T_80 = Color(0xFF82EF9A)
        val T_70 = Color(0xFF67E087)
        val T_60 = Color(0xFF4EC972)
        val T_50 = Color(0xFF2BB159)
        val T_40 = Color(0xFF09A14A)
        val T_30 = Color(0xFF008A3E)
        val T_20 = Color(0xFF007132)
        val T_10 = Color(0xFF005A26)
        val T_00 = Color(0xFF00491E)
    }

    /**
     * Runs from near-white pink at T_100 to deep red at T_00, with the same suffix steps as the
     * other hue scales.
     */
    object Red {
        val T_100 = Color(0xFFFFFBFA)
        val T_95 = Color(0xFFFFEBE9)
        val T_90 = Color(0xFFFFDDDA)
        val T_80 = Color(0xFFFFC6C0)
        val T_70 = Color(0xFFFFB0A9)
        val T_60 = Color(0xFFFF917B)
        val T_50 = Color(0xFFFF6A66)
        val T_40 = Color(0xFFFF3F46)
        val T_30 = Color(0xFFE12B36)
        val T_20 = Color(0xFFBC212A)
        val T_10 = Color(0xFF920016)
        val T_00 = Color(0xFF73000F)
    }

    object Purple {
        val T_100 = Color(0xFFFEFAFF)
        val T_95 = Color(0xFFFCE9FF)
        val T_90 = Color(0xFFF9DAFF)
        val T_80 = Color(0xFFF6C8FF)
        val T_70 = Color(0xFFF2B0FF)
        val T_60 = Color(0xFFED91FF)
        val T_50 = Color(0xFFE66BFE)
        val T_40 = Color(0xFFDE2CFE)
        val T_30 = Color(0xFFBD00DA)
        val T_20 = Color(0xFF9B00B3)
        val T_10 = Color(0xFF78008B)
        val T_00 = Color(0xFF620072)
    }

    /**
     * The last scale, with the same twelve steps from T_100 to T_00 at full alpha.
     */
    object Orange {
        val T_100 = Color(0xFFFFFBF8)
        val T_95 = Color(0xFFFFECE0)
        val T_90 = Color(0xFFFFE1CF)
        val T_80 = Color(0xFFFFCBAA)
        val T_70 = Color(0xFFFFB482)
        val T_60 = Color(0xFFFF9649)
        val T_50 = Color(0xFFF37C00)
        val T_40 = Color(0xFFDB6F00)
        val T_30 = Color(0xFFBE6000)
        val T_20 = Color(0xFFA25100)
        val T_10 = Color(0xFF7E3D00)
        val T_00 = Color(0xFF663000)
    }
}
