/*
 * Provides a left-pointing chevron as an ImageVector on TVerIconPack, built once on first read and
 * then returned from a file-private cache.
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

public val TVerIconPack.ArrowBackFill: ImageVector
    get() {
        // Because a mutable top-level var cannot be smart cast, the value is re-read with !! after
        // the null check; every later read gets the instance stored below.
        if (_arrowBackFill != null) {
            return _arrowBackFill!!
        }
        // A 24 by 24 viewport at the 24dp default size makes one path unit equal one dp.
        _arrowBackFill = Builder(name = "ArrowBackFill", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // From the inner corner (9.41, 12.0), the outline reaches rounded arm ends near y
                // 4.3 and y 19.7 and a rounded tip near x 6.9; the parallel edges x+y≈21.41 and
                // x+y≈18.59 are about 2 units apart, which is the arm thickness.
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
        return _arrowBackFill!!
    }

private var _arrowBackFill: ImageVector? = null
