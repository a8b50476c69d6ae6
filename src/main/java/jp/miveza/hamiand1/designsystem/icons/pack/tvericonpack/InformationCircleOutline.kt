/*
 * Builds the icon from two paths on a 24 by 24 viewport, a round-capped stroke for the ring and a
 * NonZero fill for the letter, and caches the result in _informationCircleOutline.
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
 * Circle of radius 9 drawn as a stroke, with a filled letter i inside.
 * Built on the first read and cached afterwards.
 */
public val TVerIconPack.InformationCircleOutline: ImageVector
    get() {
        if (_informationCircleOutline != null) {
            return _informationCircleOutline!!
        }
        _informationCircleOutline = ImageVector.Builder(
            name = "InformationCircleOutline", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            path(fill = null, stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round) {
                // This is the same circle as in InformationCircleFill; the 2-unit stroke covers
                // radius 8 to 10, i.e. x and y from 2 to 22.
                moveTo(12.0f, 3.0f)
                arcTo(9.0f, 9.0f, 0.0f, true, true, 12.0f, 21.0f)
                arcTo(9.0f, 9.0f, 0.0f, true, true, 12.0f, 3.0f)
                close()
            }
            // The letter is filled in its own path rather than stroked, which keeps the bars at
            // their drawn width of 2; stroking them would add 1 unit on every side.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.NonZero) {
                moveTo(11.0f, 10.0f)
                lineTo(13.0f, 10.0f)
                lineTo(13.0f, 17.0f)
                lineTo(11.0f, 17.0f)
                close()
                moveTo(11.0f, 7.0f)
                lineTo(13.0f, 7.0f)
                lineTo(13.0f, 9.0f)
                lineTo(11.0f, 9.0f)
                close()
            }
        }.build()
        return _informationCircleOutline!!
    }

private var _informationCircleOutline: ImageVector? = null
