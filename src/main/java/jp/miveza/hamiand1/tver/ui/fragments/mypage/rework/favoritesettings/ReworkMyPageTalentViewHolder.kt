/*
 * Holds one talent row inflated from the actor item layout. Unlike the series and special holders,
 * it takes the content entity instead of a URL and hands it to the setTalentThumbnail extension on
 * the actor icon view. The title, notification icon visibility and the two click targets work as
 * in the other holders.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework.favoritesettings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.databinding.ListItemReworkMyPageSettingActorBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.extension.setTalentThumbnail

class ReworkMyPageTalentViewHolder(private val binding: ListItemReworkMyPageSettingActorBinding) :
    RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        ListItemReworkMyPageSettingActorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    fun setThumbnail(entity: ApiContentEntity) {
        binding.actorIcon.setTalentThumbnail(entity)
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
        // The icon tap area gets its own listener, separate from the handler on the row's root set
        // below.
        binding.iconTapArea.setOnClickListener(listener)
    }

    //アイテムをクリックした時のイベントリスナー
    fun setOnItemClickListener(listener: View.OnClickListener) {
        binding.root.setOnClickListener(listener)
    }
}
