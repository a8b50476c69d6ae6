/*
 * Builds a 24 by 24 dp vector icon on the first read of the ExpandMoreOutline extension property,
 * stores it in a file-private field, and returns that same instance on every later read. The shape
 * is a rounded, downward-pointing triangle outline with a smaller triangle cut out of its middle.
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

public val TVerIconPack.ExpandMoreOutline: ImageVector
    get() {
        val current = _expandMoreOutline
        if (current != null) {
            return current
        }

        val icon = ImageVector.Builder(
            name = "ExpandMoreOutline",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The two subpaths wind in opposite directions: the shoelace area is about +46 for the
            // outer triangle and about -11 for the inner one. Under NonZero this leaves the inner
            // triangle unfilled. Reversing the point order of either subpath would fill the icon
            // solid.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(12f, 16f)
                curveTo(11.4f, 16f, 10.84f, 15.7143f, 10.5f, 15.2381f)
                lineTo(7.3f, 10.6667f)
                curveTo(6.93f, 10.1333f, 6.9f, 9.4667f, 7.21f, 8.9048f)
                curveTo(7.52f, 8.3429f, 8.13f, 8f, 8.8f, 8f)
                horizontalLineTo(15.2f)
                curveTo(15.87f, 8f, 16.47f, 8.3429f, 16.79f, 8.9048f)
                curveTo(17.1f, 9.4571f, 17.07f, 10.1333f, 16.7f, 10.6571f)
                lineTo(13.5f, 15.2286f)
                // This curve ends at y 15.9905, just short of the start point (12, 16), and the
                // vertical line closes that gap before close().
                curveTo(13.17f, 15.7048f, 12.61f, 15.9905f, 12f, 15.9905f)
                verticalLineTo(16f)
                close()

                moveTo(9.18f, 9.9048f)
                lineTo(12f, 13.9429f)
                lineTo(14.82f, 9.9048f)
                horizontalLineTo(9.18f)
                close()
            }
        }.build()

        _expandMoreOutline = icon
        return icon
    }

/**
 * Holds the built icon. It is null until the getter first runs and is never reset in this file.
 */
private var _expandMoreOutline: ImageVector? = null
