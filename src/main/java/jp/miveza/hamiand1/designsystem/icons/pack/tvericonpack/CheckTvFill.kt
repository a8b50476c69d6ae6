/*
 * Draws a filled screen standing on two short legs, with a check mark cut out of its face, in a 24
 * by 24 viewport. The getter builds the ImageVector once, keeps it in the private file-level
 * variable below, and returns the cached instance on later reads.
 */
package jp.miveza.hamiand1.designsystem.icons.pack.tvericonpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import jp.miveza.hamiand1.designsystem.icons.pack.TVerIconPack

public val TVerIconPack.CheckTvFill: ImageVector
    get() {
        // Once the cache holds a vector, the getter returns it without parsing the path again.
        if (_checkTvFill != null) {
            return _checkTvFill!!
        }
        _checkTvFill = Builder(
            name = "CheckTvFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
			) {
				// The first subpath is the body. It is a rounded rectangle from x 2 to 22 and y 4
				// to 17, with a leg dropping to y 20 at each lower corner: the left leg spans
				// about x 4 to 7.8 and the right leg about x 16.2 to 20.
				moveTo(21.0295f, 4.0f)
				horizontalLineTo(2.9805f)
				curveTo(2.4402f, 4.0f, 2.0f, 4.44f, 2.0f, 4.98f)
				verticalLineTo(16.02f)
				curveTo(2.0f, 16.56f, 2.4402f, 17.0f, 2.9805f, 17.0f)
				horizontalLineTo(5.2116f)
				lineTo(4.071f, 18.36f)
				curveTo(3.7109f, 18.78f, 3.7709f, 19.41f, 4.1911f, 19.77f)
				curveTo(4.3812f, 19.93f, 4.6113f, 20.0f, 4.8314f, 20.0f)
				curveTo(5.1216f, 20.0f, 5.4017f, 19.88f, 5.6018f, 19.64f)
				lineTo(7.8229f, 17.0f)
				horizontalLineTo(16.1771f)
				lineTo(18.3982f, 19.64f)
				curveTo(18.5983f, 19.88f, 18.8784f, 20.0f, 19.1686f, 20.0f)
				curveTo(19.3987f, 20.0f, 19.6288f, 19.92f, 19.8089f, 19.77f)
				curveTo(20.2291f, 19.42f, 20.2891f, 18.78f, 19.929f, 18.36f)
				lineTo(18.7884f, 17.0f)
				horizontalLineTo(21.0195f)
				curveTo(21.5598f, 17.0f, 22.0f, 16.56f, 22.0f, 16.02f)
				verticalLineTo(4.98f)
				curveTo(22.0f, 4.44f, 21.5598f, 4.0f, 21.0195f, 4.0f)
				horizontalLineTo(21.0295f)
				close()
				// The second subpath is the check, traced in the opposite direction to the body.
				// Under the default non-zero fill rule the check therefore becomes a hole that
				// shows what lies behind the icon.
				moveTo(16.1171f, 9.2f)
				lineTo(11.6148f, 13.28f)
				curveTo(11.4247f, 13.45f, 11.1846f, 13.54f, 10.9445f, 13.54f)
				curveTo(10.6843f, 13.54f, 10.4142f, 13.44f, 10.2241f, 13.23f)
				lineTo(7.8429f, 10.73f)
				curveTo(7.4627f, 10.33f, 7.4727f, 9.7f, 7.8829f, 9.32f)
				curveTo(8.2831f, 8.94f, 8.9135f, 8.96f, 9.2936f, 9.36f)
				lineTo(11.0045f, 11.15f)
				lineTo(14.7864f, 7.73f)
				curveTo(15.1966f, 7.36f, 15.8269f, 7.39f, 16.1971f, 7.8f)
				curveTo(16.5673f, 8.21f, 16.5373f, 8.84f, 16.1271f, 9.21f)
				// This step leads back to the start point of the check subpath (16.1171, 9.2), so
				// close() joins the outline with no visible gap.
				lineTo(16.1171f, 9.2f)
				close()
            }
        }.build()
        return _checkTvFill!!
    }

/**
 * Cache read by the getter; it stays null until the first access builds the vector.
 */
private var _checkTvFill: ImageVector? = null
