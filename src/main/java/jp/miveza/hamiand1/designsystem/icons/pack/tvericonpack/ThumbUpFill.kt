/*
 * Describes a 24 by 24 icon as one filled closed contour of lines and cubics, spanning about x 2
 * to 22 and y 1 to 21; the getter fills the file-private field when it is null and returns it.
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

/**
 * The outer contour of ThumbUpOutline, filled.
 * Built on the first read and cached afterwards.
 */
public val TVerIconPack.ThumbUpFill: ImageVector
    get() {
        if (_thumbUpFill != null) {
            return _thumbUpFill!!
        }
        _thumbUpFill = ImageVector.Builder(
            name = "ThumbUpFill", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // There is a single contour with no inner subpath, so NonZero fills everything inside
            // it and nothing is cut out.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.NonZero) {
                // The outline starts on the right edge near x = 22 and runs up the right side,
                // leftward across the top, down the left side, and back along the bottom at y =
                // 21.
                moveTo(21.96f, 10.84f)
                curveTo(21.9f, 10.51f, 21.77f, 10.13f, 21.62f, 9.78f)
                curveTo(21.46f, 9.4f, 21.25f, 9.05f, 21.05f, 8.81f)
                curveTo(20.95f, 8.69f, 20.86f, 8.61f, 20.8f, 8.56f)
                lineTo(20.7f, 8.48f)
                curveTo(20.52f, 8.34f, 20.3f, 8.26f, 20.08f, 8.26f)
                // The ledge at y = 8.26 runs left to x = 15.46; the outline then climbs to y =
                // 4.13 and rounds over the top, reaching y = 1.0 near x = 12.38.
                horizontalLineTo(15.46f)
                verticalLineTo(4.13f)
                curveTo(15.46f, 3.37f, 15.09f, 2.58f, 14.46f, 1.96f)
                curveTo(13.9f, 1.4f, 13.11f, 1.03f, 12.38f, 1.0f)
                curveTo(12.12f, 1.0f, 11.78f, 1.05f, 11.41f, 1.3f)
                curveTo(11.37f, 1.33f, 11.33f, 1.36f, 11.29f, 1.4f)
                curveTo(11.08f, 1.6f, 10.93f, 1.86f, 10.83f, 2.2f)
                curveTo(10.78f, 2.37f, 10.74f, 2.63f, 10.69f, 2.94f)
                curveTo(10.65f, 3.26f, 10.6f, 3.61f, 10.48f, 4.05f)
                lineTo(9.79f, 7.41f)
                curveTo(9.72f, 7.73f, 9.58f, 8.02f, 9.37f, 8.27f)
                lineTo(6.96f, 11.11f)
                // From x = 6.96 the edge at y = 11.11 runs left to x = 3, starting a block about 5
                // units wide that reaches down to y = 21.
                horizontalLineTo(3.0f)
                // The handles lie 0.55 from each end of a 1-unit turn, which rounds the corner to
                // a radius of about 1.
                curveTo(2.45f, 11.11f, 2.0f, 11.56f, 2.0f, 12.11f)
                verticalLineTo(20.0f)
                curveTo(2.0f, 20.55f, 2.45f, 21.0f, 3.0f, 21.0f)
                horizontalLineTo(17.83f)
                curveTo(18.33f, 21.0f, 18.72f, 20.85f, 19.08f, 20.51f)
                curveTo(19.39f, 20.21f, 19.59f, 19.8f, 19.72f, 19.44f)
                lineTo(21.96f, 11.81f)
                curveTo(21.98f, 11.73f, 22.0f, 11.64f, 22.0f, 11.56f)
                curveTo(22.0f, 11.39f, 22.0f, 11.06f, 21.96f, 10.84f)
                close()
            }
        }.build()
        return _thumbUpFill!!
    }

private var _thumbUpFill: ImageVector? = null
