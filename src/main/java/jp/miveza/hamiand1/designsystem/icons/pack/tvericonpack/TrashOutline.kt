/*
 * Builds the outlined version of the trash-can icon as a 24 by 24 ImageVector on the icon-pack
 * receiver, cached on first read like its filled twin. One path stacks nested subpaths, and each
 * one flips the NonZero winding count so that the shape alternates between filled and empty areas.
 * The result is hollow walls around two filled bars.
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
 * Holds the built vector; it stays null until the first getter call fills it, and later reads skip
 * the builder.
 */
private var _trashOutline: ImageVector? = null

val TVerIconPack.TrashOutline: ImageVector
    get() {
        if (_trashOutline != null) {
            return _trashOutline!!
        }
        _trashOutline = ImageVector.Builder(
            name = "TrashOutline",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Counting counterclockwise as +1 and clockwise as -1, a point is filled only when the
            // subpaths around it sum to a value other than zero.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Outer outline traced counterclockwise (+1): a lid bar from x 2 to 22 at y 5 to
                // 7, a handle up to y 2, and a body from x 4.48 to 19.02 down to y 22. It matches
                // the filled icon apart from 0.02 shifts on a few x values.
                moveTo(21.0f, 5.0f)
                horizontalLineTo(17.39f)
                lineTo(15.78f, 2.46f)
                curveTo(15.6f, 2.17f, 15.28f, 2.0f, 14.94f, 2.0f)
                horizontalLineTo(9.11f)
                curveTo(8.77f, 2.0f, 8.45f, 2.17f, 8.27f, 2.46f)
                lineTo(6.66f, 5.0f)
                horizontalLineTo(3.0f)
                curveTo(2.45f, 5.0f, 2.0f, 5.45f, 2.0f, 6.0f)
                curveTo(2.0f, 6.55f, 2.45f, 7.0f, 3.0f, 7.0f)
                horizontalLineTo(4.48f)
                verticalLineTo(18.6f)
                curveTo(4.48f, 20.47f, 6.01f, 22.0f, 7.88f, 22.0f)
                horizontalLineTo(15.62f)
                curveTo(17.5f, 22.0f, 19.02f, 20.47f, 19.02f, 18.6f)
                verticalLineTo(7.0f)
                horizontalLineTo(21.0f)
                curveTo(21.55f, 7.0f, 22.0f, 6.55f, 22.0f, 6.0f)
                curveTo(22.0f, 5.45f, 21.55f, 5.0f, 21.0f, 5.0f)
                close()
                // The handle opening is clockwise (-1), so it sums to 0 and stays empty.
                moveTo(9.65f, 4.0f)
                horizontalLineTo(14.38f)
                lineTo(15.02f, 5.0f)
                horizontalLineTo(9.02f)
                lineTo(9.66f, 4.0f)
                horizontalLineTo(9.65f)
                close()
                // The body interior is clockwise (-1) and sums to 0 with the outline, so it is
                // empty and leaves walls 2 units thick: x 4.48 to 6.48, x 17.02 to 19.02, and the
                // bottom from y 20 to 22.
                moveTo(17.02f, 18.6f)
                curveTo(17.02f, 19.37f, 16.39f, 20.0f, 15.62f, 20.0f)
                horizontalLineTo(7.88f)
                curveTo(7.11f, 20.0f, 6.48f, 19.37f, 6.48f, 18.6f)
                verticalLineTo(7.0f)
                horizontalLineTo(17.02f)
                verticalLineTo(18.6f)
                close()
                // Both bars are also clockwise and lie inside the empty interior, so they sum to
                // +1 -1 -1 = -1. That is nonzero, so they draw as filled rounded bars 2 units wide
                // from y 8.9 to 18.1.
                moveTo(10.62f, 9.9f)
                verticalLineTo(17.1f)
                curveTo(10.62f, 17.65f, 10.17f, 18.1f, 9.62f, 18.1f)
                curveTo(9.07f, 18.1f, 8.62f, 17.65f, 8.62f, 17.1f)
                verticalLineTo(9.9f)
                curveTo(8.62f, 9.35f, 9.07f, 8.9f, 9.62f, 8.9f)
                curveTo(10.17f, 8.9f, 10.62f, 9.35f, 10.62f, 9.9f)
                close()
                moveTo(14.81f, 9.9f)
                verticalLineTo(17.1f)
                curveTo(14.81f, 17.65f, 14.36f, 18.1f, 13.81f, 18.1f)
                curveTo(13.26f, 18.1f, 12.81f, 17.65f, 12.81f, 17.1f)
                verticalLineTo(9.9f)
                curveTo(12.81f, 9.35f, 13.26f, 8.9f, 13.81f, 8.9f)
                curveTo(14.36f, 8.9f, 14.81f, 9.35f, 14.81f, 9.9f)
                close()
            }
        }.build()

        return _trashOutline!!
    }
