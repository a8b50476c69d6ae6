/*
 * Builds a filled black glyph of a vertical bar followed by a left-pointing triangle, as a 24 by
 * 24 ImageVector on TVerIconPack. It is built on the first read, cached in _skipPreviewsFill, and
 * returned from the cache afterwards.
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

public val TVerIconPack.SkipPreviewsFill: ImageVector
    get() {
        if (_skipPreviewsFill != null) {
            return _skipPreviewsFill!!
        }
        _skipPreviewsFill = Builder(
            name = "SkipPreviewsFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = EvenOdd) {
                // These coordinates are SkipNextFill's mirrored by x → 25 − x, to within 0.01. For
                // example, its tip at 16.28 becomes 8.72 and its left edge at 4 becomes this right
                // edge at 21. The subpaths do not overlap, so EvenOdd fills both fully.
                moveTo(8.72f, 11.49f)
                lineTo(19.1f, 4.7f)
                curveTo(19.91f, 4.17f, 21.0f, 4.74f, 21.0f, 5.7f)
                verticalLineTo(19.29f)
                curveTo(21.0f, 20.25f, 19.91f, 20.83f, 19.1f, 20.29f)
                lineTo(8.72f, 13.5f)
                curveTo(7.99f, 13.02f, 7.99f, 11.97f, 8.72f, 11.49f)
                close()
                // The bar runs from x 4 to 6 and from y 4.75 to 20.24, which is SkipNextFill's bar
                // at x 19 to 21 mirrored.
                moveTo(6.0f, 19.24f)
                verticalLineTo(5.75f)
                curveTo(6.0f, 5.2f, 5.55f, 4.75f, 5.0f, 4.75f)
                curveTo(4.45f, 4.75f, 4.0f, 5.2f, 4.0f, 5.75f)
                verticalLineTo(19.24f)
                curveTo(4.0f, 19.79f, 4.45f, 20.24f, 5.0f, 20.24f)
                curveTo(5.55f, 20.24f, 6.0f, 19.79f, 6.0f, 19.24f)
                close()
            }
        }
            .build()
        return _skipPreviewsFill!!
    }

/**
 * Holds the built vector; it is null until the first read of SkipPreviewsFill, and nothing in this
 * file resets it.
 */
private var _skipPreviewsFill: ImageVector? = null
