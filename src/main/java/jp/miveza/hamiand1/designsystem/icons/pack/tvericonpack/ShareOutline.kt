/*
 * Builds a black 24 by 24 share glyph as a Compose ImageVector and exposes it as an extension
 * property on TVerIconPack. The glyph is an upward arrow rising out of a rounded box that is open
 * at the top. The getter checks the file-private _shareOutline cache first. Only when that cache
 * is null does it run ImageVector.Builder with one filled path and store the result, so the vector
 * is built once and every later read returns that same instance.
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

public val TVerIconPack.ShareOutline: ImageVector
    get() {
        // Both this read and the final return use !!, because Kotlin cannot smart-cast a mutable
        // top-level var to non-null even right after a null test.
        if (_shareOutline != null) {
            return _shareOutline!!
        }
        // The viewport and the default size are both 24, so one path unit equals 1 dp at the
        // default size.
        _shareOutline = Builder(
            name = "ShareOutline",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The stroke is null with width 0, so only the fill draws, and every edge of the glyph
            // is traced as an outline.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // The first subpath is the arrow: its tip is near (11.96, 2) and its wings reach x
                // 7.76 and 16.16. Its shaft is 2 units wide, from x 10.97 to 12.96, and runs down
                // to a rounded end at y 17.67.
                moveTo(7.7574f, 7.24f)
                curveTo(7.3676f, 6.85f, 7.3576f, 6.22f, 7.7574f, 5.83f)
                lineTo(11.2454f, 2.29f)
                curveTo(11.2954f, 2.24f, 11.3654f, 2.21f, 11.4253f, 2.17f)
                curveTo(11.4753f, 2.14f, 11.5253f, 2.09f, 11.5752f, 2.07f)
                curveTo(11.6352f, 2.04f, 11.7052f, 2.04f, 11.7751f, 2.03f)
                curveTo(11.8351f, 2.02f, 11.8951f, 2.0f, 11.955f, 2.0f)
                curveTo(12.015f, 2.0f, 12.075f, 2.02f, 12.1349f, 2.03f)
                curveTo(12.2049f, 2.04f, 12.2649f, 2.04f, 12.3348f, 2.07f)
                curveTo(12.3848f, 2.09f, 12.4348f, 2.14f, 12.4847f, 2.17f)
                curveTo(12.5447f, 2.21f, 12.6047f, 2.23f, 12.6646f, 2.29f)
                lineTo(16.1627f, 5.83f)
                curveTo(16.5525f, 6.22f, 16.5425f, 6.86f, 16.1627f, 7.24f)
                curveTo(15.9728f, 7.43f, 15.7129f, 7.53f, 15.4631f, 7.53f)
                curveTo(15.2132f, 7.53f, 14.9534f, 7.43f, 14.7535f, 7.23f)
                lineTo(12.9645f, 5.42f)
                verticalLineTo(16.67f)
                curveTo(12.9645f, 17.22f, 12.5147f, 17.67f, 11.965f, 17.67f)
                curveTo(11.4153f, 17.67f, 10.9656f, 17.22f, 10.9656f, 16.67f)
                verticalLineTo(5.42f)
                lineTo(9.1766f, 7.23f)
                curveTo(8.9767f, 7.43f, 8.7268f, 7.53f, 8.467f, 7.53f)
                curveTo(8.2071f, 7.53f, 7.9573f, 7.43f, 7.7674f, 7.24f)
                horizontalLineTo(7.7574f)
                close()
                // The second subpath is a band 2 units thick with an outer edge from x 3 to 21 and
                // y 8.99 to 22, and an inner edge from x 5 to 19 and y 10.99 to 20. Its top stops
                // in rounded ends at x 8 and x 16, which leaves the gap the shaft rises through.
                moveTo(18.0816f, 8.99f)
                horizontalLineTo(16.9922f)
                curveTo(16.4425f, 8.99f, 15.9928f, 9.44f, 15.9928f, 9.99f)
                curveTo(15.9928f, 10.54f, 16.4425f, 10.99f, 16.9922f, 10.99f)
                horizontalLineTo(18.0816f)
                curveTo(18.5813f, 10.99f, 18.9911f, 11.4f, 18.9911f, 11.9f)
                verticalLineTo(19.09f)
                curveTo(18.9911f, 19.59f, 18.5813f, 20.0f, 18.0816f, 20.0f)
                horizontalLineTo(5.9084f)
                curveTo(5.4087f, 20.0f, 4.9989f, 19.59f, 4.9989f, 19.09f)
                verticalLineTo(11.9f)
                curveTo(4.9989f, 11.4f, 5.4087f, 10.99f, 5.9084f, 10.99f)
                horizontalLineTo(6.9978f)
                curveTo(7.5475f, 10.99f, 7.9972f, 10.54f, 7.9972f, 9.99f)
                curveTo(7.9972f, 9.44f, 7.5475f, 8.99f, 6.9978f, 8.99f)
                horizontalLineTo(5.9084f)
                curveTo(4.3093f, 8.99f, 3.0f, 10.29f, 3.0f, 11.9f)
                verticalLineTo(19.09f)
                curveTo(3.0f, 20.69f, 4.2993f, 22.0f, 5.9084f, 22.0f)
                horizontalLineTo(18.0916f)
                curveTo(19.6907f, 22.0f, 21.0f, 20.7f, 21.0f, 19.09f)
                verticalLineTo(11.9f)
                curveTo(21.0f, 10.3f, 19.7007f, 8.99f, 18.0916f, 8.99f)
                horizontalLineTo(18.0816f)
                close()
            }
        }
            .build()
        return _shareOutline!!
    }

/**
 * Holds the built vector; it is null until the first read of ShareOutline, and nothing in this
 * file sets it back to null.
 */
private var _shareOutline: ImageVector? = null
