/*
 * Builds a 24 by 24 filled television icon as an ImageVector on the icon-pack receiver, built once
 * and then served from a file-private cache. The single path is a solid set with antennas and
 * legs, with a thin empty ring that separates a filled screen panel from the frame. Which parts
 * are filled comes from the NonZero winding sum of three subpaths.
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
 * Holds the built vector; it stays null until the first getter call fills it.
 */
private var _tvFill: ImageVector? = null

val TVerIconPack.TvFill: ImageVector
    get() {
        if (_tvFill != null) {
            return _tvFill!!
        }
        _tvFill = ImageVector.Builder(
            name = "TvFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The stroke is null, so only the fill shows, and the winding of each subpath decides
            // filled against empty.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Screen panel from x 7 to 17 and y 9 to 15 with corner radius 0.5, traced
                // clockwise (-1).
                moveTo(17.0f, 9.5f)
                verticalLineTo(14.5f)
                curveTo(17.0f, 14.78f, 16.78f, 15.0f, 16.5f, 15.0f)
                horizontalLineTo(7.5f)
                curveTo(7.22f, 15.0f, 7.0f, 14.78f, 7.0f, 14.5f)
                verticalLineTo(9.5f)
                curveTo(7.0f, 9.22f, 7.22f, 9.0f, 7.5f, 9.0f)
                horizontalLineTo(16.5f)
                curveTo(16.78f, 9.0f, 17.0f, 9.22f, 17.0f, 9.5f)
                close()
                // Body traced clockwise (-1): a box from x 2 to 22 and y 4 to 20 with corner
                // radius 3, two antennas angled up to about y 1.9 from points near x 7.45 and x
                // 16.54, and two legs 2 units wide that reach y 22.
                moveTo(22.0f, 7.0f)
                verticalLineTo(17.0f)
                curveTo(22.0f, 18.65f, 20.65f, 20.0f, 19.0f, 20.0f)
                horizontalLineTo(18.85f)
                verticalLineTo(21.0f)
                curveTo(18.85f, 21.55f, 18.4f, 22.0f, 17.85f, 22.0f)
                curveTo(17.3f, 22.0f, 16.85f, 21.55f, 16.85f, 21.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(7.15f)
                verticalLineTo(21.0f)
                curveTo(7.15f, 21.55f, 6.7f, 22.0f, 6.15f, 22.0f)
                curveTo(5.6f, 22.0f, 5.15f, 21.55f, 5.15f, 21.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(5.0f)
                curveTo(3.35f, 20.0f, 2.0f, 18.65f, 2.0f, 17.0f)
                verticalLineTo(7.0f)
                curveTo(2.0f, 5.35f, 3.35f, 4.0f, 5.0f, 4.0f)
                horizontalLineTo(7.45f)
                lineTo(7.16f, 3.7f)
                curveTo(6.77f, 3.31f, 6.78f, 2.67f, 7.17f, 2.29f)
                curveTo(7.56f, 1.9f, 8.2f, 1.91f, 8.58f, 2.3f)
                lineTo(10.25f, 4.0f)
                horizontalLineTo(13.74f)
                lineTo(15.41f, 2.3f)
                curveTo(15.8f, 1.91f, 16.43f, 1.9f, 16.82f, 2.29f)
                curveTo(17.21f, 2.68f, 17.22f, 3.31f, 16.83f, 3.7f)
                lineTo(16.54f, 4.0f)
                horizontalLineTo(18.99f)
                curveTo(20.64f, 4.0f, 21.99f, 5.35f, 21.99f, 7.0f)
                horizontalLineTo(22.0f)
                close()
                // Ring boundary from x 5.5 to 18.5 and y 7.5 to 16.5, traced counterclockwise
                // (+1). Inside it the body sums to 0, which leaves an empty band 1.5 units wide: 7
                // - 5.5 on the sides and 9 - 7.5 on top. The panel inside sums back to -1 and
                // fills again.
                moveTo(18.5f, 9.5f)
                curveTo(18.5f, 8.4f, 17.6f, 7.5f, 16.5f, 7.5f)
                horizontalLineTo(7.5f)
                curveTo(6.4f, 7.5f, 5.5f, 8.4f, 5.5f, 9.5f)
                verticalLineTo(14.5f)
                curveTo(5.5f, 15.6f, 6.4f, 16.5f, 7.5f, 16.5f)
                horizontalLineTo(16.5f)
                curveTo(17.6f, 16.5f, 18.5f, 15.6f, 18.5f, 14.5f)
                verticalLineTo(9.5f)
                close()
            }
        }.build()

        return _tvFill!!
    }
