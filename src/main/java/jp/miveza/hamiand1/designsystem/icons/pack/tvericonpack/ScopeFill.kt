/*
 * Builds a 24 by 24 vector image from one filled path and caches it in a file-private variable, so
 * later reads of the extension property return the same ImageVector instead of building it again.
 * The path has two subpaths: a disc with a handle reaching toward the bottom-right corner, and a
 * curved band inside the disc's upper left that stays unfilled.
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

/**
 * Null until the first read of ScopeFill; after that it holds the built image, which the getter
 * returns.
 */
private var `_scopeFill`: ImageVector? = null

public val TVerIconPack.ScopeFill: ImageVector
  get() {
    // Once the field is set, the builder below is skipped, so it runs only on the first read.
    if (_scopeFill != null) {
      return _scopeFill!!
    }
    // Viewport and default size are both 24, so one path unit equals one dp at default size.
    _scopeFill = Builder(
      name = "ScopeFill", defaultWidth =
      24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
      24.0f
    ).apply {
      path(
        fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
        4.0f, pathFillType = NonZero
      ) {
        // The outline starts at the handle tip (21.7, 20.29), goes around a disc centred near
        // (11.05, 10.83) with a radius of about 9, and comes back along the handle's rounded end.
        moveTo(21.7f, 20.2891f)
        lineTo(17.91f, 16.5973f)
        curveTo(19.28f, 15.0465f, 20.11f, 13.0355f, 20.11f, 10.8344f)
        curveTo(20.1f, 5.962f, 16.04f, 2.0f, 11.05f, 2.0f)
        curveTo(6.06f, 2.0f, 2.0f, 5.962f, 2.0f, 10.8344f)
        curveTo(2.0f, 15.7069f, 6.06f, 19.6688f, 11.05f, 19.6688f)
        curveTo(13.06f, 19.6688f, 14.92f, 19.0285f, 16.42f, 17.938f)
        lineTo(20.3f, 21.7199f)
        curveTo(20.49f, 21.91f, 20.75f, 22.0f, 21.0f, 22.0f)
        curveTo(21.25f, 22.0f, 21.52f, 21.8999f, 21.72f, 21.6998f)
        curveTo(22.1f, 21.2996f, 22.1f, 20.6693f, 21.7f, 20.2891f)
        close()
        // This band runs clockwise on screen, while the outline runs counterclockwise, so under
        // NonZero their windings cancel and the band shows as a gap; reversing either subpath
        // would fill it in.
        moveTo(11.05f, 5.952f)
        curveTo(8.26f, 5.952f, 6.0f, 8.1431f, 6.0f, 10.8444f)
        curveTo(6.0f, 11.3947f, 5.55f, 11.8449f, 5.0f, 11.8449f)
        curveTo(4.45f, 11.8449f, 4.0f, 11.3947f, 4.0f, 10.8444f)
        curveTo(4.0f, 7.0425f, 7.16f, 3.951f, 11.05f, 3.951f)
        curveTo(11.6f, 3.951f, 12.05f, 4.4012f, 12.05f, 4.9515f)
        curveTo(12.05f, 5.5017f, 11.6f, 5.952f, 11.05f, 5.952f)
        close()
      }
    }
    .build()
    return _scopeFill!!
  }
