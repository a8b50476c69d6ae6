/*
 * Builds a check-mark icon as one closed, filled subpath in a 24-unit viewport and exposes it as
 * an extension property on TVerIconPack. The ImageVector is cached in a private file-level
 * variable and is built only when a read finds that cache null.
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
 * Null until the getter below first builds the check mark. That getter is its only writer.
 */
private var _checkFill: ImageVector? = null

val TVerIconPack.CheckFill: ImageVector
    get() {
        if (_checkFill != null) {
            return _checkFill!!
        }
        _checkFill = ImageVector.Builder(name = "CheckFill", defaultWidth = 24.dp, defaultHeight = 24.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The outline starts at the bottom tip (8.97, 18) and runs up the outer edge of
                // the short arm to its rounded end near (3.3, 11.4). It then comes back down the
                // inner edge to the joint at (9.0, 15.63), goes along the top of the long arm to
                // its rounded end near (20.7, 6.3), and returns along the underside to the tip.
                moveTo(8.9711f, 18.0f)
                horizontalLineTo(8.9501f)
                curveTo(8.6656f, 18.0f, 8.3917f, 17.8829f, 8.2021f, 17.6878f)
                // Straight edges are lineTo calls and the arm ends are curves. Moving a lineTo end
                // point therefore changes arm length or angle, and the rounded ends must move with
                // it.
                lineTo(3.2826f, 12.8092f)
                curveTo(2.8823f, 12.419f, 2.9139f, 11.7945f, 3.3353f, 11.4335f)
                curveTo(3.7566f, 11.0627f, 4.4308f, 11.0822f, 4.8206f, 11.4823f)
                lineTo(9.0027f, 15.629f)
                lineTo(19.2105f, 6.2818f)
                curveTo(19.6213f, 5.9012f, 20.2955f, 5.911f, 20.6958f, 6.2818f)
                curveTo(21.1066f, 6.6623f, 21.0961f, 7.2867f, 20.6958f, 7.6575f)
                lineTo(9.7085f, 17.717f)
                curveTo(9.5084f, 17.9024f, 9.245f, 18.0f, 8.9711f, 18.0f)
                close()
            }
        }.build()
        return _checkFill!!
    }
