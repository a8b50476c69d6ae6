/*
 * Feeds a horizontally looping carousel. The adapter reports Int.MAX_VALUE items and maps each
 * adapter position onto contentsList by remainder, so scrolling never reaches an end. Callers
 * start the list at initialPosition, which lands on the first content near the middle of the range
 * so both directions have room. Clicks hand back the content and its index within contentsList.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.item.spikeranking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemHomeSpikeRankingItemBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.extension.loadGlideImage
import jp.renmeto.appsdk.TVerApp

/**
 * スパイクランキング用のアダプター
 */
class HomeSpikeRankingAdapter(
    private val contentsList: List<ApiHomeComponentEntity.ContentsEntity>,
    private val onClickListener: (contents: ApiHomeComponentEntity.ContentsEntity, position: Int) -> Unit
) :
    RecyclerView.Adapter<HomeSpikeRankingAdapter.HomeSpikeRankingViewHolder>() {

    /**
     * Viewのバインディングを行うViewHolder
     */
    inner class HomeSpikeRankingViewHolder(private val binding: ListItemHomeSpikeRankingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(position: Int) {
            // position here is already wrapped into 0 until contentsList.size, so that same index
            // is what the click listener receives.
            val contents = contentsList[position]
            // サムネイルの読み込み
            contents.content?.let {
                val thumbnailURL =
                    TVerApp.getEpisodeThumbnailURL(it.id, it.version, TVerApp.ThumbnailSize.MEDIUM)
                binding.thumbnailImage.loadGlideImage(
                    thumbnailURL,
                    null,
                    R.mipmap.img_episode_noimage_medium
                )
                // タイトルを設定
                binding.title.text = it.seriesTitle
                // 説明文を設定
                binding.description.text = it.title
            }
            // クリック時の設定
            binding.root.setOnClickListener {
                onClickListener.invoke(contents, position)
            }
        }
    }

    /**
     * ViewHolderの作成
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HomeSpikeRankingViewHolder {
        val view = ListItemHomeSpikeRankingItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HomeSpikeRankingViewHolder(view)
    }

    /**
     * データ数は無限とする
     */
    override fun getItemCount(): Int = Int.MAX_VALUE

    /**
     * ViewHolderの表示
     */
    override fun onBindViewHolder(holder: HomeSpikeRankingViewHolder, position: Int) {
        // Wraps the virtual position: with 4 contents, position 10 binds contentsList[2]. An empty
        // list makes this a division by zero, so the list must hold at least one entry.
        holder.bindView(position.rem(contentsList.size))
    }

    /**
     * ループできるよう中間付近の、先頭コンテンツの位置にセットする
     */
    val initialPosition: Int
        get() {
        // With 3 contents, 2147483647 / 3 = 715827882, halved to 357913941, then times 3 gives
        // 1073741823, a multiple of 3, so it maps to index 0.
        val needRefreshLastPosition = itemCount / contentsList.size
        return needRefreshLastPosition / 2 * contentsList.size
    }
}
