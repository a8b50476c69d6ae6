/*
 * Supplies a microphone icon in two paths on a 24 by 24 viewport: a filled capsule and an
 * unfilled, round-capped stroke for the cradle and stem, cached by its getter in _micFill.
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
 * Filled microphone capsule over a stroked stand.
 * Built on the first read and cached afterwards.
 */
public val TVerIconPack.MicFill: ImageVector
    get() {
        if (_micFill != null) {
            return _micFill!!
        }
        _micFill = ImageVector.Builder(
            name = "MicFill", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.NonZero) {
                // The capsule is 6 wide: a radius-3 half circle over the top from (9, 6) to (15,
                // 6) peaking at y 3, the right side down to y 11, a lower half circle bottoming at
                // y 14, then close back up the left side.
                moveTo(9.0f, 6.0f)
                arcTo(3.0f, 3.0f, 0.0f, false, true, 15.0f, 6.0f)
                verticalLineTo(11.0f)
                arcTo(3.0f, 3.0f, 0.0f, false, true, 9.0f, 11.0f)
                close()
            }
            path(fill = null, stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round) {
                moveTo(5.0f, 11.0f)
                // Sweep false carries the radius-7 arc from (5, 11) down through (12, 18), where
                // the stem starts and runs to y 22.
                arcTo(7.0f, 7.0f, 0.0f, false, false, 19.0f, 11.0f)
                moveTo(12.0f, 18.0f)
                verticalLineTo(22.0f)
            }
        }.build()
        return _micFill!!
    }

private var _micFill: ImageVector? = null
