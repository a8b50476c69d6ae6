/*
 * Exposes a 24 by 24 dp black icon as a TVerIconPack extension property. It is made of a single
 * filled path holding two closed up-pointing chevrons, one above the other. The first read builds
 * the ImageVector and saves it in a private top-level field, and each later read returns the saved
 * object without rebuilding.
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

public val TVerIconPack.DoubleArrowUpOutline: ImageVector
    get() {
        // Fast path: a vector that was already built is returned as is.
        if (_doubleArrowUpOutline != null) {
            return _doubleArrowUpOutline!!
        }
        // Name, default size and viewport are fixed here. A 24-unit viewport on a 24 dp default
        // size means coordinates read directly as dp.
        _doubleArrowUpOutline = Builder(
            name = "DoubleArrowUpOutline", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // NonZero fill with two separate subpaths that do not overlap, so each chevron is
            // filled solid.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Starting from the apex, the outline runs down the right arm to (19.6, 18.2),
                // around its rounded end, and back in to the notch at (11.99, 14.68). It then goes
                // out along the left arm and round back up to the apex.
                moveTo(11.9988f, 12.4045f)
                curveTo(12.2187f, 12.4045f, 12.4386f, 12.4744f, 12.6185f, 12.6243f)
                lineTo(19.6152f, 18.2208f)
                curveTo(20.055f, 18.5606f, 20.1249f, 19.1902f, 19.7751f, 19.6299f)
                curveTo(19.4353f, 20.0496f, 18.8056f, 20.1296f, 18.3658f, 19.7798f)
                lineTo(11.9888f, 14.683f)
                lineTo(5.6219f, 19.7798f)
                curveTo(5.1921f, 20.1196f, 4.5624f, 20.0496f, 4.2126f, 19.6199f)
                curveTo(3.8727f, 19.1902f, 3.9427f, 18.5606f, 4.3725f, 18.2108f)
                lineTo(11.3691f, 12.6144f)
                curveTo(11.549f, 12.4644f, 11.7689f, 12.3945f, 11.9888f, 12.3945f)
                lineTo(11.9988f, 12.4045f)
                close()
                // The upper chevron starts at its left shoulder and runs the other way round: left
                // arm first, then the notch at (12, 6.3), then the right arm, and finally over the
                // rounded apex near y 4.0.
                moveTo(11.3691f, 4.2297f)
                lineTo(4.3725f, 9.8261f)
                curveTo(3.9427f, 10.1759f, 3.8727f, 10.7955f, 4.2126f, 11.2352f)
                curveTo(4.5624f, 11.665f, 5.1821f, 11.7349f, 5.6219f, 11.3951f)
                lineTo(11.9988f, 6.2984f)
                lineTo(18.3658f, 11.3851f)
                curveTo(18.7956f, 11.7249f, 19.4253f, 11.655f, 19.7751f, 11.2252f)
                curveTo(20.1149f, 10.7955f, 20.045f, 10.1659f, 19.6152f, 9.8161f)
                lineTo(12.6185f, 4.2197f)
                curveTo(12.4386f, 4.0698f, 12.2187f, 3.9998f, 11.9988f, 3.9998f)
                curveTo(11.7789f, 3.9998f, 11.559f, 4.0698f, 11.3791f, 4.2197f)
                lineTo(11.3691f, 4.2297f)
                close()
            }
        }
        .build()
        // Return the instance just stored in the cache.
        return _doubleArrowUpOutline!!
    }

/**
 * Holds the built icon between reads; starts null.
 */
private var _doubleArrowUpOutline: ImageVector? = null
