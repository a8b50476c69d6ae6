/*
 * Supplies the three-dot icon as rings: one unfilled path of three radius-1.5 circles stroked 2
 * units wide, cached in _moreVertOutline.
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
 * Three dots in a vertical row, drawn as strokes.
 * Built on the first read and cached afterwards.
 */
public val TVerIconPack.MoreVertOutline: ImageVector
    get() {
        if (_moreVertOutline != null) {
            return _moreVertOutline!!
        }
        _moreVertOutline = ImageVector.Builder(
            name = "MoreVertOutline", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            path(fill = null, stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round) {
                // The centres match MoreVertFill at (12, 5), (12, 12) and (12, 19), so the two
                // icons line up; the stroke gives each ring an outer radius of 2.5, half a unit
                // more than a filled dot, and a hole of radius 0.5.
                moveTo(12.0f, 3.5f)
                arcTo(1.5f, 1.5f, 0.0f, true, true, 12.0f, 6.5f)
                arcTo(1.5f, 1.5f, 0.0f, true, true, 12.0f, 3.5f)
                close()
                moveTo(12.0f, 10.5f)
                arcTo(1.5f, 1.5f, 0.0f, true, true, 12.0f, 13.5f)
                arcTo(1.5f, 1.5f, 0.0f, true, true, 12.0f, 10.5f)
                close()
                // The last ring runs from y 17.5 to 20.5, so its stroke ends at y 21.5, within the
                // viewport.
                moveTo(12.0f, 17.5f)
                arcTo(1.5f, 1.5f, 0.0f, true, true, 12.0f, 20.5f)
                arcTo(1.5f, 1.5f, 0.0f, true, true, 12.0f, 17.5f)
                close()
            }
        }.build()
        return _moreVertOutline!!
    }

private var _moreVertOutline: ImageVector? = null
