/*
 * Shows a section title row whose text is a string resource chosen when the holder is created. No
 * bind step exists, so the title is fixed for the holder's lifetime.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.rework

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemReworkMyPageComponentTitleBinding

/**
 * The text defaults to R.string.recommended_videos when the primary constructor is called without
 * it.
 */
class ReworkMyPageRecommendHeaderViewHolder(
    binding: ListItemReworkMyPageComponentTitleBinding,
    @StringRes private val text: Int = R.string.recommended_videos, // Resources.getText
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Runs once at construction, so rebinding the holder to another position never changes the
     * title.
     */
    init {
        binding.componentTitle.setText(text)
    }

    /**
     * Always needs an explicit text, and inflates the layout without attaching it to parent
     * because RecyclerView adds the view itself.
     */
    constructor(
        parent: ViewGroup,
        @StringRes text: Int,
    ) : this(
        ListItemReworkMyPageComponentTitleBinding.inflate(
            LayoutInflater.from(
                parent.context,
            ),
            parent,
            false,
        ),
        text,
    )
}
