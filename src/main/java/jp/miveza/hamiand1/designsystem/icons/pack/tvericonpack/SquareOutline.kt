/*
 * Describes a 24 by 24 icon as one stroked rounded rectangle from 3 to 21 on both axes, with
 * corners of radius 2; the getter fills the file-private field when it is null and returns it.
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
 * The rounded square of SquareFill, drawn as a 2-unit stroke.
 * Built on the first read and cached afterwards.
 */
public val TVerIconPack.SquareOutline: ImageVector
    get() {
        if (_squareOutline != null) {
            return _squareOutline!!
        }
        _squareOutline = ImageVector.Builder(
            name = "SquareOutline", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // Centered on the path, the 2-unit stroke covers 2 to 22 on each axis, inside the
            // viewport.
            path(fill = null, stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round) {
                moveTo(3.0f, 5.0f)
                // Each corner is a cubic that approximates a quarter circle: its handles sit
                // 1.1046 from the ends, which is the radius 2 times about 0.5523, hence 5 - 1.1046
                // = 3.8954.
                curveTo(3.0f, 3.8954f, 3.8954f, 3.0f, 5.0f, 3.0f)
                horizontalLineTo(19.0f)
                curveTo(20.1046f, 3.0f, 21.0f, 3.8954f, 21.0f, 5.0f)
                verticalLineTo(19.0f)
                curveTo(21.0f, 20.1046f, 20.1046f, 21.0f, 19.0f, 21.0f)
                horizontalLineTo(5.0f)
                curveTo(3.8954f, 21.0f, 3.0f, 20.1046f, 3.0f, 19.0f)
                verticalLineTo(5.0f)
                close()
            }
        }.build()
        return _squareOutline!!
    }

private var _squareOutline: ImageVector? = null
