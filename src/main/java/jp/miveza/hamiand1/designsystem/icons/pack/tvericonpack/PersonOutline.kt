/*
 * Supplies a person icon as one unfilled black path with two closed subpaths, head and shoulders,
 * stroked 2 units wide with round caps and joins on a 24 by 24 viewport. The getter caches it in
 * _personOutline.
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
 * Head and shoulders of PersonFill, drawn as a 2-unit stroke.
 * Built on the first read and cached afterwards.
 */
public val TVerIconPack.PersonOutline: ImageVector
    get() {
        if (_personOutline != null) {
            return _personOutline!!
        }
        _personOutline = ImageVector.Builder(
            name = "PersonOutline", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            path(fill = null, stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round) {
                // The head loops through left (6.56, 7.50), top (12, 2), right (17.44, 7.50) and
                // bottom (12, 12.99), about 10.9 wide and 11 high around (12, 7.5).
                moveTo(6.5637f, 7.4973f)
                curveTo(6.5637f, 4.4688f, 9.0029f, 2.0f, 12.0019f, 2.0f)
                curveTo(15.0008f, 2.0f, 17.44f, 4.4688f, 17.44f, 7.4973f)
                curveTo(17.44f, 10.5257f, 15.0008f, 12.9945f, 12.0019f, 12.9945f)
                curveTo(9.0029f, 12.9945f, 6.5637f, 10.5257f, 6.5637f, 7.4973f)
                close()
                // The shoulders start at (17.55, 14.46), arc over to (6.43, 14.46), drop to the
                // left edge near (3, 19.6), sweep along the bottom at y 22 to the right edge near
                // (21, 19.65) and return.
                moveTo(17.55f, 14.4638f)
                curveTo(14.7209f, 13.4443f, 9.1028f, 13.4443f, 6.4337f, 14.4638f)
                curveTo(3.4147f, 15.6232f, 3.0249f, 19.4413f, 3.0049f, 19.6012f)
                curveTo(2.9649f, 20.001f, 3.1748f, 20.3908f, 3.5347f, 20.5807f)
                curveTo(3.6447f, 20.6407f, 6.2538f, 22.0f, 11.8619f, 22.0f)
                curveTo(15.6706f, 22.0f, 18.4697f, 21.5402f, 20.429f, 20.6007f)
                curveTo(20.7889f, 20.4308f, 21.0188f, 20.051f, 20.9988f, 19.6512f)
                curveTo(20.8289f, 16.3428f, 19.0295f, 15.0135f, 17.55f, 14.4738f)
                // The return curve ends 0.01 below the start, so this short vertical step closes
                // that gap before close.
                verticalLineTo(14.4638f)
                close()
            }
        }.build()
        return _personOutline!!
    }

private var _personOutline: ImageVector? = null
