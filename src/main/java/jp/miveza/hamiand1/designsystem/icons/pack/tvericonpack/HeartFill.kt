/*
 * Builds the HeartFill vector, 24 by 24 dp, from one closed path on the first read, stores it in a
 * file-private field, and returns that cached ImageVector on every later read. The path has no
 * inner subpath, so the NonZero rule fills the whole outline solid black.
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

public val TVerIconPack.HeartFill: ImageVector
    get() {
        val current = _heartFill
        if (current != null) {
            return current
        }
        _heartFill = ImageVector.Builder(
            name = "HeartFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(20.3829f, 5.5621f)
                curveTo(18.822f, 4.012f, 16.7209f, 3.5854f, 14.7598f, 4.4177f)
                // This curve ends at the dip (12.06, 6.71), where the right lobe traced above
                // meets the left lobe. The next four curves trace the left lobe down to (3.64,
                // 13.91).
                curveTo(13.6992f, 4.8651f, 12.7187f, 5.8847f, 12.0583f, 6.7066f)
                curveTo(11.418f, 5.8951f, 10.4575f, 4.8963f, 9.3169f, 4.4177f)
                curveTo(7.2057f, 3.5334f, 4.9745f, 4.3449f, 3.7038f, 5.5517f)
                curveTo(2.6532f, 6.5297f, 2.0529f, 7.9134f, 2.0029f, 9.4427f)
                curveTo(1.9529f, 11.0969f, 2.5532f, 12.7303f, 3.6438f, 13.9059f)
                // The straight sides converge on the bottom. This line reaches (10.25, 21.04), the
                // curves round the tip through (12.03, 22), and the line on the right climbs back
                // to (20.41, 13.91).
                lineTo(10.2474f, 21.0429f)
                curveTo(10.5275f, 21.355f, 11.1078f, 22.0f, 12.0283f, 22.0f)
                curveTo(12.9488f, 22.0f, 13.3991f, 21.5006f, 13.6892f, 21.1885f)
                lineTo(20.4129f, 13.9059f)
                // The last curve ends exactly at the start point (20.38, 5.56), so close() adds no
                // visible segment.
                curveTo(22.534f, 11.6171f, 22.534f, 7.8822f, 20.3829f, 5.5621f)
                close()
            }
        }.build()
        return _heartFill!!
    }

private var _heartFill: ImageVector? = null
