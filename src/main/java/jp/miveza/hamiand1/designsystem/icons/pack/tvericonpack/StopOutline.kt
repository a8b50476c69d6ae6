/*
 * Describes a 24 by 24 icon as the square from (6, 6) to (18, 18) drawn as an outline; the getter
 * fills the file-private field when it is null and returns it.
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
 * Square of 12 units in the middle of the viewport, drawn as a 2-unit stroke.
 * Built on the first read and cached afterwards.
 */
public val TVerIconPack.StopOutline: ImageVector
    get() {
        if (_stopOutline != null) {
            return _stopOutline!!
        }
        _stopOutline = ImageVector.Builder(
            name = "StopOutline", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // The 2-unit stroke spans 5 to 19 on each axis. Round joins turn the outer corners
            // into arcs of radius 1, while the inner corners stay square, and close() makes (6, 6)
            // a join rather than two caps.
            path(fill = null, stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round) {
                moveTo(6.0f, 6.0f)
                lineTo(18.0f, 6.0f)
                lineTo(18.0f, 18.0f)
                lineTo(6.0f, 18.0f)
                close()
            }
        }.build()
        return _stopOutline!!
    }

private var _stopOutline: ImageVector? = null
