/*
 * Builds a 24 by 24 vector icon from one black-filled path and caches it, so the extension
 * property on TVerIconPack returns the same ImageVector after the first read. The getter checks
 * the file-private cache first. On a miss it runs ImageVector.Builder, adds four closed subpaths,
 * calls build() and stores the result before returning it. The shape depends on the NonZero fill
 * rule: the subpaths come in pairs wound in opposite directions, so each pair leaves a filled band
 * with an empty interior instead of two solid shapes.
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
 * Holds the built icon once the getter has run and stays null until then; in this file only the
 * getter writes it.
 */
private var _settingOutline: ImageVector? = null

val TVerIconPack.SettingOutline: ImageVector
    get() {
        // Every read after the first returns the stored instance, so the path commands below are
        // not run again.
        _settingOutline?.let { return it }

        // The default size equals the viewport on both axes, so one path unit renders as 1 dp at
        // the natural size; drawn at 48 dp, the point (12, 12) lands at (24, 24) dp.
        return ImageVector.Builder(
            name = "SettingOutline",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Only the fill paints: stroke is null, so the width, cap, join and miter values have
            // no visible effect. 0xFF000000 is ARGB with alpha FF, which is opaque black.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // First subpath: four cubic curves around a centre at (11.5292, 12.01), reaching x
                // 7.6349 and 15.4236 and y 8.014 and 16.006. It runs from the bottom point to the
                // left, top and right points.
                moveTo(11.5292f, 16.006f)
                curveTo(9.3776f, 16.006f, 7.6349f, 14.2178f, 7.6349f, 12.01f)
                curveTo(7.6349f, 9.8022f, 9.3776f, 8.014f, 11.5292f, 8.014f)
                curveTo(13.6808f, 8.014f, 15.4236f, 9.8022f, 15.4236f, 12.01f)
                curveTo(15.4236f, 14.2178f, 13.6808f, 16.006f, 11.5292f, 16.006f)
                close()
                // A second, smaller loop on the same centre spans x 9.5821 to 13.4764 and y 10.012
                // to 14.008. It runs from the top point to the left and bottom, opposite to the
                // first loop. Under NonZero its interior therefore has winding 1 - 1 = 0 and stays
                // empty, while the band between the two loops has winding 1 and is filled.
                moveTo(11.5292f, 10.012f)
                curveTo(10.4583f, 10.012f, 9.5821f, 10.9111f, 9.5821f, 12.01f)
                curveTo(9.5821f, 13.1089f, 10.4583f, 14.008f, 11.5292f, 14.008f)
                curveTo(12.6002f, 14.008f, 13.4764f, 13.1089f, 13.4764f, 12.01f)
                curveTo(13.4764f, 10.9111f, 12.6002f, 10.012f, 11.5292f, 10.012f)
                close()
                // Third subpath is the outer contour, spanning y 2 to 22 and about x 1.9 to 21.1.
                // It starts on the bottom edge, runs left, climbs the left side, crosses the top
                // at y 2 and descends the right side, which is the same turning direction as the
                // first loop.
                moveTo(12.6489f, 22f)
                horizontalLineTo(10.3999f)
                curveTo(9.0077f, 22f, 7.8686f, 20.8512f, 7.8686f, 19.4326f)
                curveTo(7.8686f, 19.3926f, 7.8686f, 19.3327f, 7.8394f, 19.2628f)
                curveTo(7.6154f, 19.1429f, 7.3915f, 19.013f, 7.1871f, 18.8732f)
                curveTo(7.1092f, 18.8732f, 7.041f, 18.9031f, 6.9826f, 18.9431f)
                curveTo(5.7754f, 19.6424f, 4.2274f, 19.2328f, 3.5264f, 18.024f)
                lineTo(2.3873f, 16.066f)
                curveTo(2.0466f, 15.4765f, 1.9492f, 14.7872f, 2.1147f, 14.1179f)
                curveTo(2.29f, 13.4486f, 2.7086f, 12.8891f, 3.2928f, 12.5395f)
                curveTo(3.4096f, 12.4696f, 3.4875f, 12.3996f, 3.5361f, 12.3197f)
                curveTo(3.5361f, 12.1998f, 3.5264f, 12.0999f, 3.5264f, 11.99f)
                curveTo(3.5264f, 11.8901f, 3.5264f, 11.8002f, 3.5264f, 11.7003f)
                curveTo(3.4777f, 11.6304f, 3.4193f, 11.5705f, 3.3414f, 11.5205f)
                curveTo(2.6891f, 11.1409f, 2.2608f, 10.5814f, 2.0855f, 9.9121f)
                curveTo(1.9103f, 9.2528f, 2.0076f, 8.5535f, 2.3484f, 7.9641f)
                lineTo(3.468f, 6.006f)
                curveTo(4.169f, 4.7972f, 5.7072f, 4.3776f, 6.9145f, 5.067f)
                curveTo(6.9826f, 5.1069f, 7.0508f, 5.1369f, 7.1092f, 5.1469f)
                curveTo(7.3429f, 4.987f, 7.5765f, 4.8472f, 7.8296f, 4.7173f)
                curveTo(7.8296f, 4.6774f, 7.8394f, 4.6374f, 7.8394f, 4.6074f)
                curveTo(7.8394f, 3.1489f, 8.9785f, 2f, 10.3707f, 2f)
                horizontalLineTo(12.6196f)
                curveTo(14.0119f, 2f, 15.151f, 3.1489f, 15.151f, 4.5675f)
                curveTo(15.151f, 4.6074f, 15.151f, 4.6674f, 15.1802f, 4.7373f)
                curveTo(15.4041f, 4.8572f, 15.628f, 4.987f, 15.8325f, 5.1269f)
                curveTo(15.9103f, 5.1269f, 15.9785f, 5.0969f, 16.0369f, 5.057f)
                curveTo(17.2344f, 4.3577f, 18.7824f, 4.7673f, 19.4834f, 5.976f)
                lineTo(20.6225f, 7.9341f)
                curveTo(20.9632f, 8.5235f, 21.0606f, 9.2128f, 20.8951f, 9.8821f)
                curveTo(20.7198f, 10.5515f, 19.5126f, 11.6004f, 19.4639f, 11.6704f)
                curveTo(19.4639f, 11.7902f, 19.4736f, 11.8901f, 19.4736f, 12f)
                curveTo(19.4736f, 12.0999f, 19.4736f, 12.1898f, 19.4736f, 12.2897f)
                curveTo(19.5223f, 12.3597f, 19.7268f, 12.4995f, 19.7268f, 12.4995f)
                curveTo(20.3207f, 12.8392f, 20.7393f, 13.3986f, 20.9145f, 14.068f)
                curveTo(21.0898f, 14.7273f, 20.9924f, 15.4266f, 20.6517f, 16.016f)
                lineTo(19.5321f, 17.974f)
                curveTo(18.8311f, 19.1928f, 17.2831f, 19.6024f, 16.0856f, 18.9131f)
                curveTo(16.0174f, 18.8731f, 15.9493f, 18.8432f, 15.8909f, 18.8332f)
                curveTo(15.6572f, 18.993f, 15.4236f, 19.1329f, 15.1704f, 19.2628f)
                curveTo(15.1704f, 19.3027f, 15.1607f, 19.3427f, 15.1607f, 19.3727f)
                curveTo(15.1607f, 20.8312f, 14.0216f, 21.98f, 12.6294f, 21.98f)
                // A short straight step from the curve's end at (12.6294, 21.98) back to the start
                // point (12.6489, 22), so close() meets the subpath where it began.
                lineTo(12.6489f, 22f)
                close()
                // Fourth subpath traces the inner edge of the outer contour (y 4.008 to 20.002) in
                // the opposite direction: from the lower left, along the bottom to the right side,
                // up, across the top and down the left. Points inside it but outside the first
                // loop get winding 1 - 1 = 0 and stay empty, which leaves a band between the third
                // and fourth contours. Inside the first loop, that loop's +1 keeps the small ring
                // filled.
                moveTo(7.2552f, 16.8751f)
                curveTo(7.3818f, 16.8751f, 7.5181f, 16.8751f, 7.6447f, 16.9051f)
                curveTo(7.7907f, 16.9251f, 7.9367f, 16.985f, 8.0633f, 17.0749f)
                curveTo(8.3359f, 17.2648f, 8.628f, 17.4446f, 8.9395f, 17.5944f)
                curveTo(9.0758f, 17.6644f, 9.2024f, 17.7643f, 9.29f, 17.8841f)
                curveTo(9.6308f, 18.3437f, 9.8157f, 18.8731f, 9.8157f, 19.4326f)
                curveTo(9.8157f, 19.7423f, 10.0786f, 20.002f, 10.3999f, 20.002f)
                horizontalLineTo(12.6489f)
                curveTo(12.9701f, 20.002f, 13.233f, 19.7523f, 13.233f, 19.4326f)
                curveTo(13.233f, 18.8831f, 13.379f, 18.3936f, 13.6711f, 17.9641f)
                curveTo(13.7685f, 17.8142f, 13.9048f, 17.6943f, 14.0605f, 17.6244f)
                curveTo(14.411f, 17.4546f, 14.742f, 17.2548f, 15.0439f, 17.035f)
                curveTo(15.1802f, 16.9351f, 15.3457f, 16.8652f, 15.5209f, 16.8552f)
                curveTo(16.0564f, 16.8052f, 16.5724f, 16.9151f, 17.0202f, 17.1748f)
                curveTo(17.3415f, 17.3647f, 17.7115f, 17.2648f, 17.877f, 16.985f)
                lineTo(18.9966f, 15.027f)
                curveTo(19.0745f, 14.8971f, 19.0939f, 14.7473f, 19.055f, 14.6074f)
                curveTo(19.0161f, 14.4576f, 18.9187f, 14.3377f, 18.7921f, 14.2578f)
                lineTo(18.7337f, 14.2178f)
                curveTo(18.1885f, 13.8981f, 17.7991f, 13.4086f, 17.5946f, 12.7892f)
                curveTo(17.5557f, 12.6694f, 17.5362f, 12.5395f, 17.546f, 12.4096f)
                curveTo(17.546f, 12.4096f, 17.5557f, 11.7603f, 17.546f, 11.6404f)
                curveTo(17.546f, 11.5105f, 17.546f, 11.3207f, 17.5849f, 11.2008f)
                curveTo(17.7796f, 10.5914f, 18.1788f, 10.0819f, 18.7143f, 9.7723f)
                curveTo(18.909f, 9.6524f, 19.0063f, 9.5325f, 19.0453f, 9.3826f)
                curveTo(19.0842f, 9.2428f, 19.0647f, 9.0929f, 18.9869f, 8.9631f)
                lineTo(17.8478f, 7.005f)
                curveTo(17.6823f, 6.7253f, 17.3123f, 6.6354f, 17.0397f, 6.7952f)
                curveTo(16.5432f, 7.0849f, 15.9785f, 7.1848f, 15.4041f, 7.1049f)
                curveTo(15.258f, 7.0849f, 15.112f, 7.025f, 14.9854f, 6.9351f)
                curveTo(14.7226f, 6.7453f, 14.4208f, 6.5655f, 14.1092f, 6.4156f)
                curveTo(13.9729f, 6.3457f, 13.8464f, 6.2458f, 13.7587f, 6.1259f)
                curveTo(13.418f, 5.6664f, 13.233f, 5.1369f, 13.233f, 4.5774f)
                curveTo(13.233f, 4.2678f, 12.9701f, 4.008f, 12.6489f, 4.008f)
                horizontalLineTo(10.3999f)
                curveTo(10.0786f, 4.008f, 9.8157f, 4.2578f, 9.8157f, 4.5774f)
                curveTo(9.8157f, 5.1269f, 9.6697f, 5.6164f, 9.3776f, 6.046f)
                curveTo(9.2803f, 6.1958f, 9.144f, 6.3157f, 8.9882f, 6.3856f)
                curveTo(8.6377f, 6.5555f, 8.3067f, 6.7553f, 8.0049f, 6.975f)
                curveTo(7.8686f, 7.075f, 7.7031f, 7.1449f, 7.5278f, 7.1549f)
                curveTo(6.9924f, 7.2048f, 6.4764f, 7.0949f, 6.0285f, 6.8352f)
                curveTo(5.7072f, 6.6454f, 5.3373f, 6.7453f, 5.1718f, 7.025f)
                lineTo(4.0521f, 8.983f)
                curveTo(3.9743f, 9.1129f, 3.9548f, 9.2628f, 3.9937f, 9.4026f)
                curveTo(4.0327f, 9.5525f, 4.13f, 9.6723f, 4.2566f, 9.7523f)
                curveTo(4.87f, 10.1019f, 5.2594f, 10.6014f, 5.4638f, 11.2108f)
                curveTo(5.5028f, 11.3307f, 5.5223f, 11.4606f, 5.5125f, 11.5904f)
                verticalLineTo(11.7003f)
                curveTo(5.5028f, 11.8002f, 5.4931f, 11.8901f, 5.4931f, 11.99f)
                curveTo(5.4931f, 12.1099f, 5.4931f, 12.2398f, 5.5125f, 12.3597f)
                curveTo(5.5125f, 12.4895f, 5.5125f, 12.6793f, 5.4736f, 12.7992f)
                curveTo(5.2789f, 13.4086f, 4.8797f, 13.9181f, 4.3345f, 14.2278f)
                curveTo(4.1398f, 14.3477f, 4.0424f, 14.4676f, 4.0035f, 14.6174f)
                curveTo(3.9645f, 14.7573f, 3.984f, 14.9071f, 4.0619f, 15.027f)
                lineTo(5.201f, 16.985f)
                curveTo(5.3665f, 17.2648f, 5.7267f, 17.3647f, 6.0188f, 17.1948f)
                curveTo(6.3985f, 16.975f, 6.8171f, 16.8552f, 7.265f, 16.8552f)
                // Steps from (7.265, 16.8552) back to the start point (7.2552, 16.8751) before
                // close().
                lineTo(7.2552f, 16.8751f)
                close()
            }
        }.build().also { _settingOutline = it }
    }
