/*
 * Builds and caches, on first read, a 24 by 24 vector image from one NonZero path with three
 * closed subpaths. The first two are an outer contour and an inner contour that leaves a hole in
 * it, and the third is an X-shaped cross to the right. Later reads return the instance held in the
 * file-private field.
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

public val TVerIconPack.SoundMuteOutline: ImageVector
    get() {
        if (_soundMuteOutline != null) {
            return _soundMuteOutline!!
        }
        _soundMuteOutline = Builder(
            name = "SoundMuteOutline", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // The NonZero rule alone does not make holes. The hole here comes from the inner
            // contour being drawn in the opposite direction to the outer one, so their windings
            // cancel to zero inside it.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero) {
                // The outer contour runs leftward along the top, down the left side, rightward
                // along the bottom and up the right side at x 12.9992. On screen, with y growing
                // downward, that is counterclockwise.
                moveTo(12.0493f, 5.2617f)
                curveTo(11.4493f, 4.9128f, 10.7394f, 4.9128f, 10.1494f, 5.2617f)
                lineTo(7.0596f, 8.053f)
                horizontalLineTo(3.8999f)
                curveTo(2.8499f, 8.053f, 2.0f, 8.9253f, 2.0f, 10.0029f)
                verticalLineTo(13.492f)
                curveTo(2.0f, 14.5696f, 2.8499f, 15.4418f, 3.8999f, 15.4418f)
                horizontalLineTo(7.0596f)
                lineTo(9.9894f, 18.11f)
                lineTo(10.1494f, 18.2332f)
                curveTo(10.4494f, 18.4076f, 10.7694f, 18.5f, 11.0994f, 18.5f)
                curveTo(11.4293f, 18.5f, 11.7493f, 18.4076f, 12.0493f, 18.2332f)
                curveTo(12.6393f, 17.8843f, 12.9992f, 17.248f, 12.9992f, 16.5399f)
                verticalLineTo(6.9447f)
                curveTo(12.9992f, 6.2366f, 12.6393f, 5.6106f, 12.0493f, 5.2514f)
                verticalLineTo(5.2617f)
                close()
                // The inner contour runs leftward along y 13.3894, up the left side at x 3.9999,
                // rightward along y 10.1055 and then down the right side from y 7.2013 to 16.3347.
                // That is clockwise, opposite to the outer contour, so under NonZero its interior
                // sums to zero and stays unfilled. Reversing either contour would fill the hole.
                moveTo(7.8196f, 13.3894f)
                horizontalLineTo(3.9999f)
                verticalLineTo(10.1055f)
                horizontalLineTo(7.8196f)
                lineTo(11.0094f, 7.2013f)
                lineTo(11.0594f, 16.3347f)
                lineTo(7.8296f, 13.3894f)
                // The final 0.01 step returns to the start point (7.8196, 13.3894) so close adds
                // no visible segment.
                horizontalLineTo(7.8196f)
                close()
                // The cross is centred near (18.4989, 11.7474), and its inner corners at x 17.1989
                // and 19.7988 leave a crossing about 2.6 wide. It touches no other subpath, so its
                // own winding direction does not affect the fill.
                moveTo(21.7686f, 14.1693f)
                // Each pair of curves rounds one arm tip. Here the bottom-right tip goes from
                // (21.7686, 14.1693) to (20.2287, 15.4829).
                curveTo(22.1186f, 14.6003f, 22.0686f, 15.2571f, 21.6386f, 15.6163f)
                curveTo(21.4486f, 15.7805f, 21.2287f, 15.8523f, 20.9987f, 15.8523f)
                curveTo(20.7087f, 15.8523f, 20.4287f, 15.7292f, 20.2287f, 15.4829f)
                lineTo(18.4989f, 13.3483f)
                lineTo(16.769f, 15.4829f)
                curveTo(16.569f, 15.7292f, 16.289f, 15.8523f, 15.999f, 15.8523f)
                curveTo(15.769f, 15.8523f, 15.5491f, 15.7702f, 15.3591f, 15.6163f)
                curveTo(14.9391f, 15.2571f, 14.8791f, 14.6106f, 15.2291f, 14.1693f)
                lineTo(17.1989f, 11.7474f)
                lineTo(15.2291f, 9.3255f)
                curveTo(14.8791f, 8.8945f, 14.9291f, 8.2377f, 15.3591f, 7.8786f)
                curveTo(15.789f, 7.5194f, 16.409f, 7.5707f, 16.769f, 8.012f)
                lineTo(18.4989f, 10.1465f)
                lineTo(20.2287f, 8.012f)
                curveTo(20.5787f, 7.581f, 21.2087f, 7.5194f, 21.6386f, 7.8786f)
                curveTo(22.0586f, 8.2377f, 22.1186f, 8.8843f, 21.7686f, 9.3255f)
                lineTo(19.7988f, 11.7474f)
                lineTo(21.7686f, 14.1693f)
                close()
            }
        }

        .build()
        return _soundMuteOutline!!
    }

/**
 * Stays null until the getter first runs. It is file-private, so only the getter above assigns it.
 */
@Suppress("ObjectPropertyName") private var _soundMuteOutline: ImageVector? = null
