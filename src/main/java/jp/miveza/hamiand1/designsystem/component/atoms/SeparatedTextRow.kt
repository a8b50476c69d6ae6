/*
 * Renders a list of strings as a wrapping row of small grey texts, with a separator text between
 * neighbours, plus a preview that shows it centred on a screen. Each string and each separator is
 * its own FlowRow child, so a line break can fall between a string and the separator after it.
 * Strings and separators share the same colour, size and weight.
 */
package jp.miveza.hamiand1.designsystem.component.atoms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment

@Composable
fun SeparatedTextRow(strings: List<String>, separator: String, modifier: Modifier = Modifier){
    // fillMaxWidth is chained after the caller's modifier, so the row always takes the full width
    // it is given, and items wrap once that width is used up.
    FlowRow(
        mainAxisAlignment = MainAxisAlignment.Start,
        mainAxisSpacing = 4.dp,
        crossAxisAlignment = FlowCrossAxisAlignment.Center,
        crossAxisSpacing = 4.dp,
        modifier = modifier.fillMaxWidth()
    ) {
        strings.forEachIndexed { index, s ->
            Text(
                text = s,
                color = Color(108, 121, 146, 255),
                fontSize = 12.sp,
                lineHeight = 18.sp,
                fontWeight = FontWeight.W300
            )

            // A separator is added only after items that are not last: four strings give three
            // separators, one string gives none, and an empty list renders nothing.
            if (index < strings.count() - 1) {
                Text(
                    text = separator,
                    color = Color(108, 121, 146, 255),
                    fontSize = 12.sp,
                    lineHeight = 18.sp,
                    fontWeight = FontWeight.W300
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun SeparatedTextRowPreview() {
    // The repeated entries are shown as separate items, and "/" is placed between each pair.
    val list = listOf("Season10 TBS", "Season1 テレビ東京", "Season1 テレビ東京", "Season1 テレビ東京")
    Scaffold(
        modifier = Modifier.fillMaxSize()
    ) { _ ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SeparatedTextRow(list, "/")
        }
    }
}
