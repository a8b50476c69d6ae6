/*
 * Supplies a 24 by 24 vector icon as an extension property on TVerIconPack. It is built once with
 * Compose's ImageVector.Builder and then served from a private file-level cache. On a miss the
 * getter builds one black, non-zero-filled path of three contours, stores it and returns it.
 */
package jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.miveza.hamiand1.designsystem.icons.pack.TVerIconPack

public val TVerIconPack.ThumbUpOutline: ImageVector
    get() {
        // After the first build the cache is non-null, so every later access returns the same
        // instance without running the builder.
        if (_thumbUpOutline != null) {
            // The !! is needed because a mutable property cannot be smart-cast after the null
            // check.
            return _thumbUpOutline!!
        }
        // Viewport and default size are both 24, so one path unit equals 1 dp at default size.
        // Drawn at 48 dp, the point (4, 13.12) lands at (8, 26.24) dp.
        _thumbUpOutline = ImageVector.Builder(
            name = "ThumbUpOutline",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Stroke is null, so only the fill is painted and the stroke width, cap, join and
            // miter have no visible effect. With non-zero filling, a nested contour becomes a hole
            // only when it winds opposite to the outer one, which both inner contours below do.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The outer contour traces its top edge leftward and its bottom edge (y = 21)
                // rightward.
                moveTo(21.96f, 10.84f)
                curveTo(21.9f, 10.51f, 21.77f, 10.13f, 21.62f, 9.78f)
                curveTo(21.46f, 9.4f, 21.25f, 9.05f, 21.05f, 8.81f)
                curveTo(20.95f, 8.69f, 20.86f, 8.61f, 20.8f, 8.56f)
                lineTo(20.7f, 8.48f)
                curveTo(20.52f, 8.34f, 20.3f, 8.26f, 20.08f, 8.26f)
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
                horizontalLineTo(3.0f)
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
                // An axis-aligned rectangle from (4, 13.12) to (6, 19.01), traced top edge
                // rightward, opposite to the outer contour, so it is cut out.
                moveTo(4.0f, 13.12f)
                horizontalLineTo(6.0f)
                verticalLineTo(19.01f)
                horizontalLineTo(4.0f)
                verticalLineTo(13.12f)
                close()
                // This inner contour also runs top edge rightward and so is cut out. It ends with
                // a 0.01 horizontal step back to its start.
                moveTo(17.82f, 18.82f)
                curveTo(17.79f, 18.9f, 17.76f, 18.97f, 17.73f, 19.01f)
                horizontalLineTo(8.0f)
                verticalLineTo(13.01f)
                curveTo(8.0f, 13.01f, 7.99f, 12.95f, 7.98f, 12.92f)
                curveTo(8.05f, 12.87f, 8.13f, 12.83f, 8.18f, 12.77f)
                lineTo(10.89f, 9.57f)
                curveTo(11.32f, 9.07f, 11.61f, 8.46f, 11.75f, 7.82f)
                lineTo(12.43f, 4.52f)
                curveTo(12.57f, 4.02f, 12.63f, 3.56f, 12.68f, 3.21f)
                curveTo(12.68f, 3.18f, 12.68f, 3.15f, 12.69f, 3.12f)
                curveTo(12.8f, 3.18f, 12.94f, 3.27f, 13.05f, 3.39f)
                curveTo(13.32f, 3.66f, 13.44f, 3.96f, 13.44f, 4.14f)
                verticalLineTo(8.76f)
                curveTo(13.44f, 9.17f, 13.59f, 9.55f, 13.87f, 9.84f)
                curveTo(14.14f, 10.11f, 14.51f, 10.27f, 14.91f, 10.27f)
                horizontalLineTo(19.62f)
                curveTo(19.67f, 10.35f, 19.72f, 10.46f, 19.78f, 10.58f)
                curveTo(19.87f, 10.8f, 19.95f, 11.05f, 19.99f, 11.21f)
                curveTo(19.99f, 11.26f, 19.99f, 11.32f, 19.99f, 11.38f)
                lineTo(17.81f, 18.82f)
                horizontalLineTo(17.82f)
                close()
            }
        }.build()
        return _thumbUpOutline!!
    }

/**
 * Null means not built yet; only the getter above assigns it.
 */
private var _thumbUpOutline: ImageVector? = null
