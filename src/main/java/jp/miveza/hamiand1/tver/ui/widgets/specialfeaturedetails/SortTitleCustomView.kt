/*
 * A sort-option row that inflates its layout into itself and exposes a heading text and a check
 * mark; callers mark the chosen option with select and the other options with unselect.
 */
package jp.miveza.hamiand1.tver.ui.widgets.specialfeaturedetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemSortTitleLayoutBinding

class SortTitleCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ListItemSortTitleLayoutBinding

    //初期化処理
    init {
        //list_item_sort_title_layout.xmlをインフレートしてバインドする
        binding = ListItemSortTitleLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    fun select() {
        binding.orderCheckImage.setImageResource(R.mipmap.ic_32_check_bl)
    }

    fun unselect() {
        // Clears the check icon that select sets; the image view itself stays visible.
        binding.orderCheckImage.setImageDrawable(null)
    }

    /**
     * 見出しテキスト
     */
    var title: CharSequence?
        get() = binding.orderTitle.text
        set(value) {
            binding.orderTitle.text = value
        }

}
