/*
 * Builds the outlined television icon as a 24 by 24 ImageVector on the icon-pack receiver, built
 * on the first read and cached in a file-private variable after that. Four nested subpaths
 * alternate their winding, so under NonZero they become a filled frame, an empty interior, a
 * filled screen border and an empty screen centre. Each y value sits 0.0024 below the whole-unit
 * grid; for example, 3.9976 is 4 - 0.0024.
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
 * Holds the built vector; it stays null until the first getter call fills it, and every later read
 * returns it unchanged.
 */
private var _tvOutline: ImageVector? = null

val TVerIconPack.TvOutline: ImageVector
    get() {
        if (_tvOutline != null) {
            return _tvOutline!!
        }
        _tvOutline = ImageVector.Builder(
            name = "TvOutline",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The fill is the only paint, because the stroke is null, so the nesting and direction
            // of the subpaths below set the whole look.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Outer body traced counterclockwise (+1): a box from x 2 to 22 and roughly y 4 to
                // 20 with corner radius 3, antennas angled up to near y 1.9, and legs 2 wide
                // reaching about y 22.
                moveTo(18.99f, 3.9976f)
                horizontalLineTo(16.54f)
                lineTo(16.83f, 3.6976f)
                curveTo(17.22f, 3.3076f, 17.21f, 2.6676f, 16.82f, 2.2876f)
                curveTo(16.43f, 1.9076f, 15.79f, 1.9076f, 15.41f, 2.2976f)
                lineTo(13.74f, 3.9976f)
                horizontalLineTo(10.25f)
                lineTo(8.58f, 2.2976f)
                curveTo(8.19f, 1.9076f, 7.56f, 1.8976f, 7.17f, 2.2876f)
                curveTo(6.78f, 2.6776f, 6.77f, 3.3076f, 7.16f, 3.6976f)
                lineTo(7.45f, 3.9976f)
                horizontalLineTo(5.0f)
                curveTo(3.35f, 3.9976f, 2.0f, 5.3476f, 2.0f, 6.9976f)
                verticalLineTo(16.9976f)
                curveTo(2.0f, 18.6476f, 3.35f, 19.9976f, 5.0f, 19.9976f)
                horizontalLineTo(5.15f)
                verticalLineTo(20.9976f)
                curveTo(5.15f, 21.5476f, 5.6f, 21.9976f, 6.15f, 21.9976f)
                curveTo(6.7f, 21.9976f, 7.15f, 21.5476f, 7.15f, 20.9976f)
                verticalLineTo(19.9976f)
                horizontalLineTo(16.85f)
                verticalLineTo(20.9976f)
                curveTo(16.85f, 21.5476f, 17.3f, 21.9976f, 17.85f, 21.9976f)
                curveTo(18.4f, 21.9976f, 18.85f, 21.5476f, 18.85f, 20.9976f)
                verticalLineTo(19.9976f)
                horizontalLineTo(19.0f)
                curveTo(20.65f, 19.9976f, 22.0f, 18.6476f, 22.0f, 16.9976f)
                verticalLineTo(6.9976f)
                curveTo(22.0f, 5.3476f, 20.65f, 3.9976f, 19.0f, 3.9976f)
                horizontalLineTo(18.99f)
                close()
                // The interior is traced clockwise (-1), so it sums to 0 and empties out. This
                // leaves a frame about 2 units thick, from x 2 to 3.99 on the left and from y 18
                // to 20 at the bottom.
                moveTo(19.99f, 16.9976f)
                curveTo(19.99f, 17.5476f, 19.54f, 17.9976f, 18.99f, 17.9976f)
                horizontalLineTo(4.99f)
                curveTo(4.44f, 17.9976f, 3.99f, 17.5476f, 3.99f, 16.9976f)
                verticalLineTo(6.9976f)
                curveTo(3.99f, 6.4476f, 4.44f, 5.9976f, 4.99f, 5.9976f)
                horizontalLineTo(18.99f)
                curveTo(19.54f, 5.9976f, 19.99f, 6.4476f, 19.99f, 6.9976f)
                verticalLineTo(16.9976f)
                close()
                // Screen border from x 5.99 to 17.99 and y 8 to 16 with corner radius 1.1, traced
                // counterclockwise. Inside the empty interior it sums to +1 -1 +1 = 1, so it draws
                // filled.
                moveTo(15.99f, 7.9976f)
                horizontalLineTo(7.99f)
                curveTo(6.89f, 7.9976f, 5.99f, 8.8976f, 5.99f, 9.9976f)
                verticalLineTo(13.9976f)
                curveTo(5.99f, 15.0976f, 6.89f, 15.9976f, 7.99f, 15.9976f)
                horizontalLineTo(15.99f)
                curveTo(17.09f, 15.9976f, 17.99f, 15.0976f, 17.99f, 13.9976f)
                verticalLineTo(9.9976f)
                curveTo(17.99f, 8.8976f, 17.09f, 7.9976f, 15.99f, 7.9976f)
                close()
                // Square-cornered centre from x 7.99 to 15.99 and y 10 to 14, 8 by 4 units, traced
                // clockwise. It brings the sum back to 0, so the screen border shows as a ring 2
                // units thick.
                moveTo(7.99f, 13.9976f)
                verticalLineTo(9.9976f)
                horizontalLineTo(15.99f)
                verticalLineTo(13.9976f)
                horizontalLineTo(7.99f)
                close()
            }
        }.build()

        return _tvOutline!!
    }
