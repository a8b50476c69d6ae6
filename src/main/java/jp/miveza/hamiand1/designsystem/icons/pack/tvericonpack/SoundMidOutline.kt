/*
 * Builds the outlined one-wave speaker icon as a cached extension property on TVerIconPack. It
 * draws a single arc and the speaker body as solid shapes, then adds an inner subpath. Even-odd
 * filling cuts that subpath out of the body, so the body appears as a border. The first read
 * builds and stores the vector, and later reads return the stored instance.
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

public val TVerIconPack.SoundMidOutline: ImageVector
    get() {
        // When the cache is already set, the returned vector is the one built on the first read.
        if (_soundMidOutline != null) {
            return _soundMidOutline!!
        }
        _soundMidOutline = Builder(name = "SoundMidOutline", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // EvenOdd leaves unpainted any point covered by both the body and the inner shape
            // below, which is what makes the body look outlined.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // Single wave arc, spanning x 14.5 to 18; it stays solid because nothing overlaps
                // it.
                moveTo(15.5768f, 15.6257f)
                curveTo(15.2266f, 15.6257f, 14.8864f, 15.42f, 14.7164f, 15.0805f)
                curveTo(14.4862f, 14.597f, 14.6763f, 14.0106f, 15.1366f, 13.7637f)
                curveTo(15.1966f, 13.7328f, 16.067f, 13.239f, 16.067f, 12.1383f)
                curveTo(16.067f, 11.0375f, 15.1766f, 10.5231f, 15.1366f, 10.5128f)
                curveTo(14.6763f, 10.2659f, 14.4862f, 9.6693f, 14.7264f, 9.1858f)
                curveTo(14.9665f, 8.7022f, 15.5268f, 8.5068f, 15.997f, 8.7434f)
                curveTo(16.7374f, 9.1137f, 17.988f, 10.2556f, 17.988f, 12.1383f)
                curveTo(17.988f, 14.0209f, 16.7374f, 15.1525f, 15.997f, 15.5331f)
                curveTo(15.8569f, 15.6051f, 15.7169f, 15.636f, 15.5768f, 15.636f)
                // Speaker body silhouette, from x 2 to 13 and y 4.9 to 18.55.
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
                // Hole shape spanning x 3.99 to 11.05 and y 7.21 to 16.37, inside the body. The
                // point (6, 12) is covered twice and stays clear, while (2.5, 12) lies left of x
                // 3.99 and is painted. Moving this shape past the body's edge would paint the
                // overflow instead of cutting it.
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
        return _soundMidOutline!!
    }

/**
 * File-private cache, assigned once by the getter above.
 */
private var _soundMidOutline: ImageVector? = null
