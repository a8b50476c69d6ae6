/*
 * App bar that inflates the my-page toolbar layout into itself and takes its title from the first
 * MyPageToolbar styled attribute. It exposes the user name, id and icon through properties and
 * setters. After each layout of the account cell, a listener resizes the clickable overlay through
 * a ConstraintSet cloned from the root, so the overlay width follows the cell and where its text
 * starts.
 */
package jp.miveza.hamiand1.tver.ui.widgets.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ViewMypageToolbarBinding
import jp.miveza.hamiand1.tver.extension.loadGlideImage
import kotlin.math.min

class MyPageToolbar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppBarLayout(context, attrs, defStyleAttr) {
    private val binding = ViewMypageToolbarBinding.inflate(LayoutInflater.from(context), this, true)
    var userName: CharSequence?
        get() = binding.userName.text
        set(value) = binding.userName.setText(value)
    var userId: CharSequence?
        get() = binding.userId.text
        set(value) = binding.userId.setText(value)
    /**
     * Setting false hides the id as GONE, and the getter returns true only for VISIBLE.
     */
    var userIdVisible: Boolean
        get() = binding.userId.visibility == View.VISIBLE
        set(value) {
            binding.userId.isVisible = value
        }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MyPageToolbar, defStyleAttr, 0)
        // When the attribute is unset, the title is cleared to null.
        binding.title.text = if (ta.hasValue(0)) ta.getText(0) else null
        ta.recycle()

        binding.accountCell.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val left = binding.accountCell.left
            val right = binding.accountCell.right
            // The user id counts only while it is visible, and then the leftmost of the two texts
            // is used.
            val textStart = if (binding.userId.isVisible) min(binding.userName.left, binding.userId.left) else binding.userName.left
            val set = ConstraintSet().apply {
                clone(binding.root)
                // Example: with cell left 0, right 400, userName.left 72 and a visible userId.left
                // 60, textStart is 60 and the width is 400 - 0 - 60 = 340.
                constrainWidth(binding.accountCellClickable.id, right - left - textStart)
            }
            set.applyTo(binding.root)
        }

        setBackgroundResource(R.color.background_color)
    }

    fun setUserName(resId: Int) = binding.userName.setText(resId)

    fun setUserIcon(url: String) {
        binding.userIcon.loadGlideImage(url, R.mipmap.img_user_login_default_mypage)
    }

    fun setUserIconDefault() {
        binding.userIcon.setImageResource(R.mipmap.img_user_default_mypage)
    }

    fun setOnAccountCellClickListener(listener: OnClickListener?) = binding.accountCellClickable.setOnClickListener(listener)
}
