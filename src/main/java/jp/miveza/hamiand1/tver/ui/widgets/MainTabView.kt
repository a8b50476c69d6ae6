/*
 * A tab view with an icon, a title and a notification marker that starts INVISIBLE and is shown or
 * hidden through showNotify.
 */
package jp.miveza.hamiand1.tver.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import jp.miveza.hamiand1.databinding.ViewMainTabBinding

class MainTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ViewMainTabBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.notify.visibility = INVISIBLE
    }

    fun setIcon(resId: Int) {
        binding.tabIcon.setImageResource(resId)
    }

    fun setTitle(resId: Int) {
        binding.tabTitle.setText(resId)
    }

    fun showNotify(isShow: Boolean) {
        // Hiding uses GONE, unlike the INVISIBLE start state, so once hidden here the marker no
        // longer takes up layout space.
        binding.notify.visibility = if (isShow) VISIBLE else GONE
    }
}
