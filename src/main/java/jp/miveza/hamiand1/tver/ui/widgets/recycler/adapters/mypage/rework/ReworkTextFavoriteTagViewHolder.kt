/*
 * Wraps a tag view layout as a RecyclerView row and exposes its label, selected state, click
 * handling and count badge through getters and setters. The secondary constructor inflates the
 * layout against the parent without attaching it, which leaves attaching to RecyclerView.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.databinding.LayoutReworkFavoriteTagViewBinding

class ReworkTextFavoriteTagViewHolder(private val binding: LayoutReworkFavoriteTagViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private var countVisibleFlag = false

    constructor(parent: ViewGroup) : this(
        LayoutReworkFavoriteTagViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    fun getContext(): Context {
        return binding.root.context
    }

    fun getText(): CharSequence? {
        return binding.tagView.text
    }

    fun setText(text: CharSequence?) {
        binding.tagView.text = text
    }

    fun setText(@StringRes resId: Int) {
        binding.tagView.setText(resId)
    }

    fun isSelected(): Boolean {
        return binding.tagView.isSelected
    }

    /**
     * Sets selection on both the tag and the root, so selector drawables on either view follow the
     * same state. isSelected reads only the tag.
     */
    fun setSelected(selected: Boolean) {
        binding.tagView.isSelected = selected
        binding.root.isSelected = selected
    }

    fun setOnClickListener(listener: View.OnClickListener?) {
        binding.root.setOnClickListener(listener)
    }

    fun getCount(): CharSequence {
        return binding.tagCount.text
    }

    fun setCount(count: CharSequence) {
        binding.tagCount.text = count
    }

    fun getCountVisible(): Boolean {
        return binding.tagCount.visibility == View.VISIBLE
    }

    fun setCountVisible(visible: Boolean) {
        // GONE, rather than INVISIBLE, frees the badge's space when it is hidden. getCountVisible
        // reads the view's visibility, not the stored flag.
        binding.tagCount.visibility = if (visible) View.VISIBLE else View.GONE
        this.countVisibleFlag = visible
    }
}
