/*
 * Builds a 24 by 24 filled trash-can icon as a Compose ImageVector, exposed as an extension
 * property on the icon-pack receiver. The getter builds the vector on the first read, keeps it in
 * a file-private variable and returns it from then on. Every shape lives in one path, and the
 * NonZero rule turns each opposite-wound subpath into a hole.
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
 * Holds the built vector; it stays null until the first getter call fills it.
 */
private var _trashFill: ImageVector? = null

val TVerIconPack.TrashFill: ImageVector
    get() {
        if (_trashFill != null) {
            return _trashFill!!
        }
        // The viewport matches the 24 dp default size, so at that size one path unit draws as one
        // dp.
        _trashFill = ImageVector.Builder(
            name = "TrashFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // With no stroke, only the fill draws, so the direction in which each subpath is
            // traced decides what is filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Outer outline traced counterclockwise on screen: a lid bar from x 2 to 22
                // between y 5 and 7 with round ends, a handle rising to y 2, and a body from x
                // 4.48 to 19.02 reaching y 22 with rounded bottom corners.
                moveTo(20.98f, 5.0f)
                horizontalLineTo(17.37f)
                lineTo(15.76f, 2.46f)
                curveTo(15.58f, 2.17f, 15.26f, 2.0f, 14.92f, 2.0f)
                horizontalLineTo(9.09f)
                curveTo(8.75f, 2.0f, 8.43f, 2.17f, 8.25f, 2.46f)
                lineTo(6.64f, 5.0f)
                horizontalLineTo(3.0f)
                curveTo(2.45f, 5.0f, 2.0f, 5.45f, 2.0f, 6.0f)
                curveTo(2.0f, 6.55f, 2.45f, 7.0f, 3.0f, 7.0f)
                horizontalLineTo(4.48f)
                verticalLineTo(18.6f)
                curveTo(4.48f, 20.48f, 6.0f, 22.0f, 7.88f, 22.0f)
                horizontalLineTo(15.62f)
                curveTo(17.49f, 22.0f, 19.02f, 20.47f, 19.02f, 18.6f)
                verticalLineTo(7.0f)
                horizontalLineTo(21.01f)
                curveTo(21.56f, 7.0f, 22.01f, 6.55f, 22.01f, 6.0f)
                curveTo(22.01f, 5.45f, 21.56f, 5.0f, 21.01f, 5.0f)
                horizontalLineTo(20.98f)
                close()
                // The handle opening is traced clockwise, against the outline, so it is cut out
                // and leaves a band from y 2 to 4 above it.
                moveTo(9.63f, 4.0f)
                horizontalLineTo(14.36f)
                lineTo(15.0f, 5.0f)
                horizontalLineTo(9.0f)
                lineTo(9.64f, 4.0f)
                horizontalLineTo(9.63f)
                close()
                // Two rounded slots, each 2 units wide (x 8.59 to 10.59 here, then 12.79 to
                // 14.79), run from y 8.9 to 18.1 and are also traced clockwise, so they show as
                // gaps in the solid body.
                moveTo(10.59f, 9.9f)
                verticalLineTo(17.1f)
                curveTo(10.59f, 17.65f, 10.14f, 18.1f, 9.59f, 18.1f)
                curveTo(9.04f, 18.1f, 8.59f, 17.65f, 8.59f, 17.1f)
                verticalLineTo(9.9f)
                curveTo(8.59f, 9.35f, 9.04f, 8.9f, 9.59f, 8.9f)
                curveTo(10.14f, 8.9f, 10.59f, 9.35f, 10.59f, 9.9f)
                close()
                moveTo(14.79f, 9.9f)
                verticalLineTo(17.1f)
                curveTo(14.79f, 17.65f, 14.34f, 18.1f, 13.79f, 18.1f)
                curveTo(13.24f, 18.1f, 12.79f, 17.65f, 12.79f, 17.1f)
                verticalLineTo(9.9f)
                curveTo(12.79f, 9.35f, 13.24f, 8.9f, 13.79f, 8.9f)
                curveTo(14.34f, 8.9f, 14.79f, 9.35f, 14.79f, 9.9f)
                close()
            }
        }.build()

        return _trashFill!!
    }
