/*
 * Supplies a 24 by 24 vector icon as a TVerIconPack extension property, built once with
 * ImageVector.Builder and then served from a file-private cache. Its single black path holds two
 * contours filled with the even-odd rule. The outer contour matches the one in ThumbtackFill.kt
 * except for two coordinates that differ by 0.0001. The inner contour lies inside it, so only the
 * band between them is painted. Editing the outer shape here without editing ThumbtackFill.kt
 * makes the two icons' outlines differ.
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

public val TVerIconPack.ThumbtackOutline: ImageVector
    get() {
        // Every access after the first returns the stored instance. The !! is needed because a
        // mutable property cannot be smart-cast after the null check.
        if (_thumbtackOutline != null) {
            return _thumbtackOutline!!
        }
        // At default size one unit is 1 dp. At 36 dp (scale 1.5), the inner start point (19.979,
        // 11.6618) maps to about (29.97, 17.49) dp.
        _thumbtackOutline = ImageVector.Builder(
            name = "ThumbtackOutline",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Even-odd counts edge crossings, so any point inside both contours stays unfilled
            // whichever direction each contour is traced. The stroke settings have no effect
            // because stroke is null.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // Same points as ThumbtackFill's contour except 12.3533 and 13.9669, where that
                // file has 12.3534 and 13.967.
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
                curveTo(2.0003f, 11.4513f, 2.2307f, 11.9725f, 2.6113f, 12.3533f)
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
                curveTo(18.9073f, 13.9669f, 20.4097f, 14.0171f, 21.3412f, 13.075f)
                curveTo(21.4413f, 12.9747f, 21.5415f, 12.8545f, 21.6216f, 12.7342f)
                curveTo(21.6316f, 12.7142f, 21.6417f, 12.6941f, 21.6617f, 12.6741f)
                curveTo(22.2326f, 11.7019f, 22.0623f, 10.4792f, 21.2911f, 9.6774f)
                // Closes the 0.02-unit gap between the curve's end (y = 9.6774) and the start
                // point before close().
                verticalLineTo(9.6974f)
                close()
                // The inner contour must stay inside the outer one, because under even-odd any
                // part outside it would be painted rather than cut out.
                moveTo(19.979f, 11.6618f)
                curveTo(19.979f, 11.6618f, 19.969f, 11.6818f, 19.959f, 11.6919f)
                curveTo(19.8288f, 11.8222f, 19.5683f, 11.8522f, 19.3881f, 11.6618f)
                lineTo(18.6869f, 10.9602f)
                curveTo(18.3063f, 10.5794f, 17.6753f, 10.5794f, 17.2947f, 10.9602f)
                lineTo(13.4686f, 14.7788f)
                curveTo(13.2783f, 14.9692f, 13.1781f, 15.2197f, 13.1781f, 15.4903f)
                lineTo(13.2382f, 19.9403f)
                curveTo(13.2382f, 19.9403f, 13.2282f, 19.9904f, 13.2182f, 20.0004f)
                curveTo(13.2182f, 20.0004f, 13.1882f, 20.0205f, 13.1581f, 20.0205f)
                curveTo(13.1281f, 20.0205f, 13.088f, 20.0104f, 13.058f, 19.9804f)
                lineTo(4.0135f, 10.9703f)
                curveTo(3.9835f, 10.9402f, 3.9734f, 10.9001f, 3.9734f, 10.8801f)
                curveTo(3.9734f, 10.85f, 3.9734f, 10.8299f, 3.9935f, 10.8199f)
                curveTo(4.0035f, 10.8099f, 4.0235f, 10.7999f, 4.0536f, 10.7999f)
                lineTo(8.5007f, 10.86f)
                curveTo(8.7711f, 10.86f, 9.0215f, 10.7598f, 9.2118f, 10.5694f)
                lineTo(13.058f, 6.7408f)
                curveTo(13.2483f, 6.5604f, 13.3484f, 6.2998f, 13.3484f, 6.0393f)
                curveTo(13.3484f, 5.7787f, 13.2483f, 5.5281f, 13.058f, 5.3377f)
                lineTo(12.3568f, 4.6361f)
                curveTo(12.3568f, 4.6361f, 12.3168f, 4.596f, 12.3068f, 4.576f)
                curveTo(12.1665f, 4.3755f, 12.2266f, 4.145f, 12.3769f, 4.0448f)
                curveTo(12.5371f, 3.9546f, 12.7775f, 3.9746f, 12.9378f, 4.145f)
                horizontalLineTo(12.9478f)
                lineTo(19.8688f, 11.0905f)
                curveTo(20.0291f, 11.2609f, 20.0591f, 11.5014f, 19.969f, 11.6818f)
                // Steps back to the inner contour's start point, so the following close() adds
                // only a zero-length edge.
                lineTo(19.979f, 11.6618f)
                close()
            }
        }.build()
        return _thumbtackOutline!!
    }

/**
 * Null means not yet built; only the getter above assigns it.
 */
private var _thumbtackOutline: ImageVector? = null
