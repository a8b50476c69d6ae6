/*
 * Holds one favorite series row inflated from the program-with-notify layout, and gives the
 * adapter setters for title, thumbnail, notification icon and click listeners instead of direct
 * view access. Each member writes straight to one view of the binding, so a value lasts until the
 * next set, and a recycled holder keeps whatever the last bind wrote.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.favoritesettings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemMyPageSettingProgramWithNotifyBinding
import jp.miveza.hamiand1.tver.extension.loadGlideImage

/**
 * マイページ 設定管理 番組(お気に入り)詳細
 */
class MyPageSeriesViewHolder(
    private val binding: ListItemMyPageSettingProgramWithNotifyBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Inflated with attachToRoot false because RecyclerView attaches the row view itself.
     */
    constructor(parent: ViewGroup) : this(
        binding = ListItemMyPageSettingProgramWithNotifyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    var title: CharSequence?
        get() = binding.name.text
        set(value) {
            binding.name.text = value
        }

    var notifyIconVisible: Boolean
        get() = binding.notificationIcon.isVisible
        set(value) {
            binding.notificationIcon.isVisible = value
        }

    /**
     * Only switches the image; visibility is set separately through notifyIconVisible.
     */
    fun setNotifyIcon(isNotify: Boolean) {
        if (isNotify) {
            binding.notificationIcon.setImageResource(R.mipmap.ic_32_btn_announce_active)
        } else {
            binding.notificationIcon.setImageResource(R.mipmap.ic_32_btn_announce_inactive)
        }
    }

    fun setThumbnail(url: String) {
        loadGlideImage(binding.program, url, R.drawable.img_program_noimage)
    }

    fun setOnIconClickListener(listener: View.OnClickListener) {
        binding.icon.setOnClickListener(listener)
    }

    fun setOnItemClickListener(listener: View.OnClickListener) {
        binding.root.setOnClickListener(listener)
    }
}
