/*
 * Describes a 24 by 24 icon as one filled square from (6, 6) to (18, 18), 12 units wide and
 * centered on (12, 12); the getter fills the file-private field when it is null and returns it.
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
 * Filled square of 12 units in the middle of the viewport.
 * Built on the first read and cached afterwards.
 */
public val TVerIconPack.StopFill: ImageVector
    get() {
        if (_stopFill != null) {
            return _stopFill!!
        }
        _stopFill = ImageVector.Builder(
            name = "StopFill", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.NonZero) {
                // The corners are visited clockwise; close() draws the fourth side back to (6, 6),
                // so only three lineTo calls are needed.
                moveTo(6.0f, 6.0f)
                lineTo(18.0f, 6.0f)
                lineTo(18.0f, 18.0f)
                lineTo(6.0f, 18.0f)
                close()
            }
        }.build()
        return _stopFill!!
    }

private var _stopFill: ImageVector? = null
