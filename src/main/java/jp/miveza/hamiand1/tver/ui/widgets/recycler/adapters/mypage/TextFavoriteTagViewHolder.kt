/*
 * Wraps a tag layout as a RecyclerView holder. Clicks go to the root view, so the whole item
 * responds. Text and selection state are read from and written to the inner tag view, so a
 * selected style shows only there.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.databinding.LayoutFavoriteTagViewBinding

class TextFavoriteTagViewHolder(private val binding: LayoutFavoriteTagViewBinding) : RecyclerView.ViewHolder(binding.root) {
  /**
   * Inflates against the parent so layout params resolve, but does not attach, since RecyclerView
   * attaches holders itself.
   */
  constructor(parent: ViewGroup) : this(
    LayoutFavoriteTagViewBinding.inflate(
      LayoutInflater.from(parent.context), parent, false
    )
  )

  val context: Context
    get() = binding.root.context

  fun setOnClickListener(listener: View.OnClickListener?) {
    binding.root.setOnClickListener(listener)
  }

  fun setText(@StringRes resId: Int) {
    binding.tagView.setText(resId)
  }

  var text: CharSequence?
    get() = binding.tagView.text
    set(value) {
      binding.tagView.text = value
    }

  var isSelected: Boolean
    get() = binding.tagView.isSelected
    set(value) {
      binding.tagView.isSelected = value
    }
}
