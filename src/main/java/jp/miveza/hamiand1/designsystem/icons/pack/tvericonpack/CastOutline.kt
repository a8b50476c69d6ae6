/*
 * Defines an outline icon as a 24 by 24 vector and exposes it as an extension property on
 * TVerIconPack. The getter checks a private file-level cache. Only when the cache is null does it
 * build the ImageVector from one black path filled with the NonZero rule, store it and return it.
 * Reads after that return the stored instance. The path has four closed subpaths: a small corner
 * piece and two curved bands in the lower left, and a frame band about 2 units wide that leaves
 * that corner open.
 */
package jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import jp.miveza.hamiand1.designsystem.icons.pack.TVerIconPack

/**
 * Holds the built icon. It stays null until the getter below first runs, and that getter is its
 * only writer.
 */
private var _castOutline: ImageVector? = null

val TVerIconPack.CastOutline: ImageVector
    get() {
        // When the cache is set, this returns it and skips the builder, which would otherwise make
        // a new ImageVector on every read.
        if (_castOutline != null) {
            return _castOutline!!
        }
        // The default size and the viewport are both 24, so one path unit draws as 1 dp at the
        // default size. Drawn at 48 dp, the 2-unit frame band becomes 4 dp wide.
        _castOutline = ImageVector.Builder(name = "CastOutline", defaultWidth = 24.dp, defaultHeight = 24.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The colour is opaque black. Stroke is null, so the Butt, Miter and 4.0 stroke
            // settings draw nothing and only the fill paints.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // First subpath, the inner curved band: an inner arc from about (6.36, 20) up to
                // (2.93, 16.65), a rounded end, then an outer arc out to (7.35, 18.93) and back
                // down to the bottom edge.
                moveTo(6.3578f, 20.0f)
                curveTo(5.8381f, 20.0f, 5.3983f, 19.6f, 5.3583f, 19.08f)
                curveTo(5.2584f, 17.79f, 4.2189f, 16.75f, 2.9295f, 16.65f)
                curveTo(2.3798f, 16.61f, 1.97f, 16.13f, 2.01f, 15.58f)
                curveTo(2.05f, 15.03f, 2.5497f, 14.62f, 3.0795f, 14.66f)
                curveTo(5.3783f, 14.84f, 7.1674f, 16.63f, 7.3473f, 18.93f)
                curveTo(7.3873f, 19.48f, 6.9775f, 19.96f, 6.4278f, 20.0f)
                curveTo(6.3978f, 20.0f, 6.3778f, 20.0f, 6.3478f, 20.0f)
                // The previous curve stops at x 6.3478, a hundredth short of the start, so this
                // short line reaches the start point before close().
                horizontalLineTo(6.3578f)
                close()
                // Second subpath, the corner piece. It is bounded by the left edge near x 2, the
                // bottom edge y 20, and a curve from (4, 20) back up to (2, 17.91).
                moveTo(2.01f, 17.91f)
                verticalLineTo(20.0f)
                horizontalLineTo(3.999f)
                curveTo(3.999f, 20.0f, 3.999f, 19.97f, 3.999f, 19.96f)
                curveTo(3.999f, 19.74f, 3.959f, 19.52f, 3.8891f, 19.31f)
                curveTo(3.6192f, 18.49f, 2.8596f, 17.94f, 2.0f, 17.91f)
                horizontalLineTo(2.01f)
                close()
                // Third subpath, the outer curved band, reaching from (10.05, 20) out to (3.05,
                // 11.01) and back along its inner arc through (9, 19.04). Its last point equals
                // the start, so close() adds no visible segment.
                moveTo(10.046f, 20.0f)
                curveTo(10.5957f, 19.98f, 11.0255f, 19.51f, 10.9955f, 18.96f)
                curveTo(10.8056f, 14.62f, 7.3873f, 11.21f, 3.0495f, 11.01f)
                curveTo(2.4898f, 11.01f, 2.03f, 11.41f, 2.01f, 11.96f)
                curveTo(1.99f, 12.51f, 2.4098f, 12.98f, 2.9595f, 13.0f)
                curveTo(6.1979f, 13.15f, 8.8466f, 15.8f, 8.9965f, 19.04f)
                curveTo(9.0165f, 19.58f, 9.4663f, 20.0f, 9.996f, 20.0f)
                curveTo(10.016f, 20.0f, 10.026f, 20.0f, 10.046f, 20.0f)
                close()
                // Fourth subpath, the frame, traced as one band. It runs left along the bottom
                // from x 19.37 to 14, around a rounded end, then up the inner right edge and along
                // the inner top edge. The inner left edge stops at y 8, and a rounded end at
                // (3.02, 9) turns it back around the outer edges. Stopping the bottom at x 13 and
                // the left side near y 9 keeps the frame clear of the three pieces above.
                moveTo(19.3713f, 20.0f)
                horizontalLineTo(14.004f)
                curveTo(13.4543f, 20.0f, 13.0045f, 19.55f, 13.0045f, 19.0f)
                curveTo(13.0045f, 18.45f, 13.4543f, 18.0f, 14.004f, 18.0f)
                horizontalLineTo(19.3713f)
                curveTo(19.7211f, 18.0f, 20.001f, 17.71f, 20.001f, 17.37f)
                verticalLineTo(5.63f)
                curveTo(20.001f, 5.28f, 19.7211f, 5.0f, 19.3713f, 5.0f)
                horizontalLineTo(4.6487f)
                curveTo(4.2989f, 5.0f, 4.019f, 5.28f, 4.019f, 5.63f)
                verticalLineTo(8.0f)
                curveTo(4.019f, 8.55f, 3.5692f, 9.0f, 3.0195f, 9.0f)
                curveTo(2.4698f, 9.0f, 2.01f, 8.55f, 2.01f, 8.0f)
                verticalLineTo(5.63f)
                curveTo(2.01f, 4.18f, 3.1894f, 3.0f, 4.6487f, 3.0f)
                horizontalLineTo(19.3713f)
                curveTo(20.8206f, 3.0f, 22.0f, 4.18f, 22.0f, 5.63f)
                verticalLineTo(17.36f)
                // This curve ends at y 19.99. The vertical line brings the outline back to y 20,
                // and close() then draws a straight segment to the start point (19.37, 20).
                curveTo(22.0f, 18.81f, 20.8206f, 19.99f, 19.3713f, 19.99f)
                verticalLineTo(20.0f)
                close()
            }
        }.build()
        // The value is non-null here because the assignment above has just stored the built
        // vector.
        return _castOutline!!
    }
