/*
 * Produces the ExpantionOutline icon, a 24 by 24 dp vector built on the first property read and
 * kept in a file-private nullable field that later reads return unchanged. Its path data matches
 * ExpansionFill line for line: four two-unit-thick corner brackets with rounded ends. It is cached
 * in its own field, so each property builds and holds a separate ImageVector.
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

public val TVerIconPack.ExpantionOutline: ImageVector
    get() {
        val current = _expantionOutline
        if (current != null) {
            return current
        }
        // Because the builder result is assigned straight to the field, the cache is filled before
        // the getter returns, and a second read takes the early return above.
        _expantionOutline = ImageVector.Builder(
            name = "ExpantionOutline",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero
            ) {
                // This is the bottom-left bracket. It runs along the inner edges (y 19, then x 5)
                // to the rounded arm end at (4, 14), then back along the outer edges (x 3, then y
                // 21). The outer corner is rounded with radius 1 around (4, 21).
                moveTo(10f, 20f)
                curveTo(10f, 19.45f, 9.55f, 19f, 9f, 19f)
                horizontalLineTo(5f)
                verticalLineTo(15f)
                curveTo(5f, 14.45f, 4.55f, 14f, 4f, 14f)
                curveTo(3.45f, 14f, 3f, 14.45f, 3f, 15f)
                verticalLineTo(20f)
                curveTo(3f, 20.55f, 3.45f, 21f, 4f, 21f)
                horizontalLineTo(9f)
                curveTo(9.55f, 21f, 10f, 20.55f, 10f, 20f)
                close()

                moveTo(21f, 20f)
                verticalLineTo(15f)
                curveTo(21f, 14.45f, 20.55f, 14f, 20f, 14f)
                curveTo(19.45f, 14f, 19f, 14.45f, 19f, 15f)
                verticalLineTo(19f)
                horizontalLineTo(15f)
                curveTo(14.45f, 19f, 14f, 19.45f, 14f, 20f)
                curveTo(14f, 20.55f, 14.45f, 21f, 15f, 21f)
                horizontalLineTo(20f)
                curveTo(20.55f, 21f, 21f, 20.55f, 21f, 20f)
                close()

                moveTo(21f, 9f)
                verticalLineTo(4f)
                curveTo(21f, 3.45f, 20.55f, 3f, 20f, 3f)
                horizontalLineTo(15f)
                curveTo(14.45f, 3f, 14f, 3.45f, 14f, 4f)
                curveTo(14f, 4.55f, 14.45f, 5f, 15f, 5f)
                horizontalLineTo(19f)
                verticalLineTo(9f)
                curveTo(19f, 9.55f, 19.45f, 10f, 20f, 10f)
                curveTo(20.55f, 10f, 21f, 9.55f, 21f, 9f)
                close()

                // This is the top-left bracket, the last of the four. Each subpath ends with
                // close(), so the next moveTo starts a separate closed shape instead of joining
                // the previous one with a line.
                moveTo(5f, 9f)
                verticalLineTo(5f)
                horizontalLineTo(9f)
                curveTo(9.55f, 5f, 10f, 4.55f, 10f, 4f)
                curveTo(10f, 3.45f, 9.55f, 3f, 9f, 3f)
                horizontalLineTo(4f)
                curveTo(3.45f, 3f, 3f, 3.45f, 3f, 4f)
                verticalLineTo(9f)
                curveTo(3f, 9.55f, 3.45f, 10f, 4f, 10f)
                curveTo(4.55f, 10f, 5f, 9.55f, 5f, 9f)
                close()
            }
        }.build()
        // This returns the field assigned just above, so the !! does not meet null on this path.
        return _expantionOutline!!
    }

private var _expantionOutline: ImageVector? = null
