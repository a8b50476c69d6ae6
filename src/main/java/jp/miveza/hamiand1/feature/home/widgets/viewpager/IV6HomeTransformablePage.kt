/*
 * Contract for a page that receives its float position during a pager transform.
 */
package jp.miveza.hamiand1.feature.home.widgets.viewpager

interface IV6HomeTransformablePage {
    fun onPageTransformed(pagePosition: Float)
}
