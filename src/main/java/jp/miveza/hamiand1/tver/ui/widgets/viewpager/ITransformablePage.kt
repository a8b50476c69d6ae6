/*
 * Implemented by pages that take a float position callback during page transforms.
 */
package jp.miveza.hamiand1.tver.ui.widgets.viewpager

interface ITransformablePage {
    fun onPageTransformed(pagePosition: Float)
}
