/*
 * Supplies a house icon for the icon pack as a single black-filled polygon on a 24 by 24 viewport,
 * cached in the file-private _homeFill by its getter.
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
 * House with a door cut out of its base.
 * Built on the first read and cached afterwards.
 */
public val TVerIconPack.HomeFill: ImageVector
    get() {
        if (_homeFill != null) {
            return _homeFill!!
        }
        _homeFill = ImageVector.Builder(
            name = "HomeFill", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.NonZero) {
                // Traced from (3, 10): roof apex at (12, 3), walls down to the floor at y 21, and
                // a door notch 6 wide (x 9 to 15) rising to y 15; it is one closed outline, so the
                // notch is simply left unfilled.
                moveTo(3.0f, 10.0f)
                lineTo(12.0f, 3.0f)
                lineTo(21.0f, 10.0f)
                lineTo(21.0f, 21.0f)
                lineTo(15.0f, 21.0f)
                lineTo(15.0f, 15.0f)
                lineTo(9.0f, 15.0f)
                lineTo(9.0f, 21.0f)
                lineTo(3.0f, 21.0f)
                close()
            }
        }.build()
        return _homeFill!!
    }

private var _homeFill: ImageVector? = null
