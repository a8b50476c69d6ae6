/*
 * Builds one program cell of the schedule grid as a ConstraintLayout, sized and placed by
 * topMargin from the view model's top and bottom pixels. The layout holds a NewsroomProgramsView
 * for the text and, above it, a FrameView that draws the right and bottom border. onDraw fills a
 * rounded shape using ProgramInformationColor, and the shape turns translucent while the cell is
 * pressed. The touch listener records where a touch went down, in schedule coordinates, so onDraw
 * can check that the press falls inside this cell.
 */
package jp.miveza.hamiand1.tver.ui.widgets.programschedule

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.domainModel.viewmodel.ProgramInformationViewModel
import jp.miveza.hamiand1.tver.extension.dpToPx
import jp.miveza.hamiand1.tver.ui.fragments.programschedule.ProgramScheduleFragment
import jp.miveza.hamiand1.tver.util.Exclusive

@SuppressLint("ClickableViewAccessibility", "ViewConstructor")
class ProgramItemLayout(
    parentFragment: ProgramScheduleFragment,
    private val programInfoViewModel: ProgramInformationViewModel,
    private val itemClickListener: () -> Unit
) : ConstraintLayout(parentFragment.requireContext()) {

    private val fillPaint = Paint()
    private val rectF = RectF()
    private val bgPath = Path()

    /**
     * Y of the last ACTION_DOWN in schedule coordinates, found as the cell's topPixel plus the
     * event's local y.
     */
    private var touchDownY = 0f

    init {
        fillPaint.isAntiAlias = true
        fillPaint.style = Paint.Style.FILL
        setWillNotDraw(false)
        isNestedScrollingEnabled = false
        val textLayout = NewsroomProgramsView(programInfoViewModel, context)
        // Looks for the content whose programs include this live episode and takes its broadcaster
        // id. If the schedule entity, its contents or a match is missing, it falls back to an
        // empty id, which is only passed on to the notice icon.
        val programInformation = (parentFragment.programScheduleEntity?.contents?.find { entity ->
            entity.programs.any { it.liveEpisodeID == programInfoViewModel.liveEpisodeId }
        })?.broadcaster?.id ?: ""
        if (programInfoViewModel.canSetAlert) {
            textLayout.setNoticeIcon(parentFragment, programInformation, parentFragment)
        }
        // Passing true adds the text view without requesting a new layout. The text view is added
        // before FrameView, so the border draws over it.
        addViewInLayout(textLayout, -1, textLayout.layoutParams, true)
        addView(FrameView(context))
        this.setOnClickListener {
            Exclusive.normal().tap {
                itemClickListener.invoke()
            }
        }
        // Returning false leaves the event unconsumed, so the normal pressed state and the click
        // listener above still run.
        this.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                touchDownY = programInfoViewModel.topPixel + event.y
            }
            false
        }
        // If topPixel is 120 and bottomPixel is 240, the cell is 120 px tall and sits 120 px below
        // the parent's top. The bottom margin truncates the density, so a density of 2.75 gives 2
        // px.
        val height =
            programInfoViewModel.bottomPixel - programInfoViewModel.topPixel
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            height
        )
        // 隙間を詰める(下の間隔を1dpにする)
        params.bottomMargin = resources.displayMetrics.density.toInt()
        params.topMargin = programInfoViewModel.topPixel
        params.marginStart = 0
        this.layoutParams = params
    }

    override fun onDraw(canvas: Canvas) {
        // Fills the whole view with the empty-slot color first, so that color shows outside the
        // rounded corners.
        canvas.drawColor(context.getColor(R.color.program_background_none_color))
        val programInformationColor = programInfoViewModel.programInformationColor
        // RectF's set operator, with left, top, right and bottom covering the full view.
        rectF[0f, 0f, width.toFloat()] = height.toFloat()
        bgPath.reset()
        bgPath.addRoundRect(rectF, programInformationColor.getStrokeRadio(), Path.Direction.CW)
        // The pressed look is used only when the recorded down Y lies strictly between the cell's
        // top and bottom pixels.
        if (isPressed && programInfoViewModel.topPixel < touchDownY && programInfoViewModel.bottomPixel > touchDownY) {
            val fillColor = programInformationColor.getFillColor()
            // Keeps the fill's RGB but forces alpha to 180 of 255, so the background drawn above
            // shows through.
            fillPaint.color = Color.argb(
                180,
                Color.red(fillColor),
                Color.green(fillColor),
                Color.blue(fillColor)
            )
        } else {
            fillPaint.color = programInfoViewModel.programInformationColor.getFillColor()
        }
        canvas.drawPath(bgPath, fillPaint)
        // Called after the background so anything the layout draws itself lands on top of it.
        super.onDraw(canvas)
    }

    /**
     * A full-size overlay that draws a non-antialiased, 2 dp line along the bottom edge and up the
     * right edge. The path is rebuilt on every draw, so it follows size changes.
     */
    private inner class FrameView(context: Context) : View(context) {
        private val strokePaint: Paint
        private val strokePath: Path

        init {
            strokePaint = Paint()
            strokePath = Path()
            strokePaint.isAntiAlias = false
            strokePaint.style = Paint.Style.STROKE
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            strokePath.reset()
            strokePath.moveTo(0f, height.toFloat())
            strokePath.lineTo(width.toFloat(), height.toFloat())
            strokePath.lineTo(width.toFloat(), 0f)
            strokePaint.color = context.getColor(R.color.program_schedule_item_stroke_color)
            strokePaint.strokeWidth = context.dpToPx(2).toFloat()
            canvas.drawPath(strokePath, strokePaint)
        }
    }

}
