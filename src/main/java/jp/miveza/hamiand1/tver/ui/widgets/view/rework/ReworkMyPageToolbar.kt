/*
 * Inflates a my-page app bar that shows a title from a styled attribute, a user name, an optional
 * user id and an icon. A layout listener resizes a separate clickable view so its width follows
 * the account cell and its text. Callers set the texts, icon and id visibility through the
 * members, and click handling goes to that clickable view.
 */
package jp.miveza.hamiand1.tver.ui.widgets.view.rework

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.material.appbar.AppBarLayout
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ViewReworkMypageToolbarBinding
import jp.miveza.hamiand1.tver.extension.loadGlideImage

class ReworkMyPageToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppBarLayout(context, attrs, defStyle) {

    private val binding =
        ViewReworkMypageToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Index 0 is the first attribute of `MyPageToolbar`, and the title is left null when that
        // attribute is not set.
        context.obtainStyledAttributes(attrs, R.styleable.MyPageToolbar, defStyle, 0)
            .apply {
                binding.title.text =
                    if (hasValue(0)) {
                        getText(0)
                    } else {
                        null
                    }
            }.also { it.recycle() }

        // Limit the clickable area to the width of the account cell minus the text offset
        binding.accountCell.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val accountCellLeft = binding.accountCell.left
            // When the id is shown, the text starts at whichever of the name or id lies further
            // left, so both are covered.
            val textLeft = if (binding.userId.visibility == View.VISIBLE) {
                minOf(binding.userName.left, binding.userId.left)
            } else {
                binding.userName.left
            }
            val accountCellRight = binding.accountCell.right
            val rootLayout = binding.root
            // The width works out to cell width minus text offset, so a cell from 0 to 1000 with
            // `textLeft` 120 gives 880. Cloning requires the root to be a `ConstraintLayout`.
            ConstraintSet()
                .also {
                    it.clone(rootLayout)
                    it.constrainWidth(
                        binding.accountCellClickable.id,
                        accountCellRight - accountCellLeft - textLeft,
                    )
                }
                .applyTo(rootLayout)
        }

        // This is set after inflation and overrides any background given through XML attributes.
        setBackgroundResource(R.color.background_color)
    }

    var userName: CharSequence?
        get() = binding.userName.text
        set(value) {
            binding.userName.text = value
        }

    fun setUserName(@StringRes nameResId: Int) {
        binding.userName.setText(nameResId)
    }

    var userId: CharSequence?
        get() = binding.userId.text
        set(value) {
            binding.userId.text = value
        }

    /**
     * False uses `GONE` instead of `INVISIBLE`, which also makes the layout listener measure from
     * the user name alone.
     */
    var userIdVisible: Boolean
        get() = binding.userId.visibility == View.VISIBLE
        set(value) {
            binding.userId.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * Loads the image at `iconUrl` and passes the login-default mipmap to `loadGlideImage`.
     */
    fun setUserIcon(iconUrl: String) {
        binding.userIcon.loadGlideImage(
            iconUrl,
            R.mipmap.img_user_login_default_mypage,
        )
    }

    fun setUserIconDefault() {
        binding.userIcon.setImageResource(
            R.mipmap.img_user_default_mypage,
        )
    }

    /**
     * The listener goes on the resized clickable view instead of the whole account cell.
     */
    fun setOnAccountCellClickListener(listener: View.OnClickListener?) {
        binding.accountCellClickable.setOnClickListener(listener)
    }
}
