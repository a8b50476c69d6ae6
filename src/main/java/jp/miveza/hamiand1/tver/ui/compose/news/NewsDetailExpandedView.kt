/*
 * Renders the news detail pane of the expanded layout, choosing by UI state between a centred
 * spinner, a vertically scrolling article, or an empty body on failure. The scaffold navigator is
 * only read, to decide whether a divider is drawn; nothing here navigates. Taps on the article
 * reach the optional URL callback only when the response has a target URL.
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
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.window.core.layout.WindowWidthSizeClass
import jp.miveza.hamiand1.tver.core.design.theme.TVerColor
import jp.miveza.hamiand1.tver.core.design.theme.TVerColor.ColorType

/**
 * ニュース詳細EXPANDEDレイアウト: 記事全文表示
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
fun NewsDetailExpandedView(
    state: NewsDetailUiState,
    navigator: ThreePaneScaffoldNavigator<Int>,
    onUrlClick: ((String) -> Unit)? = null,
) {
    // Remembered outside the state branches, so the scroll position persists across
    // recompositions, even when the state leaves Success and returns.
    val scrollState = rememberScrollState()
    val backgroundColor = TVerColor.provideTVerColor(ColorType.BACKGROUND_PRIMARY)

    Surface(modifier = Modifier.background(backgroundColor).fillMaxSize()) {
        // 戻れない（一覧と並んで表示されている）ときだけ区切り線を出す
        val showDivider = !navigator.canNavigateBack()
        Box(
            modifier = Modifier
                .background(backgroundColor)
                .fillMaxWidth(),
        ) {
            // The Failed branch draws nothing, so only the background and, when shown, the divider
            // remain.
            when (state) {
                is NewsDetailUiState.Loading -> {
                    Box(
                        modifier = Modifier.background(backgroundColor).fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(
                            color = TVerColor.provideTVerColor(ColorType.CONTENT_ACCENT),
                        )
                    }
                }

                is NewsDetailUiState.Success -> {
                    Box(
                        modifier = Modifier.background(backgroundColor).fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                    ) {
                        Box(
                            modifier = Modifier
                                .verticalScroll(scrollState)
                                .background(backgroundColor)
                                .fillMaxWidth(),
                        ) {
                            // The size class is fixed to EXPANDED rather than measured, because
                            // this view only serves the expanded layout. If targetURL or
                            // onUrlClick is null, the click does nothing.
                            NewsArticle(
                                news = state.response,
                                windowWidthSizeClass = WindowWidthSizeClass.EXPANDED,
                                onClick = { state.response.targetURL?.let { onUrlClick?.invoke(it) } },
                            )
                        }
                    }
                }

                is NewsDetailUiState.Failed -> {
                }
            }

            // Drawn after the content in the same Box, so it is layered over the content at the
            // Box's default top-start position.
            if (showDivider) {
                VerticalDivider(color = TVerColor.provideTVerColor(ColorType.BORDER_PRIMARY))
            }
        }
    }
}
