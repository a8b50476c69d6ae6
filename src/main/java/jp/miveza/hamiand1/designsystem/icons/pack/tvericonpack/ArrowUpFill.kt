/*
 * Provides an upward chevron icon as a lazily built extension property on TVerIconPack. The getter
 * returns the file-private cached vector when it is set; otherwise it builds a 24 by 24
 * ImageVector with one black filled path, stores it and returns it.
 */
package jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.miveza.hamiand1.designsystem.icons.pack.TVerIconPack

val TVerIconPack.ArrowUpFill: ImageVector
    get() {
        // A mutable top-level var cannot be smart-cast, so both returns use !! even right after
        // the null check and the assignment.
        if (_arrowUpFill != null) {
            return _arrowUpFill!!
        }
        _arrowUpFill = ImageVector.Builder(
            name = "ArrowUpFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outer tip sits at about (12, 8.0) and the inner corner at (12.0, 10.4), so
                // the chevron is about 2.4 units thick at the apex. The arms run at 45 degrees
                // down to rounded ends near y 16.7.
                moveTo(11.2959f, 8.2923f)
                lineTo(4.2926f, 15.2885f)
                curveTo(3.9025f, 15.6782f, 3.9025f, 16.3179f, 4.2926f, 16.7077f)
                curveTo(4.6828f, 17.0974f, 5.3231f, 17.0974f, 5.7133f, 16.7077f)
                lineTo(12.0063f, 10.4212f)
                lineTo(18.2992f, 16.7077f)
                curveTo(18.6894f, 17.0974f, 19.3197f, 17.0974f, 19.7099f, 16.7077f)
                curveTo(19.91f, 16.5078f, 20.0f, 16.2579f, 20.0f, 15.9981f)
                curveTo(20.0f, 15.7382f, 19.9f, 15.4883f, 19.7099f, 15.2885f)
                lineTo(12.7066f, 8.2923f)
                curveTo(12.3164f, 7.9026f, 11.6861f, 7.9026f, 11.2959f, 8.2923f)
                close()
            }
        }.build()
        return _arrowUpFill!!
    }

/**
 * Stays null until the first read of ArrowUpFill, then holds the built vector for every later
 * read.
 */
private var _arrowUpFill: ImageVector? = null
