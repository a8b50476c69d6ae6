/*
 * Holds one favorite special row, using the same program-with-notify layout as series rows, and
 * exposes title, notification icon, thumbnail and click listeners as thin setters over the
 * binding. Unlike the series holder, it hides the notification icon as soon as it is built and
 * loads thumbnails with its own Glide request.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.favoritesettings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemMyPageSettingProgramWithNotifyBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp

/**
 * マイページ 設定管理 特集(お気に入り)詳細
 */
class MyPageSpecialViewHolder(
    private val binding: ListItemMyPageSettingProgramWithNotifyBinding
) : RecyclerView.ViewHolder(binding.root) {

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

    init {
        // 通知アイコンは初期状態で非表示
        binding.notificationIcon.isVisible = false
    }

    fun setThumbnail(url: String) {
        // Memory and disk caching are both turned off, so every bind fetches the image again from
        // url, showing the no-image drawable until it arrives.
        GlideApp.with(binding.root)
            .load(url)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.drawable.img_program_noimage)
            .into(binding.program)
    }

    /**
     * Changes only the image; the icon stays hidden until notifyIconVisible is set to true.
     */
    fun setNotifyIcon(isNotify: Boolean) {
        if (isNotify) {
            binding.notificationIcon.setImageResource(R.mipmap.ic_32_btn_announce_active)
        } else {
            binding.notificationIcon.setImageResource(R.mipmap.ic_32_btn_announce_inactive)
        }
    }

    fun setOnIconClickListener(listener: View.OnClickListener) {
        binding.icon.setOnClickListener(listener)
    }

    fun setOnItemClickListener(listener: View.OnClickListener) {
        binding.root.setOnClickListener(listener)
    }
}
