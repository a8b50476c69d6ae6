/*
 * Supplies an icon of an arrow leaving a box as two black-filled NonZero paths on a 24 by 24
 * viewport. The first is a corner arrowhead with a diagonal shaft, the second a rounded box with a
 * notch cut from its top right. The getter caches the vector in _newModalFill.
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
 * The arrow of NewModalOutline over a filled rounded box.
 * Built on the first read and cached afterwards.
 */
public val TVerIconPack.NewModalFill: ImageVector
    get() {
        if (_newModalFill != null) {
            return _newModalFill!!
        }
        _newModalFill = ImageVector.Builder(
            name = "NewModalFill", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.NonZero) {
                // The arrowhead arms are 2 units thick: the right arm spans x 20 to 22 down to a
                // rounded end at y 9, and the top arm spans y 2 to 4 out to a rounded end at x 15;
                // the shaft runs from the inner corner (18.59, 4) to a rounded tail near (8.5,
                // 16.5).
                moveTo(22.0f, 2.9995f)
                verticalLineTo(7.997f)
                curveTo(22.0f, 8.5467f, 21.55f, 8.9965f, 21.0f, 8.9965f)
                curveTo(20.45f, 8.9965f, 20.0f, 8.5467f, 20.0f, 7.997f)
                verticalLineTo(5.4083f)
                lineTo(9.21f, 16.2029f)
                curveTo(9.01f, 16.4028f, 8.76f, 16.4928f, 8.5f, 16.4928f)
                curveTo(8.24f, 16.4928f, 7.99f, 16.3928f, 7.79f, 16.2029f)
                curveTo(7.4f, 15.8131f, 7.4f, 15.1834f, 7.79f, 14.7936f)
                lineTo(18.59f, 3.999f)
                horizontalLineTo(16.0f)
                curveTo(15.45f, 3.999f, 15.0f, 3.5492f, 15.0f, 2.9995f)
                curveTo(15.0f, 2.4498f, 15.45f, 2.0f, 16.0f, 2.0f)
                horizontalLineTo(21.0f)
                curveTo(21.55f, 2.0f, 22.0f, 2.4498f, 22.0f, 2.9995f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.NonZero) {
                // The box's top edge stops at x 13 and its right side starts at y 11.5; between
                // them the outline turns in to (8.5, 10.5) and (8.5, 16.5), a wedge that leaves
                // clearance around the shaft.
                moveTo(4.91f, 6.0f)
                horizontalLineTo(13.0f)
                lineTo(8.5f, 10.5f)
                verticalLineTo(16.5f)
                lineTo(18.0f, 11.5f)
                verticalLineTo(19.09f)
                // Corners are rounded with radius 2.91, e.g. 18 minus 15.09 across and 22 minus
                // 19.09 down.
                curveTo(18.0f, 20.7f, 16.7f, 22.0f, 15.09f, 22.0f)
                horizontalLineTo(4.91f)
                curveTo(3.3f, 22.0f, 2.0f, 20.7f, 2.0f, 19.09f)
                verticalLineTo(8.91f)
                curveTo(2.0f, 7.3f, 3.3f, 6.0f, 4.91f, 6.0f)
                close()
            }
        }.build()
        return _newModalFill!!
    }

private var _newModalFill: ImageVector? = null
