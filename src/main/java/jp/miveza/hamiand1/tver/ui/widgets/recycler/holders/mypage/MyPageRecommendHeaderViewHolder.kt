/*
 * Section title row whose text is a string resource fixed at construction and written once in
 * init.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemMyPageComponentTitleBinding

class MyPageRecommendHeaderViewHolder(
    binding: ListItemMyPageComponentTitleBinding,
    @StringRes private val text: Int = R.string.recommended_videos
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This constructor always passes text, so the recommended_videos default applies only when the
     * primary constructor is called without it.
     */
    constructor(parent: ViewGroup, @StringRes text: Int) : this(
        ListItemMyPageComponentTitleBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ),
        text
    )

    init {
        binding.componentTitle.setText(text)
    }
}
