/*
 * Builds a 24 by 24 vector image of one filled black shape the first time the property is read,
 * stores it in a file-private field, and returns that stored instance on later reads without
 * running the builder again.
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

public val TVerIconPack.SoundMinFill: ImageVector
    get() {
        // The !! is needed because Kotlin cannot smart-cast a mutable top-level property after a
        // null check.
        if (_soundMinFill != null) {
            return _soundMinFill!!
        }
        // The viewport and default size are both 24, so one path unit maps to one dp when the
        // image is drawn at its default size.
        _soundMinFill = Builder(
            name = "SoundMinFill", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // The stroke is null, so the width, cap, join and miter values have no visible effect
            // and only the opaque black fill paints. With a single subpath that does not cross
            // itself, EvenOdd fills the same area NonZero would.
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
                // Steps back up 0.0103 units from 18.5474 so the contour ends exactly on its start
                // point (11.1046, 18.5371) before close.
                verticalLineTo(18.5371f)
                close()
            }
        }

        .build()
        return _soundMinFill!!
    }

@Suppress("ObjectPropertyName") private var _soundMinFill: ImageVector? = null
