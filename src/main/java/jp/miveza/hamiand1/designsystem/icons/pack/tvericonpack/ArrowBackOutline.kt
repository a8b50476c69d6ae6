/*
 * Exposes a left-pointing chevron ImageVector on TVerIconPack that is assembled on first access
 * and kept in a private file-level variable afterwards.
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

public val TVerIconPack.ArrowBackOutline: ImageVector
    get() {
        // The null check guards the one-time build; !! is still needed because a var at top level
        // is not smart cast, and every later call returns this same object.
        if (_arrowBackOutline != null) {
            return _arrowBackOutline!!
        }
        _arrowBackOutline = Builder(name = "ArrowBackOutline", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The fill is solid opaque black and the stroke is null, so the visible shape is only
            // the filled, closed path under the NonZero rule.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The contour begins at (9.41, 12.0) on the concave side and loops round the upper
                // arm end near (15.0, 4.0), the tip near (6.9, 12.0) and the lower arm end through
                // (15.0, 20.0), then returns via (9.42, 12.0).
                moveTo(9.4112f, 12.0013f)
                lineTo(15.7077f, 5.7044f)
                curveTo(16.0974f, 5.3139f, 16.0974f, 4.6832f, 15.7077f, 4.2928f)
                curveTo(15.3179f, 3.9024f, 14.6882f, 3.9024f, 14.2984f, 4.2928f)
                lineTo(7.2923f, 11.2905f)
                curveTo(6.9026f, 11.6809f, 6.9026f, 12.3116f, 7.2923f, 12.702f)
                lineTo(14.2885f, 19.7097f)
                curveTo(14.4883f, 19.9099f, 14.7382f, 20.0f, 14.9981f, 20.0f)
                curveTo(15.2579f, 20.0f, 15.5078f, 19.8999f, 15.7077f, 19.7097f)
                curveTo(16.0974f, 19.3193f, 16.0974f, 18.6886f, 15.7077f, 18.2981f)
                lineTo(9.4212f, 12.0013f)
                horizontalLineTo(9.4112f)
                close()
            }
        }
                .build()
        return _arrowBackOutline!!
    }

private var _arrowBackOutline: ImageVector? = null
