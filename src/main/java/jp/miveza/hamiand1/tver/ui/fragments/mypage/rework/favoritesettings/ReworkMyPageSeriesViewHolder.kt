/*
 * Holds one series row inflated from the program-with-notify item layout. The adapter calls its
 * setters on each bind: a thumbnail loaded by URL through loadGlideImage with a no-image drawable,
 * the title text, the notification icon's visibility and two click targets.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework.favoritesettings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemReworkMyPageSettingProgramWithNotifyBinding
import jp.miveza.hamiand1.tver.extension.loadGlideImage

class ReworkMyPageSeriesViewHolder(private val binding: ListItemReworkMyPageSettingProgramWithNotifyBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the row itself.
     */
    constructor(parent: ViewGroup) : this(
        ListItemReworkMyPageSettingProgramWithNotifyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    fun setThumbnail(url: String) {
        val imageView = binding.program
        loadGlideImage(imageView, url, R.drawable.img_program_noimage)
    }

    var title: CharSequence?
        get() = binding.name.text
        set(title) {
            binding.name.text = title
        }

    var notifyIconVisible: Boolean
        get() = binding.notificationIcon.visibility == View.VISIBLE
        set(visible) {
            // False sets GONE rather than INVISIBLE, so the icon gives up its layout space; the
            // getter reports true only for VISIBLE.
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
