/*
 * Renders a genre label as a bordered pill chip in one of two fixed sizes. The size is matched
 * twice: once for the box's height and border, and once for the text's padding. Both `when` blocks
 * must gain a branch if a size is added. No width is set, so the chip takes the width of the text
 * plus its padding.
 */
package jp.miveza.hamiand1.designsystem.component.atoms

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun GenreFilterChips(
    genre: String,
    size: GenreFilterChipsSize,
) {
    // In each branch the corner radius is half the height (12 dp on 24 dp, 16 dp on 32 dp), so the
    // ends are full semicircles. Keep that ratio if a height changes.
    val sizeModifier =
        when (size) {
            GenreFilterChipsSize.S ->
                Modifier
                    .height(24.dp)
                    .border(
                        border = BorderStroke(1.dp, Color(0xFFD1D9EA)),
                        shape = RoundedCornerShape(12.dp),
                    )

            GenreFilterChipsSize.L ->
                Modifier
                    .height(32.dp)
                    .border(
                        border = BorderStroke(1.dp, Color(0xFFD1D9EA)),
                        shape = RoundedCornerShape(16.dp),
                    )
        }

    // The padding sits on the text, inside the border, so an S label 40 dp wide gives a chip 64 dp
    // wide. Vertical padding is zero because the box height alone sets the chip's height.
    val textModifier =
        when (size) {
            GenreFilterChipsSize.S -> {
                Modifier.padding(
                    horizontal = 12.dp,
                    vertical = 0.dp,
                )
            }

            GenreFilterChipsSize.L -> {
                Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 0.dp,
                )
            }
        }

    // Centering keeps the single 12 sp line in the middle of the fixed 24 or 32 dp height.
    Box(
        modifier = sizeModifier,
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = genre,
            style =
                TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight(600),
                    color = Color(0xFF6C7992),
                    textAlign = TextAlign.Justify,
                    lineHeight = 12.sp,
                ),
            modifier = textModifier,
        )
    }
}

/**
 * The preview shows only the S size.
 */
@Preview(showBackground = true)
@Composable
fun GenreFilterChipsPreview() {
    Scaffold(modifier = Modifier.fillMaxSize()) {
        Row {
            GenreFilterChips(
                genre = "クッキングGenreFilterChips",
                size = GenreFilterChipsSize.S,
            )
        }
    }
}
