/*
 * Builds and caches a 24 by 24 vector image like the other icons in this package: the getter fills
 * a file-private ImageVector on the first read and returns that instance from then on. One black
 * NonZero path draws a rounded six-lobed outline spanning roughly x 1.75 to 21.25 and y 2 to 22,
 * then a small circle at its centre that stays unfilled. Both subpaths must stay inside one path
 * call, because the hole comes from their windings cancelling, and windings do not cancel across
 * separate paths.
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
 * Null until the first read of SettingFill; holds the built image afterwards.
 */
private var `_settingFill`: ImageVector? = null

public val TVerIconPack.SettingFill: ImageVector
  get() {
    // Every read after the first returns here without running the builder.
    if (_settingFill != null) {
      return _settingFill!!
    }
    // The viewport matches the 24 dp default size, so the coordinates below are in dp at default
    // size.
    _settingFill = Builder(
      name = "SettingFill", defaultWidth =
      24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
      24.0f
    ).apply {
      // Stroke is null, so the stroke width, cap, join and miter values have no visible effect;
      // only the solid black fill paints.
      path(
        fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
        4.0f, pathFillType = NonZero
      ) {
        // The outline starts on the right side and runs counterclockwise on screen: up past the
        // upper-right lobe, across the top edge at y = 2, down the left side, then along the
        // bottom edge at y = 22 before returning. Curves that pull inward, such as the one through
        // (19.3248, 12.0) on the right and (3.6781, 12.0) on the left, form the dips between
        // lobes.
        moveTo(20.1354f, 13.5315f)
        lineTo(20.0671f, 13.4915f)
        curveTo(19.6666f, 13.2613f, 19.4127f, 12.9109f, 19.2955f, 12.5205f)
        curveTo(19.3053f, 12.3503f, 19.3248f, 12.1802f, 19.3248f, 12.0f)
        curveTo(19.3248f, 11.8098f, 19.3053f, 11.6296f, 19.2955f, 11.4394f)
        curveTo(19.4225f, 11.049f, 19.6666f, 10.6987f, 20.0671f, 10.4685f)
        lineTo(20.1354f, 10.4284f)
        curveTo(20.9656f, 9.9479f, 21.2489f, 8.8769f, 20.7605f, 8.046f)
        lineTo(19.5006f, 5.8739f)
        curveTo(19.0122f, 5.043f, 17.9476f, 4.7628f, 17.1272f, 5.2432f)
        curveTo(16.7658f, 5.4534f, 16.3752f, 5.5035f, 16.004f, 5.4534f)
        curveTo(15.6426f, 5.1932f, 15.2715f, 4.973f, 14.8711f, 4.7828f)
        curveTo(14.6562f, 4.4925f, 14.5097f, 4.1521f, 14.5097f, 3.7417f)
        curveTo(14.5097f, 2.7808f, 13.7283f, 2.0f, 12.7712f, 2.0f)
        horizontalLineTo(10.2611f)
        curveTo(9.3039f, 2.0f, 8.5225f, 2.7808f, 8.5225f, 3.7417f)
        verticalLineTo(3.7918f)
        curveTo(8.5225f, 4.1621f, 8.4053f, 4.4825f, 8.2295f, 4.7527f)
        curveTo(7.7803f, 4.963f, 7.3505f, 5.2232f, 6.9501f, 5.5235f)
        curveTo(6.6082f, 5.5535f, 6.2469f, 5.5035f, 5.9148f, 5.3133f)
        lineTo(5.8757f, 5.2833f)
        curveTo(5.0455f, 4.8028f, 3.9809f, 5.0931f, 3.5023f, 5.9239f)
        lineTo(2.2326f, 8.0861f)
        curveTo(1.7541f, 8.9169f, 2.0373f, 9.988f, 2.8675f, 10.4685f)
        lineTo(2.9358f, 10.5085f)
        curveTo(3.3363f, 10.7387f, 3.5902f, 11.0891f, 3.7074f, 11.4795f)
        curveTo(3.6977f, 11.6496f, 3.6781f, 11.8198f, 3.6781f, 12.0f)
        curveTo(3.6781f, 12.1902f, 3.6977f, 12.3704f, 3.7074f, 12.5606f)
        curveTo(3.5805f, 12.9509f, 3.3363f, 13.3013f, 2.9358f, 13.5315f)
        lineTo(2.8675f, 13.5716f)
        curveTo(2.0373f, 14.0621f, 1.7541f, 15.1231f, 2.2424f, 15.9539f)
        lineTo(3.5023f, 18.1261f)
        curveTo(3.9907f, 18.9569f, 5.0553f, 19.2372f, 5.8855f, 18.7567f)
        curveTo(6.2468f, 18.5465f, 6.6375f, 18.4965f, 7.0087f, 18.5465f)
        curveTo(7.37f, 18.8068f, 7.7412f, 19.027f, 8.1416f, 19.2172f)
        curveTo(8.3565f, 19.5075f, 8.503f, 19.8478f, 8.503f, 20.2582f)
        curveTo(8.503f, 21.2192f, 9.2844f, 22.0f, 10.2415f, 22.0f)
        horizontalLineTo(12.7516f)
        curveTo(13.7088f, 22.0f, 14.4901f, 21.2192f, 14.4901f, 20.2582f)
        verticalLineTo(20.2082f)
        curveTo(14.4901f, 19.8378f, 14.6074f, 19.5175f, 14.7832f, 19.2472f)
        curveTo(15.2324f, 19.037f, 15.6622f, 18.7768f, 16.0626f, 18.4765f)
        curveTo(16.4045f, 18.4464f, 16.7658f, 18.4965f, 17.0979f, 18.6867f)
        lineTo(17.137f, 18.7067f)
        curveTo(17.9672f, 19.1872f, 19.0318f, 18.8969f, 19.5104f, 18.0661f)
        lineTo(20.7605f, 15.8839f)
        curveTo(21.2391f, 15.053f, 20.9559f, 13.982f, 20.1257f, 13.5015f)
        // The last curve ends at (20.1257, 13.5015), slightly off the start point, so this lineTo
        // closes the small remaining gap before close.
        lineTo(20.1354f, 13.5315f)
        close()
        // The hole is centred at (11.5015, 12.0), with a radius of about 2.93 across and 3.0 down.
        // It runs clockwise on screen, opposite to the outline, so NonZero fill leaves it empty.
        moveTo(11.5015f, 15.003f)
        curveTo(9.8801f, 15.003f, 8.5714f, 13.6617f, 8.5714f, 12.0f)
        curveTo(8.5714f, 10.3383f, 9.8801f, 8.997f, 11.5015f, 8.997f)
        curveTo(13.1228f, 8.997f, 14.4315f, 10.3383f, 14.4315f, 12.0f)
        curveTo(14.4315f, 13.6617f, 13.1228f, 15.003f, 11.5015f, 15.003f)
        close()
      }
    }
    .build()
    return _settingFill!!
  }
