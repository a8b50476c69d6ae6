/*
 * Defines a downward-pointing chevron ImageVector on TVerIconPack; the getter builds it lazily
 * once and keeps it in a private top-level variable.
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

public val TVerIconPack.ArrowDownOutline: ImageVector
    get() {
        // The !! follows the check because Kotlin cannot smart cast a top-level var; reaching this
        // line means an earlier call has already built the vector.
        if (_arrowDownOutline != null) {
            return _arrowDownOutline!!
        }
        _arrowDownOutline = Builder(name = "ArrowDownOutline", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The fill is black and fully opaque with no stroke, and NonZero fills the single
            // closed contour.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The contour's lowest point is the rounded tip near (12.0, 18.0) and its inner
                // apex is (11.99, 15.58), so the V is about 2.4 units deep at the centre; the arm
                // ends sit near y 9.3, at x≈4 and x≈20.
                moveTo(12.7041f, 17.7077f)
                lineTo(19.7074f, 10.7115f)
                curveTo(20.0975f, 10.3218f, 20.0975f, 9.6821f, 19.7074f, 9.2923f)
                curveTo(19.3172f, 8.9025f, 18.6769f, 8.9025f, 18.2867f, 9.2923f)
                lineTo(11.9937f, 15.5788f)
                lineTo(5.7008f, 9.2923f)
                curveTo(5.3106f, 8.9025f, 4.6803f, 8.9025f, 4.2901f, 9.2923f)
                curveTo(4.09f, 9.4922f, 4.0f, 9.7421f, 4.0f, 10.0019f)
                curveTo(4.0f, 10.2618f, 4.1f, 10.5117f, 4.2901f, 10.7115f)
                lineTo(11.2934f, 17.7077f)
                curveTo(11.6836f, 18.0974f, 12.3139f, 18.0974f, 12.7041f, 17.7077f)
                close()
            }
        }
                .build()
        return _arrowDownOutline!!
    }

private var _arrowDownOutline: ImageVector? = null
