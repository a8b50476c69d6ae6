/*
 * Builds a 24 by 24 opaque black ImageVector from two closed subpaths and memoizes it in a
 * file-private variable, so TVerIconPack.ShareFill returns the same instance after its first read.
 * On a cache miss the getter adds both subpaths to one path, calls build() and stores the result
 * through also before returning it. The two subpaths never overlap, so the NonZero rule simply
 * fills each one.
 */
package jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import jp.miveza.hamiand1.designsystem.icons.pack.TVerIconPack

/**
 * Null until the getter first runs; after that it holds the built icon.
 */
private var _shareFill: ImageVector? = null

public val TVerIconPack.ShareFill: ImageVector
    get() {
        // Copying the property into a local lets the null check smart-cast it to a non-null
        // ImageVector, which a mutable top-level var does not allow directly.
        val cache = _shareFill
        if (cache != null) {
            return cache
        }

        return ImageVector
            .Builder(
                name = "ShareFill",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
            ).apply {
                // fillAlpha and strokeAlpha of 1.0 keep the colour fully opaque. With stroke null
                // only the fill draws, so the stroke settings have no visible effect.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // First subpath is an upward arrow. Its head peaks at (11.955, 2) and spans x
                    // 7.76 to 16.16. The shaft runs between x 10.9656 and 12.9645 and ends in a
                    // rounded tip at y 17.67.
                    moveTo(7.7574f, 7.24f)
                    curveTo(7.3676f, 6.85f, 7.3576f, 6.22f, 7.7574f, 5.83f)
                    lineTo(11.2454f, 2.29f)
                    curveTo(11.2954f, 2.24f, 11.3654f, 2.21f, 11.4253f, 2.17f)
                    curveTo(11.4753f, 2.14f, 11.5253f, 2.09f, 11.5752f, 2.07f)
                    curveTo(11.6352f, 2.04f, 11.7052f, 2.04f, 11.7751f, 2.03f)
                    curveTo(11.8351f, 2.02f, 11.8951f, 2f, 11.955f, 2f)
                    curveTo(12.015f, 2f, 12.075f, 2.02f, 12.1349f, 2.03f)
                    curveTo(12.2049f, 2.04f, 12.2649f, 2.04f, 12.3348f, 2.07f)
                    curveTo(12.3848f, 2.09f, 12.4348f, 2.14f, 12.4847f, 2.17f)
                    curveTo(12.5447f, 2.21f, 12.6047f, 2.23f, 12.6646f, 2.29f)
                    lineTo(16.1627f, 5.83f)
                    curveTo(16.5525f, 6.22f, 16.5425f, 6.86f, 16.1627f, 7.24f)
                    curveTo(15.9728f, 7.43f, 15.7129f, 7.53f, 15.4631f, 7.53f)
                    curveTo(15.2132f, 7.53f, 14.9534f, 7.43f, 14.7535f, 7.23f)
                    lineTo(12.9645f, 5.42f)
                    verticalLineTo(16.67f)
                    curveTo(12.9645f, 17.22f, 12.5147f, 17.67f, 11.965f, 17.67f)
                    curveTo(11.4153f, 17.67f, 10.9656f, 17.22f, 10.9656f, 16.67f)
                    verticalLineTo(5.42f)
                    lineTo(9.1766f, 7.23f)
                    curveTo(8.9767f, 7.43f, 8.7268f, 7.53f, 8.467f, 7.53f)
                    curveTo(8.2071f, 7.53f, 7.9573f, 7.43f, 7.7674f, 7.24f)
                    // A 0.01-unit horizontal step back to the start x of 7.7574, so close() joins
                    // the subpath where it began.
                    horizontalLineTo(7.7574f)
                    close()
                    // Second subpath is a single contour forming an open-topped tray: a band 2
                    // units thick between the inner edge (x 4.9989 to 18.9911, bottom at y 20) and
                    // the outer edge (x 3 to 21, bottom at y 22). Tabs at y 8.99 to 10.99 end at x
                    // 7.9972 and 15.9928. The arrow shaft passes through the gap between the tabs
                    // and stops at y 17.67, so it never touches the band.
                    moveTo(18.0816f, 8.99f)
                    horizontalLineTo(16.9922f)
                    curveTo(16.4425f, 8.99f, 15.9928f, 9.44f, 15.9928f, 9.99f)
                    curveTo(15.9928f, 10.54f, 16.4425f, 10.99f, 16.9922f, 10.99f)
                    horizontalLineTo(18.0816f)
                    curveTo(18.5813f, 10.99f, 18.9911f, 11.4f, 18.9911f, 11.9f)
                    verticalLineTo(19.09f)
                    curveTo(18.9911f, 19.59f, 18.5813f, 20f, 18.0816f, 20f)
                    horizontalLineTo(5.9084f)
                    curveTo(5.4087f, 20f, 4.9989f, 19.59f, 4.9989f, 19.09f)
                    verticalLineTo(11.9f)
                    curveTo(4.9989f, 11.4f, 5.4087f, 10.99f, 5.9084f, 10.99f)
                    horizontalLineTo(6.9978f)
                    curveTo(7.5475f, 10.99f, 7.9972f, 10.54f, 7.9972f, 9.99f)
                    curveTo(7.9972f, 9.44f, 7.5475f, 8.99f, 6.9978f, 8.99f)
                    horizontalLineTo(5.9084f)
                    curveTo(4.3093f, 8.99f, 3f, 10.29f, 3f, 11.9f)
                    verticalLineTo(19.09f)
                    curveTo(3f, 20.69f, 4.2993f, 22f, 5.9084f, 22f)
                    horizontalLineTo(18.0916f)
                    curveTo(19.6907f, 22f, 21f, 20.7f, 21f, 19.09f)
                    verticalLineTo(11.9f)
                    curveTo(21f, 10.3f, 19.7007f, 8.99f, 18.0916f, 8.99f)
                    // Steps from 18.0916 back to the start x of 18.0816 before close().
                    horizontalLineTo(18.0816f)
                    close()
                }
            }.build()
            .also { _shareFill = it }
    }
