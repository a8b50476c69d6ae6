/*
 * Builds a four-tile grid icon and exposes it as an extension property on TVerIconPack. The icon
 * is four filled 9 by 9 rounded squares in a 24-unit viewport. The getter reads a private
 * file-level cache and builds the vector, one black NonZero-filled path, only while the cache is
 * null. It then stores the result and returns it, so later reads reuse the stored ImageVector.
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
 * Null until the first read of CategoryFill. The getter below is its only writer.
 */
private var _categoryFill: ImageVector? = null

val TVerIconPack.CategoryFill: ImageVector
    get() {
        // A set cache returns at once, so the path below is built at most once per cache fill.
        if (_categoryFill != null) {
            return _categoryFill!!
        }
        // The viewport matches the 24 dp default size. At that size each 9-unit tile is 9 dp wide,
        // and the gap between tiles, from 11 to 13, is 2 dp.
        _categoryFill = ImageVector.Builder(name = "CategoryFill", defaultWidth = 24.dp, defaultHeight = 24.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Top-left tile, spanning x and y from 2 to 11. Each corner is a cubic curve of
                // radius 2 whose control points sit 0.9 units short of the square corner: for the
                // corner (11, 11) they are (11, 10.1) and (10.1, 11).
                moveTo(11.0f, 4.0f)
                verticalLineTo(9.0f)
                curveTo(11.0f, 10.1f, 10.1f, 11.0f, 9.0f, 11.0f)
                horizontalLineTo(4.0f)
                curveTo(2.9f, 11.0f, 2.0f, 10.1f, 2.0f, 9.0f)
                verticalLineTo(4.0f)
                curveTo(2.0f, 2.9f, 2.9f, 2.0f, 4.0f, 2.0f)
                horizontalLineTo(9.0f)
                curveTo(10.1f, 2.0f, 11.0f, 2.9f, 11.0f, 4.0f)
                close()
                // The other three tiles repeat the same 9-unit shape, offset by 11 on x, on y or
                // on both. Each tile is its own closed subpath, and because no two overlap, the
                // NonZero rule fills every tile solid.
                moveTo(20.0f, 2.0f)
                horizontalLineTo(15.0f)
                curveTo(13.9f, 2.0f, 13.0f, 2.9f, 13.0f, 4.0f)
                verticalLineTo(9.0f)
                curveTo(13.0f, 10.1f, 13.9f, 11.0f, 15.0f, 11.0f)
                horizontalLineTo(20.0f)
                curveTo(21.1f, 11.0f, 22.0f, 10.1f, 22.0f, 9.0f)
                verticalLineTo(4.0f)
                curveTo(22.0f, 2.9f, 21.1f, 2.0f, 20.0f, 2.0f)
                close()
                moveTo(9.0f, 13.0f)
                horizontalLineTo(4.0f)
                curveTo(2.9f, 13.0f, 2.0f, 13.9f, 2.0f, 15.0f)
                verticalLineTo(20.0f)
                curveTo(2.0f, 21.1f, 2.9f, 22.0f, 4.0f, 22.0f)
                horizontalLineTo(9.0f)
                curveTo(10.1f, 22.0f, 11.0f, 21.1f, 11.0f, 20.0f)
                verticalLineTo(15.0f)
                curveTo(11.0f, 13.9f, 10.1f, 13.0f, 9.0f, 13.0f)
                close()
                moveTo(20.0f, 13.0f)
                horizontalLineTo(15.0f)
                curveTo(13.9f, 13.0f, 13.0f, 13.9f, 13.0f, 15.0f)
                verticalLineTo(20.0f)
                curveTo(13.0f, 21.1f, 13.9f, 22.0f, 15.0f, 22.0f)
                horizontalLineTo(20.0f)
                curveTo(21.1f, 22.0f, 22.0f, 21.1f, 22.0f, 20.0f)
                verticalLineTo(15.0f)
                curveTo(22.0f, 13.9f, 21.1f, 13.0f, 20.0f, 13.0f)
                close()
            }
        }.build()
        // This returns the instance just stored, so the first read and all later reads see the
        // same object.
        return _categoryFill!!
    }
