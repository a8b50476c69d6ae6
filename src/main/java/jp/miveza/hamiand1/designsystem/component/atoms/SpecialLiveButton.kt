/*
 * Draws a fixed-size floating action button whose colours and label lines depend on a
 * SpecialLiveButtonStatus. Each branch builds the same padded row: a play-circle icon, a small
 * gap, and a column holding the "Special Live" label. The branches differ only in container
 * colour, how the icon is tinted, and whether a second "COMING SOON" line appears. Colour tokens
 * are resolved with the system dark-theme flag, read once per composition. The two preview
 * functions render every status, stacked vertically.
 */
package jp.miveza.hamiand1.designsystem.component.atoms

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import jp.miveza.hamiand1.designsystem.icons.TVerIconType
import jp.miveza.hamiand1.designsystem.icons.TVerIcons
import jp.miveza.hamiand1.designsystem.theme.PrimitiveTokens
import jp.miveza.hamiand1.designsystem.theme.TVerRadiusShape
import jp.miveza.hamiand1.designsystem.theme.TVerSpacing
import jp.miveza.hamiand1.designsystem.theme.TVerTextStyle
import jp.miveza.hamiand1.designsystem.theme.semantictokens.ContentPurpose
import jp.miveza.hamiand1.designsystem.theme.semantictokens.SurfacePurpose
import jp.miveza.hamiand1.designsystem.theme.semantictokens.contentToken
import jp.miveza.hamiand1.designsystem.theme.semantictokens.surfaceToken

/**
 * Hands the caller's click callback unchanged to whichever FloatingActionButton the status
 * selects, so every status is clickable, including COMING_SOON.
 */
@Composable
fun SpecialLiveButton(
    status: SpecialLiveButtonStatus,
    clickable: () -> Unit,
) {
    // Follows the system UI mode, not any app-level theme override, and is passed to every
    // surfaceToken and contentToken lookup below so all branches switch palette together.
    val isDarkMode = isSystemInDarkTheme()

    // Over an enum, this when must cover every entry, so adding a status means adding a branch
    // here.
    when (status) {
        // The only branch whose container colour comes from a themed surface token. The others use
        // a fixed white container.
        SpecialLiveButtonStatus.NOW_ON_AIR -> {
            // The 143×56 dp size and shape are fixed and identical in all three branches, so the
            // button keeps the same footprint when the status changes.
            FloatingActionButton(
                onClick = clickable,
                modifier = Modifier.width(143.dp).height(56.dp),
                shape = TVerRadiusShape.S_ROUND,
                containerColor = surfaceToken(SurfacePurpose.SP_LIVE, isDarkMode),
                contentColor = PrimitiveTokens.Default.WHITE,
                content = {
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = TVerSpacing.S_100, end = TVerSpacing.S_200, top = TVerSpacing.S_150, bottom = TVerSpacing.S_150),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Has no tint, so it draws in the button's content colour, which is white
                        // here. A 32 dp box with 3 dp padding leaves 26 dp (32 − 2×3) for the
                        // glyph.
                        Icon(
                            imageVector = TVerIcons.getIcon(TVerIconType.PLAY_CIRCLE, true),
                            contentDescription = null,
                            modifier = Modifier.size(32.dp).padding(3.dp),
                        )
                        // Sets the horizontal gap between the icon and the text column.
                        Spacer(modifier = Modifier.width(TVerSpacing.S_50))
                        // Uses a bare Modifier, so the column wraps its text rather than filling
                        // the row. The row centres it vertically.
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = "Special Live",
                                color = PrimitiveTokens.Gray.T_00,
                                style = TVerTextStyle.headlineXSmall,
                            )
                        }
                    }
                },
            )
        }
        // Same layout as NOW_ON_AIR, but with a white container and the themed tint applied to the
        // icon instead of the container.
        SpecialLiveButtonStatus.DEFAULT -> {
            FloatingActionButton(
                onClick = clickable,
                modifier = Modifier.width(143.dp).height(56.dp),
                shape = TVerRadiusShape.S_ROUND,
                containerColor = PrimitiveTokens.Default.WHITE,
                contentColor = PrimitiveTokens.Default.WHITE,
                content = {
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = TVerSpacing.S_100, end = TVerSpacing.S_200, top = TVerSpacing.S_150, bottom = TVerSpacing.S_150),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The explicit tint overrides the button's content colour, so only this
                        // icon picks up the theme-dependent token.
                        Icon(
                            imageVector = TVerIcons.getIcon(TVerIconType.PLAY_CIRCLE, true),
                            contentDescription = null,
                            modifier = Modifier.size(32.dp).padding(3.dp),
                            tint = contentToken(ContentPurpose.SP_LIVE, isDarkMode),
                        )
                        Spacer(modifier = Modifier.width(TVerSpacing.S_50))
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = "Special Live",
                                color = PrimitiveTokens.Gray.T_00,
                                style = TVerTextStyle.headlineXSmall,
                            )
                        }
                    }
                },
            )
        }
        // The only branch with two text lines. The row's top and bottom padding and the 56 dp
        // height leave the room they must share.
        SpecialLiveButtonStatus.COMING_SOON -> {
            // The content colour is transparent, but every child sets its own tint or colour, so
            // nothing here inherits it.
            FloatingActionButton(
                onClick = clickable,
                modifier = Modifier.width(143.dp).height(56.dp),
                shape = TVerRadiusShape.S_ROUND,
                containerColor = PrimitiveTokens.Default.WHITE,
                contentColor = Color.Transparent,
                content = {
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = TVerSpacing.S_100, end = TVerSpacing.S_200, top = TVerSpacing.S_150, bottom = TVerSpacing.S_150),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            imageVector = TVerIcons.getIcon(TVerIconType.PLAY_CIRCLE, true),
                            contentDescription = null,
                            modifier = Modifier.size(32.dp).padding(3.dp),
                            tint = contentToken(ContentPurpose.SP_LIVE, isDarkMode),
                        )
                        Spacer(modifier = Modifier.width(TVerSpacing.S_50))
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = "Special Live",
                                color = PrimitiveTokens.Gray.T_00,
                                style = TVerTextStyle.headlineXSmall,
                            )
                            // Sets the vertical gap between the label and the status line inside
                            // the wrapping column.
                            Spacer(modifier = Modifier.height(TVerSpacing.S_100))
                            // Uses the same themed token as the icon tint, so the icon and this
                            // line change colour together between light and dark.
                            Text(
                                text = "COMING SOON",
                                color = contentToken(ContentPurpose.SP_LIVE, isDarkMode),
                                style = TVerTextStyle.bodyXSmall,
                            )
                        }
                    }
                },
            )
        }
    }
}

/**
 * Renders each status once on a plain background with a do-nothing click handler.
 */
@Composable
@Preview(showBackground = true)
fun SpecialLiveButtonPreview() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Iterating entries picks up any new status automatically. The trailing lambda fills the
        // clickable parameter.
        SpecialLiveButtonStatus.entries.forEach { status ->
            SpecialLiveButton(status = status) {

            }
            // Adds 16 dp between stacked buttons so their shadows and edges stay distinguishable.
            Spacer(
                modifier = Modifier.height(16.dp)
            )
        }
    }
}

/**
 * The combined annotations produce a plain preview plus light and dark variants, so
 * isSystemInDarkTheme returns both values across them and both token palettes are shown.
 */
@Composable
@Preview(showBackground = true)
@PreviewLightDark
fun SpecialLiveButtonDarkModePreview() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Same stacking as the first preview, so each theme variant shows all statuses.
        SpecialLiveButtonStatus.entries.forEach { status ->
            SpecialLiveButton(status = status) {

            }
            // Keeps the same 16 dp gap as the first preview so the two previews line up when
            // compared.
            Spacer(
                modifier = Modifier.height(16.dp)
            )
        }
    }
}
