/*
 * Supplies a 24 by 24 vector icon as a TVerIconPack extension property. It is built on first
 * access with ImageVector.Builder and the same cached instance is returned afterwards. The shape
 * is one closed black contour filled with the even-odd rule.
 */
package jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.miveza.hamiand1.designsystem.icons.pack.TVerIconPack

public val TVerIconPack.ThumbtackFill: ImageVector
    get() {
        // A non-null cache skips the build. The !! is required because a mutable property cannot
        // be smart-cast after the check.
        if (_thumbtackFill != null) {
            return _thumbtackFill!!
        }
        _thumbtackFill = ImageVector.Builder(
            name = "ThumbtackFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Stroke is null, so the stroke parameters do not affect the drawing. With one
            // contour, even-odd and non-zero give the same fill unless the contour crosses itself.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The contour starts at (21.2911, 9.6974) and first steps 0.01 units left along y
                // = 9.6974.
                moveTo(21.2911f, 9.6974f)
                horizontalLineTo(21.2811f)
                lineTo(14.35f, 2.7519f)
                curveTo(13.5588f, 1.9301f, 12.2767f, 1.7497f, 11.3052f, 2.3711f)
                curveTo(11.3052f, 2.3711f, 11.2851f, 2.3811f, 11.2851f, 2.3911f)
                curveTo(10.1834f, 3.1328f, 9.943f, 4.6261f, 10.6942f, 5.6985f)
                curveTo(10.7743f, 5.8188f, 10.8745f, 5.929f, 10.9746f, 6.0393f)
                lineTo(8.1301f, 8.8756f)
                lineTo(4.0936f, 8.8255f)
                curveTo(2.9218f, 8.7954f, 1.9803f, 9.7375f, 2.0003f, 10.9001f)
                curveTo(2.0003f, 11.4513f, 2.2307f, 11.9725f, 2.6113f, 12.3534f)
                lineTo(6.4374f, 16.1719f)
                lineTo(2.9118f, 19.6897f)
                curveTo(2.5211f, 20.0706f, 2.5211f, 20.702f, 2.9118f, 21.0828f)
                curveTo(3.2924f, 21.4737f, 3.9234f, 21.4737f, 4.304f, 21.0828f)
                lineTo(7.8296f, 17.565f)
                lineTo(11.6457f, 21.3835f)
                curveTo(12.457f, 22.1853f, 13.7691f, 22.2254f, 14.6004f, 21.3835f)
                curveTo(14.991f, 20.9926f, 15.2014f, 20.4614f, 15.2014f, 19.9102f)
                lineTo(15.1513f, 15.8712f)
                lineTo(17.9858f, 13.0449f)
                curveTo(18.9073f, 13.967f, 20.4097f, 14.0171f, 21.3412f, 13.075f)
                curveTo(21.4413f, 12.9747f, 21.5415f, 12.8545f, 21.6216f, 12.7342f)
                curveTo(21.6316f, 12.7142f, 21.6417f, 12.6941f, 21.6617f, 12.6741f)
                // This curve ends 0.02 units above the start point. The vertical line closes that
                // gap, so close() adds no further edge.
                curveTo(22.2326f, 11.7019f, 22.0623f, 10.4792f, 21.2911f, 9.6774f)
                verticalLineTo(9.6974f)
                close()
            }
        }.build()
        return _thumbtackFill!!
    }

/**
 * Null until the getter first runs, and assigned nowhere else.
 */
private var _thumbtackFill: ImageVector? = null
