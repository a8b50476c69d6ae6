/*
 * Lets a left swipe move a RecyclerView row only as far as the buttons drawn beneath it, and turns
 * taps on those buttons into listener calls. While a row is dragged, onChildDraw asks the subclass
 * for its buttons once per position, keeps them in buttonBuffer and paints them in the gap the row
 * leaves. When the swipe completes, onSwiped makes them the current buttons and records swipedPos,
 * and the touch listener then tests taps against them. A touch down outside the row, a swipe on
 * another row, or clearButtonBuffer puts the open row back.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.favoritesettings

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 行を左へスワイプすると、その下に instantiateUnderlayButton で作ったボタンを並べて表示する。
 * ボタンのタップはその行と位置を添えて UnderlayButton のリスナーへ渡す。
 */
abstract class SimpleCallbackHelper(
    context: Context?,
    private val recyclerView: RecyclerView,
    @DimenRes pixelLengthId: Int,
    @DimenRes textSizeId: Int,
    private val callbackListener: SimpleCallbackListener
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    interface SimpleCallbackListener {
        fun clearSimpleCallbackView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder)
        fun onSimpleCallbackMove(viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean
    }

    /**
     * 行の下に描くボタン。imageResId が 0 のときは文字だけを描く。
     */
    class UnderlayButton(
        private val text: String?,
        private val imageResId: Int,
        private val color: Int,
        private val viewHolder: RecyclerView.ViewHolder,
        private val clickListener: (RecyclerView.ViewHolder, Int) -> Unit
    ) {
        /**
         * Null until the button is first drawn, so earlier taps hit nothing; after that it is the
         * last rectangle given to onDraw, in RecyclerView coordinates.
         */
        private var clickRegion: RectF? = null

        /**
         * Calls the listener only on a hit, passing the holder's current position, which is
         * RecyclerView.NO_POSITION if the holder is no longer bound.
         */
        fun onClick(x: Float, y: Float): Boolean {
            val region = clickRegion ?: return false
            if (!region.contains(x, y)) return false
            clickListener(viewHolder, viewHolder.bindingAdapterPosition)
            return true
        }

        fun onDraw(canvas: Canvas, rect: RectF, textSize: Float) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = color
            canvas.drawRect(rect, paint)

            // An image takes the place of the text and is centred at its intrinsic size; if the
            // drawable cannot be loaded, only the background is drawn.
            if (imageResId != 0) {
                ContextCompat.getDrawable(viewHolder.itemView.context, imageResId)?.let { drawable ->
                    val left = (rect.centerX() - drawable.intrinsicWidth / 2f).toInt()
                    val top = (rect.centerY() - drawable.intrinsicHeight / 2f).toInt()
                    drawable.setBounds(left, top, left + drawable.intrinsicWidth, top + drawable.intrinsicHeight)
                    drawable.draw(canvas)
                }
            } else if (text != null) {
                paint.color = Color.WHITE
                paint.textSize = textSize
                paint.textAlign = Paint.Align.CENTER
                val bounds = Rect()
                paint.getTextBounds(text, 0, text.length, bounds)
                // Adding half the text height to centerY lowers the baseline so the glyphs sit
                // near the middle: height 30 and centerY 100 give a baseline at 115.
                canvas.drawText(text, rect.centerX(), rect.centerY() + bounds.height() / 2f, paint)
            }
            clickRegion = rect
        }
    }

    /**
     * Pixel width of one button; both the row's slide and the swipe threshold scale with it.
     */
    private val buttonWidth: Int
    private val textSize: Float
    private val itemTouchHelper = ItemTouchHelper(this)
    /**
     * Buttons built while drawing, keyed by adapter position; onSwiped takes the swiped row's list
     * and empties the map.
     */
    private val buttonBuffer = mutableMapOf<Int, MutableList<UnderlayButton>>()
    /**
     * Buttons of the row that was last swiped open; the touch listener tests only these.
     */
    private var buttons = mutableListOf<UnderlayButton>()
    /**
     * Position of the open row, or a negative value when no row is open.
     */
    private var swipedPos = RecyclerView.NO_POSITION

    @SuppressLint("ClickableViewAccessibility")
    private val onTouchListener = View.OnTouchListener { _, event ->
        if (swipedPos < 0) return@OnTouchListener false
        // If the open row has no laid-out holder, the touch is not handled here.
        val swipedView = recyclerView.findViewHolderForAdapterPosition(swipedPos)?.itemView
            ?: return@OnTouchListener false
        val rect = Rect()
        swipedView.getGlobalVisibleRect(rect)
        val point = IntArray(2)
        recyclerView.getLocationOnScreen(point)
        val x = event.rawX
        val y = event.rawY
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP ||
            event.action == MotionEvent.ACTION_MOVE
        ) {
            // Only the row's vertical band is compared, not x. Down and up are consumed; move
            // returns false and goes on to the RecyclerView.
            if (rect.top < y && rect.bottom > y) {
                if (event.action == MotionEvent.ACTION_UP) {
                    // 描いた位置は RecyclerView 内の座標なので、画面座標から戻して比べる
                    buttons.firstOrNull { it.onClick(x - point[0], y - point[1]) }
                }
                return@OnTouchListener event.action != MotionEvent.ACTION_MOVE
            }
            // A touch down outside the open row closes it and still returns false, so the
            // RecyclerView handles the touch as usual.
            if (event.action == MotionEvent.ACTION_DOWN) {
                recoverSwipedItem()
            }
        }
        false
    }

    init {
        val resources = (context ?: recyclerView.context).resources
        buttonWidth = resources.getDimensionPixelSize(pixelLengthId)
        textSize = resources.getDimension(textSizeId)
        recyclerView.setOnTouchListener(onTouchListener)
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    /**
     * Called at most once per position between buffer clears. The first button added is drawn
     * rightmost.
     */
    abstract fun instantiateUnderlayButton(
        viewHolder: RecyclerView.ViewHolder,
        underlayButtons: MutableList<UnderlayButton>
    )

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return callbackListener.onSimpleCallbackMove(viewHolder, target)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val pos = viewHolder.bindingAdapterPosition
        // Opening a different row closes the previous one first. This row's buffered buttons, or
        // none if it was never drawn, become the tap targets.
        if (swipedPos != pos) {
            recoverSwipedItem()
        }
        swipedPos = pos
        buttons = buttonBuffer[pos] ?: mutableListOf()
        buttonBuffer.clear()
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        val width = viewHolder.itemView.width
        // A row that has not been measured falls back to the library default.
        if (width == 0) return super.getSwipeThreshold(viewHolder)
        // The result is a fraction of row width: 2 buttons of 200 px on a 1080 px row give 0.5 ×
        // 400 / 1080 ≈ 0.19. Before any swipe, buttons is empty and the threshold is 0.
        return 0.5f * buttons.size * buttonWidth / width
    }

    /**
     * A fling counts as a swipe at a tenth of the default minimum speed.
     */
    override fun getSwipeEscapeVelocity(defaultValue: Float): Float = 0.1f * defaultValue

    override fun getSwipeVelocityThreshold(defaultValue: Float): Float = 5.0f * defaultValue

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val pos = viewHolder.bindingAdapterPosition
        // A holder with no position stores that negative value in swipedPos and skips the base
        // drawing.
        if (pos < 0) {
            swipedPos = pos
            return
        }
        var translationX = dX
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            val underlayButtons = buttonBuffer.getOrPut(pos) {
                mutableListOf<UnderlayButton>().also { instantiateUnderlayButton(viewHolder, it) }
            }
            val itemView = viewHolder.itemView
            // A full-width drag moves the row exactly the buttons' width: dX −1080 on a 1080 px
            // row with 2 buttons of 200 px gives −400.
            translationX = dX * underlayButtons.size * buttonWidth / itemView.width
            drawButtons(c, itemView, underlayButtons, translationX)
        }
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        callbackListener.clearSimpleCallbackView(recyclerView, viewHolder)
    }

    private fun drawButtons(c: Canvas, itemView: View, underlayButtons: List<UnderlayButton>, dX: Float) {
        if (underlayButtons.isEmpty()) return
        var right = itemView.right.toFloat()
        // The buttons split the uncovered width equally, from the right edge leftwards. For −400
        // with two buttons, the first spans right−200 to right.
        val width = -dX / underlayButtons.size
        underlayButtons.forEach { button ->
            val left = right - width
            button.onDraw(c, RectF(left, itemView.top.toFloat(), right, itemView.bottom.toFloat()), textSize)
            right = left
        }
    }

    private fun recoverSwipedItem() {
        val pos = swipedPos
        // The position is cleared first, then the adapter is asked to rebind that row. Nothing is
        // notified if no row was open.
        swipedPos = RecyclerView.NO_POSITION
        if (pos >= 0) {
            recyclerView.adapter?.notifyItemChanged(pos)
        }
    }

    /**
     * 作ったボタンを捨て、スワイプ中の行を元に戻す。
     */
    fun clearButtonBuffer() {
        // With the buffer dropped, the next drag rebuilds the buttons through
        // instantiateUnderlayButton.
        buttonBuffer.clear()
        buttons = mutableListOf()
        recoverSwipedItem()
    }

    /**
     * RecyclerView から外す。
     */
    fun detach() {
        itemTouchHelper.attachToRecyclerView(null)
        recyclerView.setOnTouchListener(null)
    }
}
