/*
 * Builds a 24 by 24 dp vector image for TVerIconPack with read-once caching in a private field:
 * the field is checked, filled on the first read, and returned afterwards. The first three
 * subpaths repeat the _10BackFill shapes with coordinates cut to two decimals. The last subpath
 * mirrors that file's arc about x = 12, to rounding, so its head sits on the right. The path is
 * filled with the EvenOdd rule instead of NonZero.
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

/**
 * This cache is private to this file and separate from the other icons' caches, so each icon is
 * built on its own first read.
 */
private var progressFillCache: ImageVector? = null

val TVerIconPack._10ProgressFill: ImageVector
    get() {
        val cached = progressFillCache
        if (cached != null) return cached

        // The default size equals the viewport, so one unit is one dp. At default size, the head
        // tip at x 16.49 sits about 16.5 dp from the left edge.
        val result = ImageVector.Builder(
            name = "_10ProgressFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Under EvenOdd, a point is filled when a ray from it crosses an odd number of
            // contours. The small oval inside the larger one is therefore left empty whichever way
            // either contour is traced.
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(10.51f, 15.94f); verticalLineTo(9.87f); horizontalLineTo(9.57f); curveTo(9.44f, 10.24f, 9.2f, 10.56f, 8.84f, 10.84f); curveTo(8.49f, 11.12f, 8.16f, 11.3f, 7.86f, 11.4f); verticalLineTo(12.45f); curveTo(8.43f, 12.26f, 8.93f, 11.97f, 9.35f, 11.57f); verticalLineTo(15.93f); horizontalLineTo(10.5f); lineTo(10.51f, 15.94f); close()
                    moveTo(14.81f, 14.47f); curveTo(14.75f, 14.7f, 14.66f, 14.86f, 14.56f, 14.95f); curveTo(14.45f, 15.04f, 14.33f, 15.08f, 14.19f, 15.08f); curveTo(14.05f, 15.08f, 13.93f, 15.04f, 13.82f, 14.95f); curveTo(13.71f, 14.86f, 13.62f, 14.69f, 13.55f, 14.42f); curveTo(13.48f, 14.15f, 13.44f, 13.67f, 13.44f, 12.96f); curveTo(13.44f, 12.25f, 13.48f, 11.75f, 13.56f, 11.45f); curveTo(13.62f, 11.22f, 13.71f, 11.06f, 13.81f, 10.97f); curveTo(13.92f, 10.88f, 14.04f, 10.84f, 14.18f, 10.84f); curveTo(14.32f, 10.84f, 14.44f, 10.88f, 14.55f, 10.97f); curveTo(14.66f, 11.06f, 14.75f, 11.24f, 14.82f, 11.5f); curveTo(14.89f, 11.77f, 14.93f, 12.25f, 14.93f, 12.96f); curveTo(14.93f, 13.67f, 14.89f, 14.17f, 14.81f, 14.47f); close()
                    // This is the outer oval, spanning x 12.23 to 16.14 and y 9.87 to 16.05. The
                    // previous subpath sits inside it and becomes its hole.
                    moveTo(14.18f, 9.87f); curveTo(13.6f, 9.87f, 13.14f, 10.08f, 12.82f, 10.49f); curveTo(12.43f, 10.99f, 12.23f, 11.81f, 12.23f, 12.95f); curveTo(12.23f, 14.09f, 12.41f, 14.91f, 12.77f, 15.37f); curveTo(13.13f, 15.82f, 13.6f, 16.05f, 14.19f, 16.05f); curveTo(14.78f, 16.05f, 15.23f, 15.84f, 15.55f, 15.43f); curveTo(15.94f, 14.93f, 16.14f, 14.11f, 16.14f, 12.97f); curveTo(16.14f, 11.83f, 15.94f, 11.0f, 15.55f, 10.51f); curveTo(15.22f, 10.09f, 14.77f, 9.88f, 14.18f, 9.88f)
                    // A band about 1.8 units wide runs from the right edge round the bottom and
                    // the left side to the top. It ends in a head between (12.01, 7.39) and (12.0,
                    // 2.24), with its tip near (16.49, 4.8).
                    moveTo(20.76f, 12.96f); horizontalLineTo(19.44f); curveTo(19.31f, 12.96f, 19.21f, 13.06f, 19.2f, 13.19f); curveTo(19.07f, 17.16f, 15.74f, 20.34f, 11.72f, 20.18f); curveTo(8.02f, 20.04f, 4.95f, 16.96f, 4.81f, 13.24f); curveTo(4.65f, 9.12f, 7.94f, 5.72f, 12.01f, 5.72f); verticalLineTo(7.39f); curveTo(12.01f, 7.58f, 12.22f, 7.7f, 12.38f, 7.59f); lineTo(16.49f, 5.01f); curveTo(16.64f, 4.92f, 16.64f, 4.7f, 16.49f, 4.6f); lineTo(12.37f, 2.04f); curveTo(12.21f, 1.94f, 12.0f, 2.06f, 12.0f, 2.24f); verticalLineTo(3.91f); curveTo(6.9f, 3.92f, 2.77f, 8.21f, 3.01f, 13.39f); curveTo(3.22f, 17.99f, 6.99f, 21.77f, 11.57f, 21.99f); curveTo(16.64f, 22.23f, 20.86f, 18.22f, 21.0f, 13.21f); curveTo(21.0f, 13.07f, 20.89f, 12.96f, 20.76f, 12.96f); close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            )
        }.build()

        // The image is stored before the return, so the next read finds it and skips the builder.
        progressFillCache = result
        return result
    }
