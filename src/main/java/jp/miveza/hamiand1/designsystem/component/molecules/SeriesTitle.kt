/*
 * Lays out a series header as one column: the series title, a lighter season line, the broadcast
 * list through SeparatedTextRow, and a wrapping row with the season SelectBox and a
 * FavoriteButton. All shown text and list content comes from SeriesTitleProps. The preview builds
 * sample props and centres the header inside a padded Scaffold.
 */
package jp.miveza.hamiand1.designsystem.component.molecules

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.flowlayout.FlowRow

import jp.miveza.hamiand1.designsystem.component.atoms.FavoriteButton
import jp.miveza.hamiand1.designsystem.component.atoms.FavoriteState
import jp.miveza.hamiand1.designsystem.component.atoms.SelectBox
import jp.miveza.hamiand1.designsystem.component.atoms.SelectBoxProps
import jp.miveza.hamiand1.designsystem.component.atoms.SeparatedTextRow
import jp.miveza.hamiand1.designsystem.component.atoms.params.ButtonSize

@Composable
fun SeriesTitle(props: SeriesTitleProps) {
    // fillMaxSize takes all the space the parent allows, and Arrangement.Top keeps the children
    // packed at the top of it.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxSize()
    ) {
        // Color takes red, green, blue and alpha as integers from 0 to 255, so alpha 255 makes the
        // colour fully opaque.
        Text(
            props.title,
            style = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.W600,
                color = Color(32, 40, 55, 255)
            )
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            props.seasonTitle,
            style = TextStyle(
                fontWeight = FontWeight.W300,
                fontSize = 13.sp,
                color = Color(108, 121, 146, 255)
            )
        )
        // The 12dp gaps set the broadcast row apart from the text above and the controls below.
        Spacer(modifier = Modifier.height(12.dp))
        // Gets the broadcast strings as given plus the string "/", so duplicate entries, as in the
        // preview, reach it unchanged.
        SeparatedTextRow(props.broadcasts, "/")
        Spacer(modifier = Modifier.height(12.dp))
        // FlowRow moves children to a new line when the width runs out, with 12dp between items
        // and 8dp between lines, so on a narrow width the FavoriteButton can drop below the 145dp
        // SelectBox.
        FlowRow(
            mainAxisSpacing = 12.dp,
            crossAxisSpacing = 8.dp,
            modifier = Modifier.fillMaxWidth()
        ) {
            SelectBox(Modifier.width(145.dp), ButtonSize.S, true, props.series) {}
            FavoriteButton(999999, FavoriteState.DEFAULT) {}
        }
    }
}

@Preview(showBackground = true)
@Composable
fun SeriesTitlePreview() {
    // Sample data: four seasons for the select box and four broadcast strings, three of them
    // equal.
    val props = SeriesTitleProps(
        title = "孤独のグルメ",
        seasonTitle = "全1シーズン",
        broadcasts = listOf("Season10 TBS", "Season1 テレビ東京", "Season1 テレビ東京", "Season1 テレビ東京"),
        series = listOf(
            SelectBoxProps("Season1", ""),
            SelectBoxProps("Season2", ""),
            SelectBoxProps("Season3", ""),
            SelectBoxProps("Season4", ""),
        ),
    )
    // The inner column, not the Scaffold's content padding, supplies the 20dp inset and centres
    // the header.
    Scaffold(
        modifier = Modifier.fillMaxSize()
    ) { _ ->
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
                .padding(20.dp)
        ) {
            SeriesTitle(props = props)
        }
    }
}
