/*
 * Builds the ArticleOutline icon for TVerIconPack once, on first access, and caches it in a
 * file-private var. The 20 by 20 vector has one black filled path made of five closed subpaths
 * with the same outlines as ArticleFill's: a rounded square at the top left and four rounded bars.
 * Each subpath starts from a different point than in ArticleFill.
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

val TVerIconPack.ArticleOutline: ImageVector
    get() {
        if (_articleOutline != null) {
            return _articleOutline!!
        }
        // Viewport units equal dp here, since 20 viewport units map to a 20 dp default size.
        _articleOutline = ImageVector.Builder(
            name = "ArticleOutline",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20f,
            viewportHeight = 20f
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
                // The square starts on the left edge at y 6.83 and runs up, across the top, down
                // the right edge to y 9.01 and back. Its corners use a radius of about 2.17.
                moveTo(0.0f, 6.83f)
                verticalLineTo(2.17f)
                curveTo(0.0f, 0.97f, 0.97f, 0.0f, 2.17f, 0.0f)
                horizontalLineTo(6.84f)
                curveTo(8.03f, 0.0f, 9.01f, 0.97f, 9.01f, 2.17f)
                verticalLineTo(6.84f)
                curveTo(9.01f, 8.03f, 8.04f, 9.01f, 6.84f, 9.01f)
                horizontalLineTo(2.17f)
                curveTo(0.98f, 9.01f, 0.0f, 8.04f, 0.0f, 6.84f)
                // Moves 0.01 up to meet the start point at y 6.83 before close().
                verticalLineTo(6.83f)
                close()
                // Upper right bar at x 11.5 to 20 and y 0 to 3, drawn from the left end of its
                // straight bottom edge, with caps of radius 1.5 at both ends.
                moveTo(13.0f, 3.0f)
                horizontalLineTo(18.5f)
                curveTo(19.33f, 3.0f, 20.0f, 2.33f, 20.0f, 1.5f)
                curveTo(20.0f, 0.67f, 19.33f, 0.0f, 18.5f, 0.0f)
                horizontalLineTo(13.0f)
                curveTo(12.17f, 0.0f, 11.5f, 0.67f, 11.5f, 1.5f)
                curveTo(11.5f, 2.33f, 12.17f, 3.0f, 13.0f, 3.0f)
                close()
                moveTo(18.5f, 5.51f)
                horizontalLineTo(13.0f)
                curveTo(12.17f, 5.51f, 11.5f, 6.18f, 11.5f, 7.01f)
                curveTo(11.5f, 7.84f, 12.17f, 8.51f, 13.0f, 8.51f)
                horizontalLineTo(18.5f)
                curveTo(19.33f, 8.51f, 20.0f, 7.84f, 20.0f, 7.01f)
                curveTo(20.0f, 6.18f, 19.33f, 5.51f, 18.5f, 5.51f)
                close()
                // Full-width bar at y 11.52 to 14.52, which like the others is 3 units tall.
                moveTo(18.5f, 11.52f)
                horizontalLineTo(1.5f)
                curveTo(0.67f, 11.52f, 0.0f, 12.19f, 0.0f, 13.02f)
                curveTo(0.0f, 13.85f, 0.67f, 14.52f, 1.5f, 14.52f)
                horizontalLineTo(18.5f)
                curveTo(19.33f, 14.52f, 20.0f, 13.85f, 20.0f, 13.02f)
                curveTo(20.0f, 12.19f, 19.33f, 11.52f, 18.5f, 11.52f)
                close()
                // The last bar ends at x 16 and fills y 17 to 20, reaching the bottom of the
                // viewport.
                moveTo(14.5f, 17.0f)
                horizontalLineTo(1.5f)
                curveTo(0.67f, 17.0f, 0.0f, 17.67f, 0.0f, 18.5f)
                curveTo(0.0f, 19.33f, 0.67f, 20.0f, 1.5f, 20.0f)
                horizontalLineTo(14.5f)
                curveTo(15.33f, 20.0f, 16.0f, 19.33f, 16.0f, 18.5f)
                curveTo(16.0f, 17.67f, 15.33f, 17.0f, 14.5f, 17.0f)
                close()
            }
        }.build()
        return _articleOutline!!
    }

private var _articleOutline: ImageVector? = null
