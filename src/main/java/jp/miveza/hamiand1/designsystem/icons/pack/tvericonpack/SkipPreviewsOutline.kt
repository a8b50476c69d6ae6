/*
 * Builds an outlined glyph of a solid bar followed by a hollow left-pointing triangle, as a 24 by
 * 24 ImageVector on TVerIconPack. It is built on the first read, cached in _skipPreviewsOutline,
 * and returned from that cache on every later read.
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

public val TVerIconPack.SkipPreviewsOutline: ImageVector
    get() {
        if (_skipPreviewsOutline != null) {
            return _skipPreviewsOutline!!
        }
        _skipPreviewsOutline = Builder(
            name = "SkipPreviewsOutline",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // These coordinates are SkipNextOutline's mirrored by x → 25 − x, to within 0.01. For
            // example, the inner corner (6, 6.02) becomes (19, 6.02).
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // The outer triangle runs down its right edge at x 21, while the inner one runs up
                // its right edge near x 19. Under NonZero these opposite windings cancel, which
                // keeps the middle hollow.
                moveTo(19.04f, 21.0f)
                curveTo(18.65f, 21.0f, 18.26f, 20.88f, 17.93f, 20.65f)
                lineTo(8.75f, 14.17f)
                curveTo(8.21f, 13.79f, 7.9f, 13.17f, 7.9f, 12.5f)
                curveTo(7.9f, 11.83f, 8.22f, 11.21f, 8.75f, 10.83f)
                lineTo(17.92f, 4.35f)
                curveTo(18.51f, 3.93f, 19.27f, 3.88f, 19.92f, 4.21f)
                curveTo(20.59f, 4.56f, 21.0f, 5.25f, 21.0f, 6.02f)
                verticalLineTo(18.98f)
                curveTo(21.0f, 19.75f, 20.59f, 20.44f, 19.92f, 20.78f)
                curveTo(19.64f, 20.92f, 19.34f, 21.0f, 19.04f, 21.0f)
                close()
                // This is the inner triangle, with corners at (9.9, 12.46), (19.08, 19.01) and
                // (19, 6.02); it is the unfilled hole.
                moveTo(9.9f, 12.46f)
                lineTo(19.08f, 19.01f)
                lineTo(19.0f, 6.02f)
                lineTo(9.9f, 12.46f)
                close()
                // The bar runs from x 4 to 6 and from y 4.35 to 20.65 with rounded ends, matching
                // the height of SkipNextOutline's bar.
                moveTo(6.0f, 19.65f)
                verticalLineTo(5.35f)
                curveTo(6.0f, 4.8f, 5.55f, 4.35f, 5.0f, 4.35f)
                curveTo(4.45f, 4.35f, 4.0f, 4.8f, 4.0f, 5.35f)
                verticalLineTo(19.65f)
                curveTo(4.0f, 20.2f, 4.45f, 20.65f, 5.0f, 20.65f)
                curveTo(5.55f, 20.65f, 6.0f, 20.2f, 6.0f, 19.65f)
                close()
            }
        }
            .build()
        return _skipPreviewsOutline!!
    }

/**
 * Holds the built vector; it is null until the first read of SkipPreviewsOutline, and nothing in
 * this file resets it.
 */
private var _skipPreviewsOutline: ImageVector? = null
