/*
 * Provides an icon of four rounded, filled L-shaped corner brackets as an extension property on
 * TVerIconPack. It is built once on first read and cached in the private field _reductionFill,
 * like the question-circle icons. Each bracket is one closed subpath of a single black path, and
 * each bracket's corner faces the centre (12, 12).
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

val TVerIconPack.ReductionFill: ImageVector
    get() {
        // Later reads return the stored instance instead of building again.
        if (_reductionFill != null) {
            return _reductionFill!!
        }
        // At the 24dp default, one viewport unit is 1dp.
        _reductionFill = Builder(name = "ReductionFill", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap =
                    Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // In the top-right bracket the corner sits at (15, 9), and its 2-unit-thick arms
                // reach x = 21 and y = 3. Curves with control points 0.55 from their ends
                // approximate quarter circles of radius 1, which round the inner corner and the
                // arm tips.
                moveTo(20.0f, 10.0f)
                horizontalLineTo(15.0f)
                curveTo(14.45f, 10.0f, 14.0f, 9.55f, 14.0f, 9.0f)
                verticalLineTo(4.0f)
                curveTo(14.0f, 3.45f, 14.45f, 3.0f, 15.0f, 3.0f)
                curveTo(15.55f, 3.0f, 16.0f, 3.45f, 16.0f, 4.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(20.0f)
                curveTo(20.55f, 8.0f, 21.0f, 8.45f, 21.0f, 9.0f)
                curveTo(21.0f, 9.55f, 20.55f, 10.0f, 20.0f, 10.0f)
                close()

                // The top-left bracket mirrors the top-right one about x = 12, with its corner at
                // (9, 9).
                moveTo(10.0f, 9.0f)
                verticalLineTo(4.0f)
                curveTo(10.0f, 3.45f, 9.55f, 3.0f, 9.0f, 3.0f)
                curveTo(8.45f, 3.0f, 8.0f, 3.45f, 8.0f, 4.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(4.0f)
                curveTo(3.45f, 8.0f, 3.0f, 8.45f, 3.0f, 9.0f)
                curveTo(3.0f, 9.55f, 3.45f, 10.0f, 4.0f, 10.0f)
                horizontalLineTo(9.0f)
                curveTo(9.55f, 10.0f, 10.0f, 9.55f, 10.0f, 9.0f)
                close()

                // The bottom-left bracket has its corner at (9, 15), with arms reaching x = 3 and
                // y = 21.
                moveTo(10.0f, 20.0f)
                verticalLineTo(15.0f)
                curveTo(10.0f, 14.45f, 9.55f, 14.0f, 9.0f, 14.0f)
                horizontalLineTo(4.0f)
                curveTo(3.45f, 14.0f, 3.0f, 14.45f, 3.0f, 15.0f)
                curveTo(3.0f, 15.55f, 3.45f, 16.0f, 4.0f, 16.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(20.0f)
                curveTo(8.0f, 20.55f, 8.45f, 21.0f, 9.0f, 21.0f)
                curveTo(9.55f, 21.0f, 10.0f, 20.55f, 10.0f, 20.0f)
                close()

                // The bottom-right bracket has its corner at (15, 15). The four brackets sit in
                // separate quadrants and never overlap, so their drawing directions do not change
                // what NonZero fills.
                moveTo(16.0f, 20.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(20.0f)
                curveTo(20.55f, 16.0f, 21.0f, 15.55f, 21.0f, 15.0f)
                curveTo(21.0f, 14.45f, 20.55f, 14.0f, 20.0f, 14.0f)
                horizontalLineTo(15.0f)
                curveTo(14.45f, 14.0f, 14.0f, 14.45f, 14.0f, 15.0f)
                verticalLineTo(20.0f)
                curveTo(14.0f, 20.55f, 14.45f, 21.0f, 15.0f, 21.0f)
                curveTo(15.55f, 21.0f, 16.0f, 20.55f, 16.0f, 20.0f)
                close()
            }
        }
        .build()
        // The field was assigned above, so it is non-null.
        return _reductionFill!!
    }

/**
 * This is the cache behind ReductionFill and stays null until the first read.
 */
private var _reductionFill: ImageVector? = null
