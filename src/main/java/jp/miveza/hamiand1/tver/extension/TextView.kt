/*
 * Extensions for TextView that check whether the last line is ellipsized, render HTML with link
 * taps passed to a callback, and replace only the start or end compound drawable while the other
 * slots keep their drawables.
 */
package jp.miveza.hamiand1.tver.extension

import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.text.HtmlCompat

/**
 * テキストが複数行用の [TextView] において、最終行が省略されているかを判定します
 */
fun TextView.isTruncated(): Boolean {
    // Layout is null until the view has been laid out, so a view that has not been measured counts
    // as not truncated.
    val layout = layout ?: return false
    val lastLineIndex = layout.lineCount - 1
    // Zero lines gives an index of -1, which counts as not truncated.
    if (lastLineIndex < 0) {
        return false
    }

    return layout.getEllipsisCount(lastLineIndex) > 0
}

/**
 * テキストのリンクをクリックすると、指定のクリックリスナーがリンクのURLで呼ばれるようにします
 *
 * @param html リンクを付与しているHTML
 * @param onLinkClick リンクをタップした時に呼ばれる。true: このイベントを消化する, false: 通常のイベントを動かす
 */
internal fun TextView.setLinkClickListenable(
    html: String,
    onLinkClick: (url: String) -> Boolean,
) {

    // Compact mode separates block elements with single line breaks.
    text = HtmlCompat.fromHtml(
        html,
        HtmlCompat.FROM_HTML_MODE_COMPACT
    )

    movementMethod = ClickListenableLinkMovementMethod(onLinkClick)
}

/**
 * [TextView] の先頭にDrawableを設定し、その幅と高さを設定します
 *
 * @param resId Drawableリソース
 * @param drawableWidth 付与するDrawableの幅
 * @param drawableHeight 付与するDrawableの高さ
 */
internal fun TextView.setCompoundDrawableStart(
    resId: Int,
    drawableWidth: Int,
    drawableHeight: Int,
) {
    // Reads the relative slots (start, top, end, bottom) so that only the start slot changes.
    val (_, top, right, bottom) = compoundDrawablesRelative

    val drawable = if (resId == 0) null else context.getDrawable(resId)
    // Setting bounds here is required, because the non-intrinsic setter uses each drawable's
    // existing bounds; a resId of 0 clears the start slot.
    drawable?.setBounds(0, 0, drawableWidth, drawableHeight)
    setCompoundDrawablesRelative(drawable, top, right, bottom)
}

/**
 * [TextView] の先頭にDrawableを本来のサイズで設定します
 *
 * @param resId Drawableリソース。0 の場合は取り除きます
 */
internal fun TextView.setCompoundDrawableStart(@DrawableRes resId: Int = 0) {

    val (_, top, right, bottom) = compoundDrawablesRelative

    val drawable = if (resId == 0) null else context.getDrawable(resId)
    // The intrinsic-bounds setter also resizes the kept drawables to their own intrinsic width and
    // height.
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, top, right, bottom)
}

/**
 * [TextView] の末尾にDrawableを本来のサイズで設定します
 *
 * @param resId Drawableリソース。0 の場合は取り除きます
 */
internal fun TextView.setCompoundDrawableEnd(@DrawableRes resId: Int = 0) {

    // Here right holds the end slot, which is replaced below.
    val (left, top, _, bottom) = compoundDrawablesRelative

    val drawable = if (resId == 0) null else context.getDrawable(resId)
    setCompoundDrawablesRelativeWithIntrinsicBounds(left, top, drawable, bottom)
}
