/*
 * Shows a news detail pane laid out for a medium-width window, choosing its content from
 * NewsDetailUiState: a centered spinner while loading, a vertically scrollable NewsArticle on
 * success, and nothing on failure. Every layer paints the same primary background, so no gaps of
 * another color show. An article click reaches onUrlClick only when the response carries a
 * targetURL and a callback was supplied.
 */
package jp.miveza.hamiand1.tver.ui.compose.news

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.window.core.layout.WindowWidthSizeClass
import jp.miveza.hamiand1.tver.core.design.theme.TVerColor
import jp.miveza.hamiand1.tver.core.design.theme.TVerColor.ColorType

@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
fun NewsDetailMediumView(
    state: NewsDetailUiState,
    navigator: ThreePaneScaffoldNavigator<Int>,
    onUrlClick: ((String) -> Unit)? = null,
) {
    // The scroll position is remembered across recompositions, so an update to the Success content
    // keeps the reader's place instead of jumping back to the top.
    val scrollState = rememberScrollState()
    // Resolved once and reused on the Surface and on every nested Box, so the layers share one
    // background color.
    val backgroundColor = TVerColor.provideTVerColor(ColorType.BACKGROUND_PRIMARY)
    Surface(modifier = Modifier.background(backgroundColor).fillMaxSize()) {
        Box(
            modifier = Modifier.background(backgroundColor).fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The Failed branch renders an empty area, so the user sees only the background.
            when (state) {
                is NewsDetailUiState.Loading -> {
                    Box(
                        modifier = Modifier.background(backgroundColor).fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The spinner takes the accent surface color so it stands out against the
                        // primary background.
                        CircularProgressIndicator(color = TVerColor.provideTVerColor(ColorType.SURFACE_ACCENT))
                    }
                }

                is NewsDetailUiState.Success -> {
                    Box(
                        modifier = Modifier.background(backgroundColor).fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // verticalScroll sits first in the chain, so the background and full width
                        // apply to the scrolled content.
                        Box(
                            modifier =
                                Modifier
                                    .verticalScroll(scrollState)
                                    .background(backgroundColor)
                                    .fillMaxWidth(),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // The width class is fixed at MEDIUM whatever the real window size is.
                            // The click does nothing when targetURL or onUrlClick is null.
                            NewsArticle(
                                news = state.response,
                                windowWidthSizeClass = WindowWidthSizeClass.MEDIUM,
                                onClick = {
                                    (state as NewsDetailUiState.Success)
                                        .response.targetURL
                                        ?.let { url -> onUrlClick?.invoke(url) }
                                },
                            )
                        }
                    }
                }
                is NewsDetailUiState.Failed -> {
                }
            }
        }
    }
}
