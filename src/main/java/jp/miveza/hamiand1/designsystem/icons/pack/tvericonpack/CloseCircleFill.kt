/*
 * Draws a filled circle with an X cut out of its centre, in a 24 by 24 viewport. The getter builds
 * the ImageVector once and then serves the copy cached in the private variable below.
 */
package jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import jp.miveza.hamiand1.designsystem.icons.pack.TVerIconPack

public val TVerIconPack.CloseCircleFill: ImageVector
    get() {
        if (_closeCircleFill != null) {
            return _closeCircleFill!!
        }
        _closeCircleFill = Builder(
            name = "CloseCircleFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
            ) {
                // Four cubic curves approximate a circle of radius 10 centred on (12, 12). Each
                // control point sits 5.51 units from its endpoint (12 - 6.49), about 0.55 of the
                // radius, which is the usual factor for a quarter arc.
                moveTo(12.0f, 2.0f)
                curveTo(6.49f, 2.0f, 2.0f, 6.49f, 2.0f, 12.0f)
                curveTo(2.0f, 17.51f, 6.49f, 22.0f, 12.0f, 22.0f)
                curveTo(17.51f, 22.0f, 22.0f, 17.51f, 22.0f, 12.0f)
                curveTo(22.0f, 6.49f, 17.51f, 2.0f, 12.0f, 2.0f)
                close()
                // The X starts at the tip of its lower-right arm and goes round the lower-left,
                // upper-left and upper-right arms, each ending in a rounded cap. It is wound
                // opposite to the circle, so the non-zero fill rule cuts it out.
                moveTo(16.87f, 16.55f)
                curveTo(16.67f, 16.75f, 16.42f, 16.84f, 16.16f, 16.84f)
                curveTo(15.9f, 16.84f, 15.65f, 16.74f, 15.45f, 16.55f)
                // The arms meet at four inner corners forming a small diamond around (12.1, 11.8),
                // not at a single point.
                lineTo(12.1f, 13.2f)
                lineTo(8.65f, 16.65f)
                curveTo(8.45f, 16.85f, 8.2f, 16.94f, 7.94f, 16.94f)
                curveTo(7.68f, 16.94f, 7.43f, 16.84f, 7.23f, 16.65f)
                curveTo(6.84f, 16.26f, 6.84f, 15.63f, 7.23f, 15.24f)
                lineTo(10.68f, 11.79f)
                lineTo(7.45f, 8.56f)
                curveTo(7.06f, 8.17f, 7.06f, 7.54f, 7.45f, 7.15f)
                curveTo(7.84f, 6.76f, 8.47f, 6.76f, 8.86f, 7.15f)
                lineTo(12.09f, 10.38f)
                lineTo(15.22f, 7.25f)
                curveTo(15.61f, 6.86f, 16.24f, 6.86f, 16.63f, 7.25f)
                curveTo(17.02f, 7.64f, 17.02f, 8.27f, 16.63f, 8.66f)
                lineTo(13.5f, 11.79f)
                lineTo(16.85f, 15.14f)
                curveTo(17.24f, 15.53f, 17.24f, 16.16f, 16.85f, 16.55f)
                // This step moves back to the start point of the X, (16.87, 16.55), so close()
                // seals the outline.
                horizontalLineTo(16.87f)
                close()
            }
        }.build()
        return _closeCircleFill!!
    }

/**
 * Cache for the getter; it is null until the first read builds the vector.
 */
private var _closeCircleFill: ImageVector? = null
