/*
 * Holds one special row using the same program-with-notify layout as series rows. It loads its
 * thumbnail straight through GlideApp and hides the notification icon as soon as it is built. The
 * adapter then sets the title and click handlers on each bind.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework.favoritesettings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemReworkMyPageSettingProgramWithNotifyBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp

class ReworkMyPageSpecialViewHolder(private val binding: ListItemReworkMyPageSettingProgramWithNotifyBinding) :
    RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        ListItemReworkMyPageSettingProgramWithNotifyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * The icon starts GONE at construction, before any bind touches it.
     */
    init {
        binding.notificationIcon.visibility = View.GONE
    }

    fun setThumbnail(url: String) {
        // Glide skips both the memory cache and the disk cache, so each bind fetches the image
        // from the URL again and shows the no-image drawable until it arrives. The request is tied
        // to the row's root view.
        GlideApp.with(binding.root)
            .load(url)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.drawable.img_program_noimage)
            .into(binding.program)
    }

    var title: CharSequence?
        get() = binding.name.text
        set(title) {
            binding.name.text = title
        }

    var notifyIconVisible: Boolean
        get() = binding.notificationIcon.visibility == View.VISIBLE
        set(visible) {
            binding.notificationIcon.visibility = if (visible) View.VISIBLE else View.GONE
        }

    //お気に入り登録、解除をするタップ領域確保用のViewをクリックした時のイベントリスナー
    fun setOnIconClickListener(listener: View.OnClickListener) {
        binding.iconTapArea.setOnClickListener(listener)
    }

    //アイテムをクリックした時のイベントリスナー
    fun setOnItemClickListener(listener: View.OnClickListener) {
        binding.root.setOnClickListener(listener)
    }
}
