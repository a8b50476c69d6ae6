/*
 * Holds one favorite talent row, inflated from the actor layout rather than the program layout
 * used for series and specials. Title, notification icon and click listeners map one to one onto
 * binding views, and the thumbnail is taken from the whole content entity rather than from a URL.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.favoritesettings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemMyPageSettingActorBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.extension.setTalentThumbnail

/**
 * マイページ 設定管理 タレント(お気に入り)詳細
 */
class MyPageTalentViewHolder(
    private val binding: ListItemMyPageSettingActorBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The row is inflated without attaching, since RecyclerView adds it to parent itself.
     */
    constructor(parent: ViewGroup) : this(
        binding = ListItemMyPageSettingActorBinding.inflate(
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
     * Swaps between the active and inactive images only; showing the icon is up to
     * notifyIconVisible.
     */
    fun setNotifyIcon(isNotify: Boolean) {
        if (isNotify) {
            binding.notificationIcon.setImageResource(R.mipmap.ic_32_btn_announce_active)
        } else {
            binding.notificationIcon.setImageResource(R.mipmap.ic_32_btn_announce_inactive)
        }
    }

    /**
     * The entity is handed as is to setTalentThumbnail, which sets actorIcon's image from it.
     */
    fun setThumbnail(entity: ApiContentEntity) {
        binding.actorIcon.setTalentThumbnail(entity)
    }

    fun setOnIconClickListener(listener: View.OnClickListener) {
        binding.icon.setOnClickListener(listener)
    }

    fun setOnItemClickListener(listener: View.OnClickListener) {
        binding.root.setOnClickListener(listener)
    }
}
