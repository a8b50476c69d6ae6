/*
 * Builds a 24 by 24 black icon drawn as outlines: a rounded box with two top tabs and a radius-6
 * disc at its lower right, hollowed out. Inside the box sit three small squares, and inside the
 * disc a 2-unit ring surrounds a pair of rounded bars. The TVerIconPack extension getter creates
 * the ImageVector on first read and holds it in a file-private field for every later read.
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

val TVerIconPack.ReserveOutline: ImageVector
    get() {
        // The field is assigned only below and only with a built vector, so the !! here cannot
        // fail.
        if (_reserveOutline != null) {
            return _reserveOutline!!
        }
        _reserveOutline = Builder(
            name = "ReserveOutline",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // NonZero with a single path: the outer outline runs clockwise on screen and the box's
            // inner edge counterclockwise, so the hollow has winding 0. Any subpath lying wholly
            // inside the hollow is then filled whichever way it runs.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Three 2 by 2 squares at x 6.78 and 10.1, y 10.71 and 14.04; they lie inside the
                // box's hollow, so they show as filled.
                moveTo(6.78f, 10.71f)
                horizontalLineTo(8.78f)
                verticalLineTo(12.71f)
                horizontalLineTo(6.78f)
                verticalLineTo(10.71f)
                close()
                moveTo(12.1f, 10.71f)
                horizontalLineTo(10.1f)
                verticalLineTo(12.71f)
                horizontalLineTo(12.1f)
                verticalLineTo(10.71f)
                close()
                moveTo(6.78f, 16.04f)
                horizontalLineTo(8.78f)
                verticalLineTo(14.04f)
                horizontalLineTo(6.78f)
                verticalLineTo(16.04f)
                close()
                // Outer silhouette: starts on the disc at (23, 17), 6 units right of its centre
                // (17, 17), and runs around the disc's lower half to (11.81, 20). It then goes
                // around the box and both tabs and rejoins the disc where its top meets the box at
                // (19.21, 11.42).
                moveTo(23.0f, 17.0f)
                curveTo(23.0f, 20.31f, 20.31f, 23.0f, 17.0f, 23.0f)
                curveTo(14.78f, 23.0f, 12.85f, 21.79f, 11.81f, 20.0f)
                horizontalLineTo(5.02f)
                curveTo(3.91f, 20.0f, 3.0f, 19.1f, 3.0f, 17.99f)
                verticalLineTo(7.38f)
                curveTo(3.0f, 6.27f, 3.9f, 5.36f, 5.02f, 5.36f)
                horizontalLineTo(5.98f)
                verticalLineTo(4.18f)
                curveTo(5.98f, 3.53f, 6.51f, 3.0f, 7.16f, 3.0f)
                curveTo(7.81f, 3.0f, 8.34f, 3.53f, 8.34f, 4.18f)
                verticalLineTo(5.36f)
                horizontalLineTo(13.87f)
                verticalLineTo(4.18f)
                curveTo(13.87f, 3.53f, 14.4f, 3.0f, 15.05f, 3.0f)
                curveTo(15.7f, 3.0f, 16.23f, 3.53f, 16.23f, 4.18f)
                verticalLineTo(5.36f)
                horizontalLineTo(17.19f)
                curveTo(18.3f, 5.36f, 19.21f, 6.26f, 19.21f, 7.38f)
                verticalLineTo(11.42f)
                curveTo(21.43f, 12.3f, 23.0f, 14.47f, 23.0f, 16.99f)
                verticalLineTo(17.0f)
                close()
                // Inner edge of the box, wound opposite to the silhouette so it becomes the
                // hollow. Its right side follows the disc's radius-6 edge, e.g. (13.43, 12.18) is
                // about 6 units from (17, 17). It steps around two clipped cells at x 10.1 to
                // 11.08 and 13.43 to 15.43, leaving them filled.
                moveTo(11.09f, 17.99f)
                curveTo(11.04f, 17.67f, 11.0f, 17.34f, 11.0f, 17.0f)
                curveTo(11.0f, 16.66f, 11.03f, 16.35f, 11.08f, 16.04f)
                horizontalLineTo(10.1f)
                verticalLineTo(14.04f)
                horizontalLineTo(11.78f)
                curveTo(12.2f, 13.31f, 12.76f, 12.68f, 13.43f, 12.18f)
                verticalLineTo(10.71f)
                horizontalLineTo(15.43f)
                verticalLineTo(11.21f)
                curveTo(15.93f, 11.07f, 16.45f, 11.0f, 16.99f, 11.0f)
                curveTo(17.06f, 11.0f, 17.13f, 11.0f, 17.2f, 11.01f)
                verticalLineTo(8.74f)
                horizontalLineTo(5.01f)
                verticalLineTo(17.99f)
                horizontalLineTo(11.09f)
                close()
                // A radius-4 circle around (17, 17), counterclockwise like the box's inner edge,
                // so the disc keeps only a ring from radius 4 to 6.
                moveTo(21.0f, 17.0f)
                curveTo(21.0f, 14.79f, 19.21f, 13.0f, 17.0f, 13.0f)
                curveTo(14.79f, 13.0f, 13.0f, 14.79f, 13.0f, 17.0f)
                curveTo(13.0f, 19.21f, 14.79f, 21.0f, 17.0f, 21.0f)
                curveTo(19.21f, 21.0f, 21.0f, 19.21f, 21.0f, 17.0f)
                close()
                // Rounded bars from the centre up to y 13.75 and right to x 19.25. Inside the
                // circle the winding is 0, so they show as filled.
                moveTo(18.5f, 16.25f)
                horizontalLineTo(17.75f)
                verticalLineTo(14.5f)
                curveTo(17.75f, 14.09f, 17.41f, 13.75f, 17.0f, 13.75f)
                curveTo(16.59f, 13.75f, 16.25f, 14.09f, 16.25f, 14.5f)
                verticalLineTo(17.0f)
                curveTo(16.25f, 17.41f, 16.59f, 17.75f, 17.0f, 17.75f)
                horizontalLineTo(18.5f)
                curveTo(18.91f, 17.75f, 19.25f, 17.41f, 19.25f, 17.0f)
                curveTo(19.25f, 16.59f, 18.91f, 16.25f, 18.5f, 16.25f)
                close()
            }
        }.build()
        return _reserveOutline!!
    }

/**
 * Null until the getter is first read.
 */
private var _reserveOutline: ImageVector? = null
