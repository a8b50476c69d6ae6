/*
 * Renders the compact news detail screen from a NewsDetailUiState: a centered spinner while
 * loading, a vertically scrollable article on success, and an empty background surface for the
 * failed or any other state. Taps on the article forward the news item's target URL to the caller.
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

/**
 * スマートフォン向けのニュース詳細画面のUI（Compact）です。
 *
 * @param state 画面の状態としてViewModelから受け取ったUiState
 * @param onUrlClick 画面起動用のリンクを押したときの処理
 */
@ExperimentalMaterial3AdaptiveApi
@Composable
internal fun NewsDetailCompactView(
    state: NewsDetailUiState,
    navigator: ThreePaneScaffoldNavigator<Int>,
    onUrlClick: ((String) -> Unit)? = null,
) {
    // Remembered at the top of the composable, outside the when, so the scroll position survives
    // recompositions while the state stays Success.
    val scrollState = rememberScrollState()
    // Resolved once and reused by the Surface and every Box, so each layer paints the same
    // background.
    val backgroundColor = TVerColor.provideTVerColor(TVerColor.ColorType.BACKGROUND_PRIMARY)
    Surface(
        modifier = Modifier
            .background(backgroundColor)
            .fillMaxSize()
    ) {
        // Only Loading and Success draw content; Failed and any other state leave the Surface
        // showing just its background.
        when (state) {
            // ローディング中は中心にProgressIndicatorを表示
            is NewsDetailUiState.Loading -> {
                Box(
                    modifier = Modifier
                        .background(backgroundColor)
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = TVerColor.provideTVerColor(TVerColor.ColorType.CONTENT_ACCENT))
                }
            }
            // 取得が成功したら記事を表示
            is NewsDetailUiState.Success -> {
                Box(
                    modifier = Modifier
                        .background(backgroundColor)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // This inner Box carries the scroll modifier, so an article taller than the
                    // screen scrolls inside the outer Box.
                    Box(
                        modifier = Modifier
                            .verticalScroll(scrollState)
                            .background(backgroundColor)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The size class is fixed to COMPACT here rather than measured. A tap
                        // calls onUrlClick only when both targetURL and onUrlClick are non-null;
                        // otherwise it does nothing.
                        NewsArticle(
                            news = state.response,
                            windowWidthSizeClass = WindowWidthSizeClass.COMPACT,
                            onClick = {
                                state.response.targetURL?.let { onUrlClick?.invoke(it) }
                            },
                        )
                    }
                }
            }

            is NewsDetailUiState.Failed -> {
            }

            else -> {
            }
        }
    }
}
