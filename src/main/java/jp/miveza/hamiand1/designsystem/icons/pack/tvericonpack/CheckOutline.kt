/*
 * Draws a check mark as one filled outline in a 24 by 24 viewport. The extension getter on
 * TVerIconPack builds the ImageVector on its first read, stores it in the private file-level
 * variable below, and returns that same instance on every later read.
 */
package jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import jp.miveza.hamiand1.designsystem.icons.pack.TVerIconPack

public val TVerIconPack.CheckOutline: ImageVector
    get() {
        // A non-null value means the vector has already been built, so the path commands below run
        // only on the first access.
        if (_checkOutline != null) {
            return _checkOutline!!
        }
        _checkOutline = Builder(
            name = "CheckOutline",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The fill is opaque black; the icon shows in this colour unless the caller applies a
            // tint.
            path(
                fill = SolidColor(Color(0xFF000000)),
            ) {
                // The outline runs from the rounded left tip near (3.3, 12.8) down to the inner
                // corner at (9.0, 15.6), then up to the rounded right tip near (19.2, 6.3).
                moveTo(8.9711f, 18.0f)
                horizontalLineTo(8.9501f)
                curveTo(8.6657f, 18.0f, 8.3918f, 17.8829f, 8.2021f, 17.6878f)
                lineTo(3.2826f, 12.8092f)
                curveTo(2.8823f, 12.419f, 2.9139f, 11.7945f, 3.3353f, 11.4335f)
                curveTo(3.7567f, 11.0627f, 4.4309f, 11.0822f, 4.8206f, 11.4823f)
                lineTo(9.0028f, 15.629f)
                lineTo(19.2105f, 6.2818f)
                curveTo(19.6213f, 5.9012f, 20.2955f, 5.911f, 20.6958f, 6.2818f)
                curveTo(21.1067f, 6.6623f, 21.0961f, 7.2867f, 20.6958f, 7.6575f)
                lineTo(9.7085f, 17.717f)
                curveTo(9.5084f, 17.9024f, 9.245f, 18.0f, 8.9711f, 18.0f)
                close()
            }
        }.build()
        return _checkOutline!!
    }

/**
 * Cache shared by every read of the getter; it is null until the first read.
 */
private var _checkOutline: ImageVector? = null
