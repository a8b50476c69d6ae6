/*
 * Describes a 24 by 24 icon as one filled triangle; the getter fills the file-private field when
 * it is null and returns that field.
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
 * Play triangle pointing right.
 * Built on the first read and cached afterwards.
 */
public val TVerIconPack.PlayFill: ImageVector
    get() {
        if (_playFill != null) {
            return _playFill!!
        }
        _playFill = ImageVector.Builder(
            name = "PlayFill", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // The contour does not cross itself, so NonZero and EvenOdd would fill the same area.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.NonZero) {
                // The vertices are (7, 4), (20, 12) and (7, 20): the left edge is 16 units tall
                // and the tip sits on the middle line y = 12.
                moveTo(7.0f, 4.0f)
                lineTo(20.0f, 12.0f)
                lineTo(7.0f, 20.0f)
                close()
            }
        }.build()
        return _playFill!!
    }

private var _playFill: ImageVector? = null
