/*
 * Shows a full-screen placeholder saying there is no news yet, with outer padding that grows on
 * wider windows.
 */
package jp.miveza.hamiand1.tver.ui.compose.news

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.window.core.layout.WindowWidthSizeClass
import jp.miveza.hamiand1.designsystem.icons.TVerIconType
import jp.miveza.hamiand1.designsystem.icons.TVerIcons
import jp.miveza.hamiand1.designsystem.theme.TVerSpacing
import jp.miveza.hamiand1.tver.core.design.component.ContentsEmpty
import jp.miveza.hamiand1.tver.core.design.theme.TVerColor

@Composable
internal fun NewsEmpty() {
    val sizeClass = currentWindowAdaptiveInfo().windowSizeClass.windowWidthSizeClass
    // Compact widths get S_200 while medium and expanded share S_400; any other width class
    // reaches error(), which throws IllegalStateException during composition.
    val padding = when (sizeClass) {
        WindowWidthSizeClass.COMPACT ->
            TVerSpacing.S_200

        WindowWidthSizeClass.MEDIUM ->
            TVerSpacing.S_400

        WindowWidthSizeClass.EXPANDED ->
            TVerSpacing.S_400

        else -> error("Unknown Window Size")
    }
    // Background is applied before padding, so the padded margin is still filled with the primary
    // background colour.
    Box(
        modifier = Modifier
            .background(TVerColor.provideTVerColor(TVerColor.ColorType.BACKGROUND_PRIMARY))
            .fillMaxSize()
            .padding(padding)
    ) {
        // The title is fixed text, and the icon is requested with false as the second getIcon
        // argument.
        ContentsEmpty(
            icon = TVerIcons.getIcon(TVerIconType.EXCLAMATION_CIRCLE, false),
            title = "お知らせはまだありません"
        )
    }
}
