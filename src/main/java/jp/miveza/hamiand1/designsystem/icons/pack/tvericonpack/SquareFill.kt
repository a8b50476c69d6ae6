/*
 * Builds, on first read, a 24 by 24 vector image of one filled black rounded square and stores it
 * in a file-private field. Later reads return that stored instance.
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

public val TVerIconPack.SquareFill: ImageVector
    get() {
        if (_squareFill != null) {
            return _squareFill!!
        }
        _squareFill = Builder(
            name = "SquareFill", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero) {
                // The square spans 3 to 21 on both axes, 18 units per side, with corners of radius
                // 2. Each corner is one cubic whose control points sit 1.1046 units, 0.5523 times
                // the radius, from its end points. For example, the top-left corner runs from (3,
                // 5) to (5, 3) with controls at (3, 3.8954) and (3.8954, 3).
                moveTo(3.0f, 5.0f)
                curveTo(3.0f, 3.8954f, 3.8954f, 3.0f, 5.0f, 3.0f)
                horizontalLineTo(19.0f)
                curveTo(20.1046f, 3.0f, 21.0f, 3.8954f, 21.0f, 5.0f)
                verticalLineTo(19.0f)
                curveTo(21.0f, 20.1046f, 20.1046f, 21.0f, 19.0f, 21.0f)
                horizontalLineTo(5.0f)
                curveTo(3.8954f, 21.0f, 3.0f, 20.1046f, 3.0f, 19.0f)
                verticalLineTo(5.0f)
                // The preceding verticalLineTo already ends on the start point (3, 5), so close
                // only marks the contour as closed.
                close()
            }
        }

        .build()
        return _squareFill!!
    }

/**
 * Stays null until the getter first runs. It is file-private, so only the getter above assigns it.
 */
@Suppress("ObjectPropertyName") private var _squareFill: ImageVector? = null
