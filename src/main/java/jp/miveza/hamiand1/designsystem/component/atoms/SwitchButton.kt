/*
 * Draws a pill-shaped toggle button, 32dp high, whose container, border, label color and icon fill
 * change between the two SwitchButtonState values, plus three presets that fix its icon and label.
 * DefaultSwitchButton, PinnedSwitchButton and ReserveSwitchButton each choose an icon type and
 * label and pass them to SwitchButton. SwitchButton resolves theme-aware color tokens from the
 * state and the system dark-mode flag, then lays out icon, spacer and text in a centered row. The
 * button keeps no state of its own: the caller holds the state and must pass a new value after
 * clickable runs for the look to change. The two preview functions stack every preset in both
 * states.
 */
package jp.miveza.hamiand1.designsystem.component.atoms

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.miveza.hamiand1.designsystem.icons.TVerIconType
import jp.miveza.hamiand1.designsystem.icons.TVerIcons
import jp.miveza.hamiand1.designsystem.theme.PrimitiveTokens
import jp.miveza.hamiand1.designsystem.theme.TVerRadiusShape
import jp.miveza.hamiand1.designsystem.theme.TVerSpacing
import jp.miveza.hamiand1.designsystem.theme.TVerTypographyType
import jp.miveza.hamiand1.designsystem.theme.provideTVerTypography
import jp.miveza.hamiand1.designsystem.theme.semantictokens.BorderPurpose
import jp.miveza.hamiand1.designsystem.theme.semantictokens.ContentPurpose
import jp.miveza.hamiand1.designsystem.theme.semantictokens.SurfacePurpose
import jp.miveza.hamiand1.designsystem.theme.semantictokens.borderToken
import jp.miveza.hamiand1.designsystem.theme.semantictokens.contentToken
import jp.miveza.hamiand1.designsystem.theme.semantictokens.surfaceToken

/**
 * Uses the count as the label through Int.toString, so 283 renders as 283 with no grouping or
 * abbreviation; the thumbs-up icon is drawn filled only when PUSHED.
 */
@Composable
fun DefaultSwitchButton(
    state: SwitchButtonState,
    count: Int,
    clickable: () -> Unit,
) {
    SwitchButton(
        state = state,
        iconType = TVerIconType.THUMBS_UP,
        label = count.toString(),
        clickable = clickable
    )
}

/**
 * Keeps one fixed label in both states, so only the colors, the border and the icon fill show
 * which state is active.
 */
@Composable
fun PinnedSwitchButton(
    state: SwitchButtonState,
    clickable: () -> Unit,
) {
    SwitchButton(
        state = state,
        iconType = TVerIconType.THUMBTACK,
        label = "あとでみる",
        clickable = clickable
    )
}

/**
 * Unlike the other presets, this one changes the label text with the state, chosen by the
 * exhaustive when below.
 */
@Composable
fun ReserveSwitchButton(
    state: SwitchButtonState,
    clickable: () -> Unit,
) {
    SwitchButton(
        state = state,
        iconType = TVerIconType.RESERVE,
        label = when (state) {
            SwitchButtonState.DEFAULT -> "視聴予約"
            SwitchButtonState.PUSHED -> "予約済み"
        },
        clickable = clickable
    )
}

/**
 * Maps the state to four colors and passes them to a Material3 Button. The disabled colors copy
 * the enabled ones, so the look stays the same if the button is ever disabled.
 */
@Composable
fun SwitchButton(
    state: SwitchButtonState,
    iconType: TVerIconType,
    label: String,
    clickable: () -> Unit,
) {
    // This flag is read once for the surface, content and border tokens; the label color reads
    // isSystemInDarkTheme again directly.
    val isDarkTheme = isSystemInDarkTheme()
    val containerColor = when (state) {
        SwitchButtonState.DEFAULT -> surfaceToken(SurfacePurpose.ACCENT_BG, isDarkTheme)
        SwitchButtonState.PUSHED -> surfaceToken(SurfacePurpose.DISABLED, isDarkTheme)
    }
    // Both branches give the accent content color, so the icon tint stays the same in both states
    // and only its fill changes.
    val contentColor = when (state) {
        SwitchButtonState.DEFAULT -> contentToken(ContentPurpose.ACCENT, isDarkTheme)
        SwitchButtonState.PUSHED -> contentToken(ContentPurpose.ACCENT, isDarkTheme)
    }

    val borderColor = when (state) {
        SwitchButtonState.DEFAULT -> borderToken(BorderPurpose.ACCENT, isDarkTheme)
        // In the PUSHED state the accent border token is replaced with the COLORLESS primitive,
        // while the 1dp BorderStroke below is still supplied.
        SwitchButtonState.PUSHED -> PrimitiveTokens.Default.COLORLESS
    }

    val labelTextColor = when (state) {
        SwitchButtonState.DEFAULT -> contentToken(ContentPurpose.ACCENT_DARK, isSystemInDarkTheme())
        SwitchButtonState.PUSHED -> contentToken(ContentPurpose.DISABLED, isSystemInDarkTheme())
    }
    // Content padding is set to zero so the Row's own padding, 16dp at the sides and 1dp at top
    // and bottom, sets the inner spacing within the fixed 32dp height.
    Button(
        onClick = clickable,
        modifier = Modifier.height(32.dp),
        shape = TVerRadiusShape.S_50,
        contentPadding = PaddingValues(0.dp),
        colors = ButtonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = containerColor,
            disabledContentColor = contentColor,
        ),
        border = BorderStroke(1.dp, borderColor),
    ) {
        Row(
            modifier = Modifier.padding(top = 1.dp, bottom = 1.dp, start = 16.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            // The icon box is 24dp with 2dp of inner padding, which leaves 20dp for the glyph;
            // fill is requested only when PUSHED, and the null contentDescription gives the icon
            // no description of its own.
            Icon(
                imageVector = TVerIcons.getIcon(
                    iconType = iconType,
                    fill = state == SwitchButtonState.PUSHED
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .padding(2.dp),
                tint = contentColor,
            )
            // The gap between icon and label comes from the TVerSpacing.S_50 token, not from a
            // literal dp value.
            Spacer(Modifier.width(TVerSpacing.S_50))
            Text(
                text = label,
                color = labelTextColor,
                style = provideTVerTypography(TVerTypographyType.LABEL_MEDIUM),
            )
        }
    }
}

@Composable
fun SwitchButtonPreview() {
    // Shows each preset in DEFAULT and then PUSHED, separated by 16dp spacers, for six buttons in
    // all.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DefaultSwitchButton(
            state = SwitchButtonState.DEFAULT,
            count = 283,
            clickable = {}
        )
        Spacer(Modifier.height(16.dp))
        DefaultSwitchButton(
            state = SwitchButtonState.PUSHED,
            count = 283,
            clickable = {}
        )
        Spacer(Modifier.height(16.dp))
        PinnedSwitchButton(
            state = SwitchButtonState.DEFAULT,
            clickable = {}
        )
        Spacer(Modifier.height(16.dp))
        PinnedSwitchButton(
            state = SwitchButtonState.PUSHED,
            clickable = {}
        )
        Spacer(Modifier.height(16.dp))
        ReserveSwitchButton(
            state = SwitchButtonState.DEFAULT,
            clickable = {}
        )
        Spacer(Modifier.height(16.dp))
        ReserveSwitchButton(
            state = SwitchButtonState.PUSHED,
            clickable = {}
        )
    }
}

@Composable
fun SwitchButtonDarkModePreview() {
    // Holds the same six buttons as SwitchButtonPreview. The colors follow isSystemInDarkTheme, so
    // which palette appears depends on the system or preview setting, not on anything set here.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DefaultSwitchButton(
            state = SwitchButtonState.DEFAULT,
            count = 283,
            clickable = {}
        )
        Spacer(Modifier.height(16.dp))
        DefaultSwitchButton(
            state = SwitchButtonState.PUSHED,
            count = 283,
            clickable = {}
        )
        Spacer(Modifier.height(16.dp))
        PinnedSwitchButton(
            state = SwitchButtonState.DEFAULT,
            clickable = {}
        )
        Spacer(Modifier.height(16.dp))
        PinnedSwitchButton(
            state = SwitchButtonState.PUSHED,
            clickable = {}
        )
        Spacer(Modifier.height(16.dp))
        ReserveSwitchButton(
            state = SwitchButtonState.DEFAULT,
            clickable = {}
        )
        Spacer(Modifier.height(16.dp))
        ReserveSwitchButton(
            state = SwitchButtonState.PUSHED,
            clickable = {}
        )
    }
}
