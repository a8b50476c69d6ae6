/*
 * Draws a small square toggle button that shows one icon, styled entirely by the caller-supplied
 * state and size. It keeps no state of its own, so the caller must change the state it passes in
 * when clickable fires for the look to switch. Size picks the button's side and the icon's
 * dimensions, while state picks the background, the border and whether the icon is drawn filled.
 * All colours come from the semantic token functions, each given the same dark-theme flag read
 * once per composition, and the two previews lay out every state and size combination.
 */
package jp.miveza.hamiand1.designsystem.component.atoms

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import jp.miveza.hamiand1.designsystem.icons.TVerIconType
import jp.miveza.hamiand1.designsystem.icons.TVerIcons
import jp.miveza.hamiand1.designsystem.theme.PrimitiveTokens
import jp.miveza.hamiand1.designsystem.theme.TVerRadiusShape
import jp.miveza.hamiand1.designsystem.theme.semantictokens.BorderPurpose
import jp.miveza.hamiand1.designsystem.theme.semantictokens.ContentPurpose
import jp.miveza.hamiand1.designsystem.theme.semantictokens.SurfacePurpose
import jp.miveza.hamiand1.designsystem.theme.semantictokens.borderToken
import jp.miveza.hamiand1.designsystem.theme.semantictokens.contentToken
import jp.miveza.hamiand1.designsystem.theme.semantictokens.surfaceToken

/**
 * アイコン切り替えボタン
 *
 * @param state ボタンの状態
 * @param size ボタンのサイズ
 * @param iconType アイコン種別
 * @param clickable 単一のラムダ式でクリックイベントハンドラとして機能します。
 */
@Composable
fun IconSwitchButton(
    state: IconSwitchButtonState,
    size: IconSwitchButtonSize,
    iconType: TVerIconType,
    clickable: () -> Unit,
) {
    // The system theme is read once here and passed to every token lookup, so all three colours
    // agree on light or dark.
    val isDarkMode = isSystemInDarkTheme()

    // Despite its name, this value becomes the button's width and height through Modifier.size, so
    // L yields a 32dp square and S a 24dp square.
    val paddingValue =
        when (size) {
            IconSwitchButtonSize.L -> 32.dp
            IconSwitchButtonSize.S -> 24.dp
        }
    // Both sizes keep roughly a 10:9 width-to-height ratio for the icon; for example, L gives
    // 16.67dp by 15dp inside the 32dp button.
    val iconSize =
        when (size) {
            IconSwitchButtonSize.L -> DpSize(width = 16.67.dp, height = 15.dp)
            IconSwitchButtonSize.S -> DpSize(width = 13.33.dp, height = 12.dp)
        }
    // DEFAULT uses the accent background and PUSHED the disabled surface, so changing state
    // switches the fill.
    val backgroundColor =
        when (state) {
            IconSwitchButtonState.DEFAULT -> surfaceToken(SurfacePurpose.ACCENT_BG, isDarkMode)
            IconSwitchButtonState.PUSHED -> surfaceToken(SurfacePurpose.DISABLED, isDarkMode)
        }
    // Both branches resolve to the same accent content token, so the icon tint does not change
    // between states.
    val contentColor =
        when (state) {
            IconSwitchButtonState.DEFAULT -> contentToken(ContentPurpose.ACCENT, isDarkMode)
            IconSwitchButtonState.PUSHED -> contentToken(ContentPurpose.ACCENT, isDarkMode)
        }
    // In the PUSHED state the 1dp border is still drawn, but with a colourless token, so the
    // button keeps its outer size without a visible outline.
    val borderColor =
        when (state) {
            IconSwitchButtonState.DEFAULT -> borderToken(BorderPurpose.ACCENT, isDarkMode)
            IconSwitchButtonState.PUSHED -> PrimitiveTokens.Default.COLORLESS
        }

    // Content padding is set to zero so the Row can fill the whole square; otherwise the Material
    // button's default content padding would leave little room for the icon in a 24dp or 32dp
    // button.
    Button(
        modifier =
            Modifier
                .size(paddingValue),
        onClick = clickable,
        enabled = true,
        shape = TVerRadiusShape.S_ROUND,
        colors =
            ButtonColors(
                containerColor = backgroundColor,
                contentColor = contentColor,
                disabledContainerColor = contentColor,
                disabledContentColor = backgroundColor,
            ),
        border = BorderStroke(width = 1.dp, color = borderColor),
        contentPadding = PaddingValues(0.dp),
    ) {
        // A full-size Row centres the icon both horizontally and vertically inside the button.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is filled only when the state is PUSHED and outlined otherwise. It is
            // tinted with the content colour, and with a null description accessibility services
            // get no label for it.
            Icon(
                imageVector =
                    TVerIcons.getIcon(
                        iconType = iconType,
                        fill = state == IconSwitchButtonState.PUSHED,
                    ),
                contentDescription = null,
                modifier =
                    Modifier
                        .size(iconSize),
                tint = contentColor,
            )
        }
    }
}

/** 各状態を並べたプレビュー */
@Composable
@Preview
fun IconSwitchButtonPreview() {
    // The previews use the heart icon and stack DEFAULT then PUSHED for L, then the same pair for
    // S, separated by 16dp spacers.
    val iconType = TVerIconType.HEART
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        IconSwitchButton(
            state = IconSwitchButtonState.DEFAULT,
            size = IconSwitchButtonSize.L,
            iconType = iconType,
            clickable = {},
        )
        Spacer(Modifier.height(16.dp))
        IconSwitchButton(
            state = IconSwitchButtonState.PUSHED,
            size = IconSwitchButtonSize.L,
            iconType = iconType,
            clickable = {},
        )
        Spacer(Modifier.height(16.dp))
        IconSwitchButton(
            state = IconSwitchButtonState.DEFAULT,
            size = IconSwitchButtonSize.S,
            iconType = iconType,
            clickable = {},
        )
        Spacer(Modifier.height(16.dp))
        IconSwitchButton(
            state = IconSwitchButtonState.PUSHED,
            size = IconSwitchButtonSize.S,
            iconType = iconType,
            clickable = {},
        )
    }
}

/** 各状態を並べたプレビュー */
@Composable
@Preview
fun IconSwitchButtonDarkModePreview() {
    // This preview renders the same four combinations; its colours follow whatever
    // isSystemInDarkTheme reports in the preview environment.
    val iconType = TVerIconType.HEART
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        IconSwitchButton(
            state = IconSwitchButtonState.DEFAULT,
            size = IconSwitchButtonSize.L,
            iconType = iconType,
            clickable = {},
        )
        Spacer(Modifier.height(16.dp))
        IconSwitchButton(
            state = IconSwitchButtonState.PUSHED,
            size = IconSwitchButtonSize.L,
            iconType = iconType,
            clickable = {},
        )
        Spacer(Modifier.height(16.dp))
        IconSwitchButton(
            state = IconSwitchButtonState.DEFAULT,
            size = IconSwitchButtonSize.S,
            iconType = iconType,
            clickable = {},
        )
        Spacer(Modifier.height(16.dp))
        IconSwitchButton(
            state = IconSwitchButtonState.PUSHED,
            size = IconSwitchButtonSize.S,
            iconType = iconType,
            clickable = {},
        )
    }
}
