/*
 * Resolves named color roles to concrete Compose colors in a light palette and a dark palette. A
 * caller picks a role from ColorType and calls provideTVerColor from a composable. That call reads
 * the system dark-mode setting and hands the role to one of two private tables. Each table is a
 * `when` over the enum with no else branch, so adding a constant without a branch in both tables
 * fails to compile. Values are ARGB longs whose leading byte is alpha.
 */
package jp.miveza.hamiand1.tver.core.design.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * 色設定
 */
object TVerColor {

    /**
     * 色タイプ
     */
    enum class ColorType {
        BACKGROUND_PRIMARY,
        CONTENT_PRIMARY,
        CONTENT_SECONDARY,
        CONTENT_TERTIARY,
        CONTENT_ACCENT,
        CONTENT_ATTENTION,
        CONTENT_DISABLED,
        CONTENT_INVERSE,
        SURFACE_DEFAULT,
        SURFACE_ACCENT,
        SURFACE_ACCENT_BG,
        SURFACE_INVERSE,
        SURFACE_ATTENTION,
        SURFACE_DISABLED,
        BORDER_PRIMARY,
        BORDER_SECONDARY,
        BORDER_DISABLED,
        BORDER_ACCENT,
        HIGHLIGHT_PRIMARY,
        HIGHLIGHT_SECONDARY,
        COLORLESS,
    }

    /**
     * Must run during composition because isSystemInDarkTheme reads the current configuration.
     * When the system theme changes, callers recompose and receive the other table's value.
     */
    @Composable
    fun provideTVerColor(type: ColorType): Color {
        val isDarkTheme = isSystemInDarkTheme()
        return when {
            isDarkTheme -> provideTVerColorForDT(type)
            else -> provideTVerColorForLT(type)
        }
    }

    /**
     * Light palette. Translucent roles keep their alpha in the top byte: for example, 0x4D636C7D
     * has an alpha of 0x4D out of 0xFF, about 30% opaque.
     */
    private fun provideTVerColorForLT(type: ColorType): Color {
        return when (type) {
            ColorType.BACKGROUND_PRIMARY -> Color(0xFFFAFBFC)
            ColorType.CONTENT_PRIMARY -> Color(0xFF1F2B3E)
            ColorType.CONTENT_SECONDARY -> Color(0xFF636C7D)
            ColorType.CONTENT_TERTIARY -> Color(0xFF9FA5B1)
            ColorType.CONTENT_ACCENT -> Color(0xFF21ABE6)
            ColorType.CONTENT_ATTENTION -> Color(0xFFF22F47)
            ColorType.CONTENT_DISABLED -> Color(0x4D636C7D)
            ColorType.CONTENT_INVERSE -> Color(0xFFFFFFFF)
            ColorType.SURFACE_DEFAULT -> Color(0xFFEDF1F5)
            ColorType.SURFACE_ACCENT -> Color(0xFF21ABE6)
            ColorType.SURFACE_ACCENT_BG -> Color(0x1A21ABE6)
            ColorType.SURFACE_INVERSE -> Color(0xFFFFFFFF)
            ColorType.SURFACE_ATTENTION -> Color(0xFFF22F47)
            ColorType.SURFACE_DISABLED -> Color(0x08636C7D)
            ColorType.BORDER_PRIMARY -> Color(0xFFE6E9F1)
            ColorType.BORDER_SECONDARY -> Color(0x4D636C7D)
            ColorType.BORDER_DISABLED -> Color(0x1A636C7D)
            ColorType.BORDER_ACCENT -> Color(0xFF21ABE6)
            ColorType.HIGHLIGHT_PRIMARY -> Color(0x1A21ABE6)
            ColorType.HIGHLIGHT_SECONDARY -> Color(0x33FFFFFF)
            ColorType.COLORLESS -> Color(0x00000000)
        }
    }

    /**
     * Dark palette. HIGHLIGHT_PRIMARY, HIGHLIGHT_SECONDARY, COLORLESS and CONTENT_INVERSE have the
     * same values as in the light table. SURFACE_ACCENT_BG is fully opaque here, while the light
     * table makes it translucent.
     */
    private fun provideTVerColorForDT(type: ColorType): Color {
        return when (type) {
            ColorType.BACKGROUND_PRIMARY -> Color(0xFF10141C)
            ColorType.CONTENT_PRIMARY -> Color(0xFFFAFBFC)
            ColorType.CONTENT_SECONDARY -> Color(0xFFBEC3CA)
            ColorType.CONTENT_TERTIARY -> Color(0xFF7B859B)
            ColorType.CONTENT_ACCENT -> Color(0xFF119BD6)
            ColorType.CONTENT_ATTENTION -> Color(0xFFF66F80)
            ColorType.CONTENT_DISABLED -> Color(0x4DFFFFFF)
            ColorType.CONTENT_INVERSE -> Color(0xFFFFFFFF)
            ColorType.SURFACE_DEFAULT -> Color(0xFF2C2E34)
            ColorType.SURFACE_ACCENT -> Color(0xFF119BD6)
            ColorType.SURFACE_ACCENT_BG -> Color(0xFF003254)
            ColorType.SURFACE_INVERSE -> Color(0xFF000000)
            ColorType.SURFACE_ATTENTION -> Color(0xFFBC212A)
            ColorType.SURFACE_DISABLED -> Color(0x0DFFFFFF)
            ColorType.BORDER_PRIMARY -> Color(0x1AFAFBFC)
            ColorType.BORDER_SECONDARY -> Color(0x33FAFBFC)
            ColorType.BORDER_DISABLED -> Color(0x4DFFFFFF)
            ColorType.BORDER_ACCENT -> Color(0xFF119BD6)
            ColorType.HIGHLIGHT_PRIMARY -> Color(0x1A21ABE6)
            ColorType.HIGHLIGHT_SECONDARY -> Color(0x33FFFFFF)
            ColorType.COLORLESS -> Color(0x00000000)
        }
    }

}
