/*
 * Adds a right-pointing chevron ImageVector to TVerIconPack whose getter constructs the vector on
 * first use and then hands back the stored one.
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

public val TVerIconPack.ArrowNextOutline: ImageVector
    get() {
        // The !! is required because smart casting does not cover a mutable top-level property;
        // any read after the first build exits here.
        if (_arrowNextOutline != null) {
            return _arrowNextOutline!!
        }
        _arrowNextOutline = Builder(name = "ArrowNextOutline", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The stroke is null and the fill is opaque black, so only the enclosed area of the
            // path is painted.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The tip is rounded between (15.71, 11.30) and (15.71, 12.71) with control points
                // at x 16.10, reaching about x 16.0, while the inner apex at (13.58, 12.01) lies
                // about 2.4 units left of it; the arm ends sit near x 7.3 at y≈4.3 and y≈19.7.
                moveTo(15.7077f, 11.2959f)
                lineTo(8.7115f, 4.2926f)
                curveTo(8.3218f, 3.9025f, 7.6821f, 3.9025f, 7.2923f, 4.2926f)
                curveTo(6.9026f, 4.6828f, 6.9026f, 5.3231f, 7.2923f, 5.7133f)
                lineTo(13.5788f, 12.0063f)
                lineTo(7.2923f, 18.2992f)
                curveTo(6.9026f, 18.6894f, 6.9026f, 19.3197f, 7.2923f, 19.7099f)
                curveTo(7.4922f, 19.91f, 7.7421f, 20.0f, 8.0019f, 20.0f)
                curveTo(8.2618f, 20.0f, 8.5117f, 19.9f, 8.7115f, 19.7099f)
                lineTo(15.7077f, 12.7066f)
                curveTo(16.0974f, 12.3164f, 16.0974f, 11.6861f, 15.7077f, 11.2959f)
                close()
            }
        }
                .build()
        return _arrowNextOutline!!
    }

private var _arrowNextOutline: ImageVector? = null
