/*
 * Renders an image from either a String model, loaded asynchronously by Coil's AsyncImage with a
 * placeholder painter shown while loading, or a Painter drawn directly with Compose Image. Any
 * other type of value draws nothing. A preview puts a plain gray painter sample inside a
 * full-screen Scaffold.
 */
package jp.miveza.hamiand1.designsystem.component.atoms

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.AsyncImage

@Composable
fun AtomImage(
    modifier: Modifier = Modifier,
    image: Any,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.FillWidth,
    placeholder: ColorPainter = ColorPainter(Color.LightGray)
) {
    // A String is handed to Coil as the request model, such as a URL, and only this branch uses
    // the placeholder.
    if (image is String) {
        AsyncImage(
            model = image,
            contentDescription = contentDescription,
            modifier = modifier,
            placeholder = placeholder,
            contentScale = contentScale
        )
    } else if (image is Painter) {
        // A Painter is drawn as it is, so no placeholder is passed in this branch.
        Image(
            painter = image,
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = contentScale
        )
    }
}

@Composable
@Preview(showBackground = true, device = Devices.PIXEL_7)
fun AtomImagePreview() {
    // The content clears focus on each composition before drawing the sample.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        content = { padding ->
            (LocalFocusManager.current.clearFocus())
            ModelImage1()
        }
    )
}

/**
 * Sample shown by the preview: a Painter image, so no network load is needed.
 */
@Composable
private fun ModelImage1() {
    AtomImage(image = ColorPainter(Color.Gray), contentDescription = null)
}
