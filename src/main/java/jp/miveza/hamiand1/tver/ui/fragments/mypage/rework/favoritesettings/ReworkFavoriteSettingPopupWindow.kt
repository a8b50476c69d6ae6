/*
 * Shows a small popup under an anchor view that lets the user remove a favorite or cancel. The
 * constructor inflates the layout, makes a wrap-content, focusable window with no background,
 * wires both buttons, and takes the fragment as listener if it implements OnClickSetting. Call the
 * chained setters id, type and listener before showAtBottomOf; the favorite button then passes the
 * stored id and type to the listener and dismisses.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework.favoritesettings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow

import androidx.fragment.app.Fragment

import jp.miveza.hamiand1.databinding.PopupWindowReworkFavoriteSettingBinding
import jp.miveza.hamiand1.tver.extension.dpToPx
import jp.miveza.hamiand1.tver.util.Exclusive

/**
 * User can remove favorite from here.
 */
class ReworkFavoriteSettingPopupWindow(fragment: Fragment) : PopupWindow() {

    companion object {
        private const val POPUP_MIN_HEIGHT = 100
        private const val DEFAULT_BOTTOM = 16

    }

    private lateinit var binding: PopupWindowReworkFavoriteSettingBinding
    /**
     * Stays null when neither the fragment nor listener() supplies one, and then the favorite
     * button only dismisses.
     */
    private var mListener: ReworkFavoriteSettingFragment.OnClickSetting? = null
    private var mId: String = ""
    private var mType: String = ""

    init {
        (fragment.requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .let {
                binding = PopupWindowReworkFavoriteSettingBinding.inflate(it)
                contentView = binding.root
            }

        width = FrameLayout.LayoutParams.WRAP_CONTENT
        height = FrameLayout.LayoutParams.WRAP_CONTENT

        setBackgroundDrawable(null)

        isOutsideTouchable = true
        isFocusable = true


        this.binding.favorite.setOnClickListener { v ->
            Exclusive.normal().tap {
                onChangeFavorite(v)
                dismiss()
            }
        }

        this.binding.cancel.setOnClickListener { v ->
            Exclusive.normal().tap {
                dismiss()
            }
        }

        if (fragment is ReworkFavoriteSettingFragment.OnClickSetting) {
            mListener = fragment
        }
    }

    fun id(id: String): ReworkFavoriteSettingPopupWindow {
        mId = id
        return this
    }

    fun type(type: String): ReworkFavoriteSettingPopupWindow {
        mType = type
        return this
    }


    fun listener(listener: ReworkFavoriteSettingFragment.OnClickSetting): ReworkFavoriteSettingPopupWindow {
        mListener = listener
        return this
    }

    fun showAtBottomOf(view: View) {
        // Calculate the position of the view
        val context = view.context
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val screenHeight = context.resources.displayMetrics.heightPixels
        val viewY = location[1] // Get the view's y-coordinate
        // The popup's end lines up with the view's end: a 1080px view with a 400px popup gives
        // xOff 680.
        val viewAnchorX = view.width

        // The window is not shown yet, so the content is measured with UNSPECIFIED specs to get
        // its natural width.
        binding.root.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val measuredWidth = binding.root.measuredWidth

        // Adjust popup position to keep it within the screen bounds

        val xOff = viewAnchorX - measuredWidth // Align with the view's end
        // This is how far the view's bottom, plus 100dp for the popup and a 16dp margin, runs past
        // the screen. For example, with screenHeight 2000, viewY 1800, height 100 and dpToPx
        // giving 300 and 48, the sum is 248, so the popup is raised 248px. A value of zero or less
        // drops it straight under the view.
        val bottomValue = viewY + view.height + view.context.dpToPx(POPUP_MIN_HEIGHT) - screenHeight + view.context.dpToPx(DEFAULT_BOTTOM)
        showAsDropDown(view, xOff, if (bottomValue <= 0) 0 else bottomValue.toInt() * -1)
    }

    private fun onChangeFavorite(v: View) {
        mListener?.onClickFavorite(mId, mType)
    }
}
