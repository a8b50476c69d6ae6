/*
 * Provides a filled question-mark-in-circle vector icon as an extension property on TVerIconPack.
 * The icon is built on first read and then served from the private file-level field
 * _questionCircleFill. The getter checks that field, and only when it is null runs the ImageVector
 * Builder. The Builder produces one black path made of three closed subpaths, which is stored and
 * returned. Later reads get the same ImageVector instance without rebuilding.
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

val TVerIconPack.QuestionCircleFill: ImageVector
    get() {
        // Once the field holds a built vector, every later read returns it directly and skips the
        // Builder.
        if (_questionCircleFill != null) {
            return _questionCircleFill!!
        }
        // The 24dp default size over a 24 by 24 viewport makes one path unit draw as 1dp at
        // default size, or 2dp when drawn at 48dp.
        _questionCircleFill = Builder(name = "QuestionCircleFill", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The fill is opaque black and there is no stroke, so the stroke width, cap, join and
            // miter arguments have no visible effect. NonZero paints a point only when the
            // subpaths' windings around it do not sum to zero, which lets the later subpaths cut
            // holes.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap =
                    Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // Sixteen cubic curves trace a disc of radius 10 centred at (12, 12), spanning 2
                // to 22 on both axes. It runs right, top, left: counterclockwise on screen.
                moveTo(21.21f, 8.107f)
                curveTo(20.69f, 6.8876f, 19.98f, 5.8281f, 19.08f, 4.9285f)
                curveTo(18.18f, 4.029f, 17.12f, 3.3194f, 15.9f, 2.7896f)
                curveTo(14.68f, 2.2699f, 13.38f, 2.0f, 12.0f, 2.0f)
                curveTo(10.62f, 2.0f, 9.32f, 2.2599f, 8.1f, 2.7896f)
                curveTo(6.88f, 3.3194f, 5.83f, 4.029f, 4.93f, 4.9285f)
                curveTo(4.03f, 5.8281f, 3.31f, 6.8876f, 2.79f, 8.107f)
                curveTo(2.26f, 9.3264f, 2.0f, 10.6257f, 2.0f, 12.005f)
                curveTo(2.0f, 13.3843f, 2.26f, 14.6837f, 2.79f, 15.9031f)
                curveTo(3.31f, 17.1224f, 4.03f, 18.1719f, 4.93f, 19.0715f)
                curveTo(5.83f, 19.971f, 6.88f, 20.6807f, 8.1f, 21.2104f)
                curveTo(9.32f, 21.7301f, 10.62f, 22.0f, 12.0f, 22.0f)
                curveTo(13.38f, 22.0f, 14.68f, 21.7401f, 15.9f, 21.2104f)
                curveTo(17.12f, 20.6807f, 18.18f, 19.971f, 19.08f, 19.0715f)
                curveTo(19.98f, 18.1719f, 20.69f, 17.1125f, 21.21f, 15.9031f)
                curveTo(21.74f, 14.6837f, 22.0f, 13.3843f, 22.0f, 12.005f)
                curveTo(22.0f, 10.6257f, 21.74f, 9.3264f, 21.21f, 8.107f)
                close()

                // The dot spans 10.85 to 13.05, about radius 1.1 around (11.95, 16.9). It runs
                // right, bottom, left, the opposite turn to the disc, so the windings cancel and
                // the dot is cut out.
                moveTo(12.73f, 17.6822f)
                curveTo(12.52f, 17.8921f, 12.25f, 18.002f, 11.95f, 18.002f)
                curveTo(11.65f, 18.002f, 11.38f, 17.8921f, 11.17f, 17.6822f)
                curveTo(10.96f, 17.4723f, 10.85f, 17.2124f, 10.85f, 16.9026f)
                curveTo(10.85f, 16.5927f, 10.96f, 16.3328f, 11.17f, 16.1229f)
                curveTo(11.38f, 15.9131f, 11.64f, 15.8031f, 11.95f, 15.8031f)
                curveTo(12.26f, 15.8031f, 12.52f, 15.9131f, 12.73f, 16.1229f)
                curveTo(12.94f, 16.3328f, 13.05f, 16.5927f, 13.05f, 16.9026f)
                curveTo(13.05f, 17.2124f, 12.94f, 17.4723f, 12.73f, 17.6822f)
                close()

                // The hook and stem are also traced clockwise: down to the stem bottom near
                // (11.98, 15.07), then back over the top at y ≈ 6. This makes them a hole in the
                // disc as well.
                moveTo(15.18f, 10.3159f)
                curveTo(14.93f, 10.7057f, 14.58f, 11.1155f, 14.15f, 11.5552f)
                curveTo(13.57f, 12.105f, 13.21f, 12.5347f, 13.09f, 12.8546f)
                curveTo(12.96f, 13.1744f, 12.9f, 13.6042f, 12.9f, 14.1539f)
                curveTo(12.9f, 14.6637f, 12.49f, 15.0735f, 11.98f, 15.0735f)
                curveTo(11.47f, 15.0735f, 11.06f, 14.6637f, 11.06f, 14.1539f)
                curveTo(11.06f, 13.2744f, 11.14f, 12.6647f, 11.31f, 12.3248f)
                curveTo(11.48f, 11.995f, 11.93f, 11.4953f, 12.66f, 10.8556f)
                curveTo(12.96f, 10.6057f, 13.21f, 10.3358f, 13.41f, 10.046f)
                curveTo(13.61f, 9.7561f, 13.71f, 9.4463f, 13.71f, 9.1065f)
                curveTo(13.71f, 8.7566f, 13.58f, 8.4368f, 13.31f, 8.1469f)
                curveTo(13.04f, 7.8571f, 12.64f, 7.7072f, 12.11f, 7.7072f)
                curveTo(11.51f, 7.7072f, 11.06f, 7.8771f, 10.77f, 8.2369f)
                curveTo(10.54f, 8.5068f, 10.33f, 8.9465f, 10.25f, 9.1264f)
                curveTo(10.25f, 9.1364f, 10.24f, 9.1464f, 10.23f, 9.1564f)
                curveTo(10.22f, 9.1864f, 10.21f, 9.2064f, 10.21f, 9.2064f)
                curveTo(10.06f, 9.4863f, 9.77f, 9.6862f, 9.43f, 9.6862f)
                curveTo(8.94f, 9.6862f, 8.54f, 9.2864f, 8.54f, 8.7966f)
                curveTo(8.54f, 8.7167f, 8.57f, 8.6367f, 8.59f, 8.5667f)
                // This 0.02-unit horizontal step joins two curve ends, as does the step just
                // before close.
                horizontalLineTo(8.57f)
                curveTo(8.57f, 8.5667f, 8.59f, 8.5068f, 8.6f, 8.4768f)
                curveTo(8.6f, 8.4568f, 8.61f, 8.4468f, 8.62f, 8.4268f)
                curveTo(8.86f, 7.7871f, 9.25f, 7.2274f, 9.81f, 6.7576f)
                curveTo(10.4f, 6.2579f, 11.17f, 6.008f, 12.12f, 6.008f)
                curveTo(13.07f, 6.008f, 13.86f, 6.2579f, 14.54f, 6.7576f)
                curveTo(15.23f, 7.2574f, 15.57f, 7.977f, 15.57f, 8.9066f)
                curveTo(15.57f, 9.4563f, 15.45f, 9.9261f, 15.2f, 10.3159f)
                horizontalLineTo(15.18f)
                close()
            }
        }
        .build()
        // The field was assigned just above, so it is non-null here.
        return _questionCircleFill!!
    }

/**
 * This is the cache behind QuestionCircleFill, private to this file and null until the first read.
 */
private var _questionCircleFill: ImageVector? = null
