/*
 * Shows a two-item popup under an anchor view, and the constructor arguments decide what the items
 * do. With a filterType, item 1 moves the content to the top and item 2 removes the favorite.
 * Without one, both items sort the list: open-at or close-at for FAVORITE, and created-at or
 * close-at for WATCH_LATER. Each tap is run through Exclusive.normal().tap and forwarded to the
 * fragment only if the fragment implements OnClickPopupWindow. showAtBottomOf sets the labels and
 * icons to match these actions and places the popup, shifting it upward when it would run past the
 * bottom of the screen.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.PopupWindowReworkMypageBinding
import jp.miveza.hamiand1.tver.domain.model.mypage.FavoriteItem
import jp.miveza.hamiand1.tver.extension.dpToPx
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework.ReworkFilterType
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework.ReworkSortMode
import jp.miveza.hamiand1.tver.util.Exclusive

/**
 * content and position matter only for the filter actions; if either is null, those actions do
 * nothing.
 */
class ReworkMyPagePopupWindow(
    fragment: Fragment,
    private val content: FavoriteItem.FavoriteContent?,
    private val filterType: ReworkFilterType?,
    private val position: Int?,
    private val popupType: PopupType
) : PopupWindow() {

    companion object {
        /**
         * Both values are in dp and are converted with dpToPx when the popup is placed.
         */
        private const val POPUP_MIN_HEIGHT = 100
        private const val DEFAULT_BOTTOM = 16
    }

    enum class PopupType {
        FAVORITE, WATCH_LATER
    }

    private val binding: PopupWindowReworkMypageBinding = PopupWindowReworkMypageBinding.inflate(
        fragment.requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    )

    /**
     * Stays null when the fragment does not implement the interface, and then every click is
     * ignored.
     */
    private var listener: OnClickPopupWindow? = null

    init {
        setContentView(binding.root)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(null)
        isOutsideTouchable = true
        isFocusable = true

        binding.item1Layout.setOnClickListener {
            Exclusive.normal().tap {
                // filterType is checked first, so popupType affects item 1 only when no filter
                // type was given.
                when {
                    filterType != null -> {
                        onMoveTop(filterType)
                    }
                    popupType == PopupType.FAVORITE -> {
                        onSort(ReworkSortMode.OPEN_AT)
                    }
                    else -> {
                        onSort(ReworkSortMode.CREATED_AT)
                    }
                }
            }
        }
        binding.item2Layout.setOnClickListener {
            Exclusive.normal().tap {
                // With no filter type, item 2 sorts by CLOSE_AT for both popup types.
                when {
                    filterType != null -> {
                        onRemoveFavorite(filterType)
                    }
                    else -> {
                        onSort(ReworkSortMode.CLOSE_AT)
                    }
                }
            }
        }
        if (fragment is OnClickPopupWindow) {
            listener = fragment
        }
    }

    fun showAtBottomOf(view: View) {
        // The filter-type cases come first, in the same order the click handlers use, so the
        // labels shown describe the actions that will run.
        when {
            filterType == ReworkFilterType.SERIES -> {
                binding.item1Text.text = view.context.getString(R.string.my_page_series_top)
                binding.item2Text.text = view.context.getString(R.string.my_page_remove_favorite)
                binding.item1Icon.visibility = View.VISIBLE
                binding.item2Icon.visibility = View.VISIBLE
            }
            filterType == ReworkFilterType.TALENT -> {
                binding.item1Text.text = view.context.getString(R.string.my_page_talent_top)
                binding.item2Text.text = view.context.getString(R.string.my_page_remove_favorite)
                binding.item1Icon.visibility = View.VISIBLE
                binding.item2Icon.visibility = View.VISIBLE
            }
            filterType == ReworkFilterType.SPECIAL -> {
                binding.item1Text.text = view.context.getString(R.string.my_page_special_top)
                binding.item2Text.text = view.context.getString(R.string.my_page_remove_favorite)
                binding.item1Icon.visibility = View.VISIBLE
                binding.item2Icon.visibility = View.VISIBLE
            }
            popupType == PopupType.FAVORITE -> {
                binding.item1Text.text = view.context.getString(R.string.my_page_open_at_order)
                binding.item2Text.text = view.context.getString(R.string.my_page_close_at_order)
                binding.item1Icon.visibility = View.GONE
                binding.item2Icon.visibility = View.GONE
            }
            popupType == PopupType.WATCH_LATER -> {
                binding.item1Text.text = view.context.getString(R.string.my_page_created_at_order)
                binding.item2Text.text = view.context.getString(R.string.my_page_close_at_order)
                binding.item1Icon.visibility = View.GONE
                binding.item2Icon.visibility = View.GONE
            }
        }

        val displayHeight: Int = view.context.resources.displayMetrics.heightPixels
        // getLocationOnScreen fills the array with x and y, and only y, the anchor's top on
        // screen, is used.
        val locations = IntArray(2)
        view.getLocationOnScreen(locations)
        val popupYOnScreen = locations[1]

        // The root is measured with unspecified specs to get its natural width before it is shown.
        binding.root.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val popupWidth = binding.root.measuredWidth
        // Right-aligns the popup with the anchor: an anchor 300px wide and a popup 200px wide give
        // an x offset of 100.
        val offsetX = view.width - popupWidth
        // This is how far the anchor's bottom, plus the minimum popup height and the bottom
        // margin, extends past the display. For example, with a display of 2000, a top of 1800, a
        // height of 100 and a density of 2: 1800+100+200-2000+32 gives 132.
        val offsetY =
            popupYOnScreen + view.height + (view.context.dpToPx(POPUP_MIN_HEIGHT)) - displayHeight + view.context.dpToPx(
                DEFAULT_BOTTOM
            )
        // A positive overflow becomes a negative y offset, such as -132, which lifts the popup by
        // that amount; otherwise the popup drops directly under the anchor.
        showAsDropDown(
            view,
            offsetX,
            if (offsetY > 0) offsetY.toInt() * -1 else 0
        )
    }

    private fun onMoveTop(filterType: ReworkFilterType) {
        // Both the content and the index are needed for the callback, and missing either one skips
        // it silently.
        if (content == null) return
        if (position == null) return
        listener?.onClickMoveTop(content.id, content.version, filterType, position)
    }

    private fun onRemoveFavorite(filterType: ReworkFilterType) {
        if (content == null) return
        if (position == null) return
        listener?.onClickRemoveFavorite(content.id, filterType, position)
    }

    /**
     * Sorting applies to the whole list, so it needs neither content nor position.
     */
    private fun onSort(sortMode: ReworkSortMode) {
        listener?.onClickSort(sortMode)
    }

    /**
     * Implemented by the host fragment; index is the position passed to the constructor.
     */
    interface OnClickPopupWindow {
        fun onClickMoveTop(contentId: String, currentVersion: Int, filterType: ReworkFilterType, index: Int)
        fun onClickRemoveFavorite(contentId: String, filterType: ReworkFilterType, index: Int)
        fun onClickSort(sortMode: ReworkSortMode)
    }
}
