/*
 * Shows the news screen as an adaptive list-detail layout driven by HomeNewsViewModel. A
 * list-detail navigator holds which news id is open. The top bar switches between a title with a
 * close button and a back button, depending on whether that navigator can go back. The list pane
 * and the detail pane each pick a compact, medium or expanded view from the window width class.
 * Both panes report tracking tags on resume and pass API failures to onApiError. The detail pane
 * fetches the selected item's detail through the view model and marks that item as read.
 */
package jp.miveza.hamiand1.tver.ui.compose.news

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.layout.AnimatedPane
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffold
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldDestinationItem
import androidx.compose.material3.adaptive.navigation.rememberListDetailPaneScaffoldNavigator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.window.core.layout.WindowWidthSizeClass

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.core.design.theme.TVerColor
import jp.miveza.hamiand1.tver.core.design.theme.TVerTypography
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.ui.fragments.news.HomeNewsViewModel

/**
 * When id is non-null, the screen opens with that news item's detail already stacked on top of the
 * list, so back returns to the list rather than leaving the screen.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class, ExperimentalMaterial3Api::class)
@Composable
fun NewsScreen(
    viewModel: HomeNewsViewModel,
    id: Int? = null,
    backPress: () -> Boolean,
    handleUrl: (String) -> Unit,
    onApiError: (ApiServiceError) -> Unit,
) {
    // Both panes read this list state; the detail pane renders nothing unless it is a HasResponse.
    val listState by viewModel.newsListState.collectAsState()

    // The history always starts with the list pane; the Int content of a destination is the news
    // id shown in the detail pane.
    val contentList = mutableListOf(
        ThreePaneScaffoldDestinationItem<Int>(ListDetailPaneScaffoldRole.List)
    )
    // For example, id = 5 gives the history [List, Detail(5)], so canNavigateBack() is true from
    // the first frame; with id = null the history is just [List].
    id?.let {
        contentList.add(
            ThreePaneScaffoldDestinationItem(
                pane = ListDetailPaneScaffoldRole.Detail,
                content = id
            )
        )
    }
    // The navigator's destination history decides which panes are visible and which id the detail
    // pane shows.
    val navigator = rememberListDetailPaneScaffoldNavigator(
        initialDestinationHistory = contentList
    )

    // System back is taken here only while the history has more than one entry; at the list root
    // the handler is disabled, so the press goes to whatever handler sits outside this screen.
    BackHandler(enabled = navigator.canNavigateBack()) {
        navigator.navigateBack()
    }

    // The string is resolved here because the title lambda below runs in a different composable
    // scope.
    val title = stringResource(R.string.notification)
    Scaffold(
        topBar = {
            val color = TopAppBarDefaults.topAppBarColors().copy(
                containerColor = TVerColor.provideTVerColor(TVerColor.ColorType.BACKGROUND_PRIMARY),
                navigationIconContentColor = TVerColor.provideTVerColor(TVerColor.ColorType.CONTENT_PRIMARY),
                titleContentColor = TVerColor.provideTVerColor(TVerColor.ColorType.CONTENT_PRIMARY),
                actionIconContentColor = TVerColor.provideTVerColor(TVerColor.ColorType.CONTENT_PRIMARY)
            )
            TopAppBar(
                title = {
                    if (!navigator.canNavigateBack()) {
                        // The title appears only at the history root; once a detail is pushed, it
                        // is hidden and the back icon takes its place, so the two slots never show
                        // together.
                        Text(
                            text = title,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = TVerTypography.provideTVerTypography(TVerTypography.TypographyType.TITLE_MEDIUM)
                        )
                    }
                },
                navigationIcon = {
                    if (navigator.canNavigateBack()) {
                        // This back button does the same as the system back handled above, popping
                        // one destination.
                        IconButton(
                            onClick = {
                                navigator.navigateBack()
                            }
                        ) {
                            NavigationBackIcon()
                        }
                    }
                },
                actions = {
                    if (!navigator.canNavigateBack()) {
                        // The close action appears only at the root, where there is nothing left
                        // to pop, and hands leaving the screen to the caller's backPress.
                        IconButton(onClick = { backPress() }) {
                            Icon(
                                Icons.Default.Close,
                                contentDescription = null
                            )
                        }
                    }
                },
                colors = color,
                modifier = Modifier.shadow(elevation = if (isSystemInDarkTheme()) 0.dp else 4.dp)
            )
        },
        content = { innerPadding ->
            Surface(
                modifier = Modifier
                    .padding(innerPadding)
            ) {
                // The horizontal spacer is forced to 0 dp, so the list and detail panes sit flush
                // against each other when the width class allows both to show at once.
                ListDetailPaneScaffold(
                    directive = navigator.scaffoldDirective.copy(
                        horizontalPartitionSpacerSize = 0.dp
                    ),
                    value = navigator.scaffoldValue,
                    listPane = {
                        AnimatedPane {
                            // This fires on every ON_RESUME of the list pane, so the list tag is
                            // sent again each time the user returns to it, not only on first
                            // composition.
                            LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
                                viewModel.sendViewListTVerTag()
                            }

                            // onApiError is called from an effect keyed on the error, so it runs
                            // once for each error while the state stays FAILED.
                            when (val state = listState) {
                                is NewsListUiState.FAILED -> LaunchedEffect(state.error) { onApiError(state.error) }

                                else -> when (currentWindowAdaptiveInfo().windowSizeClass.windowWidthSizeClass) {
                                    // Every width class gets the saved index and offset so its
                                    // list opens at the stored scroll position, plus a callback
                                    // that writes the first visible item index and its scroll
                                    // offset back to the view model.
                                    WindowWidthSizeClass.COMPACT -> {
                                        NewsListCompactView(
                                            state,
                                            viewModel.index,
                                            viewModel.offset,
                                            navigator
                                        ) { viewModel.saveListPosition(it.firstVisibleItemIndex, it.firstVisibleItemScrollOffset) }
                                    }

                                    // Takes the same inputs as the compact view, so the stored
                                    // scroll position carries over when the window width class
                                    // changes.
                                    WindowWidthSizeClass.MEDIUM -> {
                                        NewsListMediumView(
                                            state,
                                            viewModel.index,
                                            viewModel.offset,
                                            navigator
                                        ) { viewModel.saveListPosition(it.firstVisibleItemIndex, it.firstVisibleItemScrollOffset) }
                                    }

                                    // Takes the same inputs again; the navigator lets the list
                                    // view push a Detail destination when an item is selected.
                                    WindowWidthSizeClass.EXPANDED -> {
                                        NewsListExpandedView(
                                            state,
                                            viewModel.index,
                                            viewModel.offset,
                                            navigator
                                        ) { viewModel.saveListPosition(it.firstVisibleItemIndex, it.firstVisibleItemScrollOffset) }
                                    }
                                }
                            }
                        }
                    },
                    detailPane = {
                        val state = listState
                        if (state !is NewsListUiState.Success.HasResponse) return@ListDetailPaneScaffold
                        // Without a selected destination, the first news item is shown
                        val selectedId =
                            navigator.currentDestination?.content ?: state.response.news.first().id
                        AnimatedPane {
                            // Keyed on selectedId, so the effect re-runs only when the selection
                            // changes. It requests the detail and then sets the matching list item
                            // as read; an id with no match in the list is skipped by firstOrNull.
                            LaunchedEffect(selectedId) {
                                viewModel.fetchNewsDetail(selectedId)
                                (listState as NewsListUiState.Success.HasResponse)
                                    .response
                                    .news
                                    .firstOrNull { it.id == selectedId }
                                    ?.read()
                            }
                            // Sends the detail tag on each resume and again whenever selectedId
                            // changes; there is nothing to undo on pause or dispose, so that block
                            // is empty.
                            LifecycleResumeEffect(selectedId) {
                                viewModel.sendViewDetailTVerTag(selectedId)
                                onPauseOrDispose { }
                            }

                            // The detail state is collected inside the detail pane, so it is
                            // observed only while this pane is composed.
                            val detailState by viewModel.newsDetailState.collectAsState()
                            // A Failed detail goes to onApiError and no detail view is drawn; any
                            // other state, including loading ones, is handed to the width-specific
                            // view.
                            when (val detail = detailState) {
                                is NewsDetailUiState.Failed -> onApiError(detail.error)
                                else -> when (currentWindowAdaptiveInfo().windowSizeClass.windowWidthSizeClass) {
                                    // Every width class gets the same three inputs; handleUrl lets
                                    // the detail view pass on the URLs it opens.
                                    WindowWidthSizeClass.COMPACT -> {
                                        NewsDetailCompactView(
                                            detail,
                                            navigator,
                                            handleUrl
                                        )
                                    }

                                    // Same inputs as compact; only the layout differs by width
                                    // class.
                                    WindowWidthSizeClass.MEDIUM -> {
                                        NewsDetailMediumView(
                                            detail,
                                            navigator,
                                            handleUrl
                                        )
                                    }

                                    // In expanded width this pane usually shows beside the list,
                                    // so the navigator lets the detail view react to list
                                    // selections.
                                    WindowWidthSizeClass.EXPANDED -> {
                                        NewsDetailExpandedView(
                                            detail,
                                            navigator,
                                            handleUrl
                                        )
                                    }
                                }
                            }
                        }
                    },
                    modifier = Modifier.background(TVerColor.provideTVerColor(TVerColor.ColorType.BACKGROUND_PRIMARY))
                )
            }
        }
    )
}
