/*
 * Supplies a vertical three-dot icon as one black-filled path of three circles on a 24 by 24
 * viewport, cached by its getter in _moreVertFill.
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
 * Three filled dots in a vertical row.
 * Built on the first read and cached afterwards.
 */
public val TVerIconPack.MoreVertFill: ImageVector
    get() {
        if (_moreVertFill != null) {
            return _moreVertFill!!
        }
        _moreVertFill = ImageVector.Builder(
            name = "MoreVertFill", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // The circles never overlap, so NonZero has no shared areas to resolve; each circle is
            // closed, so the next moveTo starts a fresh subpath.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.NonZero) {
                // Each dot is two half-circle arcs of radius 2 between its top and bottom points,
                // centred at (12, 5), (12, 12) and (12, 19), 7 units apart, so the dots span y 3
                // to 21.
                moveTo(12.0f, 3.0f)
                arcTo(2.0f, 2.0f, 0.0f, true, true, 12.0f, 7.0f)
                arcTo(2.0f, 2.0f, 0.0f, true, true, 12.0f, 3.0f)
                close()
                moveTo(12.0f, 10.0f)
                arcTo(2.0f, 2.0f, 0.0f, true, true, 12.0f, 14.0f)
                arcTo(2.0f, 2.0f, 0.0f, true, true, 12.0f, 10.0f)
                close()
                moveTo(12.0f, 17.0f)
                arcTo(2.0f, 2.0f, 0.0f, true, true, 12.0f, 21.0f)
                arcTo(2.0f, 2.0f, 0.0f, true, true, 12.0f, 17.0f)
                close()
            }
        }.build()
        return _moreVertFill!!
    }

private var _moreVertFill: ImageVector? = null
