/*
 * Wraps the given content in a Box under a ripple configuration colored with HIGHLIGHT_SECONDARY,
 * so Material 3 components composed inside draw their ripples in that color.
 */
package jp.miveza.hamiand1.tver.core.design.component.buttons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import jp.miveza.hamiand1.tver.core.design.theme.TVerColor

@Composable
fun ButtonRippleTheme(
    content: @Composable BoxScope.() -> Unit
) {
    val ripple = RippleConfiguration(
        color = TVerColor.provideTVerColor(TVerColor.ColorType.HIGHLIGHT_SECONDARY)
    )
    // Only content composed inside this provider sees the ripple; anything outside keeps the
    // inherited configuration.
    CompositionLocalProvider(LocalRippleConfiguration provides ripple) {
        Box(content = content)
    }
}
