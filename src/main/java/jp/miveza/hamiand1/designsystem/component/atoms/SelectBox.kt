/*
 * Renders a single-choice select box: a bordered field that shows the current entry and opens a
 * dropdown listing every entry. SelectBox holds the open/closed flag and the selected index as
 * Compose state; both the field and each menu row are drawn by SelectBoxItem. Tapping the field
 * sets the flag, and picking a row stores its index, closes the menu, then reports the index to
 * the caller. SelectBoxItem turns a ButtonSize and the enabled flag into text sizes, weights,
 * colours and icon sizes. Two previews show every size in both enabled and disabled states.
 */
package jp.miveza.hamiand1.designsystem.component.atoms

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import jp.miveza.hamiand1.designsystem.component.atoms.params.ButtonSize
import jp.miveza.hamiand1.designsystem.icons.TVerIconType
import jp.miveza.hamiand1.designsystem.icons.TVerIcons

/**
 * Requires a non-empty items list, because the field always reads items[selectedIndex] and starts
 * at index 0. An empty list makes that lookup throw IndexOutOfBoundsException. The callback
 * receives a position in items, not the entry itself.
 */
@Composable
fun SelectBox(
    modifier: Modifier = Modifier,
    buttonSize: ButtonSize,
    enable: Boolean,
    items: List<SelectBoxProps>,
    clickable: (Int) -> Unit,
) {
    // The menu is open only while this is true. The field sets it, and both a pick and a dismiss
    // clear it.
    var expanded: Boolean by remember { mutableStateOf(false) }
    // This index is remembered per items: a different list starts again at its first entry, so the
    // items[selectedIndex] lookup stays within a shorter list.
    var selectedIndex by remember(items) { mutableIntStateOf(0) }
    // Only the outer frame uses this height. Text and icon sizes for the same ButtonSize are
    // chosen separately in SelectBoxItem.
    val height =
        when (buttonSize) {
            ButtonSize.L -> 48.dp
            ButtonSize.M -> 48.dp
            ButtonSize.S -> 32.dp
            ButtonSize.L_ICON -> 48.dp
            ButtonSize.S_ICON -> 32.dp
        }

    var mItem by remember { mutableIntStateOf(0) }
    // The border and its rounded corners are drawn on the caller's modifier after the fixed height
    // is applied, so the outline wraps the whole field.
    Column(
        modifier =
        modifier
            .height(height)
            .border(BorderStroke(1.dp, Color(0xFFd1d9ea)), RoundedCornerShape(4.dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // The field shows the chosen entry with the default expand arrow. When enable is false,
        // clickable() ignores taps, so a disabled box can never open its menu.
        SelectBoxItem(
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = 0.dp, start = 8.dp, end = 8.dp, bottom = 0.dp)
                .clickable(enabled = enable) {
                    // Only opening happens here. Closing is left to the menu's own dismiss and
                    // pick handlers.
                    expanded = true
                },
            props = items[selectedIndex],
            enable = enable,
            buttonSize = buttonSize,
        )
        // The menu is 80% of the width it is given, so it does not match the field's width
        // exactly.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.fillMaxWidth(0.8f),
        ) {
            // Rows draw without the arrow. On a pick, selectedIndex is updated before clickable
            // runs, so the callback and the next recomposition both see the new index. indexOf
            // uses equals, so if two entries compare equal, the first one's index is chosen.
            items.forEach { item ->
                DropdownMenuItem(
                    text = {
                        SelectBoxItem(
                            props = item,
                            enable = enable,
                            buttonSize = buttonSize,
                            showExpandMore = false,
                        )
                    },
                    onClick = {
                        selectedIndex = items.indexOf(item)
                        expanded = false
                        clickable(selectedIndex)
                    },
                )
            }
        }
    }
}

/**
 * Draws one row: an optional leading icon, the main text, a flexible gap, the subtext, and an
 * optional trailing arrow. Every size-dependent value comes from a when over ButtonSize. A new
 * ButtonSize constant must therefore be added to each of these when blocks.
 */
@Composable
fun SelectBoxItem(
    modifier: Modifier = Modifier,
    props: SelectBoxProps,
    enable: Boolean,
    buttonSize: ButtonSize,
    iconType: TVerIconType = TVerIconType.NONE,
    showExpandMore: Boolean = true,
) {
    // Disabled text keeps the same base colour at 30% alpha, so enabled and disabled rows differ
    // only in opacity.
    val textColor = if (enable) Color(0xFF202837) else Color(0xFF202837).copy(alpha = 0.3f)
    val textFontSize =
        when (buttonSize) {
            ButtonSize.L -> 15.sp
            ButtonSize.M -> 13.sp
            ButtonSize.S -> 12.sp
            ButtonSize.L_ICON -> 15.sp
            ButtonSize.S_ICON -> 12.sp
        }
    val textFontWeight =
        when (buttonSize) {
            ButtonSize.L -> FontWeight.W600
            ButtonSize.M -> FontWeight.W300
            ButtonSize.S -> FontWeight.W300
            ButtonSize.L_ICON -> FontWeight.W600
            ButtonSize.S_ICON -> FontWeight.W300
        }

    // This base colour already has its own alpha of 190. copy(alpha = 0.3f) replaces that alpha
    // rather than multiplying it.
    val subTextColor = if (enable) Color(150, 121, 163, 190) else Color(150, 121, 163, 190).copy(alpha = 0.3f)
    val subTextFontSize =
        when (buttonSize) {
            ButtonSize.L -> 12.sp
            ButtonSize.M -> 12.sp
            ButtonSize.S -> 11.sp
            ButtonSize.L_ICON -> 15.sp
            ButtonSize.S_ICON -> 12.sp
        }
    val subTextFontWeight =
        when (buttonSize) {
            ButtonSize.L -> FontWeight.W300
            ButtonSize.M -> FontWeight.W300
            ButtonSize.S -> FontWeight.W300
            ButtonSize.L_ICON -> FontWeight.W300
            ButtonSize.S_ICON -> FontWeight.W300
        }

    // iconSize sets the outer box for the leading icon and the arrow, while iConSize below sets
    // the glyph inside it. For L, a 20dp glyph is centred in a 24dp box. For S, a 13.3dp glyph is
    // centred in a 16dp box.
    val iconSize: Dp =
        when (buttonSize) {
            ButtonSize.L -> 24.dp
            ButtonSize.M -> 24.dp
            ButtonSize.S -> 16.dp
            ButtonSize.L_ICON -> 24.dp
            ButtonSize.S_ICON -> 16.dp
        }

    // When disabled, both icons lose their own hue and take the same dimmed dark colour as the
    // text.
    val iconTint = if (enable) Color(0xFF3AAAEE) else Color(0xFF202837).copy(alpha = 0.3f)
    val iConSize: Dp =
        when (buttonSize) {
            ButtonSize.L -> 20.dp
            ButtonSize.M -> 20.dp
            ButtonSize.S -> 13.3.dp
            ButtonSize.L_ICON -> 20.dp
            ButtonSize.S_ICON -> 13.3.dp
        }

    val iconExpandMore = TVerIconType.EXPAND_MORE
    val iconExpandMoreTint = if (enable) Color(0xFF828fa9) else Color(0xFF202837).copy(alpha = 0.3f)
    // The arrow is not square: 10 by 8 dp for L and M, or 6.67 by 5.33 dp for S. It is centred in
    // the same box used for the leading icon.
    val iconExpandMoreIconSize: DpSize =
        when (buttonSize) {
            ButtonSize.L -> DpSize(10.dp, 8.dp)
            ButtonSize.M -> DpSize(10.dp, 8.dp)
            ButtonSize.S -> DpSize(6.67.dp, 5.33.dp)
            ButtonSize.L_ICON -> DpSize(10.dp, 8.dp)
            ButtonSize.S_ICON -> DpSize(6.67.dp, 5.33.dp)
        }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The leading icon box and its 4dp gap appear only when a caller passes an iconType other
        // than NONE. Both SelectBox calls keep the default, so the field and menu rows show no
        // leading icon.
        if (iconType != TVerIconType.NONE) {
            Box(
                modifier =
                Modifier
                    .size(iconSize),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = TVerIcons.getIcon(TVerIconType.INFORMATION_CIRCLE, true),
                    contentDescription = null,
                    modifier = Modifier.size(iConSize),
                    tint = iconTint,
                )
            }
            Spacer(modifier = Modifier.width(4.dp))
        }
        // Line height is 1.2 times the font size, for example 15sp gives 18sp for L. The text is
        // kept to one line and ends with an ellipsis when it runs out of room.
        Text(
            text = props.text,
            color = textColor,
            fontSize = textFontSize,
            fontWeight = textFontWeight,
            lineHeight = textFontSize * 1.2f,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // The weighted spacer takes whatever width the two texts leave over, which pushes the
        // subtext and arrow to the row's end edge.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = props.subText,
            color = subTextColor,
            fontSize = subTextFontSize,
            fontWeight = subTextFontWeight,
            textAlign = TextAlign.End,
            maxLines = 1,
        )
        // SelectBox turns this off for menu rows, so only the closed field shows the arrow.
        if (showExpandMore) {
            Box(
                modifier =
                Modifier
                    .size(iconSize),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = TVerIcons.getIcon(iconExpandMore, true),
                    contentDescription = null,
                    modifier = Modifier.size(iconExpandMoreIconSize),
                    tint = iconExpandMoreTint,
                )
            }
        }
    }
}

/**
 * Shows the enabled L, M and S sizes, then the same three disabled.
 */
@Preview(showBackground = true)
@Composable
fun SelectBoxPreview() {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
    ) {
        Column(
            modifier =
            Modifier
                .fillMaxSize()
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // All six boxes share this list, but each call remembers its own expanded flag and
            // index, so picking in one box does not change the others.
            val props =
                listOf(
                    SelectBoxProps("Option 1", "Sub Text 1"),
                    SelectBoxProps("Option 2", "Sub Text 2"),
                    SelectBoxProps("Option 3", "Sub Text 3"),
                )
            SelectBox(
                modifier = Modifier.fillMaxWidth(),
                buttonSize = ButtonSize.L,
                items = props,
                enable = true,
                clickable = {
                },
            )
            SelectBox(
                modifier = Modifier.fillMaxWidth(),
                buttonSize = ButtonSize.M,
                items = props,
                enable = true,
                clickable = {
                },
            )
            SelectBox(
                modifier = Modifier.fillMaxWidth(),
                buttonSize = ButtonSize.S,
                items = props,
                enable = true,
                clickable = {
                },
            )
            // These three pass enable = false, so tapping them does nothing and they always show
            // the first option.
            SelectBox(
                modifier = Modifier.fillMaxWidth(),
                buttonSize = ButtonSize.L,
                items = props,
                enable = false,
                clickable = {
                },
            )
            SelectBox(
                modifier = Modifier.fillMaxWidth(),
                buttonSize = ButtonSize.M,
                items = props,
                enable = false,
                clickable = {
                },
            )
            SelectBox(
                modifier = Modifier.fillMaxWidth(),
                buttonSize = ButtonSize.S,
                items = props,
                enable = false,
                clickable = {
                },
            )
        }
    }
}

/**
 * Draws rows alone, without the outer frame or menu, to compare sizes, enabled states and arrow
 * visibility.
 */
@Preview(showBackground = true)
@Composable
fun SelectBoxItemPreview() {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
    ) { _ ->
        Column(
            modifier =
            Modifier
                .fillMaxSize()
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The main text is long enough to overflow one line, so these rows show the ellipsis
            // next to the subtext.
            val props = SelectBoxProps("Season2テキストが長いと省略されるテキスSeason2テキストが長いと省略されるテキス", "解説放送版・字幕版・副音声はこちら")
            SelectBoxItem(
                props = props,
                enable = true,
                buttonSize = ButtonSize.L,
            )

            SelectBoxItem(
                props = props,
                enable = false,
                buttonSize = ButtonSize.L,
            )

            SelectBoxItem(
                props = props,
                enable = true,
                buttonSize = ButtonSize.M,
            )

            SelectBoxItem(
                props = props,
                enable = false,
                buttonSize = ButtonSize.M,
            )
            SelectBoxItem(
                props = props,
                enable = true,
                buttonSize = ButtonSize.S,
            )

            SelectBoxItem(
                props = props,
                enable = false,
                buttonSize = ButtonSize.S,
            )
            // The same six size and enabled combinations are repeated without the arrow, as rows
            // appear inside the open menu.
            SelectBoxItem(
                props = props,
                enable = true,
                buttonSize = ButtonSize.L,
                showExpandMore = false,
            )

            SelectBoxItem(
                props = props,
                enable = false,
                buttonSize = ButtonSize.L,
                showExpandMore = false,
            )

            SelectBoxItem(
                props = props,
                enable = true,
                buttonSize = ButtonSize.M,
                showExpandMore = false,
            )

            SelectBoxItem(
                props = props,
                enable = false,
                buttonSize = ButtonSize.M,
                showExpandMore = false,
            )
            SelectBoxItem(
                props = props,
                enable = true,
                buttonSize = ButtonSize.S,
                showExpandMore = false,
            )

            SelectBoxItem(
                props = props,
                enable = false,
                buttonSize = ButtonSize.S,
                showExpandMore = false,
            )
            // The same short entry is drawn twice, first without and then with fillMaxWidth, to
            // compare how the row is laid out in each case.
            SelectBoxItem(
                props = SelectBoxProps("Option 1", "Sub Text 1"),
                enable = true,
                buttonSize = ButtonSize.L,
                showExpandMore = true,
            )
            SelectBoxItem(
                modifier = Modifier.fillMaxWidth(),
                props = SelectBoxProps("Option 1", "Sub Text 1"),
                enable = true,
                buttonSize = ButtonSize.L,
                showExpandMore = true,
            )
        }
    }
}
