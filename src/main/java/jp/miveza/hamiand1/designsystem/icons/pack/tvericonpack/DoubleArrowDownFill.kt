/*
 * Builds and caches a 24 by 24 vector icon of two stacked downward chevrons, as one black
 * NonZero-filled path with two closed subpaths. The extension getter builds the ImageVector once
 * and keeps it in the private file-level variable. Each later read returns that same instance.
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

public val TVerIconPack.DoubleArrowDownFill: ImageVector
    get() {
        // A mutable top-level var is not smart-cast, so the !! follows the null check.
        if (_doubleArrowDownFill != null) {
            return _doubleArrowDownFill!!
        }
        _doubleArrowDownFill = Builder(
            name = "DoubleArrowDownFill", defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // The two chevrons do not overlap, so NonZero fills each one whatever its direction.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero
            ) {
                // Upper chevron: the tip is at (12.00, 11.60), with rounded ends near (4.2, 4.4)
                // and (19.8, 4.4) and the inner notch at (12.01, 9.32). The band is therefore
                // about 2.28 units tall at the centre (11.60 - 9.32).
                moveTo(11.9962f, 11.5951f)
                curveTo(11.7763f, 11.5951f, 11.5564f, 11.5252f, 11.3765f, 11.3753f)
                lineTo(4.3798f, 5.7788f)
                curveTo(3.94f, 5.4391f, 3.8701f, 4.8095f, 4.2199f, 4.3697f)
                curveTo(4.5597f, 3.95f, 5.1894f, 3.87f, 5.6292f, 4.2198f)
                lineTo(12.0062f, 9.3166f)
                lineTo(18.3731f, 4.2198f)
                curveTo(18.8029f, 3.88f, 19.4326f, 3.95f, 19.7824f, 4.3797f)
                curveTo(20.1223f, 4.8095f, 20.0523f, 5.4391f, 19.6225f, 5.7888f)
                lineTo(12.6259f, 11.3853f)
                curveTo(12.446f, 11.5352f, 12.2261f, 11.6051f, 12.0062f, 11.6051f)
                // Steps 0.01 from (12.0062, 11.6051) back to the start (11.9962, 11.5951) before
                // close().
                lineTo(11.9962f, 11.5951f)
                close()
                // Lower chevron: the same shape about 8.4 units lower. Its notch is at 17.70
                // against 9.32 above, and its tip is at 20.00 against 11.60.
                moveTo(12.6259f, 19.77f)
                lineTo(19.6225f, 14.1735f)
                curveTo(20.0523f, 13.8237f, 20.1223f, 13.2041f, 19.7824f, 12.7644f)
                curveTo(19.4326f, 12.3347f, 18.8129f, 12.2647f, 18.3731f, 12.6045f)
                lineTo(11.9962f, 17.7013f)
                lineTo(5.6292f, 12.6145f)
                curveTo(5.1994f, 12.2747f, 4.5697f, 12.3447f, 4.2199f, 12.7744f)
                curveTo(3.8801f, 13.2041f, 3.95f, 13.8337f, 4.3798f, 14.1835f)
                lineTo(11.3765f, 19.78f)
                curveTo(11.5564f, 19.9299f, 11.7763f, 19.9998f, 11.9962f, 19.9998f)
                curveTo(12.2161f, 19.9998f, 12.436f, 19.9299f, 12.6159f, 19.78f)
                lineTo(12.6259f, 19.77f)
                close()
            }
        }
            .build()
        return _doubleArrowDownFill!!
    }

/**
 * Null until DoubleArrowDownFill is first read, then holds the built icon.
 */
private var _doubleArrowDownFill: ImageVector? = null
