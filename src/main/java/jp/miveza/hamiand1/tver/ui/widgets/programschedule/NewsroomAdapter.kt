/*
 * Supplies header cells for a RecyclerView, one bold single-line cell per string in the newsroom
 * list. Each cell is built in code as a fixed-size LinearLayout that holds one TextView, and the
 * view holder finds that TextView again by its tag. updateNewsroomList replaces the whole list and
 * rebinds every cell.
 */
package jp.miveza.hamiand1.tver.ui.widgets.programschedule

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R

class NewsroomAdapter(private val context: Context) : RecyclerView.Adapter<NewsroomAdapter.NewsroomViewHolder>() {

    companion object {
        /**
         * Links the TextView created in onCreateViewHolder to the lookup in NewsroomViewHolder, so
         * both sides must use the same value.
         */
        private const val HEAD_TEXT_VIEW_TAG = 1004
    }

    /**
     * Starts empty, so the adapter shows no cells until updateNewsroomList is called.
     */
    private var newsroomList = listOf<String>()

    inner class NewsroomViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val headTv: TextView = view.findViewWithTag(HEAD_TEXT_VIEW_TAG)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsroomViewHolder {

        val cellLayout = LinearLayout(context)
        // Puts the pivot at the top-left corner so any scaling of the cell keeps it anchored
        // there.
        cellLayout.pivotY = 0f
        cellLayout.pivotX = 0f
        val lp = LinearLayout.LayoutParams(
            context.resources.getDimensionPixelOffset(R.dimen.tableColumnWidth),
            context.resources.getDimensionPixelOffset(R.dimen.tableHeadColumnHeight)
        )
        cellLayout.orientation = LinearLayout.HORIZONTAL
        cellLayout.layoutParams = lp
        cellLayout.gravity = Gravity.CENTER

        val headTextView = TextView(context).apply {
            tag = HEAD_TEXT_VIEW_TAG
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimensionPixelOffset(R.dimen.program_schedule_newsroom_item_text_size).toFloat()
            )
            typeface = Typeface.DEFAULT_BOLD
        }
        cellLayout.addView(headTextView)

        return NewsroomViewHolder(cellLayout)
    }

    /**
     * アイテムの数を返す.
     */
    override fun getItemCount(): Int {
        return newsroomList.size
    }

    /**
     * ビューホルダーにデータをバインドさせる.
     */
    override fun onBindViewHolder(holder: NewsroomViewHolder, position: Int) {
        holder.headTv.text = newsroomList[position]
    }

    /**
     * データリストを更新し、リストを再生成.
     */
    fun updateNewsroomList(newList: List<String>) {
        newsroomList = newList
        // The whole list is reported as changed, so every visible cell is rebound even if only one
        // name differs.
        notifyDataSetChanged()
    }
}
