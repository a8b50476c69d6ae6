/*
 * Builds a 24-by-24 filled vector icon, exposed as an extension property on TVerIconPack and
 * cached in a private file-level variable after the first read. One path holds two contours: an
 * outer silhouette and a small slot near its bottom. The slot is traced in the opposite turning
 * direction, so the default non-zero fill rule leaves it unfilled instead of adding it.
 */
package jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import jp.miveza.hamiand1.designsystem.icons.pack.TVerIconPack

public val TVerIconPack.NotificationsFill: ImageVector
    get() {
        // Later reads return the stored instance; the double-bang is needed because Kotlin cannot
        // smart-cast a mutable top-level property.
        if (_notificationsFill != null) {
            return _notificationsFill!!
        }
        _notificationsFill = Builder(name = "NotificationsFill", defaultWidth = 24.0.dp, defaultHeight
                = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(19.31f, 15.7f)
                curveTo(18.86f, 15.3f, 18.29f, 14.59f, 18.17f, 13.51f)
                curveTo(18.14f, 13.22f, 18.14f, 12.77f, 18.15f, 12.28f)
                curveTo(18.18f, 10.38f, 18.21f, 7.52f, 16.3f, 5.78f)
                curveTo(15.11f, 4.7f, 13.86f, 4.32f, 13.0f, 4.19f)
                verticalLineTo(2.99f)
                curveTo(13.0f, 2.44f, 12.55f, 1.99f, 12.0f, 1.99f)
                curveTo(11.45f, 1.99f, 11.0f, 2.44f, 11.0f, 2.99f)
                verticalLineTo(4.19f)
                curveTo(10.13f, 4.32f, 8.89f, 4.69f, 7.7f, 5.78f)
                curveTo(5.79f, 7.52f, 5.83f, 10.38f, 5.85f, 12.28f)
                curveTo(5.85f, 12.76f, 5.86f, 13.22f, 5.83f, 13.51f)
                curveTo(5.71f, 14.59f, 5.14f, 15.3f, 4.68f, 15.7f)
                curveTo(4.05f, 16.26f, 3.83f, 17.13f, 4.12f, 17.9f)
                curveTo(4.41f, 18.69f, 5.18f, 19.23f, 6.03f, 19.23f)
                horizontalLineTo(8.34f)
                // The bottom lobe dips from y 19.23 to 22 between x 8.34 and 15.65, which encloses
                // the slot drawn by the second contour.
                curveTo(8.79f, 20.82f, 10.25f, 22.0f, 11.99f, 22.0f)
                curveTo(13.73f, 22.0f, 15.2f, 20.82f, 15.65f, 19.23f)
                horizontalLineTo(17.96f)
                curveTo(18.81f, 19.23f, 19.58f, 18.7f, 19.87f, 17.9f)
                curveTo(20.16f, 17.12f, 19.94f, 16.26f, 19.31f, 15.69f)
                verticalLineTo(15.7f)
                close()
                // The slot spans x 10.51 to 13.49 and y 19.23 to 20.
                moveTo(12.0f, 20.0f)
                curveTo(11.38f, 20.0f, 10.84f, 19.69f, 10.51f, 19.23f)
                horizontalLineTo(13.49f)
                curveTo(13.16f, 19.69f, 12.62f, 20.0f, 12.0f, 20.0f)
                close()
            }
        }
        .build()
        return _notificationsFill!!
    }

private var _notificationsFill: ImageVector? = null
