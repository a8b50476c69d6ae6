/*
 * Renders a full-width scrollable list of news items, restoring the scroll position from the given
 * index and offset and returning the live scroll state to the caller when the list leaves
 * composition.
 */
package jp.miveza.hamiand1.tver.ui.compose.news

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.window.core.layout.WindowWidthSizeClass
import jp.miveza.hamiand1.tver.core.design.theme.TVerColor
import jp.miveza.hamiand1.tver.domain.model.news.NewsList

@Composable
fun NewsList(
    response: NewsList,
    currentId: Int?,
    initIndex: Int,
    initOffset: Int,
    windowWidthSizeClass: WindowWidthSizeClass,
    onItemClick: (newsID: Int) -> Unit,
    onDispose: (lazyListState: LazyListState) -> Unit,
) {
    // The initial index and offset only apply when the state is first remembered, so later changes
    // to initIndex or initOffset do not move an existing list.
    val lazyListState =
        rememberLazyListState(initialFirstVisibleItemIndex = initIndex, initialFirstVisibleItemScrollOffset = initOffset)
    // Hand the current scroll state back when the list leaves composition
    DisposableEffect(Unit) {
        // Keying the effect on Unit keeps it from restarting on recomposition, so the callback
        // runs once, at disposal.
        onDispose {
            onDispose(lazyListState)
        }
    }
    val rootModifier =
        Modifier
            .background(TVerColor.provideTVerColor(TVerColor.ColorType.BACKGROUND_PRIMARY))
            .fillMaxWidth()

    LazyColumn(
        modifier = rootModifier,
        state = lazyListState,
    ) {
        // An item whose id equals currentId shows as both selected and read even if isRead is
        // false. For example, id 5 with currentId 5 is marked read, and a null currentId selects
        // nothing.
        items(response.news) { news ->
            NewsListItem(
                title = news.title,
                category = news.label,
                readDateTime = news.openAt,
                alreadyRead = news.isRead || news.id == currentId,
                isSelected = news.id == currentId,
                windowWidthSizeClass = windowWidthSizeClass,
                onClick = {
                    onItemClick.invoke(news.id)
                },
            )
        }
    }
}
