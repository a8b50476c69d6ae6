/*
 * Defines ArticleFill on TVerIconPack as a 20 by 20 ImageVector that is created on first read and
 * kept in a file-private var for reuse. Its single black path holds five closed subpaths: a
 * rounded square in the top-left quadrant and four pill-shaped bars. Two short bars sit beside the
 * square and two sit below it, with the last one shorter than the full-width bar.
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

val TVerIconPack.ArticleFill: ImageVector
    get() {
        if (_articleFill != null) {
            return _articleFill!!
        }
        _articleFill = ImageVector.Builder(
            name = "ArticleFill",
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
                // The rounded square runs from 0 to about 9.01 on both axes with a corner radius
                // of about 2.17. It is traced clockwise on screen while the bars run the other
                // way, and NonZero still fills every subpath fully because none of them overlap.
                moveTo(9.0f, 2.17f)
                verticalLineTo(6.84f)
                curveTo(9.0f, 8.03f, 8.03f, 9.01f, 6.83f, 9.01f)
                horizontalLineTo(2.17f)
                curveTo(0.98f, 9.01f, 0.0f, 8.04f, 0.0f, 6.84f)
                verticalLineTo(2.17f)
                curveTo(0.0f, 0.97f, 0.97f, 0.0f, 2.17f, 0.0f)
                horizontalLineTo(6.84f)
                curveTo(8.03f, 0.0f, 9.01f, 0.97f, 9.01f, 2.17f)
                // Steps back 0.01 so the outline ends at x 9.0, where it started, before close().
                horizontalLineTo(9.0f)
                close()
                // Each bar is 3 units tall with end caps of radius 1.5. This one spans x 11.5 to
                // 20 and y 0 to 3, and the next sits 2.51 lower, at y 5.51 to 8.51.
                moveTo(20.0f, 1.5f)
                curveTo(20.0f, 0.67f, 19.33f, 0.0f, 18.5f, 0.0f)
                horizontalLineTo(13.0f)
                curveTo(12.17f, 0.0f, 11.5f, 0.67f, 11.5f, 1.5f)
                curveTo(11.5f, 2.33f, 12.17f, 3.0f, 13.0f, 3.0f)
                horizontalLineTo(18.5f)
                curveTo(19.33f, 3.0f, 20.0f, 2.33f, 20.0f, 1.5f)
                close()
                moveTo(20.0f, 7.01f)
                curveTo(20.0f, 6.18f, 19.33f, 5.51f, 18.5f, 5.51f)
                horizontalLineTo(13.0f)
                curveTo(12.17f, 5.51f, 11.5f, 6.18f, 11.5f, 7.01f)
                curveTo(11.5f, 7.84f, 12.17f, 8.51f, 13.0f, 8.51f)
                horizontalLineTo(18.5f)
                curveTo(19.33f, 8.51f, 20.0f, 7.84f, 20.0f, 7.01f)
                close()
                // Full-width bar from x 0 to 20 at y 11.52 to 14.52.
                moveTo(20.0f, 13.02f)
                curveTo(20.0f, 12.19f, 19.33f, 11.52f, 18.5f, 11.52f)
                horizontalLineTo(1.5f)
                curveTo(0.67f, 11.52f, 0.0f, 12.19f, 0.0f, 13.02f)
                curveTo(0.0f, 13.85f, 0.67f, 14.52f, 1.5f, 14.52f)
                horizontalLineTo(18.5f)
                curveTo(19.33f, 14.52f, 20.0f, 13.85f, 20.0f, 13.02f)
                close()
                // The bottom bar stops at x 16, 4 units short of the bar above it.
                moveTo(16.0f, 18.5f)
                curveTo(16.0f, 17.67f, 15.33f, 17.0f, 14.5f, 17.0f)
                horizontalLineTo(1.5f)
                curveTo(0.67f, 17.0f, 0.0f, 17.67f, 0.0f, 18.5f)
                curveTo(0.0f, 19.33f, 0.67f, 20.0f, 1.5f, 20.0f)
                horizontalLineTo(14.5f)
                curveTo(15.33f, 20.0f, 16.0f, 19.33f, 16.0f, 18.5f)
                close()
            }
        }.build()
        return _articleFill!!
    }

/**
 * Backing store for ArticleFill, which stays null until the getter first runs.
 */
private var _articleFill: ImageVector? = null
