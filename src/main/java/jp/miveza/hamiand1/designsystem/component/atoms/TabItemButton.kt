/*
 * Draws a tab-style button: a box filled with a selection-dependent background, an underline along
 * its bottom edge, and one row holding an optional left icon, a main label, a sub label and an
 * optional right icon. The size value S or L picks the height, font sizes and icon size, and the
 * selected flag picks the colors and the main label weight. Most dimensions and colors come from a
 * private token object. The icon composable receives the same size and selected values, so its
 * look follows the button's.
 */
package jp.miveza.hamiand1.designsystem.component.atoms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.miveza.hamiand1.designsystem.icons.TVerIconType
import jp.miveza.hamiand1.designsystem.icons.TVerIcons

// --- 定数定義 ---

private object TabItemButtonTokens {
    /**
     * Fixed heights for sizes S and L. The button modifier applies one of them before fillMaxSize.
     */
    val HeightS = 36.dp
    val HeightL = 44.dp
    /**
     * The underline thickness is converted to pixels inside drawBehind. BottomPadding has the same
     * value, so the centered row is laid out in the area above the line.
     */
    val StrokeWidth = 4.dp
    val IconGap = 4.dp
    val BottomPadding = 4.dp

    // Colors
    val BgSelected = Color(227, 242, 253, 255)
    val BgNormal = Color(255, 255, 255, 255)
    val BorderSelected = Color(58, 170, 238, 255)
    val BorderNormal = Color(227, 234, 247, 255)
    val LabelSelected = Color(34, 126, 181, 255)
    val LabelNormal = Color(32, 40, 55, 255)
    val SubLabelColor = Color(108, 121, 146, 255)

    // Sizes & Styles
    val IconSizeS = 12.dp
    val IconSizeL = 15.dp
    val SubLabelSizeS = 11.sp
    val SubLabelSizeL = 12.sp
    val MainLabelSizeS = 13.sp
    val MainLabelSizeL = 15.sp
}

// --- 共通コンポーネント実装 ---

@Composable
fun TabItemButton(
    text: String,
    subText: String,
    selected: Boolean,
    leftIconType: TVerIconType = TVerIconType.NONE,
    rightIconType: TVerIconType = TVerIconType.NONE,
    size: TabItemButtonSize
) {
    // 1. サイズに応じた高さと、selectedに基づく背景色
    val buttonModifier = when (size) {
        // height comes before fillMaxSize, so the fixed height bounds the vertical fill. The box
        // stays 36 or 44 dp tall and fills only the available width.
        TabItemButtonSize.S -> Modifier.height(TabItemButtonTokens.HeightS).fillMaxSize()
        TabItemButtonSize.L -> Modifier.height(TabItemButtonTokens.HeightL).fillMaxSize()
    }

    val backgroundColor = if (selected){
        TabItemButtonTokens.BgSelected
    }else{
        TabItemButtonTokens.BgNormal
    }

    // 2. 下線のロジック: selectedに基づいて色を分岐
    val borderColor = if (selected){
        TabItemButtonTokens.BorderSelected
    } else {
        TabItemButtonTokens.BorderNormal
    }
    // background and drawBehind come before padding, so both cover the whole box, including the
    // padded bottom strip. Because drawBehind follows background, the line is painted on top of
    // the fill.
    val modifier = buttonModifier
        .background(backgroundColor)
        .drawBehind {
            // 下端に沿って下線を描く
            val strokeWidth = TabItemButtonTokens.StrokeWidth.toPx()
            // A stroke is centered on its y, so moving up by half its width puts its lower edge on
            // the bottom border. For example, at density 2 an S button is 72 px tall with an 8 px
            // stroke, so y = 68 and the line covers 64 to 72.
            val y = this.size.height - strokeWidth / 2
            drawLine(
                color = borderColor,
                start = Offset(0f, y),
                end = Offset(this.size.width, this.size.height - strokeWidth / 2),
                strokeWidth = strokeWidth
            )
        }
        .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = TabItemButtonTokens.BottomPadding)

    // 3. テキストスタイルの切り替え
    val mainColor = if (selected)
        TabItemButtonTokens.LabelSelected
    else
        TabItemButtonTokens.LabelNormal

    // The main label is W600 when selected and W300 otherwise. The sub label is always W300.
    val fontWeight =
        if (selected)
            FontWeight.W600
        else
            FontWeight.W300

    // lineHeight equals fontSize in every style, so each line box is exactly the font size, for
    // example 13 sp for the main label at size S.
    val charToStyle = when (size) {
        TabItemButtonSize.S -> TextStyle(color = mainColor, fontSize = TabItemButtonTokens.MainLabelSizeS, fontWeight = fontWeight, textAlign = TextAlign.Justify, lineHeight = TabItemButtonTokens.MainLabelSizeS)
        TabItemButtonSize.L -> TextStyle(color = mainColor, fontSize = TabItemButtonTokens.MainLabelSizeL, fontWeight = fontWeight, textAlign = TextAlign.Justify, lineHeight = TabItemButtonTokens.MainLabelSizeL)
    }

    val subColor = TabItemButtonTokens.SubLabelColor

    val subCharToStyle = when (size) {
        TabItemButtonSize.S -> TextStyle(color = subColor, fontSize = TabItemButtonTokens.SubLabelSizeS, fontWeight = FontWeight.W300, textAlign = TextAlign.Justify, lineHeight = TabItemButtonTokens.SubLabelSizeS)
        TabItemButtonSize.L -> TextStyle(color = subColor, fontSize = TabItemButtonTokens.SubLabelSizeL, fontWeight = FontWeight.W300, textAlign = TextAlign.Justify, lineHeight = TabItemButtonTokens.SubLabelSizeL)
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The NONE default draws neither the icon nor its spacer, so an icon gap appears only
            // next to an icon that is actually drawn.
            if (leftIconType != TVerIconType.NONE ) {
                TabItemButtonIcon(leftIconType, size, selected)
                Spacer(Modifier.width(TabItemButtonTokens.IconGap))
            }
            Text(text = text, style = charToStyle, maxLines = 1)
            // This gap is always present, even when subText is empty.
            Spacer(Modifier.width(TabItemButtonTokens.IconGap))
            Text(text = subText, style = subCharToStyle, maxLines = 1)
            if (rightIconType != TVerIconType.NONE ) {
                Spacer(Modifier.width(TabItemButtonTokens.IconGap))
                TabItemButtonIcon(rightIconType, size, selected)
            }
        }
    }
}

@Composable
fun TabItemButtonIcon(iconType: TVerIconType, size: TabItemButtonSize, selected: Boolean) {
    // サイズに応じたアイコンサイズ
    val iconSize = when (size) {
        TabItemButtonSize.S -> TabItemButtonTokens.IconSizeS
        TabItemButtonSize.L -> TabItemButtonTokens.IconSizeL
    }

    // 状態に応じた色
    val iconColor = if (selected) Color(58, 170, 238)
    else Color(130, 143, 169)

    // The tint is chosen here from literal colors, not from the token object, so changing a token
    // does not affect the icons. The description string is the same for every icon type.
    Icon(
        imageVector = TVerIcons.getIcon(iconType, selected),
        contentDescription = "TabItemButtonIcon",
        modifier = Modifier.size(iconSize),
        tint = iconColor
    )
}

/**
 * The preview renders a full-size Scaffold whose content lambda is empty.
 */
@Preview
@Composable
fun TabItemButtonPreview() {
    Scaffold(
        modifier = Modifier.fillMaxSize()
    ) {

    }
}
