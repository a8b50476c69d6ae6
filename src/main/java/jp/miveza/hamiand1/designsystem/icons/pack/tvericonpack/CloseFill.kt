/*
 * Builds a 24 by 24 vector icon of an X with rounded arm ends, as one black NonZero-filled path,
 * and caches it. The first read of the extension getter runs the builder and stores the result in
 * the private file-level variable. Every read after that returns the stored instance.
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

public val TVerIconPack.CloseFill: ImageVector
    get() {
        // Non-null means an earlier read built the icon. The !! is needed because a mutable
        // top-level var is not smart-cast.
        if (_closeFill != null) {
            return _closeFill!!
        }
        // The default size equals the viewport, so one path unit draws as 1.dp unless the icon is
        // resized.
        _closeFill = Builder(
            name = "CloseFill", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero
            ) {
                // Starts just right of centre at (13.38, 12.00) and walks round the four arms.
                // Each arm is a line out toward a corner and then two curves that round its tip;
                // for example, the upper-right arm turns near (19.70, 4.29).
                moveTo(13.3794f, 12.0036f)
                lineTo(19.701f, 5.6772f)
                curveTo(20.0833f, 5.2947f, 20.0833f, 4.6767f, 19.701f, 4.2942f)
                curveTo(19.3188f, 3.9117f, 18.7013f, 3.9117f, 18.3191f, 4.2942f)
                lineTo(11.9975f, 10.6206f)
                lineTo(5.6759f, 4.2844f)
                curveTo(5.2937f, 3.9019f, 4.6664f, 3.9019f, 4.2842f, 4.2844f)
                curveTo(3.9019f, 4.6669f, 3.9019f, 5.2947f, 4.2842f, 5.6772f)
                lineTo(10.6058f, 12.0036f)
                lineTo(4.2842f, 18.3301f)
                curveTo(3.9019f, 18.7126f, 3.9019f, 19.3305f, 4.2842f, 19.7131f)
                curveTo(4.4802f, 19.9092f, 4.7252f, 19.9975f, 4.98f, 19.9975f)
                curveTo(5.2349f, 19.9975f, 5.4799f, 19.8994f, 5.6759f, 19.7131f)
                lineTo(11.9975f, 13.3866f)
                lineTo(18.3191f, 19.7131f)
                curveTo(18.5151f, 19.9092f, 18.7601f, 19.9975f, 19.015f, 19.9975f)
                curveTo(19.2698f, 19.9975f, 19.5148f, 19.8994f, 19.7108f, 19.7131f)
                curveTo(20.0931f, 19.3305f, 20.0931f, 18.7126f, 19.7108f, 18.3301f)
                lineTo(13.3892f, 12.0036f)
                // Covers the 0.0098 units from x 13.3892 back to the start x 13.3794 before
                // close().
                horizontalLineTo(13.3794f)
                close()
            }
        }
            .build()
        return _closeFill!!
    }

/**
 * Stays null until CloseFill is first read.
 */
private var _closeFill: ImageVector? = null
