/*
 * Holds the drawing style of one program cell: stroke and fill colors, stroke width and four
 * corner radii. ProgramItemLayout reads the fill color and the radii when it paints the cell
 * background.
 */
package jp.miveza.hamiand1.tver.ui.widgets.programschedule

import androidx.annotation.ColorInt

class ProgramInformationColor {

    private var strokeColor = 0
    private var fillColor = 0
    private var strokeWidth = 0f
    private var strokeRadio = FloatArray(0)

    fun setStrokeColor(@ColorInt color: Int) {
        strokeColor = color
    }

    fun getStrokeColor(): Int {
        return strokeColor
    }

    fun setFillColor(@ColorInt color: Int) {
        fillColor = color
    }

    fun getFillColor(): Int {
        return fillColor
    }

    fun setStrokeWidth(width: Float) {
        strokeWidth = width
    }

    fun getStrokeWidth(): Float {
        return strokeWidth
    }

    //左上、右上、右下、左下
    fun setStrokeRadio(radio: FloatArray) {
        strokeRadio = radio
    }

    /**
     * Turns each corner radius into an x,y pair, which gives the eight values Path.addRoundRect
     * expects. For example, [8,0,0,8] becomes [8,8,0,0,0,0,8,8]. At least four radii must be set
     * first, because the default array is empty.
     */
    fun getStrokeRadio(): FloatArray {
        return floatArrayOf(
            strokeRadio[0],
            strokeRadio[0],
            strokeRadio[1],
            strokeRadio[1],
            strokeRadio[2],
            strokeRadio[2],
            strokeRadio[3],
            strokeRadio[3]
        )
    }

}
