/*
 * Shows the news list for an expanded-width window, picking between a loading spinner, an empty
 * view and the list according to the UI state. The list-detail scaffold navigator decides whether
 * the detail pane is expanded. When it is, the list highlights the item shown there. Tapping an
 * item opens that item's detail through the navigator and marks the item read. The scroll position
 * comes in through initIndex and initOffset, and the list state goes back out through
 * onDisposeList.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.window.core.layout.WindowWidthSizeClass
import jp.miveza.hamiand1.tver.core.design.theme.TVerColor

@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
fun NewsListExpandedView(
    state: NewsListUiState,
    initIndex: Int,
    initOffset: Int,
    navigator: ThreePaneScaffoldNavigator<Int>,
    onDisposeList: (LazyListState) -> Unit,
) {
    val backgroundColor = TVerColor.provideTVerColor(TVerColor.ColorType.BACKGROUND_PRIMARY)
    // In a list-detail scaffold the primary pane is the detail pane, so this is true only while
    // the detail pane is expanded.
    val isExpandDetail = navigator.scaffoldValue.primary == PaneAdaptedValue.Expanded
    Surface(modifier = Modifier
        .background(backgroundColor)
        .fillMaxSize()) {
        // Any state other than the three checked here leaves the Surface with no content.
        if (state is NewsListUiState.Loading) {
            Box(
                modifier = Modifier
                    .background(color = backgroundColor)
                    .fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    color = TVerColor.provideTVerColor(TVerColor.ColorType.CONTENT_ACCENT),
                )
            }
        } else if (state is NewsListUiState.Success.None) {
            NewsEmpty()
        } else if (state is NewsListUiState.Success.HasResponse) {
            NewsList(
                response = state.response,
                // With the detail pane shown, highlight the current destination or the first item
                currentId = if (isExpandDetail) {
                    // The destination content is the news id passed to navigateTo in onItemClick,
                    // so it can be compared with item ids directly.
                    navigator.currentDestination?.content
                        ?: state.response.news.first().id
                } else null,
                initIndex = initIndex,
                initOffset = initOffset,
                windowWidthSizeClass = WindowWidthSizeClass.EXPANDED,
                onItemClick = remember(navigator, state) {
                    { id: Int ->
                        navigator.navigateTo(ListDetailPaneScaffoldRole.Detail, id)
                        // This runs after navigation. If find matches no item, read() is not
                        // called.
                        state.response.news.find { it.id == id }?.read()
                    }
                },
                onDispose = onDisposeList,
            )
        }
    }
}
