/*
 * Shows a season section as two fixed-width medium buttons, an info button and a share button,
 * laid out in a wrapping row. Each button's click is forwarded unchanged to the matching lambda in
 * SeriesInfoProps, so the caller owns all behaviour. A preview function renders the section with
 * no-op handlers inside a padded, top-aligned column.
 */
package jp.miveza.hamiand1.designsystem.component.molecules

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.accompanist.flowlayout.FlowRow

import jp.miveza.hamiand1.designsystem.component.atoms.AtomButton
import jp.miveza.hamiand1.designsystem.component.atoms.params.ButtonSize
import jp.miveza.hamiand1.designsystem.component.atoms.params.ButtonType
import jp.miveza.hamiand1.designsystem.icons.TVerIconType
import jp.miveza.hamiand1.designsystem.icons.TVerIcons

/**
 * シリーズ情報セクションコンポーネント
 * シリーズ情報ボタンとシェアボタンを表示
 */
@Composable
fun SeriesInfo(
    props: SeriesInfoProps,
) {
    // FlowRow puts items on a new line when the width runs out, with 8dp between items in a line
    // and 8dp between lines.
    FlowRow(
        modifier = Modifier.fillMaxSize(),
        mainAxisSpacing = 8.dp,
        crossAxisSpacing = 8.dp,
    ) {
        AtomButton(
            text = "シーズン情報",
            width = 129.dp,
            isButtonSizeFixed = true,
            buttonSize = ButtonSize.M,
            buttonType = ButtonType.TERTIARY,
            icon = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, false),
            onClick = props.clickableInfo,
        )
        // The spacer is a FlowRow item too, so on one line the buttons sit 8 + 8 + 8 = 24dp apart,
        // and the whole row needs 129 + 24 + 181 = 334dp.
        Spacer(modifier = Modifier.width(8.dp))
        AtomButton(
            text = "このシーズンをシェア",
            width = 181.dp,
            isButtonSizeFixed = true,
            buttonSize = ButtonSize.M,
            buttonType = ButtonType.SECONDARY,
            icon = TVerIcons.getIcon(TVerIconType.SHARE, false),
            onClick = props.clickableShare,
        )
    }
}

@Preview
@Composable
fun SeriesInfoPreview() {
    // The lambdas do nothing, so clicks in the preview have no effect.
    val props = SeriesInfoProps(
        clickableInfo = {},
        clickableShare = {},
    )
    // The scaffold's content padding is ignored, so the column's 20dp padding is the only inset.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
    ) { _ ->
        Column(
            modifier = Modifier.fillMaxSize().padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SeriesInfo(
                props = props,
            )
        }
    }
}
