/*
 * Keeps the news screen's icons as composable lambda values that can be passed wherever a () ->
 * Unit composable is expected.
 */
package jp.miveza.hamiand1.tver.ui.compose.news

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import jp.miveza.hamiand1.R

/**
 * ニュース画面 Composable群
 */

internal val NavigationBackIcon = @Composable {
    // The description is a literal string, so it does not follow the device language.
    Icon(
        painter = painterResource(id = R.drawable.arrow_back_outline),
        contentDescription = "戻る"
    )
}

internal val CloseIcon = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.close_outline),
        contentDescription = "閉じる"
    )
}
