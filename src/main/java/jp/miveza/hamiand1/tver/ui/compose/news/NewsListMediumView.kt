/*
 * Shows the news list for a medium-width window in a list-detail scaffold, choosing a centered
 * spinner, the list or an empty view from the UI state. Any other state, such as FAILED, leaves
 * the surface blank. Selection and clicks go through the shared navigator, so the list and the
 * detail pane stay on the same news id.
 */
package jp.miveza.hamiand1.tver.ui.compose.news

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.layout.PaneAdaptedValue
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.window.core.layout.WindowWidthSizeClass
import jp.miveza.hamiand1.tver.core.design.theme.TVerColor

@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
fun NewsListMediumView(
    state: NewsListUiState,
    initIndex: Int,
    initOffset: Int,
    navigator: ThreePaneScaffoldNavigator<Int>,
    onDisposeList: (LazyListState) -> Unit,
) {
    val backgroundColor = TVerColor.provideTVerColor(TVerColor.ColorType.BACKGROUND_PRIMARY)
    // Selection is highlighted only when the primary pane is expanded. Otherwise currentId is null
    // and no row is marked.
    val isExpandDetail = navigator.scaffoldValue.primary == PaneAdaptedValue.Expanded

    Surface(modifier = Modifier.background(backgroundColor).fillMaxSize()) {
        when (state) {
            NewsListUiState.Loading -> {
                Box(
                    modifier = Modifier.background(backgroundColor).fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(
                        color = TVerColor.provideTVerColor(TVerColor.ColorType.CONTENT_ACCENT),
                    )
                }
            }

            is NewsListUiState.Success.HasResponse -> {
                // A click first navigates the detail pane to the clicked id, then calls read() on
                // the first news item with that id. An unknown id only navigates.
                NewsList(
                    response = state.response,
                    currentId =  if (isExpandDetail) {
                        // If the navigator has no destination content yet, the first news item's
                        // id is highlighted.
                        navigator.currentDestination?.content ?: state.response.news.first().id
                    } else null,
                    initIndex = initIndex,
                    initOffset = initOffset,
                    windowWidthSizeClass = WindowWidthSizeClass.MEDIUM,
                    onItemClick = { id ->
                        navigator.navigateTo(ListDetailPaneScaffoldRole.Detail, id)
                        state.response.news.firstOrNull { it.id == id }?.read()
                    },
                    onDispose =  onDisposeList,
                )
            }

            is NewsListUiState.Success.None -> {
                NewsEmpty()
            }

            else -> { }
        }
    }
}
