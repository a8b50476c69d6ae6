/*
 * Provides an outlined question-mark-in-circle vector icon as an extension property on
 * TVerIconPack. It uses the same lazy build-once pattern, backed by the private field
 * _questionCircleOutline. The single black path has four closed subpaths: the question mark's hook
 * and stem, its dot, and the outer and inner edges of a ring. Their drawing directions, under the
 * NonZero fill rule, decide which areas are painted. The result is a 2-unit-wide ring around an
 * empty centre, with a solid question mark inside it.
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

val TVerIconPack.QuestionCircleOutline: ImageVector
    get() {
        // After the first build, every read returns the cached instance without rebuilding.
        if (_questionCircleOutline != null) {
            return _questionCircleOutline!!
        }
        // The 24dp default over a 24-unit viewport gives 1dp per path unit at default size.
        _questionCircleOutline = Builder(name = "QuestionCircleOutline", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The fill is solid black and there is no stroke, so the stroke settings are inert.
            // NonZero winding decides which areas between the subpaths are painted.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap =
                    Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // The hook and stem are traced clockwise on screen from the right shoulder at
                // (15.55, 8.9). The path goes down to the stem bottom near (11.98, 15.07) and back
                // over the top at y = 6. It sits inside the ring's hole, where the winding is
                // zero, so its own winding makes it painted.
                moveTo(15.55f, 8.9f)
                curveTo(15.55f, 9.45f, 15.43f, 9.92f, 15.18f, 10.31f)
                curveTo(14.93f, 10.7f, 14.58f, 11.11f, 14.15f, 11.55f)
                curveTo(13.57f, 12.1f, 13.21f, 12.53f, 13.09f, 12.85f)
                curveTo(12.96f, 13.17f, 12.9f, 13.6f, 12.9f, 14.15f)
                curveTo(12.9f, 14.66f, 12.49f, 15.07f, 11.98f, 15.07f)
                curveTo(11.47f, 15.07f, 11.06f, 14.66f, 11.06f, 14.15f)
                curveTo(11.06f, 13.27f, 11.14f, 12.66f, 11.31f, 12.32f)
                curveTo(11.48f, 11.99f, 11.93f, 11.49f, 12.66f, 10.85f)
                curveTo(12.96f, 10.6f, 13.21f, 10.33f, 13.41f, 10.04f)
                curveTo(13.61f, 9.75f, 13.71f, 9.44f, 13.71f, 9.1f)
                curveTo(13.71f, 8.75f, 13.58f, 8.43f, 13.31f, 8.14f)
                curveTo(13.04f, 7.85f, 12.64f, 7.7f, 12.11f, 7.7f)
                curveTo(11.51f, 7.7f, 11.06f, 7.87f, 10.77f, 8.23f)
                curveTo(10.54f, 8.5f, 10.33f, 8.94f, 10.25f, 9.12f)
                curveTo(10.25f, 9.13f, 10.24f, 9.14f, 10.23f, 9.15f)
                curveTo(10.22f, 9.18f, 10.21f, 9.2f, 10.21f, 9.2f)
                curveTo(10.06f, 9.48f, 9.77f, 9.68f, 9.43f, 9.68f)
                curveTo(8.94f, 9.68f, 8.54f, 9.28f, 8.54f, 8.79f)
                curveTo(8.54f, 8.71f, 8.57f, 8.63f, 8.59f, 8.56f)
                // This 0.02-unit horizontal step joins two curve ends without visible effect.
                horizontalLineTo(8.57f)
                curveTo(8.57f, 8.56f, 8.59f, 8.5f, 8.6f, 8.47f)
                curveTo(8.6f, 8.45f, 8.61f, 8.44f, 8.62f, 8.42f)
                curveTo(8.86f, 7.78f, 9.25f, 7.22f, 9.81f, 6.75f)
                curveTo(10.4f, 6.25f, 11.17f, 6.0f, 12.12f, 6.0f)
                curveTo(13.07f, 6.0f, 13.86f, 6.25f, 14.54f, 6.75f)
                curveTo(15.23f, 7.25f, 15.57f, 7.97f, 15.57f, 8.9f)
                horizontalLineTo(15.55f)
                close()

                // The dot has radius about 1.1 around (11.95, 16.9) and runs top, left, bottom,
                // right, which is counterclockwise. Its own non-zero winding paints it, whichever
                // direction it turns.
                moveTo(11.95f, 15.8f)
                curveTo(11.64f, 15.8f, 11.38f, 15.91f, 11.17f, 16.12f)
                curveTo(10.96f, 16.33f, 10.85f, 16.59f, 10.85f, 16.9f)
                curveTo(10.85f, 17.21f, 10.96f, 17.47f, 11.17f, 17.68f)
                curveTo(11.38f, 17.89f, 11.65f, 18.0f, 11.95f, 18.0f)
                curveTo(12.25f, 18.0f, 12.52f, 17.89f, 12.73f, 17.68f)
                curveTo(12.94f, 17.47f, 13.05f, 17.21f, 13.05f, 16.9f)
                curveTo(13.05f, 16.59f, 12.94f, 16.33f, 12.73f, 16.12f)
                curveTo(12.52f, 15.91f, 12.25f, 15.8f, 11.95f, 15.8f)
                close()

                // The ring's outer edge is a circle of radius 10 around (12, 12). It starts at the
                // lower right and runs counterclockwise on screen.
                moveTo(15.9f, 21.21f)
                curveTo(17.11f, 20.69f, 18.18f, 19.97f, 19.08f, 19.07f)
                curveTo(19.97f, 18.18f, 20.69f, 17.11f, 21.21f, 15.9f)
                curveTo(21.74f, 14.69f, 22.0f, 13.38f, 22.0f, 11.99f)
                curveTo(22.0f, 10.6f, 21.73f, 9.29f, 21.21f, 8.09f)
                curveTo(20.69f, 6.88f, 19.97f, 5.81f, 19.08f, 4.91f)
                curveTo(18.18f, 4.01f, 17.11f, 3.3f, 15.9f, 2.77f)
                curveTo(13.47f, 1.73f, 10.52f, 1.73f, 8.1f, 2.77f)
                curveTo(6.88f, 3.29f, 5.84f, 3.99f, 4.93f, 4.91f)
                curveTo(4.02f, 5.82f, 3.3f, 6.89f, 2.79f, 8.08f)
                curveTo(2.26f, 9.29f, 2.0f, 10.6f, 2.0f, 11.99f)
                curveTo(2.0f, 13.38f, 2.27f, 14.69f, 2.79f, 15.88f)
                curveTo(3.3f, 17.08f, 4.02f, 18.15f, 4.93f, 19.06f)
                curveTo(5.84f, 19.97f, 6.88f, 20.67f, 8.1f, 21.2f)
                curveTo(9.32f, 21.73f, 10.66f, 21.99f, 12.0f, 21.99f)
                curveTo(13.34f, 21.99f, 14.68f, 21.73f, 15.9f, 21.2f)
                // This 0.01-unit vertical step returns to the start point before the subpath
                // closes.
                verticalLineTo(21.21f)
                close()

                // The ring's inner edge has radius 8, spanning 4 to 20, and runs clockwise,
                // opposite to the outer edge. Between radius 8 and 10 the winding is one, so that
                // area is painted. Inside radius 8 the two edges cancel, leaving the centre empty
                // for the question mark.
                moveTo(15.11f, 4.62f)
                curveTo(16.09f, 5.04f, 16.95f, 5.62f, 17.67f, 6.34f)
                curveTo(18.38f, 7.05f, 18.96f, 7.91f, 19.38f, 8.9f)
                curveTo(19.79f, 9.85f, 20.0f, 10.9f, 20.0f, 12.0f)
                curveTo(20.0f, 13.1f, 19.79f, 14.15f, 19.37f, 15.11f)
                curveTo(18.95f, 16.09f, 18.38f, 16.95f, 17.66f, 17.66f)
                curveTo(16.94f, 18.38f, 16.08f, 18.95f, 15.1f, 19.37f)
                curveTo(13.18f, 20.2f, 10.8f, 20.2f, 8.88f, 19.37f)
                curveTo(7.9f, 18.95f, 7.07f, 18.39f, 6.34f, 17.66f)
                curveTo(5.61f, 16.93f, 5.04f, 16.07f, 4.62f, 15.1f)
                curveTo(4.21f, 14.15f, 4.0f, 13.1f, 4.0f, 12.0f)
                curveTo(4.0f, 10.9f, 4.21f, 9.85f, 4.63f, 8.89f)
                curveTo(5.04f, 7.93f, 5.62f, 7.07f, 6.34f, 6.34f)
                curveTo(7.07f, 5.61f, 7.91f, 5.05f, 8.89f, 4.62f)
                curveTo(9.85f, 4.21f, 10.9f, 4.0f, 12.0f, 4.0f)
                curveTo(13.1f, 4.0f, 14.15f, 4.21f, 15.11f, 4.62f)
                close()
            }
        }
        .build()
        // The field was assigned just above, so the assertion holds.
        return _questionCircleOutline!!
    }

/**
 * This is the cache behind QuestionCircleOutline, private to this file and null until first read.
 */
private var _questionCircleOutline: ImageVector? = null
