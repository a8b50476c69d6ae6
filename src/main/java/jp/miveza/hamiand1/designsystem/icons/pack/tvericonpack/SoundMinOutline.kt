/*
 * Builds and caches, on first read, a 24 by 24 vector image whose outer contour repeats the
 * SoundMinFill path point for point, with a second inner contour cut out of it. Later reads return
 * the instance held in the file-private field.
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

public val TVerIconPack.SoundMinOutline: ImageVector
    get() {
        if (_soundMinOutline != null) {
            return _soundMinOutline!!
        }
        _soundMinOutline = Builder(
            name = "SoundMinOutline", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // EvenOdd is what makes the outline. Points inside the inner contour are enclosed by
            // two subpaths, an even count, so they stay unfilled. Only the band between the outer
            // and inner contours paints.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd) {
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
                // The inner contour spans x 3.991 to 11.0545 and y 7.2105 to 16.3664. That is
                // about 2 units in from the outer left edge at x 2.0 and about 1.95 in from the
                // outer right edge at x 13.0055, which sets the outline's thickness.
                moveTo(4.001f, 13.4139f)
                horizontalLineTo(7.8229f)
                lineTo(11.0545f, 16.3664f)
                lineTo(11.0045f, 7.2105f)
                lineTo(7.8129f, 10.1219f)
                horizontalLineTo(3.991f)
                verticalLineTo(13.4139f)
                // The final 0.01 step from x 3.991 to 4.001 lands back on the contour's start
                // point, so close adds no visible segment.
                horizontalLineTo(4.001f)
                close()
            }
        }

        .build()
        return _soundMinOutline!!
    }

/**
 * Stays null until the getter first runs. It is file-private, so the getter above is the only code
 * that sets it.
 */
@Suppress("ObjectPropertyName") private var _soundMinOutline: ImageVector? = null
