/*
 * Builds the outlined form of the two-wave speaker icon as a cached extension property on
 * TVerIconPack. It draws the same two arcs and speaker body as a solid silhouette, then adds a
 * fifth subpath inside the body. Even-odd filling turns that subpath into a hole, so the body
 * shows only as a border. The first read builds the vector and stores it in the file-private
 * field, and every later read returns it unchanged.
 */
package jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import jp.miveza.hamiand1.designsystem.icons.pack.TVerIconPack

public val TVerIconPack.SoundMaxOutline: ImageVector
    get() {
        // Once the field is set, the builder below never runs again.
        if (_soundMaxOutline != null) {
            return _soundMaxOutline!!
        }
        // A 24-unit viewport at 24 dp keeps path coordinates and dp equal at the default size.
        _soundMaxOutline = Builder(name = "SoundMaxOutline", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // EvenOdd is what produces the outline: a point covered by two subpaths is left
            // unpainted, while a point covered by one is painted. Switching to NonZero would fill
            // the body solid again.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // Outer wave arc, spanning x 16.5 to 22 and y 5 to 19; it lies outside the body
                // and stays solid.
                moveTo(17.5878f, 19.0f)
                curveTo(17.2376f, 19.0f, 16.8974f, 18.7943f, 16.7274f, 18.4548f)
                curveTo(16.4972f, 17.9713f, 16.6873f, 17.3849f, 17.1576f, 17.138f)
                curveTo(17.2776f, 17.0763f, 20.089f, 15.564f, 20.089f, 12.0457f)
                curveTo(20.089f, 8.5274f, 17.2776f, 7.0151f, 17.1576f, 6.9534f)
                curveTo(16.6873f, 6.7065f, 16.4972f, 6.1201f, 16.7274f, 5.6366f)
                curveTo(16.9675f, 5.1531f, 17.5278f, 4.9576f, 18.008f, 5.1942f)
                curveTo(18.1681f, 5.2765f, 22.0f, 7.2723f, 22.0f, 12.0457f)
                curveTo(22.0f, 16.8191f, 18.1681f, 18.8148f, 18.008f, 18.8971f)
                curveTo(17.8679f, 18.9692f, 17.7279f, 19.0f, 17.5878f, 19.0f)
                close()
                // Inner wave arc, spanning x 14.5 to 18; it is left open, and filling joins its
                // end back to its start.
                moveTo(15.5768f, 15.6257f)
                curveTo(15.2266f, 15.6257f, 14.8864f, 15.42f, 14.7164f, 15.0805f)
                curveTo(14.4862f, 14.597f, 14.6763f, 14.0106f, 15.1366f, 13.7637f)
                curveTo(15.1966f, 13.7328f, 16.067f, 13.239f, 16.067f, 12.1383f)
                curveTo(16.067f, 11.0375f, 15.1766f, 10.5231f, 15.1366f, 10.5128f)
                curveTo(14.6763f, 10.2659f, 14.4862f, 9.6693f, 14.7264f, 9.1858f)
                curveTo(14.9665f, 8.7022f, 15.5268f, 8.5068f, 15.997f, 8.7434f)
                curveTo(16.7374f, 9.1137f, 17.988f, 10.2557f, 17.988f, 12.1383f)
                curveTo(17.988f, 14.0209f, 16.7374f, 15.1525f, 15.997f, 15.5331f)
                curveTo(15.8569f, 15.6051f, 15.7169f, 15.636f, 15.5768f, 15.636f)
                // Speaker body silhouette: a box from x 2 to 7.06 and y 8.06 to 15.47, joined to a
                // cone reaching x 13.
                moveTo(11.1046f, 18.5371f)
                curveTo(10.7744f, 18.5371f, 10.4542f, 18.4445f, 10.1541f, 18.2696f)
                lineTo(9.994f, 18.1462f)
                lineTo(7.0625f, 15.4714f)
                horizontalLineTo(3.9009f)
                curveTo(2.8504f, 15.4714f, 2.0f, 14.597f, 2.0f, 13.5168f)
                verticalLineTo(10.019f)
                curveTo(2.0f, 8.9389f, 2.8504f, 8.0644f, 3.9009f, 8.0644f)
                horizontalLineTo(7.0625f)
                lineTo(10.1541f, 5.2662f)
                curveTo(10.7444f, 4.9164f, 11.4547f, 4.9062f, 12.055f, 5.2662f)
                curveTo(12.6453f, 5.616f, 13.0055f, 6.2538f, 13.0055f, 6.9637f)
                verticalLineTo(16.5825f)
                curveTo(13.0055f, 17.2923f, 12.6453f, 17.9198f, 12.055f, 18.2799f)
                curveTo(11.7549f, 18.4548f, 11.4347f, 18.5474f, 11.1046f, 18.5474f)
                verticalLineTo(18.5371f)
                close()
                // This inner shape spans x 3.99 to 11.05 and sits wholly inside the body, leaving
                // a band about 2 units wide. For example, the point (5, 12) lies in both the body
                // and this shape, so it stays clear. The point (5, 9) lies only in the body (it is
                // above y 10.12), so it is painted.
                moveTo(4.001f, 13.4139f)
                horizontalLineTo(7.8229f)
                lineTo(11.0545f, 16.3664f)
                lineTo(11.0045f, 7.2105f)
                lineTo(7.8129f, 10.1219f)
                horizontalLineTo(3.991f)
                verticalLineTo(13.4139f)
                horizontalLineTo(4.001f)
                close()
            }
        }
                .build()
        return _soundMaxOutline!!
    }

/**
 * File-private cache, so no other file can read or reset it.
 */
private var _soundMaxOutline: ImageVector? = null
