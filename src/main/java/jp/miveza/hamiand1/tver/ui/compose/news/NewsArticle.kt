/*
 * Renders one news detail item as a Compose column: an optional thumbnail, a label beside the
 * formatted publish time, the title, the body, and an optional centered action button. The window
 * width size class sets every spacing value and the thumbnail's height ratio, with COMPACT taking
 * the smaller values and every other class the larger ones. The thumbnail height is the current
 * window height times that ratio, converted from pixels to dp. The button appears only when there
 * is a target URL and anchor text, and it calls the caller's onClick rather than opening the URL
 * itself.
 */
package jp.miveza.hamiand1.tver.ui.compose.news

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.adaptive.currentWindowSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Text
import androidx.window.core.layout.WindowWidthSizeClass
import coil.compose.AsyncImage
import jp.miveza.hamiand1.designsystem.theme.TVerSpacing
import jp.miveza.hamiand1.tver.core.design.component.AtomButton
import jp.miveza.hamiand1.tver.core.design.component.AtomLabel
import jp.miveza.hamiand1.tver.core.design.component.buttons.ButtonSize
import jp.miveza.hamiand1.tver.core.design.component.buttons.ButtonType
import jp.miveza.hamiand1.tver.core.design.component.labels.LabelSize
import jp.miveza.hamiand1.tver.core.design.component.labels.LabelType
import jp.miveza.hamiand1.tver.core.design.theme.TVerColor
import jp.miveza.hamiand1.tver.core.design.theme.TVerTypography
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiNewsDetailResponseEntity
import jp.miveza.hamiand1.tver.util.DateUtil

/**
 * Share of the window height used for the thumbnail at COMPACT width; a 2000 px tall window gives
 * 480 px.
 */
private const val IMAGE_HEIGHT_RATIO_COMPACT = 0.24

/**
 * Used for every non-COMPACT width; the same 2000 px window gives 700 px.
 */
private const val IMAGE_HEIGHT_RATIO_MEDIUM_OR_MORE = 0.35

@Composable
fun NewsArticle(
    news: ApiNewsDetailResponseEntity,
    windowWidthSizeClass: WindowWidthSizeClass,
    onClick: () -> Unit,
) {
    // These three values take the smaller spacing token only for COMPACT, so any wider size class
    // falls to the larger one.
    val itemSpacing = if(windowWidthSizeClass == WindowWidthSizeClass.COMPACT) TVerSpacing.S_300 else TVerSpacing.S_500
    val labelTopPadding = if(windowWidthSizeClass == WindowWidthSizeClass.COMPACT) TVerSpacing.S_150 else TVerSpacing.S_200
    // Although named as a start value, it is applied as horizontal padding, so it sets both the
    // left and right insets.
    val startSpace = if(windowWidthSizeClass == WindowWidthSizeClass.COMPACT) TVerSpacing.S_300 else TVerSpacing.S_800

    Column(modifier = Modifier
        .background(TVerColor.provideTVerColor(TVerColor.ColorType.BACKGROUND_PRIMARY))
        .padding(horizontal = startSpace)
        .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ){
        // A null or empty thumbnail URL drops the whole image block, leaving no placeholder space
        // above the label.
        if(!news.thumbnailURL.isNullOrEmpty()){
            // toInt truncates the product before toDp, so 480 px at density 3 becomes 160 dp.
            val cinemaScopeImageHeightRatio = if(windowWidthSizeClass == WindowWidthSizeClass.COMPACT) IMAGE_HEIGHT_RATIO_COMPACT else IMAGE_HEIGHT_RATIO_MEDIUM_OR_MORE
            val imageTopPadding = if(windowWidthSizeClass == WindowWidthSizeClass.COMPACT) TVerSpacing.S_150 else TVerSpacing.S_200
            // The image height is a share of the current window height
            val cinemaScopeHeight = with(LocalDensity.current) {
                (currentWindowSize().height * cinemaScopeImageHeightRatio).toInt().toDp()
            }
            Box(modifier = Modifier
                .fillMaxWidth(),
                contentAlignment = Alignment.Center){
                // Padding comes before height in the chain, so the vertical padding sits outside
                // the fixed height and the block's total height is the height plus twice that
                // padding.
                AsyncImage(
                    model = news.thumbnailURL,
                    contentDescription = "記事サムネイル",
                    modifier = Modifier
                        .padding(vertical = imageTopPadding)
                        .height(cinemaScopeHeight)
                        .fillMaxWidth(),
                    contentScale = ContentScale.Fit,
                )
            }
        }

        // spacedBy puts itemSpacing between the header group, the body and the button when it is
        // shown.
        Column(modifier = Modifier
            .padding(vertical = labelTopPadding),
            verticalArrangement = Arrangement.spacedBy(itemSpacing))
        {
            // The tighter S_50 gap keeps the label row and the title visually grouped.
            Column(verticalArrangement = Arrangement.spacedBy(TVerSpacing.S_50)) {

                Row(verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(TVerSpacing.S_100)) {
                    AtomLabel(optionText = news.label, labelType = LabelType.Default, labelSize = LabelSize.L)
                    // openAt is passed as a Unix time; the previews supply it in seconds.
                    val formattedDate = DateUtil.formatUnixTime("yyyy年M月d日(EEE)H:mm", news.openAt)
                    // The date is limited to one line and ellipsized if the row runs out of width
                    // beside the label.
                    Text(
                        text = formattedDate,
                        style = TVerTypography.provideTVerTypography(
                            type = TVerTypography.TypographyType.CAPTION_MEDIUM,
                            color = TVerColor.provideTVerColor(TVerColor.ColorType.CONTENT_SECONDARY)
                        ),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                // The title has no line limit, so long titles wrap in full.
                Text(text = news.title, style = TVerTypography.provideTVerTypography(
                    type = TVerTypography.TypographyType.TITLE_MEDIUM,
                    color = TVerColor.provideTVerColor(TVerColor.ColorType.CONTENT_PRIMARY)
                ))
            }
            // The body likewise wraps without truncation.
            Text(text = news.body, style = TVerTypography.provideTVerTypography(
                type = TVerTypography.TypographyType.BODY_MEDIUM,
                color = TVerColor.provideTVerColor(TVerColor.ColorType.CONTENT_PRIMARY)
            ))
            // Both checks must pass: a URL with empty anchor text, or anchor text without a URL,
            // shows no button.
            if(news.targetURL != null && news.ankerText.isNotEmpty()){
                Box(
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    // The button is always enabled; the action taken on tap is entirely up to
                    // onClick.
                    AtomButton(
                        mainText = news.ankerText,
                        enabled = true,
                        buttonSize = ButtonSize.L,
                        buttonType = ButtonType.PRIMARY,
                        clickable = onClick,
                    )
                }
            }
        }
    }
}

/**
 * Preview without a target URL, so no button is drawn.
 */
@Composable
@Preview
private fun PreviewNewsArticle(){
    NewsArticle(
        provideDummyNews(),
        WindowWidthSizeClass.COMPACT,
        onClick = {},
    )
}

/**
 * Same data with a target URL set, which brings in the button.
 */
@Composable
@Preview
private fun PreviewNewsArticleWitUrl(){
    NewsArticle(
        provideDummyNews(true),
        WindowWidthSizeClass.COMPACT,
        onClick = {},
    )
}

/**
 * thumbnailURL is always null here, so neither preview renders the image block; hasUrl switches
 * only targetURL.
 */
private fun provideDummyNews(hasUrl: Boolean = false): ApiNewsDetailResponseEntity{
    // Milliseconds divided by 1000 gives the current time in whole seconds.
    val openAt = System.currentTimeMillis() / 1000L
    val updateAt = System.currentTimeMillis() / 1000L
    return ApiNewsDetailResponseEntity(
        id = 1,
        title = "タイトル表示全文表示タイトル表示全文表示タイトル表示全文表示タイトル表示全文表示",
        label = "お知らせ",
        body = "本文が全文入る最大２５６文字本文が全文入る最大２５６文字本文が全文入る最大２５６文字本文が全文入る最大２５６文字本文が全文入る最大２５６文字本文が全文入る最大２５６文字本文が全文入る最大２５６文字本文が全文入る最大２５６文字本文が全文入る最大２５６文字本文が全文入る最大２５６文字本文が全文入る最大２５６文字本文が全文入る最大２５６文字本文が全文入る最大２５６文字本文が全文入る最大２５６文字本文が全文入る最大２５６文字本文が全文入る最大２５６文字本文が全文入る最大２５６文字本文が全文入る最大２５６文字本文が全文入る最大２５６文字本文が全文入る最大２５６文字本文が全",
        thumbnailURL = null,
        targetURL = if(hasUrl) "https://service.example" else null,
        ankerText = "詳細はこちら",
        openAt = openAt,
        updatedAt = updateAt
    )
}
