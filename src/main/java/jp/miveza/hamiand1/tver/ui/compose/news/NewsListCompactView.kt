/*
 * Shows the news list for the compact-width layout of a list-detail scaffold, picking a loading
 * spinner, the list or an empty view from the UI state. Tapping an item moves the scaffold
 * navigator to the detail pane with that item's id and marks the matching news item read. The list
 * gets a current id only while the detail pane is expanded. The initial index, offset and dispose
 * callback go to NewsList unchanged.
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
@Suppress("LongParameterList")
fun NewsListCompactView(
    state: NewsListUiState,
    initIndex: Int,
    initOffset: Int,
    navigator: ThreePaneScaffoldNavigator<Int>,
    onDisposeList: (LazyListState) -> Unit,
) {
    val backgroundColor = TVerColor.provideTVerColor(type = TVerColor.ColorType.BACKGROUND_PRIMARY)
    // True when the scaffold's primary pane, the detail pane in a list-detail scaffold, is shown
    // expanded.
    val isExpandDetail = navigator.scaffoldValue.primary == PaneAdaptedValue.Expanded

    // Fixed to COMPACT whatever the real window size.
    val widthSizeClass = WindowWidthSizeClass.COMPACT

    // Keyed on state so the lambda is rebuilt with the latest response and never looks up ids in
    // an older list.
    val navigateToDetail: (Int) -> Unit = remember(navigator, state) {
        { id ->
            navigator.navigateTo(pane = ListDetailPaneScaffoldRole.Detail, content = id)
            // Clicks come only from NewsList, which is shown only for HasResponse, so the cast
            // holds there. An id not found gives null, and nothing is marked read.
            val news = (state as NewsListUiState.Success.HasResponse).response.news.firstOrNull { it.id == id }
            news?.read()
        }
    }

    Surface(
        modifier =
            Modifier
                .background(backgroundColor)
                .fillMaxSize(),
    ) {
        when (state) {
            is NewsListUiState.Loading -> {
                Box(
                    modifier =
                        Modifier
                            .background(backgroundColor)
                            .fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(
                        color = TVerColor.provideTVerColor(type = TVerColor.ColorType.CONTENT_ACCENT),
                    )
                }
            }

            is NewsListUiState.Success.HasResponse -> {
                NewsList(
                    response = state.response,
                    currentId =
                        if (isExpandDetail) {
                            (navigator.currentDestination?.content)
                                ?: state.response.news.first().id
                        } else {
                            null
                        },
                    initIndex = initIndex,
                    initOffset = initOffset,
                    windowWidthSizeClass = widthSizeClass,
                    onItemClick = navigateToDetail,
                    onDispose = onDisposeList,
                )
            }

            is NewsListUiState.Success.None -> {
                NewsEmpty()
            }

            else -> {}
        }
    }
}
