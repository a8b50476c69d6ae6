/*
 * Supplies a heart icon for the icon pack as one unfilled path in opaque black on a 24 by 24
 * viewport, stroked with round caps and joins; the getter and the file-private _heartOutline hold
 * the built vector.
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
 * Heart outline, the filled heart drawn as a 2-unit stroke.
 * Built on the first read and cached afterwards.
 */
public val TVerIconPack.HeartOutline: ImageVector
    get() {
        // A non-null field means an earlier read built the vector, so the same instance comes back
        // without rebuilding.
        if (_heartOutline != null) {
            return _heartOutline!!
        }
        _heartOutline = ImageVector.Builder(
            name = "HeartOutline", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            path(fill = null, stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round) {
                // The path starts on the right lobe at (20.38, 5.56); the lobes meet at a dip near
                // (12.06, 6.71) and the point sits at (12.03, 22), so the 2-unit stroke reaches y
                // 23.
                moveTo(20.3829f, 5.5621f)
                curveTo(18.822f, 4.012f, 16.7209f, 3.5854f, 14.7598f, 4.4177f)
                curveTo(13.6992f, 4.8651f, 12.7187f, 5.8847f, 12.0583f, 6.7066f)
                curveTo(11.418f, 5.8951f, 10.4575f, 4.8963f, 9.3169f, 4.4177f)
                curveTo(7.2057f, 3.5334f, 4.9745f, 4.3449f, 3.7038f, 5.5517f)
                curveTo(2.6532f, 6.5297f, 2.0529f, 7.9134f, 2.0029f, 9.4427f)
                curveTo(1.9529f, 11.0969f, 2.5532f, 12.7303f, 3.6438f, 13.9059f)
                lineTo(10.2474f, 21.0429f)
                curveTo(10.5275f, 21.355f, 11.1078f, 22.0f, 12.0283f, 22.0f)
                curveTo(12.9488f, 22.0f, 13.3991f, 21.5006f, 13.6892f, 21.1885f)
                lineTo(20.4129f, 13.9059f)
                curveTo(22.534f, 11.6171f, 22.534f, 7.8822f, 20.3829f, 5.5621f)
                // The last curve ends on the start point, so close adds no length; it joins the
                // ends with a round join instead of two caps.
                close()
            }
        }.build()
        return _heartOutline!!
    }

private var _heartOutline: ImageVector? = null
