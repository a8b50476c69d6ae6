/*
 * Builds a 24 by 24 dp vector image as an extension property on TVerIconPack and keeps it in a
 * private file-level field. On the first read the getter assembles one filled path from four
 * subpaths and stores the built ImageVector. Later reads return that stored object, so the path
 * nodes are built only once.
 */
package jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import jp.miveza.hamiand1.designsystem.icons.pack.TVerIconPack

private var backFillCache: ImageVector? = null

val TVerIconPack._10BackFill: ImageVector
    get() {
        // Copying the field into a local lets the null check smart-cast it to a non-null
        // ImageVector for the early return.
        val cached = backFillCache
        if (cached != null) return cached

        // The viewport and the default size are both 24, so one path unit maps to one dp at
        // default size. For example, the point (12, 12) lands 12 dp from the top left.
        val result = ImageVector.Builder(
            name = "_10BackFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // All four subpaths share a single path filled opaque black under the NonZero rule.
            // Stroke is null, so the stroke width, cap, join and miter values that follow draw
            // nothing.
            addPath(
                pathData = PathBuilder().apply {
                    // A narrow upright piece between x 9.35 and 10.51 runs from y 9.875 down to
                    // about 15.95, with a spur curving left to x 7.86 near its top.
                    moveTo(10.51f, 15.9488f); verticalLineTo(9.875f); horizontalLineTo(9.57f); curveTo(9.44f, 10.2452f, 9.2f, 10.5654f, 8.84f, 10.8456f); curveTo(8.49f, 11.1257f, 8.16f, 11.3059f, 7.86f, 11.4059f); verticalLineTo(12.4566f); curveTo(8.43f, 12.2665f, 8.93f, 11.9763f, 9.35f, 11.576f); verticalLineTo(15.9388f); horizontalLineTo(10.5f); lineTo(10.51f, 15.9488f); close()
                    // This small oval lies inside the next subpath and winds the opposite way,
                    // bottom, left, top, right against top, left, bottom, right. Under NonZero it
                    // therefore cuts a hole, and the two fill as a ring.
                    moveTo(14.81f, 14.4779f); curveTo(14.75f, 14.708f, 14.66f, 14.8681f, 14.56f, 14.9582f); curveTo(14.45f, 15.0482f, 14.33f, 15.0883f, 14.19f, 15.0883f); curveTo(14.05f, 15.0883f, 13.93f, 15.0482f, 13.82f, 14.9582f); curveTo(13.71f, 14.8681f, 13.62f, 14.698f, 13.55f, 14.4278f); curveTo(13.48f, 14.1577f, 13.44f, 13.6774f, 13.44f, 12.9669f); curveTo(13.44f, 12.2565f, 13.48f, 11.7561f, 13.56f, 11.456f); curveTo(13.62f, 11.2258f, 13.71f, 11.0657f, 13.81f, 10.9757f); curveTo(13.92f, 10.8856f, 14.04f, 10.8456f, 14.18f, 10.8456f); curveTo(14.32f, 10.8456f, 14.44f, 10.8856f, 14.55f, 10.9757f); curveTo(14.66f, 11.0657f, 14.75f, 11.2458f, 14.82f, 11.506f); curveTo(14.89f, 11.7762f, 14.93f, 12.2565f, 14.93f, 12.9669f); curveTo(14.93f, 13.6774f, 14.89f, 14.1777f, 14.81f, 14.4779f); close()
                    moveTo(14.18f, 9.875f); curveTo(13.6f, 9.875f, 13.14f, 10.0851f, 12.82f, 10.4953f); curveTo(12.43f, 10.9957f, 12.23f, 11.8162f, 12.23f, 12.9569f); curveTo(12.23f, 14.0976f, 12.41f, 14.9182f, 12.77f, 15.3784f); curveTo(13.13f, 15.8287f, 13.6f, 16.0589f, 14.19f, 16.0589f); curveTo(14.78f, 16.0589f, 15.23f, 15.8487f, 15.55f, 15.4385f); curveTo(15.94f, 14.9382f, 16.14f, 14.1176f, 16.14f, 12.9769f); curveTo(16.14f, 11.8362f, 15.94f, 11.0057f, 15.55f, 10.5154f); curveTo(15.22f, 10.0951f, 14.77f, 9.885f, 14.18f, 9.885f)
                    // A band about 1.8 units wide curves from the left edge round the bottom and
                    // the right side up to the top. It is closed off by a pointed head whose tip
                    // sits at x 7.51 near y 4.8.
                    moveTo(3.24f, 12.9669f); horizontalLineTo(4.56f); curveTo(4.69f, 12.9669f, 4.79f, 13.067f, 4.8f, 13.1971f); curveTo(4.93f, 17.1696f, 8.26f, 20.3516f, 12.28f, 20.1915f); curveTo(15.98f, 20.0514f, 19.05f, 16.9694f, 19.19f, 13.2471f); curveTo(19.35f, 9.1245f, 16.06f, 5.7223f, 11.99f, 5.7223f); verticalLineTo(7.3934f); curveTo(11.99f, 7.5835f, 11.78f, 7.7036f, 11.62f, 7.5935f); lineTo(7.51f, 5.0119f); curveTo(7.36f, 4.9218f, 7.36f, 4.7017f, 7.51f, 4.6016f); lineTo(11.63f, 2.04f); curveTo(11.79f, 1.9399f, 12.0f, 2.06f, 12.0f, 2.2401f); verticalLineTo(3.9112f); curveTo(17.11f, 3.9112f, 21.23f, 8.2039f, 20.99f, 13.3872f); curveTo(20.78f, 17.9901f, 17.01f, 21.7725f, 12.43f, 21.9926f); curveTo(7.35f, 22.2428f, 3.14f, 18.2302f, 3.0f, 13.2171f); curveTo(3.0f, 13.077f, 3.11f, 12.9669f, 3.24f, 12.9669f); close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            )
        }.build()

        // The image is stored before returning, so later reads take the early return instead of
        // building again.
        backFillCache = result
        return result
    }
