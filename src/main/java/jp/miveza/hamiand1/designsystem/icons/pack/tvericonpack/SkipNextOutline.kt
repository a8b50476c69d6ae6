/*
 * Builds an outlined skip-next glyph, a hollow right-pointing triangle followed by a solid bar, as
 * a 24 by 24 ImageVector on TVerIconPack. It is built on the first read, kept in _skipNextOutline,
 * and returned from the cache on every later read.
 */
package jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import jp.miveza.hamiand1.designsystem.icons.pack.TVerIconPack

public val TVerIconPack.SkipNextOutline: ImageVector
    get() {
        if (_skipNextOutline != null) {
            return _skipNextOutline!!
        }
        _skipNextOutline = Builder(
            name = "SkipNextOutline",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // NonZero still leaves the triangle hollow because of winding direction. The outer
            // subpath runs up its left edge at x 4, while the inner subpath runs down its left
            // edge near x 6. The windings cancel inside, so that region stays unfilled.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // This is the outer triangle, with rounded corners spanning x 4 to 17.11 and y
                // about 3.9 to 21.
                moveTo(5.08f, 20.78f)
                curveTo(4.41f, 20.44f, 4.0f, 19.74f, 4.0f, 18.98f)
                verticalLineTo(6.02f)
                curveTo(4.0f, 5.25f, 4.41f, 4.56f, 5.08f, 4.21f)
                curveTo(5.72f, 3.88f, 6.49f, 3.93f, 7.08f, 4.35f)
                lineTo(16.26f, 10.82f)
                curveTo(16.8f, 11.2f, 17.11f, 11.82f, 17.11f, 12.49f)
                curveTo(17.11f, 13.16f, 16.79f, 13.78f, 16.26f, 14.16f)
                lineTo(7.08f, 20.64f)
                curveTo(6.75f, 20.87f, 6.36f, 20.99f, 5.97f, 20.99f)
                curveTo(5.67f, 20.99f, 5.37f, 20.92f, 5.09f, 20.77f)
                lineTo(5.08f, 20.78f)
                close()
                // This is the inner triangle, with corners at (6, 6.02), (5.92, 19.01) and (15.1,
                // 12.46). It is the hole, which leaves a rim about 2 units wide on the left.
                moveTo(6.0f, 6.02f)
                lineTo(5.92f, 19.01f)
                lineTo(15.1f, 12.46f)
                lineTo(6.0f, 6.02f)
                close()
                // The bar runs from x 19 to 21 and from y 4.35 to 20.65, with rounded ends. It is
                // taller than the bar in SkipNextFill, which ends at 4.75 and 20.24.
                moveTo(20.0f, 20.65f)
                curveTo(20.55f, 20.65f, 21.0f, 20.2f, 21.0f, 19.65f)
                verticalLineTo(5.35f)
                curveTo(21.0f, 4.8f, 20.55f, 4.35f, 20.0f, 4.35f)
                curveTo(19.45f, 4.35f, 19.0f, 4.8f, 19.0f, 5.35f)
                verticalLineTo(19.65f)
                curveTo(19.0f, 20.2f, 19.45f, 20.65f, 20.0f, 20.65f)
                close()
            }
        }
            .build()
        return _skipNextOutline!!
    }

/**
 * Holds the built vector; it is null until the first read of SkipNextOutline, and nothing in this
 * file resets it.
 */
private var _skipNextOutline: ImageVector? = null
