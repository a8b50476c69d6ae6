/*
 * Supplies a downward chevron ImageVector on TVerIconPack, creating it on the first read and
 * reusing the cached copy for every read after that.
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

public val TVerIconPack.ArrowDownFill: ImageVector
    get() {
        // Smart casts do not apply to a mutable top-level property, hence the !! after the check;
        // this branch returns the cached instance.
        if (_arrowDownFill != null) {
            return _arrowDownFill!!
        }
        // The viewport and the default size are both 24, so the coordinates below read directly as
        // dp at the default size.
        _arrowDownFill = Builder(name = "ArrowDownFill", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // From (12.70, 17.71) beside the tip, the outline climbs to the rounded right end
                // near y 9.3, drops to the inner apex (11.99, 15.58), climbs to the left end
                // through (4.0, 10.0) and rounds the tip at y≈18.0; the edges x+y≈30.41 and
                // x+y≈27.58 give arms about 2 units thick.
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
        return _arrowDownFill!!
    }

private var _arrowDownFill: ImageVector? = null
