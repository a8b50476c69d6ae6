/*
 * Draws a small rounded label badge whose colors, text and optional leading icon are chosen from a
 * LabelType and a LabelSize, followed by light and dark previews. AtomLabel reads the system
 * dark-theme flag once and passes it with the label type to the color helpers, so background and
 * tint always follow the same theme. It takes its text from optionText when one is given, and
 * otherwise from a string resource picked by type. Height, padding, icon and text sizes come from
 * helpers keyed by LabelSize, while font weight and line height also depend on LabelType. The
 * previews show each of the seven types at L and S, in both modes.
 */
package jp.miveza.hamiand1.designsystem.component.atoms.labels

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.miveza.hamiand1.designsystem.R
import jp.miveza.hamiand1.designsystem.icons.TVerIconType
import jp.miveza.hamiand1.designsystem.icons.TVerIcons

/**
 * Callers must pass labelType and labelSize, since they have no defaults. iconType defaults to
 * NONE, which draws no icon, and optionText defaults to null, which uses the built-in text for the
 * type.
 */
@Composable
fun AtomLabel(
    modifier: Modifier = Modifier,
    labelType: LabelType,
    labelSize: LabelSize,
    iconType: TVerIconType = TVerIconType.NONE,
    optionText: String? = null,
) {
    // The dark-mode flag comes from the system configuration rather than from an app theme. This
    // is why the preview annotations that set UI_MODE_NIGHT_YES switch the colors.
    val isDarkMode = isSystemInDarkTheme()
    // Background and tint are resolved from the same labelType and isDarkMode pair. Icon and text
    // share tintColor, so they always render in one color.
    val bgColor = labelBackgroundColor(labelType, isDarkMode)
    val tintColor = labelTintColor(labelType, isDarkMode)
    // Any non-null optionText wins over the type's resource string. For example, Duration with
    // optionText "240分" shows that string instead of R.string.opened. This when is used as an
    // expression and has no else branch, so a new LabelType subtype fails to compile until a
    // branch is added here.
    val text = optionText ?: when (labelType) {
        is RealTime -> stringResource(R.string.realtime)
        is ChasePlay -> stringResource(R.string.chase_play)
        is Closed -> stringResource(R.string.closed)
        is Duration -> stringResource(R.string.opened)
        is Commentary -> stringResource(R.string.commentary)
        is Default -> stringResource(R.string.text_default)
        is SpecialLive -> stringResource(R.string.special_live)
    }
    // The caller's modifier is applied first and the fixed height and 2.dp rounded background are
    // chained after it. The background is clipped to the rounded shape and sized to the label's
    // height.
    Box(
        modifier = modifier
            .height(labelHeight(labelSize))
            .background(
                color = bgColor,
                shape = RoundedCornerShape(2.dp),
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The same padding value is used for start and end, so the content sits symmetrically
        // inside the badge.
        val labelPadding = labelPadding(labelSize)
        // fillMaxHeight makes the Row span the Box's fixed height. Without it, CenterVertically
        // would only center items within the Row's own content height.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = labelPadding, end = labelPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon slot and its trailing gap appear together or not at all. A label with NONE
            // therefore starts its text right after the padding, with no empty space.
            if (iconType != TVerIconType.NONE) {
                // The icon sits centered in a fixed-size box from iconBoxSize, so the slot width
                // depends only on labelSize even if iconSize is smaller.
                Box(
                    modifier = Modifier.size(iconBoxSize(labelSize)),
                    contentAlignment = Alignment.Center,
                ) {
                    // The icon takes the same tintColor as the text, so it follows the theme and
                    // label type without separate color logic.
                    Icon(
                        TVerIcons.getIcon(iconType, true),
                        contentDescription = "icon",
                        modifier = Modifier
                            .size(iconSize(labelSize)),
                        tint = tintColor,
                    )
                }
                // The 4.dp gap separates the icon box from the text and is only added when an icon
                // is drawn.
                Spacer(modifier = Modifier.width(4.dp))
            }
            // Font size depends only on labelSize and weight only on labelType. Line height takes
            // both, so changing either parameter can change the text's vertical metrics.
            Text(
                text = text,
                color = tintColor,
                fontSize = textSize(labelSize),
                fontWeight = textWeight(labelType),
                lineHeight = lineHeight(labelType, labelSize),
            )
        }
    }
}

/**
 * Each light preview stacks an L and an S label of one type with 8.dp between them, aligned to the
 * start.
 */
@Composable
@Preview(showBackground = true)
fun AtomLabelRealTimePreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        AtomLabel(
            labelType = RealTime,
            labelSize = L,
            iconType = TVerIconType.HEART,
        )
        AtomLabel(
            labelType = RealTime,
            labelSize = S,
            iconType = TVerIconType.HEART,
        )
    }
}

/**
 * The dark preview repeats the light one under UI_MODE_NIGHT_YES, so isSystemInDarkTheme returns
 * true and the dark color branch is shown.
 */
@Composable
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
fun AtomLabelRealTimeDarkModePreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        AtomLabel(
            labelType = RealTime,
            labelSize = L,
            iconType = TVerIconType.HEART,
        )
        AtomLabel(
            labelType = RealTime,
            labelSize = S,
            iconType = TVerIconType.HEART,
        )
    }
}

@Composable
@Preview(showBackground = true)
fun AtomLabelChasePlayPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        AtomLabel(
            labelType = ChasePlay,
            labelSize = L,
            iconType = TVerIconType.HEART,
        )
        AtomLabel(
            labelType = ChasePlay,
            labelSize = S,
            iconType = TVerIconType.HEART,
        )
    }
}

@Composable
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
fun AtomLabelChasePlayDarkModePreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        AtomLabel(
            labelType = ChasePlay,
            labelSize = L,
            iconType = TVerIconType.HEART,
        )
        AtomLabel(
            labelType = ChasePlay,
            labelSize = S,
            iconType = TVerIconType.HEART,
        )
    }
}

@Composable
@Preview(showBackground = true)
fun AtomLabelClosedPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        AtomLabel(
            labelType = Closed,
            labelSize = L,
            iconType = TVerIconType.HEART,
        )
        AtomLabel(
            labelType = Closed,
            labelSize = S,
            iconType = TVerIconType.HEART,
        )
    }
}

@Composable
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
fun AtomLabelClosedDarkModePreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        AtomLabel(
            labelType = Closed,
            labelSize = L,
            iconType = TVerIconType.HEART,
        )
        AtomLabel(
            labelType = Closed,
            labelSize = S,
            iconType = TVerIconType.HEART,
        )
    }
}

@Composable
@Preview(showBackground = true)
fun AtomLabelDurationPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Duration is given explicit optionText here, so the preview shows the override path
        // rather than the R.string.opened fallback.
        AtomLabel(
            labelType = Duration,
            labelSize = L,
            iconType = TVerIconType.HEART,
            optionText = "240分",
        )
        AtomLabel(
            labelType = Duration,
            labelSize = S,
            iconType = TVerIconType.HEART,
            optionText = "240分",
        )
    }
}

@Composable
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
fun AtomLabelDurationDarkModePreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        AtomLabel(
            labelType = Duration,
            labelSize = L,
            iconType = TVerIconType.HEART,
            optionText = "240分",
        )
        AtomLabel(
            labelType = Duration,
            labelSize = S,
            iconType = TVerIconType.HEART,
            optionText = "240分",
        )
    }
}

@Composable
@Preview(showBackground = true)
fun AtomLabelCommentaryPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        AtomLabel(
            labelType = Commentary,
            labelSize = L,
            iconType = TVerIconType.HEART,
        )
        AtomLabel(
            labelType = Commentary,
            labelSize = S,
            iconType = TVerIconType.HEART,
        )
    }
}

@Composable
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
fun AtomLabelCommentaryDarkModePreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        AtomLabel(
            labelType = Commentary,
            labelSize = L,
            iconType = TVerIconType.HEART,
        )
        AtomLabel(
            labelType = Commentary,
            labelSize = S,
            iconType = TVerIconType.HEART,
        )
    }
}

@Composable
@Preview(showBackground = true)
fun AtomLabelDefaultPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Default also passes optionText, so R.string.text_default is not the text shown in this
        // preview.
        AtomLabel(
            labelType = Default,
            labelSize = L,
            iconType = TVerIconType.HEART,
            optionText = "デフォルト",
        )
        AtomLabel(
            labelType = Default,
            labelSize = S,
            iconType = TVerIconType.HEART,
            optionText = "デフォルト",
        )
    }
}

@Composable
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
fun AtomLabelDefaultDarkModePreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        AtomLabel(
            labelType = Default,
            labelSize = L,
            iconType = TVerIconType.HEART,
            optionText = "デフォルト",
        )
        AtomLabel(
            labelType = Default,
            labelSize = S,
            iconType = TVerIconType.HEART,
            optionText = "デフォルト",
        )
    }
}

@Composable
@Preview(showBackground = true)
fun AtomLabelSpecialLivePreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // SpecialLive previews use PLAY_CIRCLE, while the other types use HEART. This checks a
        // different icon through the same tinted icon slot.
        AtomLabel(
            labelType = SpecialLive,
            labelSize = L,
            iconType = TVerIconType.PLAY_CIRCLE,
        )
        AtomLabel(
            labelType = SpecialLive,
            labelSize = S,
            iconType = TVerIconType.PLAY_CIRCLE,
        )
    }
}

@Composable
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
fun AtomLabelSpecialLiveDarkModePreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Both SpecialLive dark labels omit optionText, so their text comes from
        // R.string.special_live under the dark color branch.
        AtomLabel(
            labelType = SpecialLive,
            labelSize = L,
            iconType = TVerIconType.PLAY_CIRCLE,
        )
        AtomLabel(
            labelType = SpecialLive,
            labelSize = S,
            iconType = TVerIconType.PLAY_CIRCLE,
        )
    }
}
