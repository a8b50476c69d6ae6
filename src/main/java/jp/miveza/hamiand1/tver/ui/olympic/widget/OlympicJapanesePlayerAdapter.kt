/*
 * Shows a list of players as a thumbnail plus a name, using ListAdapter diffing keyed on
 * playerCode. The name view's height is measured once and stored in initialHeight, which all
 * holders share; each bind after that sets the name height to that value plus 10 pixels. On the
 * first bind the view is not laid out yet, so a one-shot layout listener reads the height once
 * layout finishes. Each image is loaded with Glide, bypassing both the memory and disk caches,
 * with the avatar drawable shown while loading and on error.
 */
package jp.miveza.hamiand1.tver.ui.olympic.widget

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemOlympicJapanesePlayerBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp

class OlympicJapanesePlayerAdapter :
    ListAdapter<OlympicJapanesePlayerViewData, OlympicJapanesePlayerAdapter.ViewHolder>(ItemComparison) {
    /**
     * Null until some name view has been measured; one value for the whole adapter so every row
     * gets the same name height.
     */
    private var initialHeight: Int? = null

    /**
     * Rows match by playerCode; contents match by data-class equality over all three fields, so a
     * name or image change rebinds the row.
     */
    object ItemComparison : DiffUtil.ItemCallback<OlympicJapanesePlayerViewData>() {
        override fun areItemsTheSame(
            oldItem: OlympicJapanesePlayerViewData,
            newItem: OlympicJapanesePlayerViewData,
        ) = oldItem.playerCode == newItem.playerCode

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: OlympicJapanesePlayerViewData,
            newItem: OlympicJapanesePlayerViewData,
        ) = oldItem == newItem
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder = ViewHolder(
        ListItemOlympicJapanesePlayerBinding.inflate(
            LayoutInflater.from(
                parent.context,
            ),
            parent,
            false,
        ),
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Local snapshot of the mutable property so the null check and the later use see the same
        // value.
        val savedInitialHeight = initialHeight
        if (savedInitialHeight == null) {
            with(holder.binding.playerName) {
                // Only a view already laid out with no pending layout pass has a height that can
                // be trusted here.
                if (isLaidOut && !isLayoutRequested) {
                    // 初回以降の更新を想定した場合このケースは通らない
                    initialHeight = height
                    // initialHeight was just assigned, so this is the measured height plus 10; for
                    // example, 40 px gives 50 px.
                    val height = if (initialHeight != null) initialHeight!! + 10 else ViewGroup.LayoutParams.WRAP_CONTENT
                    holder.binding.playerName.layoutParams = holder.binding.playerName.layoutParams.apply {
                        this.height = height
                    }
                } else {
                    // 初回の読み込みではこっちに通る
                    addOnLayoutChangeListener(
                        object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                view: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int,
                            ) {
                                // Removed first, because the layoutParams change below triggers
                                // another layout; if the listener stayed registered it would
                                // measure again and add another 10 px on every pass.
                                view.removeOnLayoutChangeListener(this)
                                initialHeight = view.height
                                val height = if (initialHeight != null) initialHeight!! + 10 else ViewGroup.LayoutParams.WRAP_CONTENT
                                holder.binding.playerName.layoutParams = holder.binding.playerName.layoutParams.apply {
                                    this.height = height
                                }
                            }
                        },
                    )
                }
            }
        } else {
            // 選手名一行分の高さ + 10 の大きさの高さにする
            holder.binding.playerName.layoutParams = holder.binding.playerName.layoutParams.apply {
                this.height = if (savedInitialHeight != null) savedInitialHeight + 10 else ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        // Height is set before binding the data, so the text is laid out in a view that already
        // has the fixed height.
        val item = getItem(position)
        holder.onBind(item.imageUrl, item.name)
    }

    class ViewHolder(
        val binding: ListItemOlympicJapanesePlayerBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * With both caches skipped, Glide fetches the image again on every bind; the placeholder
         * shows until the load finishes and stays if it fails.
         */
        fun onBind(imageURL: String, playerName: String) {
            GlideApp.with(binding.root)
                .load(imageURL)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.core_design_avatar)
                .error(R.drawable.core_design_avatar)
                .into(binding.playerThumbnail)
            binding.playerName.text = playerName
        }
    }
}
