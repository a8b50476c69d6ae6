/*
 * Builds the outline variant of the four-tile grid and exposes it as an extension property on
 * TVerIconPack. It uses the same four 9 by 9 rounded squares as CategoryFill, each with a 5 by 5
 * square hole. The getter caches the built ImageVector in a private file-level variable and
 * returns the cached instance on later reads. Each tile is two subpaths, an outer rounded square
 * and then its inner square. The holes come from the winding direction under the fill rule, not
 * from a separate cut-out path.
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

/**
 * Null until the first read of CategoryOutline. The getter below is its only writer.
 */
private var _categoryOutline: ImageVector? = null

val TVerIconPack.CategoryOutline: ImageVector
    get() {
        if (_categoryOutline != null) {
            return _categoryOutline!!
        }
        // One path unit is 1 dp at the default size. The rim around each hole is 2 units wide (2
        // to 4 and 9 to 11), so it draws 2 dp wide at 24 dp and 4 dp wide at 48 dp.
        _categoryOutline = ImageVector.Builder(name = "CategoryOutline", defaultWidth = 24.dp, defaultHeight
                = 24.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Under NonZero, a point is painted when the windings of the subpaths around it do not
            // sum to zero. The holes below depend on that rule.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Outer edge of the top-left tile, traced clockwise on screen: left along the
                // bottom, up the left side, right along the top, then down the right side.
                moveTo(9.0f, 11.0f)
                horizontalLineTo(4.0f)
                curveTo(2.9f, 11.0f, 2.0f, 10.1f, 2.0f, 9.0f)
                verticalLineTo(4.0f)
                curveTo(2.0f, 2.9f, 2.9f, 2.0f, 4.0f, 2.0f)
                horizontalLineTo(9.0f)
                curveTo(10.1f, 2.0f, 11.0f, 2.9f, 11.0f, 4.0f)
                verticalLineTo(9.0f)
                curveTo(11.0f, 10.1f, 10.1f, 11.0f, 9.0f, 11.0f)
                close()
                // The inner square is traced the other way (down, right, up, left), so its winding
                // cancels the outer one and the area from 4 to 9 stays empty. Tracing it in the
                // same direction as the outer edge would fill the tile solid.
                moveTo(4.0f, 4.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(4.0f)
                horizontalLineTo(4.0f)
                close()
                // Top-right tile with the same pair of subpaths: the outer rounded square
                // clockwise, then the inner square from 15 to 20 counterclockwise.
                moveTo(20.0f, 11.0f)
                horizontalLineTo(15.0f)
                curveTo(13.9f, 11.0f, 13.0f, 10.1f, 13.0f, 9.0f)
                verticalLineTo(4.0f)
                curveTo(13.0f, 2.9f, 13.9f, 2.0f, 15.0f, 2.0f)
                horizontalLineTo(20.0f)
                curveTo(21.1f, 2.0f, 22.0f, 2.9f, 22.0f, 4.0f)
                verticalLineTo(9.0f)
                curveTo(22.0f, 10.1f, 21.1f, 11.0f, 20.0f, 11.0f)
                close()
                moveTo(15.0f, 4.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(4.0f)
                horizontalLineTo(15.0f)
                close()
                // The bottom two tiles repeat the same outer-then-inner pattern, offset by 11 on
                // y. Each inner square must keep the reversed direction to stay a hole.
                moveTo(9.0f, 22.0f)
                horizontalLineTo(4.0f)
                curveTo(2.9f, 22.0f, 2.0f, 21.1f, 2.0f, 20.0f)
                verticalLineTo(15.0f)
                curveTo(2.0f, 13.9f, 2.9f, 13.0f, 4.0f, 13.0f)
                horizontalLineTo(9.0f)
                curveTo(10.1f, 13.0f, 11.0f, 13.9f, 11.0f, 15.0f)
                verticalLineTo(20.0f)
                curveTo(11.0f, 21.1f, 10.1f, 22.0f, 9.0f, 22.0f)
                close()
                moveTo(4.0f, 15.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(4.0f)
                close()
                moveTo(20.0f, 22.0f)
                horizontalLineTo(15.0f)
                curveTo(13.9f, 22.0f, 13.0f, 21.1f, 13.0f, 20.0f)
                verticalLineTo(15.0f)
                curveTo(13.0f, 13.9f, 13.9f, 13.0f, 15.0f, 13.0f)
                horizontalLineTo(20.0f)
                curveTo(21.1f, 13.0f, 22.0f, 13.9f, 22.0f, 15.0f)
                verticalLineTo(20.0f)
                curveTo(22.0f, 21.1f, 21.1f, 22.0f, 20.0f, 22.0f)
                close()
                moveTo(15.0f, 15.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(15.0f)
                close()
            }
        }.build()
        return _categoryOutline!!
    }
