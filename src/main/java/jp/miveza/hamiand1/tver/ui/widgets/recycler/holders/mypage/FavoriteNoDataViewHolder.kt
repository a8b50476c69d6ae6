/*
 * Empty-state row for the favorites list; its not-logged-in section is shown only when
 * TVer.isLoggedIn() returns false. The check runs once, in init, so a holder created before a
 * login or logout keeps the old visibility.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.databinding.ListItemMyPageNoFavoriteBinding

class FavoriteNoDataViewHolder(
    binding: ListItemMyPageNoFavoriteBinding
) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        ListItemMyPageNoFavoriteBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    init {
        binding.notLoggedInContent.visibility = if (TVer.isLoggedIn()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
