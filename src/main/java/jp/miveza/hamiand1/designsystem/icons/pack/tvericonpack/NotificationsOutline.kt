/*
 * Builds a 24-by-24 outline vector icon, exposed as an extension property on TVerIconPack and
 * cached in a private file-level variable after the first read. The single path has three
 * contours. The first two repeat, within a few hundredths, the outer silhouette and bottom slot of
 * NotificationsFill, and the third is an inner contour. The slot and the inner contour both turn
 * opposite to the outer one, so the default non-zero fill rule leaves them unfilled and only a
 * band roughly two units wide is painted.
 */
package jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import jp.miveza.hamiand1.designsystem.icons.pack.TVerIconPack

public val TVerIconPack.NotificationsOutline: ImageVector
    get() {
        // Later reads return the stored instance; the double-bang is needed because Kotlin cannot
        // smart-cast a mutable top-level property.
        if (_notificationsOutline != null) {
            return _notificationsOutline!!
        }
        // One path unit is one dp at the default 24 dp size; the fill is opaque black.
        _notificationsOutline = Builder(name = "NotificationsOutline", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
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
                horizontalLineTo(8.32f)
                curveTo(8.76f, 20.82f, 10.24f, 22.0f, 11.99f, 22.0f)
                curveTo(13.74f, 22.0f, 15.22f, 20.83f, 15.66f, 19.23f)
                horizontalLineTo(17.95f)
                curveTo(18.8f, 19.23f, 19.57f, 18.7f, 19.86f, 17.9f)
                curveTo(20.15f, 17.12f, 19.93f, 16.26f, 19.3f, 15.69f)
                lineTo(19.31f, 15.7f)
                close()
                moveTo(12.0f, 20.0f)
                curveTo(11.38f, 20.0f, 10.84f, 19.7f, 10.51f, 19.23f)
                horizontalLineTo(13.49f)
                curveTo(13.16f, 19.69f, 12.62f, 20.0f, 12.0f, 20.0f)
                close()
                // The inner contour starts at the bottom left and rises to its top at about y
                // 6.13. It crosses that top from left to right, the reverse of the outer top edge,
                // and this reversal is what makes it a hole.
                moveTo(6.02f, 17.19f)
                curveTo(6.61f, 16.67f, 7.62f, 15.52f, 7.82f, 13.73f)
                curveTo(7.87f, 13.32f, 7.86f, 12.83f, 7.85f, 12.25f)
                curveTo(7.83f, 10.62f, 7.8f, 8.39f, 9.04f, 7.26f)
                curveTo(10.18f, 6.22f, 11.36f, 6.13f, 11.75f, 6.13f)
                curveTo(11.83f, 6.13f, 11.88f, 6.13f, 11.88f, 6.13f)
                curveTo(11.95f, 6.13f, 12.03f, 6.13f, 12.1f, 6.13f)
                curveTo(12.16f, 6.13f, 13.58f, 6.01f, 14.95f, 7.26f)
                curveTo(16.19f, 8.39f, 16.16f, 10.62f, 16.14f, 12.25f)
                curveTo(16.14f, 12.82f, 16.13f, 13.32f, 16.17f, 13.73f)
                curveTo(16.37f, 15.53f, 17.39f, 16.67f, 17.95f, 17.23f)
                lineTo(6.0f, 17.19f)
                horizontalLineTo(6.02f)
                close()
            }
        }
        .build()
        return _notificationsOutline!!
    }

private var _notificationsOutline: ImageVector? = null
