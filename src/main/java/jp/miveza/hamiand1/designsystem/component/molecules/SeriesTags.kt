/*
 * Lays out a list of tag strings as small genre chips that wrap onto new rows, with a preview that
 * renders sample tags centered in a padded scaffold.
 */
package jp.miveza.hamiand1.designsystem.component.molecules

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import jp.miveza.hamiand1.designsystem.component.atoms.GenreFilterChips
import jp.miveza.hamiand1.designsystem.component.atoms.GenreFilterChipsSize

@Composable
fun SeriesTags(props: SeriesTagsProps) {
    // FlowRow moves chips to the next line when the row is full, and 8 dp separates chips both
    // within a row and between rows.
    FlowRow(
        modifier = Modifier.fillMaxSize(),
        mainAxisSpacing = 8.dp,
        crossAxisSpacing = 8.dp,
    ) {
        props.tags.forEach {
            // Each string becomes one size-S chip in list order, so duplicates appear again and an
            // empty list draws no chips.
            GenreFilterChips(it, GenreFilterChipsSize.S)
        }
    }
}

@Preview
@Composable
fun SeriesTagsPreview() {
    val props = SeriesTagsProps(
        tags = listOf(
            "ドラマ", "コメディ", "グルメルメ", "漫画が原作", "グルメ", "ドラマ", "コメディ", "グルメ", "漫画が原作"
        )
    )
    Scaffold(modifier = Modifier.fillMaxSize()) { _ ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SeriesTags(props)
        }
    }
}
