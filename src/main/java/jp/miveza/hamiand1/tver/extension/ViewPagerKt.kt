/*
 * Applies a PageTransformer to the ViewPager's non-decor children right away, without waiting for
 * a scroll, by working out each child's page position itself.
 */
package jp.miveza.hamiand1.tver.extension

import androidx.viewpager.widget.ViewPager

/**
 * ViewPagerの PageTransformer を即座に反映させる。
 */
inline fun ViewPager.transformPageImmediately(pageTransformer: ViewPager.PageTransformer) {
    // Posting defers the work until after pending layout, so measuredWidth and child.left are
    // settled.
    post {

        val scrollX = scrollX
        val childCount = childCount

        for (index in 0 until childCount) {

            val child = getChildAt(index)
            val layoutParam = child.layoutParams as ViewPager.LayoutParams

            // すでに ViewPager に登録されているViewで
            // Decor(装飾)に相当しないViewを、ページング処理させる。
            if (layoutParam.isDecor) {
                continue
            }

            // Viewの位置と幅から、pageTransformer に渡す positionOffset を算出。
            // VieweのleftからViewPagerのScroll位置を引く。そのOffset位置から
            // Viewの幅で割る。(position=1.0 は右隣にずらした位置、 position=-1.0 は左隣にずらした位置の値相当)
            val absoluteWidth = measuredWidth - paddingLeft - paddingRight
            // For example, a content width of 1000, child.left 2000 and scrollX 1000 give 1.0, one
            // page to the right; a zero width gives an infinite or NaN float rather than an
            // exception.
            val positionOffsetSignum = (child.left - scrollX).toFloat() / absoluteWidth

            // PageTransformerの変形処理。
            pageTransformer.transformPage(child, positionOffsetSignum)
        }
    }
}
