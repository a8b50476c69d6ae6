/*
 * Renders a fixed-size pill button for favoriting, whose icon, label, count tag and colors all
 * switch on the two FavoriteState values. FavoriteButton lays the parts out in one row and gets
 * its container colors from favoriteButtonColor, while each child reads the same state and the
 * system dark-theme flag itself to pick theme tokens. The click is passed straight to the button,
 * and the caller owns both state and count, so nothing here toggles the state. Previews show both
 * states in light and dark mode.
 */
package jp.miveza.hamiand1.designsystem.component.atoms

import android.content.res.Configuration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.miveza.hamiand1.designsystem.icons.TVerIconType
import jp.miveza.hamiand1.designsystem.icons.TVerIcons
import jp.miveza.hamiand1.designsystem.theme.PrimitiveTokens
import jp.miveza.hamiand1.designsystem.theme.TVerRadiusShape
import jp.miveza.hamiand1.designsystem.theme.TVerSizing
import jp.miveza.hamiand1.designsystem.theme.TVerTypographyType
import jp.miveza.hamiand1.designsystem.theme.provideTVerTypography
import jp.miveza.hamiand1.designsystem.theme.semantictokens.ContentPurpose
import jp.miveza.hamiand1.designsystem.theme.semantictokens.SurfacePurpose
import jp.miveza.hamiand1.designsystem.theme.semantictokens.contentToken
import jp.miveza.hamiand1.designsystem.theme.semantictokens.surfaceToken

/**
 * Entry point; count feeds only the tag, and state must be passed unchanged to every child so
 * icon, label, tag and button colors stay consistent.
 */
@Composable
fun FavoriteButton(
    count: Int,
    state: FavoriteState,
    clickable: () -> Unit
) {
    // Width and height are fixed, and vertical content padding is zero so the row fits inside the
    // 32 dp height; horizontal padding is 8 dp on each side.
    Button(
        onClick = clickable,
        modifier = Modifier
            .width(190.dp)
            .height(32.dp),
        shape = TVerRadiusShape.S_50,
        colors = favoriteButtonColor(state),
        contentPadding = PaddingValues(
            start = 8.dp,
            top = 0.dp,
            end = 8.dp,
            bottom = 0.dp
        )
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Order in the row is icon, 4 dp gap, label, 8 dp gap, then the count tag.
            FavoriteButtonIcon(state)
            Spacer(modifier = Modifier.width(4.dp))
            FavoriteButtonText(state)
            Spacer(modifier = Modifier.width(8.dp))
            FavoriteCountTag(
                count = count,
                state = state
            )
        }
    }
}

/**
 * Only the label text and its content token differ between states: inverse color when DEFAULT,
 * disabled color when PUSHED, both in the medium label style.
 */
@Composable
fun FavoriteButtonText(
    state: FavoriteState
) {
    val isDark = isSystemInDarkTheme()
    when (state) {
        FavoriteState.DEFAULT -> {
            Text(
                text = "お気に入り登録",
                style = provideTVerTypography(
                    type = TVerTypographyType.LABEL_MEDIUM,
                    color = contentToken(ContentPurpose.INVERSE, isDark)
                )
            )
        }
        FavoriteState.PUSHED -> {
            Text(
                text = "お気に入り済み",
                style = provideTVerTypography(
                    type = TVerTypographyType.LABEL_MEDIUM,
                    color = contentToken(ContentPurpose.DISABLED, isDark)
                )
            )
        }
    }
}

/**
 * The boolean passed to getIcon selects the outline heart for DEFAULT and the filled heart for
 * PUSHED; the tint moves from the inverse to the accent content token, and the size is a square of
 * S_150.
 */
@Composable
fun FavoriteButtonIcon(
    state: FavoriteState
) {
    val isDark = isSystemInDarkTheme()
    when (state) {
        FavoriteState.DEFAULT -> {
            Icon(
                imageVector = TVerIcons.getIcon(TVerIconType.HEART, false),
                contentDescription = "HeartOutline",
                modifier = Modifier
                    .width(TVerSizing.S_150)
                    .height(TVerSizing.S_150),
                tint = contentToken(ContentPurpose.INVERSE, isDark)
            )
        }
        FavoriteState.PUSHED -> {
            Icon(
                imageVector = TVerIcons.getIcon(TVerIconType.HEART, true),
                contentDescription = "HeartFill",
                modifier = Modifier
                    .width(TVerSizing.S_150)
                    .height(TVerSizing.S_150),
                tint = contentToken(ContentPurpose.ACCENT, isDark)
            )
        }
    }
}

/**
 * Shows the count as a short label in a small rounded card whose colors follow the state.
 */
@Composable
fun FavoriteCountTag(
    count: Int,
    state: FavoriteState
) {
    val isDark = isSystemInDarkTheme()
    // In PUSHED both colors are fixed primitive tokens, so only the DEFAULT content color changes
    // with dark mode.
    val colors = when (state) {
        FavoriteState.DEFAULT -> {
            CardDefaults.cardColors(
                containerColor = PrimitiveTokens.LightBlue.T_80,
                contentColor = contentToken(ContentPurpose.ACCENT_DARK, isDark)
            )
        }
        FavoriteState.PUSHED -> {
            CardDefaults.cardColors(
                containerColor = PrimitiveTokens.LightBlue.T_50,
                contentColor = PrimitiveTokens.Default.WHITE
            )
        }
    }
    // Abbreviates large counts with one decimal: thousands as "K", ten-thousands as "万"
    val value = when {
        // Zero and negative values also fall here and print as plain digits, for example 0 gives
        // "0".
        count < 1000 -> count.toString()
        // Integer division truncates instead of rounding: 1110 gives 1 and 110 / 100 = 1, so
        // "1.1K"; 1999 gives "1.9K".
        count < 10000 -> "${count / 1000}.${(count % 1000) / 100}K"
        else -> {
            "${count / 10000}.${(count % 10000) / 1000}万"
        }
    }
    // The card has a fixed 61 by 17 dp size, whatever the length of the text.
    Card(
        modifier = Modifier
            .width(61.dp)
            .height(17.dp),
        shape = TVerRadiusShape.S_25,
        colors = colors
    ) {
        // The column fills the card and centers the text both vertically and horizontally.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = value,
                style = provideTVerTypography(
                    type = TVerTypographyType.BODY_SMALL_BOLD
                )
            )
        }
    }
}

/**
 * Marked composable because it reads isSystemInDarkTheme; DEFAULT uses the accent surface with
 * inverse content, and PUSHED uses the disabled surface with accent content.
 */
@Composable
fun favoriteButtonColor(state: FavoriteState): ButtonColors {
    val isDark = isSystemInDarkTheme()
    return when (state) {
        FavoriteState.DEFAULT -> {
            ButtonDefaults.buttonColors(
                containerColor = surfaceToken(SurfacePurpose.ACCENT, isDark),
                contentColor = contentToken(ContentPurpose.INVERSE, isDark)
            )
        }
        FavoriteState.PUSHED -> {
            ButtonDefaults.buttonColors(
                containerColor = surfaceToken(SurfacePurpose.DISABLED, isDark),
                contentColor = contentToken(ContentPurpose.ACCENT, isDark)
            )
        }
    }
}

/**
 * Light-mode preview: 999990 shows "99.9万" in the DEFAULT state, and 1110 shows "1.1K" in the
 * PUSHED state.
 */
@Preview
@Composable
fun FavoriteButtonPreview(
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        FavoriteButton(
            count = 999990,
            state = FavoriteState.DEFAULT,
            clickable = {}
        )
        Spacer(modifier = Modifier.height(16.dp))
        FavoriteButton(
            count = 1110,
            state = FavoriteState.PUSHED,
            clickable = {}
        )
    }
}

/**
 * Dark-mode preview of the same layout; 111110 gives 11 and 1110 / 1000 = 1, so it shows "11.1万".
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun FavoriteButtonDarkModePreview(
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        FavoriteButton(
            count = 999990,
            state = FavoriteState.DEFAULT,
            clickable = {}
        )
        Spacer(modifier = Modifier.height(16.dp))
        FavoriteButton(
            count = 111110,
            state = FavoriteState.PUSHED,
            clickable = {}
        )
    }
}
