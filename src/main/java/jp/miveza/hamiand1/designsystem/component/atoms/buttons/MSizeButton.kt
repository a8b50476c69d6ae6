/*
 * Builds a medium-size Material 3 button with a fixed height, whose border and icon tint come from
 * a ButtonType and the enabled flag, plus preview functions that render it in several types and
 * states. MSizeButton computes the border and colors first, passes them to Button with zero
 * content padding, and then lays out an optional leading icon, the label and an optional trailing
 * icon in a centered row. The enabled flag is read in three places: the Button itself, the border
 * helper and the icon tint. A change to the disabled look must keep all three in step. The
 * previews hold no state and only call MSizeButton with fixed arguments.
 */
package jp.miveza.hamiand1.designsystem.component.atoms.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.miveza.hamiand1.designsystem.component.atoms.params.ButtonType
import jp.miveza.hamiand1.designsystem.component.atoms.params.TVerBorderStroke
import jp.miveza.hamiand1.designsystem.component.atoms.params.TVerButtonColors
import jp.miveza.hamiand1.designsystem.component.atoms.params.TVerObjectColor
import jp.miveza.hamiand1.designsystem.icons.TVerIconType
import jp.miveza.hamiand1.designsystem.icons.TVerIcons
import jp.miveza.hamiand1.designsystem.theme.TVerRadiusShape
import jp.miveza.hamiand1.designsystem.theme.TVerSizing
import jp.miveza.hamiand1.designsystem.theme.TVerTypographyType
import jp.miveza.hamiand1.designsystem.theme.provideTVerTypography

/**
 * Mサイズのボタンを作成するComposable関数
 *
 * このボタンはTVerSizing.S_400の高さを持ち、幅はカスタマイズ可能です（デフォルトは280dp）。
 * 左右にアイコンを配置することができ、テキストは中央に配置されます。
 * ButtonTypeに基づいて色が適用され、無効状態の場合は異なるスタイルが適用されます。
 *
 * @param mainText ボタンに表示するテキスト
 * @param width ボタンの幅（デフォルト: 280.dp）
 * @param enabled ボタンの有効/無効状態
 * @param buttonType ボタンの種類（表示色とボーダーを決定）
 * @param leftIcon 左側に表示するアイコン（null可）
 * @param rightIcon 右側に表示するアイコン（null可）
 * @param clickable クリック時に実行される処理
 */
@Composable
fun MSizeButton(
    mainText: String,
    width: Dp = 280.dp,
    enabled: Boolean,
    buttonType: ButtonType,
    leftIcon: ImageVector? = null,
    rightIcon: ImageVector? = null,
    clickable: () -> Unit
) {
    // Height always comes from the S_400 sizing token, while width is the caller's value, which
    // defaults to 280 dp. Because enabled has no default and comes after width, a caller that
    // skips width must pass the later arguments by name, as every preview does.
    val buttonModifier: Modifier = Modifier.height(TVerSizing.S_400).width(width)

    // The border is computed from both the type and the enabled state, but the colors call below
    // receives only the type and gets no enabled flag of its own.
    val border = TVerBorderStroke(buttonType = buttonType, enabled = enabled)
    // ボタンの色設定
    val colors = TVerButtonColors(buttonType = buttonType)

    // Content padding is set to zero so the Column below can fill the whole fixed-size button and
    // center the row itself, instead of centering it inside Material 3's default inset.
    Button(
        onClick = clickable,
        modifier = buttonModifier,
        enabled = enabled,
        shape = TVerRadiusShape.S_50,
        colors = colors,
        border = border,
        contentPadding = PaddingValues(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
    ) {
        // Filling the button and centering on both axes keeps the row in the middle, whether it
        // holds only text or text with one or two icons.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The row wraps its content. With a single icon, the icon, the 4 dp gap and the label
            // are centered as one group, so the label sits off-center by half the icon width plus
            // the gap.
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // 左側にアイコンを加える
                leftIcon?.let {
                    // The Box fixes the icon slot at S_200, and the 1 dp padding inside it limits
                    // the icon to S_200 minus 2 dp on each axis. The right icon uses the same
                    // slot, so both sides match.
                    Box(
                        modifier = Modifier
                            .size(TVerSizing.S_200)
                            .padding(1.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The tint is set explicitly from the type and the enabled state, so the
                        // icon does not follow the content color that Button provides. A null
                        // contentDescription marks the icon as decorative.
                        Icon(
                            imageVector = it,
                            contentDescription = null,
                            tint = TVerObjectColor(buttonType = buttonType, enabled = enabled)
                        )
                    }
                    // The 4 dp gap sits inside the let block, so it exists only when a left icon
                    // is given, and a label-only button gets no extra spacing.
                    Spacer(
                        modifier = Modifier.width(4.dp)
                    )
                }
                // No color is set here, so the label's color comes from the typography style or
                // from the content color that Button supplies. TextAlign.Center shows mainly when
                // the label wraps onto more than one line.
                Text(
                    text = mainText,
                    style = provideTVerTypography(type = TVerTypographyType.LABEL_MEDIUM),
                    textAlign = TextAlign.Center
                )
                // 右側にアイコンを加える
                rightIcon?.let {
                    // Here the Spacer comes before the icon, mirroring the left side, so the gap
                    // always lies between the label and the icon.
                    Spacer(
                        modifier = Modifier.width(4.dp)
                    )
                    Box(
                        modifier = Modifier
                            .size(TVerSizing.S_200)
                            .padding(1.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = it,
                            contentDescription = null,
                            tint = TVerObjectColor(buttonType = buttonType, enabled = enabled)
                        )
                    }
                }
            }
        }
    }
}

/**
 * This is the baseline case: primary, enabled, no icons and the default 280 dp width.
 */
@Preview
@Composable
fun MSizeButtonPreview() {
    // ボタンのプレビュー表示
    MSizeButton(
        mainText = "テキスト",
        enabled = true,  // ボタンを有効化
        buttonType = ButtonType.PRIMARY,  // ボタンタイプをPrimaryに設定
        clickable = { /* クリック時の処理 */ }  // クリック時の処理をここに追加
    )
}

@Preview
@Composable
fun MSizeButtonPreviewLeftIcon() {
    // ボタンのプレビュー表示
    MSizeButton(
        mainText = "テキスト",
        enabled = true,  // ボタンを有効化
        buttonType = ButtonType.PRIMARY,  // ボタンタイプをPrimaryに設定
        leftIcon = TVerIcons.getIcon(
            iconType = TVerIconType.INFORMATION_CIRCLE, fill = true
        ),
        clickable = { /* クリック時の処理 */ }  // クリック時の処理をここに追加
    )
}

/**
 * Narrows the button to 120 dp to check how the label and a left icon fit in a tight width.
 */
@Preview
@Composable
fun MSizeButtonPreviewLeftIconWidth120() {
    // ボタンのプレビュー表示
    MSizeButton(
        mainText = "テキスト",
        width = 120.dp,
        enabled = true,  // ボタンを有効化
        buttonType = ButtonType.PRIMARY,  // ボタンタイプをPrimaryに設定
        leftIcon = TVerIcons.getIcon(
            iconType = TVerIconType.INFORMATION_CIRCLE, fill = true
        ),
        clickable = { /* クリック時の処理 */ }  // クリック時の処理をここに追加
    )
}

@Preview
@Composable
fun MSizeButtonPreviewRightIcon() {
    // ボタンのプレビュー表示
    MSizeButton(
        mainText = "テキスト",
        enabled = true,  // ボタンを有効化
        buttonType = ButtonType.PRIMARY,  // ボタンタイプをPrimaryに設定
        leftIcon = TVerIcons.getIcon(
            iconType = TVerIconType.INFORMATION_CIRCLE, fill = true
        ),
        clickable = { /* クリック時の処理 */ }  // クリック時の処理をここに追加
    )
}

@Preview
@Composable
fun MSizeButtonPreviewBothIcon() {
    // ボタンのプレビュー表示
    MSizeButton(
        mainText = "テキスト",
        enabled = true,  // ボタンを有効化
        buttonType = ButtonType.PRIMARY,  // ボタンタイプをPrimaryに設定
        leftIcon = TVerIcons.getIcon(
            iconType = TVerIconType.INFORMATION_CIRCLE, fill = true
        ),
        rightIcon = TVerIcons.getIcon(
            iconType = TVerIconType.INFORMATION_CIRCLE, fill = true
        ),
        clickable = { /* クリック時の処理 */ }  // クリック時の処理をここに追加
    )
}

/**
 * Uses outline icons (fill = false) with the secondary type. The next preview repeats these
 * arguments with enabled set to false, so the two can be compared.
 */
@Preview
@Composable
fun MSizeButtonPreviewBothIconSecondary() {
    // ボタンのプレビュー表示
    MSizeButton(
        mainText = "テキスト",
        enabled = true,  // ボタンを有効化
        buttonType = ButtonType.SECONDARY,  // ボタンタイプをSecondaryに設定
        leftIcon = TVerIcons.getIcon(
            iconType = TVerIconType.INFORMATION_CIRCLE, fill = false
        ),
        rightIcon = TVerIcons.getIcon(
            iconType = TVerIconType.INFORMATION_CIRCLE, fill = false
        ),
        clickable = { /* クリック時の処理 */ }  // クリック時の処理をここに追加
    )
}

/**
 * With enabled false, the disabled state reaches the border and both icon tints, and Button does
 * not call the click lambda.
 */
@Preview
@Composable
fun MSizeButtonPreviewBothIconSecondaryDisable() {
    // ボタンのプレビュー表示
    MSizeButton(
        mainText = "テキスト",
        enabled = false,  // ボタンを無効化
        buttonType = ButtonType.SECONDARY,  // ボタンタイプをSecondaryに設定
        leftIcon = TVerIcons.getIcon(
            iconType = TVerIconType.INFORMATION_CIRCLE, fill = false
        ),
        rightIcon = TVerIcons.getIcon(
            iconType = TVerIconType.INFORMATION_CIRCLE, fill = false
        ),
        clickable = { /* クリック時の処理 */ }  // クリック時の処理をここに追加
    )
}

@Preview
@Composable
fun MSizeButtonPreviewBothIconTertiary() {
    // ボタンのプレビュー表示
    MSizeButton(
        mainText = "テキスト",
        enabled = true,  // ボタンを有効化
        buttonType = ButtonType.TERTIARY,  // ボタンタイプをTertiaryに設定
        leftIcon = TVerIcons.getIcon(
            iconType = TVerIconType.INFORMATION_CIRCLE, fill = false
        ),
        rightIcon = TVerIcons.getIcon(
            iconType = TVerIconType.INFORMATION_CIRCLE, fill = false
        ),
        clickable = { /* クリック時の処理 */ }  // クリック時の処理をここに追加
    )
}

@Preview
@Composable
fun MSizeButtonPreviewBothIconQuaternary() {
    // ボタンのプレビュー表示
    MSizeButton(
        mainText = "テキスト",
        enabled = true,  // ボタンを有効化
        buttonType = ButtonType.QUATERNARY,  // ボタンタイプをQuaternaryに設定
        leftIcon = TVerIcons.getIcon(
            iconType = TVerIconType.INFORMATION_CIRCLE, fill = false
        ),
        rightIcon = TVerIcons.getIcon(
            iconType = TVerIconType.INFORMATION_CIRCLE, fill = false
        ),
        clickable = { /* クリック時の処理 */ }  // クリック時の処理をここに追加
    )
}


@Preview
@Composable
fun MSizeButtonPreviewBothIconDestructive() {
    // ボタンのプレビュー表示
    MSizeButton(
        mainText = "テキスト",
        enabled = true,  // ボタンを有効化
        buttonType = ButtonType.DESTRUCTIVE,  // ボタンタイプをDestructiveに設定
        leftIcon = TVerIcons.getIcon(
            iconType = TVerIconType.INFORMATION_CIRCLE, fill = true
        ),
        rightIcon = TVerIcons.getIcon(
            iconType = TVerIconType.INFORMATION_CIRCLE, fill = true
        ),
        clickable = { /* クリック時の処理 */ }  // クリック時の処理をここに追加
    )
}

/**
 * Disabled primary with no icons, so only the border, the Button colors and the label show the
 * disabled state.
 */
@Preview
@Composable
fun MSizeButtonPreviewDisabled() {
    // ボタンのプレビュー表示
    MSizeButton(
        mainText = "テキスト",
        enabled = false,  // ボタンを無効化
        buttonType = ButtonType.PRIMARY,  // ボタンタイプをPrimaryに設定
        clickable = { /* クリック時の処理 */ }  // クリック時の処理をここに追加
    )
}
