/*
 * Builds and caches, on first read, a 24 by 24 vector image made from one NonZero path with two
 * closed subpaths. The first subpath is a filled body between x 2 and 13, and the second is an
 * X-shaped cross to its right. Later reads return the instance held in the file-private field.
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

public val TVerIconPack.SoundMuteFill: ImageVector
    get() {
        if (_soundMuteFill != null) {
            return _soundMuteFill!!
        }
        _soundMuteFill = Builder(
            name = "SoundMuteFill", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // The two subpaths do not overlap: the body stays within x 2 to 13 and the cross
            // within x 14.88 to 22.12. The NonZero fill rule therefore fills both solid.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero) {
                // The body contour starts on its right edge at x 13 and runs down that edge first,
                // then around the bottom, the left side and the top.
                moveTo(13.0f, 6.948f)
                verticalLineTo(16.5405f)
                curveTo(13.0f, 17.2484f, 12.64f, 17.8742f, 12.05f, 18.2333f)
                curveTo(11.75f, 18.4077f, 11.43f, 18.5f, 11.1f, 18.5f)
                curveTo(10.77f, 18.5f, 10.45f, 18.4077f, 10.15f, 18.2333f)
                lineTo(9.99f, 18.1101f)
                lineTo(7.06f, 15.4427f)
                horizontalLineTo(3.9f)
                curveTo(2.85f, 15.4427f, 2.0f, 14.5707f, 2.0f, 13.4935f)
                verticalLineTo(10.0053f)
                curveTo(2.0f, 8.9281f, 2.85f, 8.056f, 3.9f, 8.056f)
                horizontalLineTo(7.06f)
                lineTo(10.15f, 5.2655f)
                curveTo(10.74f, 4.9167f, 11.45f, 4.9064f, 12.05f, 5.2655f)
                curveTo(12.64f, 5.6143f, 13.0f, 6.2504f, 13.0f, 6.9583f)
                // Moves up 0.0103 units from 6.9583 so the contour ends on its start point (13.0,
                // 6.948) before close.
                verticalLineTo(6.948f)
                close()
                // The cross is centred at (18.5, 11.7494). The lineTo points at x 17.2 and 19.8,
                // and at y 10.1489 and 13.3498, are the inner corners where the arms meet. This
                // makes the crossing about 2.6 wide and 3.2 tall.
                moveTo(19.8f, 11.7494f)
                lineTo(21.77f, 9.3282f)
                // Each pair of curves rounds one arm tip. For example, the top-right tip runs from
                // (21.77, 9.3282) around (21.64, 7.8816) to (20.23, 8.015).
                curveTo(22.12f, 8.8973f, 22.07f, 8.2407f, 21.64f, 7.8816f)
                curveTo(21.21f, 7.5225f, 20.58f, 7.5738f, 20.23f, 8.015f)
                lineTo(18.5f, 10.1489f)
                lineTo(16.77f, 8.015f)
                curveTo(16.42f, 7.5841f, 15.79f, 7.5225f, 15.36f, 7.8816f)
                curveTo(14.94f, 8.2407f, 14.88f, 8.887f, 15.23f, 9.3282f)
                lineTo(17.2f, 11.7494f)
                lineTo(15.23f, 14.1706f)
                curveTo(14.88f, 14.6015f, 14.93f, 15.2581f, 15.36f, 15.6171f)
                curveTo(15.55f, 15.7813f, 15.77f, 15.8531f, 16.0f, 15.8531f)
                curveTo(16.29f, 15.8531f, 16.57f, 15.73f, 16.77f, 15.4838f)
                lineTo(18.5f, 13.3498f)
                lineTo(20.23f, 15.4838f)
                curveTo(20.43f, 15.73f, 20.71f, 15.8531f, 21.0f, 15.8531f)
                curveTo(21.23f, 15.8531f, 21.45f, 15.771f, 21.64f, 15.6171f)
                curveTo(22.06f, 15.2581f, 22.12f, 14.6117f, 21.77f, 14.1706f)
                lineTo(19.8f, 11.7494f)
                close()
            }
        }

        .build()
        return _soundMuteFill!!
    }

/**
 * Stays null until the getter first runs. It is file-private, so only the getter above assigns it.
 */
@Suppress("ObjectPropertyName") private var _soundMuteFill: ImageVector? = null
