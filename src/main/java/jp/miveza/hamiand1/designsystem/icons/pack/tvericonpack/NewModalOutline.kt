/*
 * Builds a 24-by-24 vector icon from two filled contours and exposes it as an extension property
 * on TVerIconPack. The getter builds the ImageVector on the first read, stores it in a private
 * file-level variable and returns that same instance afterwards. The first contour outlines a
 * diagonal arrow reaching toward the top-right corner. The second outlines a frame two units thick
 * whose top-right corner stays open.
 */
package jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import jp.miveza.hamiand1.designsystem.icons.pack.TVerIconPack

public val TVerIconPack.NewModalOutline: ImageVector
    get() {
        if (_newModalOutline != null) {
            return _newModalOutline!!
        }
        // Viewport and default size are both 24, so one path unit is one dp at default size; the
        // fill is opaque black.
        _newModalOutline = Builder(name = "NewModalOutline", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(22.0f, 2.9995f)
                verticalLineTo(7.997f)
                // Curve pairs with control points 0.55 from their ends cap a 2-unit stroke: here
                // (22, 7.997) through (21, 8.9965) to (20, 7.997) is roughly a semicircle of
                // radius 1.
                curveTo(22.0f, 8.5467f, 21.55f, 8.9965f, 21.0f, 8.9965f)
                curveTo(20.45f, 8.9965f, 20.0f, 8.5467f, 20.0f, 7.997f)
                verticalLineTo(5.4083f)
                // This diagonal and the one to (18.59, 3.999) both run at 45 degrees. Their x+y
                // sums are 25.41 and 22.59, which differ by 2.82, so the stroke is 2.82/√2, about
                // 2, wide.
                lineTo(9.21f, 16.2029f)
                curveTo(9.01f, 16.4028f, 8.76f, 16.4928f, 8.5f, 16.4928f)
                curveTo(8.24f, 16.4928f, 7.99f, 16.3928f, 7.79f, 16.2029f)
                curveTo(7.4f, 15.8131f, 7.4f, 15.1834f, 7.79f, 14.7936f)
                lineTo(18.59f, 3.999f)
                horizontalLineTo(16.0f)
                curveTo(15.45f, 3.999f, 15.0f, 3.5492f, 15.0f, 2.9995f)
                curveTo(15.0f, 2.4498f, 15.45f, 2.0f, 16.0f, 2.0f)
                horizontalLineTo(21.0f)
                curveTo(21.55f, 2.0f, 22.0f, 2.4498f, 22.0f, 2.9995f)
                close()
                moveTo(19.0f, 10.9955f)
                curveTo(18.45f, 10.9955f, 18.0f, 11.4453f, 18.0f, 11.995f)
                verticalLineTo(19.0815f)
                curveTo(18.0f, 19.5812f, 17.59f, 19.991f, 17.09f, 19.991f)
                horizontalLineTo(4.91f)
                curveTo(4.41f, 19.991f, 4.0f, 19.5812f, 4.0f, 19.0815f)
                verticalLineTo(6.9075f)
                curveTo(4.0f, 6.4078f, 4.41f, 5.998f, 4.91f, 5.998f)
                horizontalLineTo(12.0f)
                curveTo(12.55f, 5.998f, 13.0f, 5.5482f, 13.0f, 4.9985f)
                curveTo(13.0f, 4.4488f, 12.55f, 3.999f, 12.0f, 3.999f)
                horizontalLineTo(4.91f)
                curveTo(3.31f, 3.999f, 2.0f, 5.2983f, 2.0f, 6.9075f)
                verticalLineTo(19.0915f)
                curveTo(2.0f, 20.6907f, 3.3f, 22.0f, 4.91f, 22.0f)
                horizontalLineTo(17.1f)
                curveTo(18.7f, 22.0f, 20.01f, 20.7006f, 20.01f, 19.0915f)
                verticalLineTo(12.005f)
                curveTo(20.01f, 11.4553f, 19.56f, 11.0055f, 19.01f, 11.0055f)
                lineTo(19.0f, 10.9955f)
                close()
            }
        }
        .build()
        return _newModalOutline!!
    }

private var _newModalOutline: ImageVector? = null
