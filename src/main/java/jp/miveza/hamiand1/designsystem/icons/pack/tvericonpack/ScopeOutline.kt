/*
 * Builds and caches a 24 by 24 vector image in the same way as the filled variant: the first read
 * of the extension property builds the ImageVector into a file-private variable, and each later
 * read returns that instance. Its single path is a ring with a handle, and the inner circle is
 * what leaves the ring hollow.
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

private var `_scopeOutline`: ImageVector? = null

public val TVerIconPack.ScopeOutline: ImageVector
  get() {
    if (_scopeOutline != null) {
      return _scopeOutline!!
    }
    _scopeOutline = Builder(
      name = "ScopeOutline", defaultWidth =
      24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
      24.0f
    ).apply {
      path(
        fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
        4.0f, pathFillType = NonZero
      ) {
        // The outer edge starts at the handle's rounded end (21, 22), runs up the handle to the
        // circle, goes around through (2, 10.83) and (11.05, 2), then comes back down. The last
        // lineTo returns from (20.997, 21.99) to the start point before close.
        moveTo(21.0071f, 22.0f)
        curveTo(20.757f, 22.0f, 20.5069f, 21.91f, 20.3068f, 21.72f)
        lineTo(16.4254f, 17.94f)
        curveTo(14.9248f, 19.02f, 13.0641f, 19.67f, 11.0534f, 19.67f)
        curveTo(6.0615f, 19.67f, 2.0f, 15.7f, 2.0f, 10.83f)
        curveTo(2.0f, 5.96f, 6.0615f, 2.0f, 11.0534f, 2.0f)
        curveTo(16.0452f, 2.0f, 20.1067f, 5.96f, 20.1067f, 10.83f)
        curveTo(20.1067f, 13.03f, 19.2764f, 15.04f, 17.9059f, 16.59f)
        lineTo(21.6973f, 20.28f)
        curveTo(22.0975f, 20.66f, 22.0975f, 21.3f, 21.7173f, 21.69f)
        curveTo(21.5173f, 21.89f, 21.2572f, 21.99f, 20.9971f, 21.99f)
        lineTo(21.0071f, 22.0f)
        close()
        // The inner circle is centred at (11.05, 10.83) and reaches about 7 units to each side,
        // against 9 for the outer edge, which gives a ring 2 units thick. It winds
        // counterclockwise on screen, opposite to the outer edge, so NonZero fill leaves it empty.
        moveTo(11.0534f, 4.0f)
        curveTo(7.1619f, 4.0f, 4.0008f, 7.07f, 4.0008f, 10.83f)
        curveTo(4.0008f, 14.59f, 7.1619f, 17.66f, 11.0534f, 17.66f)
        curveTo(14.9448f, 17.66f, 18.106f, 14.59f, 18.106f, 10.83f)
        curveTo(18.106f, 7.07f, 14.9448f, 4.0f, 11.0534f, 4.0f)
        close()
      }
    }
    .build()
    return _scopeOutline!!
  }
