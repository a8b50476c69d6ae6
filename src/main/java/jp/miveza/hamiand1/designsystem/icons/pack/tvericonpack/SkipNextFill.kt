/*
 * Builds a filled black skip-next glyph, a right-pointing triangle followed by a vertical bar, as
 * a 24 by 24 ImageVector on TVerIconPack. It is built on the first read, cached in _skipNextFill,
 * and returned from the cache afterwards.
 */
package jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import jp.miveza.hamiand1.designsystem.icons.pack.TVerIconPack

public val TVerIconPack.SkipNextFill: ImageVector
    get() {
        if (_skipNextFill != null) {
            return _skipNextFill!!
        }
        _skipNextFill = Builder(
            name = "SkipNextFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // EvenOdd changes nothing here, because the two subpaths never overlap: the triangle
            // ends near x 16.8 and the bar starts at x 19.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = EvenOdd) {
                // The triangle has rounded corners, with its left edge at x 4 from y 5.7 to 19.29
                // and its tip near (16.83, 12.5).
                moveTo(16.28f, 13.5f)
                lineTo(5.9f, 20.29f)
                curveTo(5.09f, 20.82f, 4.0f, 20.25f, 4.0f, 19.29f)
                verticalLineTo(5.7f)
                curveTo(4.0f, 4.74f, 5.09f, 4.16f, 5.9f, 4.7f)
                lineTo(16.28f, 11.49f)
                curveTo(17.01f, 11.97f, 17.01f, 13.02f, 16.28f, 13.5f)
                close()
                // The bar runs from x 19 to 21 and from y 4.75 to 20.24, with each end rounded by
                // a curve of radius 1.
                moveTo(20.0f, 20.24f)
                curveTo(20.55f, 20.24f, 21.0f, 19.79f, 21.0f, 19.24f)
                verticalLineTo(5.75f)
                curveTo(21.0f, 5.2f, 20.55f, 4.75f, 20.0f, 4.75f)
                curveTo(19.45f, 4.75f, 19.0f, 5.2f, 19.0f, 5.75f)
                verticalLineTo(19.24f)
                curveTo(19.0f, 19.79f, 19.45f, 20.24f, 20.0f, 20.24f)
                close()
            }
        }
            .build()
        return _skipNextFill!!
    }

/**
 * Holds the built vector; it is null until the first read of SkipNextFill, and nothing in this
 * file resets it.
 */
private var _skipNextFill: ImageVector? = null
