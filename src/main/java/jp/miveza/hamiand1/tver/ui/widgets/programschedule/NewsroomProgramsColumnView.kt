/*
 * Draws one column of the program schedule: a RelativeLayout whose width and height come from
 * dimension resources, with a background fill and a 2dp stroke, holding the program item layouts
 * taken from a NewsroomProgramsViewModel. resetViews swaps in a new set of children and then
 * requests one layout. changeShowAndDisMiss stores the vertical pixel range it is given and asks
 * for a redraw.
 */
package jp.miveza.hamiand1.tver.ui.widgets.programschedule

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.ViewGroup
import android.widget.RelativeLayout
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.domainModel.viewmodel.NewsroomProgramsViewModel
import jp.miveza.hamiand1.tver.extension.dpToPx

class NewsroomProgramsColumnView(context: Context) : RelativeLayout(context) {
    private val strokePaint = Paint().apply {
        this.isAntiAlias = true
        this.style = Paint.Style.STROKE
    }
    private val strokePath = Path()
    private var topPixel = 0
    private var bottomPixel = 0

    private var programLayouts: ArrayList<ProgramItemLayout> = arrayListOf()

    init {
        this.pivotX = 0f
        this.pivotY = 0f
        this.isFocusableInTouchMode = false
        this.isNestedScrollingEnabled = false
        // ViewGroups skip onDraw by default, and clearing this flag is what lets the background
        // and stroke in onDraw appear.
        this.setWillNotDraw(false)
    }

    fun resetViews(newsroomPrograms: NewsroomProgramsViewModel) {
        this.programLayouts = newsroomPrograms.programInformationLayouts
        this.removeAllViews()
        for (layout in this.programLayouts) {
            (layout.parent as? ViewGroup)?.removeAllViews()
            // Passing true to addViewInLayout adds the child without a layout request for each
            // one; the single requestLayout after the loop covers the whole batch.
            this.addViewInLayout(layout, -1, layout.layoutParams, true)
        }
        this.requestLayout()
    }

    /**
     * 表示変更
     * @param topPixel 描画開始位置(Y座標: 実Pixel)
     * @param bottomPixel 描画終了位置(Y座標: 実Pixel)
     */
    fun changeShowAndDisMiss(topPixel: Int, bottomPixel: Int) {
        this.topPixel = topPixel
        this.bottomPixel = bottomPixel
        this.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(context.getColor(R.color.program_background_none_color))
        this.strokePath.reset()
        // The path runs along the bottom, right and top edges and is not closed, so the stroke
        // covers those three sides only.
        this.strokePath.moveTo(0f, this.height.toFloat())
        this.strokePath.lineTo(this.width.toFloat(), this.height.toFloat())
        this.strokePath.lineTo(this.width.toFloat(), 0f)
        this.strokePath.lineTo(0f, 0f)

        this.strokePaint.color = context.getColor(R.color.program_schedule_item_stroke_color)
        this.strokePaint.strokeWidth = context.dpToPx(2)

        canvas.drawPath(this.strokePath, this.strokePaint)
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val viewWidth = context.resources.getDimension(R.dimen.tableColumnWidth).toInt()
        val viewHeight = context.resources.getDimension(R.dimen.contentHeight).toInt()
        val width = MeasureSpec.getSize(viewWidth)
        val height = MeasureSpec.getSize(viewHeight)

        this.setMeasuredDimension(width, height)
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY),
        )
    }
}
