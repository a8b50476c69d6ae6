/*
 * Builds the app's text styles for a fixed set of typography roles, with sizes picked by the
 * current window width class. provideTVerTypography is the only public entry: it reads the width
 * size class, hands the role to one of two private lookup tables, then applies the caller's color
 * and the sans-serif family to the result. Every size in both tables passes through pxToSp, which
 * divides by the user's font scale before turning the number into sp. All functions are composable
 * because they read composition locals, so they can only be called during composition.
 */
package jp.miveza.hamiand1.tver.core.design.theme

import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.window.core.layout.WindowWidthSizeClass

/**
 * Holds no mutable state; each call builds fresh TextStyle instances from the constants below.
 */
object TVerTypography {

    /**
     * Used as numeric font weights; 300 equals FontWeight.Light and 600 equals
     * FontWeight.SemiBold, so text built from these is not FontWeight.Normal or FontWeight.Bold.
     */
    private const val REGULAR = 300
    private const val BOLD = 600

    /**
     *  Typography enumerator
     */
    enum class TypographyType {
        /**
         * Both private tables match on this enum with exhaustive when expressions, so a new
         * constant fails to compile until each table has a branch for it.
         */
        TITLE_LARGE,
        TITLE_MEDIUM,
        TITLE_SMALL,
        SUBTITLE_MULTIPLE,
        SUBTITLE_SINGLE,
        BODY_MEDIUM,
        BODY_SMALL,
        LABEL_MEDIUM,
        CAPTION_MEDIUM,
        CAPTION_SMALL,
        CAPTION_XSMALL,
        BUTTON_LARGE,
        BUTTON_MEDIUM,
        BUTTON_SMALL
    }

    @Composable
    fun provideTVerTypography(type: TypographyType, color: Color = Color.Unspecified ): TextStyle {
        // Only COMPACT gets the smaller table; MEDIUM and EXPANDED both fall into the else branch
        // and share the larger one.
        val style = when (currentWindowAdaptiveInfo().windowSizeClass.windowWidthSizeClass) {
            WindowWidthSizeClass.COMPACT -> {
                provideTVerTypographyForCompact(type)
            }
            else -> {
                provideTVerTypographyForMediumAndExpanded(type)
            }
        }

        // Color and font family are set here rather than in the tables, so every style leaves with
        // sans-serif whatever the branch. With the default Color.Unspecified, a Material Text
        // using this style keeps resolving its color from its own content color.
        return style.copy(color = color, fontFamily = FontFamily.SansSerif)
    }

    @Composable
    private fun provideTVerTypographyForCompact(type: TypographyType): TextStyle {
        // Phone-width values. For example, TITLE_LARGE gives fontSize pxToSp(18f) and lineHeight
        // pxToSp(22f), so with a font scale of 1.0 that is 18sp text on a 22sp line.
        return when (type) {
            TypographyType.TITLE_LARGE -> {
                TextStyle(
                    fontSize = pxToSp(18f),
                    fontWeight = FontWeight(BOLD),
                    lineHeight = pxToSp(22f),
                )
            }
            TypographyType.TITLE_MEDIUM -> {
                TextStyle(
                    fontSize = pxToSp(16f),
                    fontWeight = FontWeight(BOLD),
                    lineHeight = pxToSp(22f),
                )
            }
            TypographyType.TITLE_SMALL -> {
                TextStyle(
                    fontSize = pxToSp(14f),
                    fontWeight = FontWeight(BOLD),
                    lineHeight = pxToSp(18f),
                )

            }
            TypographyType.SUBTITLE_MULTIPLE -> {
                TextStyle(
                    fontSize = pxToSp(12f),
                    fontWeight = FontWeight(BOLD),
                    lineHeight = pxToSp(16f),
                )
            }
            // Here lineHeight equals fontSize (12 and 12), while SUBTITLE_MULTIPLE uses 12 over
            // 16. That equal pairing also holds for the label, caption and button entries in both
            // tables.
            TypographyType.SUBTITLE_SINGLE -> {
                TextStyle(
                    fontSize = pxToSp(12f),
                    fontWeight = FontWeight(BOLD),
                    lineHeight = pxToSp(12f),
                )
            }
            TypographyType.BODY_MEDIUM -> {
                TextStyle(
                    fontSize = pxToSp(14f),
                    fontWeight = FontWeight(REGULAR),
                    lineHeight = pxToSp(18f),
                )
            }
            TypographyType.BODY_SMALL -> {
                TextStyle(
                    fontSize = pxToSp(12f),
                    fontWeight = FontWeight(REGULAR),
                    lineHeight = pxToSp(16f),
                )
            }
            TypographyType.LABEL_MEDIUM -> {
                TextStyle(
                    fontSize = pxToSp(11f),
                    fontWeight = FontWeight(BOLD),
                    lineHeight = pxToSp(11f),
                )
            }
            TypographyType.CAPTION_MEDIUM -> {
                TextStyle(
                    fontSize = pxToSp(12f),
                    fontWeight = FontWeight(REGULAR),
                    lineHeight = pxToSp(12f),
                )
            }
            TypographyType.CAPTION_SMALL -> {
                TextStyle(
                    fontSize = pxToSp(10f),
                    fontWeight = FontWeight(REGULAR),
                    lineHeight = pxToSp(10f),
                )
            }
            TypographyType.CAPTION_XSMALL -> {
                TextStyle(
                    fontSize = pxToSp(8f),
                    fontWeight = FontWeight(REGULAR),
                    lineHeight = pxToSp(8f),
                )
            }
            TypographyType.BUTTON_LARGE -> {
                TextStyle(
                    fontSize = pxToSp(15f),
                    fontWeight = FontWeight(BOLD),
                    lineHeight = pxToSp(15f),
                )
            }
            TypographyType.BUTTON_MEDIUM -> {
                TextStyle(
                    fontSize = pxToSp(13f),
                    fontWeight = FontWeight(BOLD),
                    lineHeight = pxToSp(13f),
                )
            }
            TypographyType.BUTTON_SMALL -> {
                TextStyle(
                    fontSize = pxToSp(12f),
                    fontWeight = FontWeight(BOLD),
                    lineHeight = pxToSp(12f),
                )
            }
        }
    }

    @Composable
    private fun provideTVerTypographyForMediumAndExpanded(type: TypographyType): TextStyle {
        // Wider-window values. Each non-button role is 1 to 4 units larger than its compact entry,
        // e.g. TITLE_LARGE goes from 18/22 to 22/28 and CAPTION_XSMALL from 8 to 10.
        return when (type) {
            TypographyType.TITLE_LARGE -> {
                TextStyle(
                    fontSize = pxToSp(22f),
                    fontWeight = FontWeight(BOLD),
                    lineHeight = pxToSp(28f),
                )
            }
            TypographyType.TITLE_MEDIUM -> {
                TextStyle(
                    fontSize = pxToSp(18f),
                    fontWeight = FontWeight(BOLD),
                    lineHeight = pxToSp(22f),
                )
            }
            TypographyType.TITLE_SMALL -> {
                TextStyle(
                    fontSize = pxToSp(15f),
                    fontWeight = FontWeight(BOLD),
                    lineHeight = pxToSp(18f),
                )

            }
            TypographyType.SUBTITLE_MULTIPLE -> {
                TextStyle(
                    fontSize = pxToSp(13f),
                    fontWeight = FontWeight(BOLD),
                    lineHeight = pxToSp(17f),
                )
            }
            TypographyType.SUBTITLE_SINGLE -> {
                TextStyle(
                    fontSize = pxToSp(13f),
                    fontWeight = FontWeight(BOLD),
                    lineHeight = pxToSp(13f),
                )
            }
            TypographyType.BODY_MEDIUM -> {
                TextStyle(
                    fontSize = pxToSp(15f),
                    fontWeight = FontWeight(REGULAR),
                    lineHeight = pxToSp(18f),
                )
            }
            TypographyType.BODY_SMALL -> {
                TextStyle(
                    fontSize = pxToSp(13f),
                    fontWeight = FontWeight(REGULAR),
                    lineHeight = pxToSp(17f),
                )
            }
            TypographyType.LABEL_MEDIUM -> {
                TextStyle(
                    fontSize = pxToSp(12f),
                    fontWeight = FontWeight(BOLD),
                    lineHeight = pxToSp(12f),
                )
            }
            TypographyType.CAPTION_MEDIUM -> {
                TextStyle(
                    fontSize = pxToSp(13f),
                    fontWeight = FontWeight(REGULAR),
                    lineHeight = pxToSp(13f),
                )
            }
            TypographyType.CAPTION_SMALL -> {
                TextStyle(
                    fontSize = pxToSp(11f),
                    fontWeight = FontWeight(REGULAR),
                    lineHeight = pxToSp(11f),
                )
            }
            TypographyType.CAPTION_XSMALL -> {
                TextStyle(
                    fontSize = pxToSp(10f),
                    fontWeight = FontWeight(REGULAR),
                    lineHeight = pxToSp(10f),
                )
            }
            // The three button entries are identical to the compact table (15, 13 and 12), so
            // button text does not change with the width class.
            TypographyType.BUTTON_LARGE -> {
                TextStyle(
                    fontSize = pxToSp(15f),
                    fontWeight = FontWeight(BOLD),
                    lineHeight = pxToSp(15f),
                )
            }
            TypographyType.BUTTON_MEDIUM -> {
                TextStyle(
                    fontSize = pxToSp(13f),
                    fontWeight = FontWeight(BOLD),
                    lineHeight = pxToSp(13f),
                )
            }
            TypographyType.BUTTON_SMALL -> {
                TextStyle(
                    fontSize = pxToSp(12f),
                    fontWeight = FontWeight(BOLD),
                    lineHeight = pxToSp(12f),
                )
            }
        }
    }

    // Divides out the user's font scale so text keeps a fixed size
    @Composable
    private fun pxToSp(px: Float): TextUnit {
        // Read from the composition, so the returned sizes follow the font scale in effect where
        // the style is requested.
        val fontScale = LocalDensity.current.fontScale
        // For example, at a font scale of 1.3, pxToSp(13f) gives 13 / 1.3 = 10sp. Since sp is
        // later multiplied by the same scale, a plain linear scale cancels out. At a scale of 1.0
        // the number passes through unchanged.
        return (px / fontScale).sp
    }
}
