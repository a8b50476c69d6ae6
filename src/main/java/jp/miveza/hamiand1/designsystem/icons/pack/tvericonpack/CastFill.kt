/*
 * Gives TVerIconPack a CastFill ImageVector that is created on the first read and held in a
 * file-private var afterwards. One black filled path on a 24 by 24 viewport draws four closed
 * subpaths: a rounded screen whose lower left corner is carved away by a concave curve, two
 * quarter-ring waves, and a quarter-circle dot in that corner.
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

val TVerIconPack.CastFill: ImageVector
    get() {
        if (_castFill != null) {
            return _castFill!!
        }
        _castFill = ImageVector.Builder(
            name = "CastFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The screen runs from x about 3 to 22 and y 4 to 19.18 with a corner radius of
                // about 2. Its left edge stops at y 9.62 and its bottom edge at x 12.47, and the
                // curve between them hollows out the corner.
                moveTo(22.0f, 5.98f)
                verticalLineTo(17.2f)
                curveTo(22.0f, 18.29f, 21.1f, 19.18f, 20.0f, 19.18f)
                horizontalLineTo(12.47f)
                curveTo(12.47f, 19.09f, 12.49f, 19.0f, 12.48f, 18.9f)
                // This arc keeps about 1.5 units of gap outside the larger wave, whose outer edge
                // passes through about (3.04, 11.11) and (10.99, 18.97).
                curveTo(12.25f, 13.84f, 8.22f, 9.84f, 3.06f, 9.62f)
                curveTo(3.04f, 9.62f, 3.01f, 9.62f, 2.99f, 9.62f)
                verticalLineTo(5.98f)
                curveTo(2.99f, 4.89f, 3.89f, 4.0f, 4.99f, 4.0f)
                horizontalLineTo(19.99f)
                curveTo(21.09f, 4.0f, 21.99f, 4.89f, 21.99f, 5.98f)
                horizontalLineTo(22.0f)
                close()
                // Smaller wave, about 2 units wide: the outer edge runs from (7.35, 18.94) to
                // (3.08, 14.71) and the inner edge from (2.93, 16.68) to (5.36, 19.09), joined by
                // rounded ends.
                moveTo(6.43f, 20.0f)
                curveTo(6.98f, 19.96f, 7.39f, 19.48f, 7.35f, 18.94f)
                curveTo(7.17f, 16.67f, 5.38f, 14.89f, 3.08f, 14.71f)
                curveTo(2.55f, 14.67f, 2.05f, 15.08f, 2.01f, 15.62f)
                curveTo(1.97f, 16.17f, 2.38f, 16.64f, 2.93f, 16.68f)
                curveTo(4.22f, 16.78f, 5.26f, 17.81f, 5.36f, 19.09f)
                curveTo(5.4f, 19.61f, 5.84f, 20.0f, 6.36f, 20.0f)
                curveTo(6.39f, 20.0f, 6.41f, 20.0f, 6.44f, 20.0f)
                horizontalLineTo(6.43f)
                close()
                // Larger wave, also about 2 units wide, between an outer edge from (3.04, 11.11)
                // to (10.99, 18.97) and an inner edge from (2.95, 13.08) to (8.99, 19.06).
                moveTo(10.04f, 20.0f)
                curveTo(10.59f, 19.98f, 11.02f, 19.51f, 10.99f, 18.97f)
                curveTo(10.8f, 14.68f, 7.38f, 11.3f, 3.04f, 11.11f)
                curveTo(2.48f, 11.11f, 2.02f, 11.51f, 2.0f, 12.05f)
                curveTo(1.98f, 12.6f, 2.4f, 13.06f, 2.95f, 13.08f)
                curveTo(6.25f, 13.23f, 8.84f, 15.8f, 8.99f, 19.06f)
                curveTo(9.01f, 19.59f, 9.46f, 20.01f, 9.99f, 20.01f)
                curveTo(10.01f, 20.01f, 10.02f, 20.01f, 10.04f, 20.01f)
                verticalLineTo(20.0f)
                close()
                // A dot fills the corner from (2, 17.93) to (3.99, 20), and one curve closes it
                // back toward the start.
                moveTo(2.0f, 17.93f)
                verticalLineTo(20.0f)
                horizontalLineTo(3.99f)
                curveTo(3.99f, 20.0f, 3.99f, 19.97f, 3.99f, 19.96f)
                curveTo(3.99f, 19.74f, 3.95f, 19.52f, 3.88f, 19.32f)
                curveTo(3.61f, 18.51f, 2.85f, 17.96f, 1.99f, 17.94f)
                lineTo(2.0f, 17.93f)
                close()
            }
        }.build()
        return _castFill!!
    }

private var _castFill: ImageVector? = null
