/*
 * Builds a filled 24 by 24 black icon: a rounded box with two tabs on its top edge and a radius-6
 * disc at its lower right. A band, several cells and a circle are cut out of it, and two rounded
 * bars are drawn back inside that circle. The TVerIconPack extension getter builds the ImageVector
 * once, on first read, and keeps it in a file-private field for all later reads.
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

val TVerIconPack.ReserveFill: ImageVector
    get() {
        // The field is set only below and only to a built vector, so the !! here cannot fail.
        if (_reserveFill != null) {
            return _reserveFill!!
        }
        _reserveFill = Builder(
            name = "ReserveFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // NonZero with a single path: the outer outline runs counterclockwise on screen and
            // each cut-out below runs clockwise, so inside a cut-out the windings sum to 0 and it
            // stays empty.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Outer outline: the box's right side, the tabs at x 5.97 to 8.33 and 13.86 to
                // 16.22 rising to y 3, the left and bottom sides, then from (11.81, 20) around the
                // disc; (23, 16.997) lies 6 units right of its centre near (17, 17).
                moveTo(19.2f, 11.4242f)
                verticalLineTo(7.3822f)
                curveTo(19.2f, 6.2716f, 18.3f, 5.3612f, 17.18f, 5.3612f)
                horizontalLineTo(16.22f)
                verticalLineTo(4.1806f)
                curveTo(16.22f, 3.5303f, 15.69f, 3.0f, 15.04f, 3.0f)
                curveTo(14.39f, 3.0f, 13.86f, 3.5303f, 13.86f, 4.1806f)
                verticalLineTo(5.3612f)
                horizontalLineTo(8.33f)
                verticalLineTo(4.1806f)
                curveTo(8.33f, 3.5303f, 7.8f, 3.0f, 7.15f, 3.0f)
                curveTo(6.5f, 3.0f, 5.97f, 3.5303f, 5.97f, 4.1806f)
                verticalLineTo(5.3612f)
                horizontalLineTo(5.01f)
                curveTo(3.9f, 5.3612f, 3.0f, 6.2616f, 3.0f, 7.3822f)
                verticalLineTo(17.9875f)
                curveTo(3.0f, 19.098f, 3.9f, 19.9985f, 5.01f, 19.9985f)
                horizontalLineTo(11.81f)
                curveTo(12.85f, 21.7894f, 14.78f, 23.0f, 17.0f, 23.0f)
                curveTo(20.31f, 23.0f, 23.0f, 20.3087f, 23.0f, 16.997f)
                curveTo(23.0f, 14.4657f, 21.43f, 12.3047f, 19.21f, 11.4242f)
                horizontalLineTo(19.2f)
                close()
                // A 2 by 2 cell, wound clockwise so it becomes a hole.
                moveTo(12.09f, 12.7049f)
                horizontalLineTo(10.09f)
                verticalLineTo(10.7039f)
                horizontalLineTo(12.09f)
                verticalLineTo(12.7049f)
                close()
                // A cell whose lower-left corner follows the disc's radius-6 edge: (15.43, 11.20)
                // is about 6 units from (16.99, 17), so the cut stops where the disc begins.
                moveTo(13.43f, 12.1746f)
                verticalLineTo(10.7039f)
                horizontalLineTo(15.43f)
                verticalLineTo(11.2041f)
                curveTo(14.7f, 11.4042f, 14.02f, 11.7344f, 13.43f, 12.1746f)
                close()
                // A band from y 7.36 to 8.73 across x 5 to 17.2, cut out below the tabs' base.
                moveTo(5.0f, 8.7329f)
                verticalLineTo(7.3622f)
                lineTo(17.2f, 7.3822f)
                verticalLineTo(8.7329f)
                horizontalLineTo(5.0f)
                close()
                // Two more 2 by 2 cells in the x 6.76 to 8.76 column, also clockwise holes.
                moveTo(8.76f, 16.0365f)
                horizontalLineTo(6.76f)
                verticalLineTo(14.0355f)
                horizontalLineTo(8.76f)
                verticalLineTo(16.0365f)
                close()
                moveTo(8.76f, 12.7049f)
                horizontalLineTo(6.76f)
                verticalLineTo(10.7039f)
                horizontalLineTo(8.76f)
                verticalLineTo(12.7049f)
                close()
                // A cell clipped by the same radius-6 edge from (11.78, 14.04) to (11.08, 16.04),
                // so the ring between radius 4 and 6 stays filled.
                moveTo(10.1f, 14.0355f)
                horizontalLineTo(11.78f)
                curveTo(11.43f, 14.6458f, 11.19f, 15.3162f, 11.08f, 16.0365f)
                horizontalLineTo(10.1f)
                verticalLineTo(14.0355f)
                close()
                // A radius-4 circle around (16.99, 17), wound clockwise, which empties the disc's
                // centre and leaves a filled ring 2 units wide.
                moveTo(16.99f, 20.999f)
                curveTo(14.78f, 20.999f, 12.99f, 19.2081f, 12.99f, 16.997f)
                curveTo(12.99f, 14.7859f, 14.78f, 12.995f, 16.99f, 12.995f)
                curveTo(19.2f, 12.995f, 20.99f, 14.7859f, 20.99f, 16.997f)
                curveTo(20.99f, 19.2081f, 19.2f, 20.999f, 16.99f, 20.999f)
                close()
                // Two joined rounded bars, one from the centre up to y 13.75 and one right to x
                // 19.24. Inside the emptied circle the winding is 0, so these clockwise bars raise
                // it to nonzero and are filled again.
                moveTo(19.24f, 16.997f)
                curveTo(19.24f, 17.4072f, 18.9f, 17.7474f, 18.49f, 17.7474f)
                horizontalLineTo(16.99f)
                curveTo(16.58f, 17.7474f, 16.24f, 17.4072f, 16.24f, 16.997f)
                verticalLineTo(14.4957f)
                curveTo(16.24f, 14.0855f, 16.58f, 13.7454f, 16.99f, 13.7454f)
                curveTo(17.4f, 13.7454f, 17.74f, 14.0855f, 17.74f, 14.4957f)
                verticalLineTo(16.2466f)
                horizontalLineTo(18.49f)
                curveTo(18.9f, 16.2466f, 19.24f, 16.5868f, 19.24f, 16.997f)
                close()
            }
        }.build()
        return _reserveFill!!
    }

/**
 * Null until the getter is first read.
 */
private var _reserveFill: ImageVector? = null
