/*
 * Maps a label's type and size to fixed styling values: colors, text size, line height, font
 * weight, and icon and icon-box sizes. Each function is a pure lookup, so callers combine several
 * to style one label. Every when has no else branch, so a new enum constant stops compilation
 * until each lookup handles it.
 */
package jp.miveza.hamiand1.designsystem.component.atoms.params

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Channels run 0–255 with alpha last; only DURATION and NEW are translucent, at 179/255 (about
 * 70%) and 153/255 (60%) opacity.
 */
@Composable
fun labelBackgroundColor(labelType: LabelType): Color {
    return when (labelType) {
        LabelType.REALTIME -> Color(255, 251, 248, 255)
        LabelType.CHASE_PLAY -> Color(245, 255, 246, 255)
        LabelType.CLOSED -> Color(240, 245, 255, 255)
        LabelType.DURATION -> Color(32, 40, 55, 179)
        LabelType.NEW -> Color(58, 170, 238, 153)
    }
}

/**
 * Pairs with labelBackgroundColor for the same type: pale backgrounds get a saturated tint, the
 * two translucent ones get opaque white.
 */
@Composable
fun labelTintColor(labelType: LabelType): Color {
    return when (labelType) {
        LabelType.REALTIME -> Color(243, 124, 0, 255)
        LabelType.CHASE_PLAY -> Color(43, 177, 89, 255)
        LabelType.CLOSED -> Color(150, 163, 190, 255)
        LabelType.DURATION -> Color(255, 255, 255, 255)
        LabelType.NEW -> Color(255, 255, 255, 255)
    }
}

@Composable
fun textSize(labelSize: LabelSize): TextUnit {
    return when (labelSize) {
        LabelSize.L -> 12.sp
        LabelSize.M -> 11.sp
        LabelSize.S -> 10.sp
    }
}

/**
 * Mostly 1.5 times textSize for L and M (12sp to 18sp, 11sp to 16.5sp) and 1.4 times for S (10sp
 * to 14sp); only DURATION at L differs, at 19.5sp.
 */
@Composable
fun lineHeight(labelType: LabelType, labelSize: LabelSize): TextUnit {
    return when (labelType) {
        LabelType.REALTIME -> {
            when (labelSize) {
                LabelSize.L -> 18.sp
                LabelSize.M -> 16.5.sp
                LabelSize.S -> 14.sp
            }
        }

        LabelType.CHASE_PLAY -> {
            when (labelSize) {
                LabelSize.L -> 18.sp
                LabelSize.M -> 16.5.sp
                LabelSize.S -> 14.sp
            }
        }

        LabelType.CLOSED -> {
            when (labelSize) {
                LabelSize.L -> 18.sp
                LabelSize.M -> 16.5.sp
                LabelSize.S -> 14.sp
            }
        }

        LabelType.DURATION -> {
            when (labelSize) {
                LabelSize.L -> 19.5.sp
                LabelSize.M -> 16.5.sp
                LabelSize.S -> 14.sp
            }
        }

        LabelType.NEW -> {
            when (labelSize) {
                LabelSize.L -> 18.sp
                LabelSize.M -> 16.5.sp
                LabelSize.S -> 14.sp
            }
        }
    }
}

@Composable
fun textWeight(labelType: LabelType): FontWeight {
    return when (labelType) {
        LabelType.REALTIME -> FontWeight.W600
        LabelType.CHASE_PLAY -> FontWeight.W600
        LabelType.CLOSED -> FontWeight.W600
        LabelType.DURATION -> FontWeight.W300
        LabelType.NEW -> FontWeight.W600
    }
}

@Composable
fun iconBoxSize(labelSize: LabelSize): DpSize {
    return when (labelSize) {
        LabelSize.L -> DpSize(16.dp, 16.dp)
        LabelSize.M -> DpSize(12.dp, 12.dp)
        LabelSize.S -> DpSize(10.dp, 10.dp)
    }
}

/**
 * Each icon fits inside iconBoxSize of the same size: L is 13.33 by 12 in 16 by 16, M is 10 by 9
 * in 12 by 12, and S fills the 10dp box's width.
 */
@Composable
fun iconSize(labelSize: LabelSize): DpSize {
   return when (labelSize) {
       LabelSize.L -> DpSize(13.33.dp, 12.dp)
       LabelSize.M -> DpSize(10.dp, 9.dp)
       LabelSize.S -> DpSize(10.dp, 9.dp)
   }
}
