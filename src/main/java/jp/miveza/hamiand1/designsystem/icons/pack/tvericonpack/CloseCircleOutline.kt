/*
 * Builds a 24 by 24 vector icon of a ring with an X inside, as one black NonZero-filled path, and
 * caches it. On its first read, the extension getter runs the builder and stores the result in the
 * private file-level variable. Later reads return that stored instance without rebuilding.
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

public val TVerIconPack.CloseCircleOutline: ImageVector
    get() {
        // The backing field is a mutable top-level var, so Kotlin will not smart-cast it after the
        // null check and the !! is required.
        if (_closeCircleOutline != null) {
            return _closeCircleOutline!!
        }
        _closeCircleOutline = Builder(
            name = "CloseCircleOutline", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero
            ) {
                // Outer circle of radius 10 around (12, 12), traced top, left, bottom, right.
                // Control points sit 5.51 from each end, which is 0.551 of the radius and gives a
                // close cubic fit to a quarter arc.
                moveTo(12.0f, 2.0f)
                curveTo(6.49f, 2.0f, 2.0f, 6.49f, 2.0f, 12.0f)
                curveTo(2.0f, 17.51f, 6.49f, 22.0f, 12.0f, 22.0f)
                curveTo(17.51f, 22.0f, 22.0f, 17.51f, 22.0f, 12.0f)
                curveTo(22.0f, 6.49f, 17.51f, 2.0f, 12.0f, 2.0f)
                close()
                // Inner circle of radius 8, traced bottom, left, top, right, which is the opposite
                // direction to the outer one. Under NonZero its inside has winding zero and stays
                // empty, leaving a ring 2 units thick (12 - 2 = 10 versus 12 - 4 = 8).
                moveTo(12.0f, 20.0f)
                curveTo(7.59f, 20.0f, 4.0f, 16.41f, 4.0f, 12.0f)
                curveTo(4.0f, 7.59f, 7.59f, 4.0f, 12.0f, 4.0f)
                curveTo(16.41f, 4.0f, 20.0f, 7.59f, 20.0f, 12.0f)
                curveTo(20.0f, 16.41f, 16.41f, 20.0f, 12.0f, 20.0f)
                close()
                // The X lies wholly inside that hole, so it is filled whatever its direction. Each
                // arm end is rounded by a pair of curves.
                moveTo(16.87f, 15.13f)
                curveTo(17.26f, 15.52f, 17.26f, 16.15f, 16.87f, 16.54f)
                curveTo(16.67f, 16.74f, 16.42f, 16.83f, 16.16f, 16.83f)
                curveTo(15.9f, 16.83f, 15.65f, 16.73f, 15.45f, 16.54f)
                lineTo(12.1f, 13.19f)
                lineTo(8.65f, 16.64f)
                curveTo(8.45f, 16.84f, 8.2f, 16.93f, 7.94f, 16.93f)
                curveTo(7.68f, 16.93f, 7.43f, 16.83f, 7.23f, 16.64f)
                curveTo(6.84f, 16.25f, 6.84f, 15.62f, 7.23f, 15.23f)
                lineTo(10.68f, 11.78f)
                lineTo(7.45f, 8.55f)
                curveTo(7.06f, 8.16f, 7.06f, 7.53f, 7.45f, 7.14f)
                curveTo(7.84f, 6.75f, 8.47f, 6.75f, 8.86f, 7.14f)
                lineTo(12.09f, 10.37f)
                lineTo(15.22f, 7.24f)
                curveTo(15.61f, 6.85f, 16.24f, 6.85f, 16.63f, 7.24f)
                curveTo(17.02f, 7.63f, 17.02f, 8.26f, 16.63f, 8.65f)
                lineTo(13.5f, 11.78f)
                lineTo(16.85f, 15.13f)
                // Covers the last 0.02 units from x 16.85 to the start x 16.87, so close() ends on
                // the start point.
                horizontalLineTo(16.87f)
                close()
            }
        }
            .build()
        return _closeCircleOutline!!
    }

/**
 * Null until CloseCircleOutline is first read, then holds the built icon.
 */
private var _closeCircleOutline: ImageVector? = null
