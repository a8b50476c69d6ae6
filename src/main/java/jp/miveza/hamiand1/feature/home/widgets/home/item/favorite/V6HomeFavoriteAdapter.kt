/*
 * Shows up to 15 content entries as RecyclerView cells, each with a thumbnail and a title. Each
 * bind reads the entry at the bound position from the capped list. SERIES entries get a network
 * thumbnail and their title, and every other type gets the placeholder image and no title.
 * Clicking a cell first gives the click callback the position and entry, then asks the host's
 * ItemSelectedListener to open the series by id and version.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.item.favorite

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.imageview.ShapeableImageView
import jp.miveza.hamiand1.feature.home.R
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeFavoriteItemBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent
import jp.renmeto.appsdk.TVerApp

/** V6ホーム -追加情報- 属性 */
class V6HomeFavoriteAdapter(
    contentsEntityList: List<HomeComponent.Contents>,
    private val itemSelectedListener: V6HomeFavoriteAdapter.ItemSelectedListener,
    private val itemClickGAListener: (Int, HomeComponent.Contents) -> Unit
) : RecyclerView.Adapter<V6HomeFavoriteAdapter.HomeFavoriteViewHolder>() {
    /**
     * MAXIMUM_NUMBER_OF_ITEMS_DISPLAYED caps the entries kept from the constructor list; take
     * keeps a shorter list whole, so 20 entries show 15 and 3 show 3.
     */
    companion object {
        // マイリスト項目の最大数
        const val MAXIMUM_NUMBER_OF_ITEMS_DISPLAYED = 15

        // お気に入り画面遷移先URL
        const val FAVORITE_TARGET_URL = "tverapp://renmeto.jp/mypage/fav"
    }

    // 表示するコンテンツのリスト
    private val contentsEntitySeriesAndEpisodeList = contentsEntityList.take(MAXIMUM_NUMBER_OF_ITEMS_DISPLAYED)

    /** V6ホーム -追加-ViewHolder */
    inner class HomeFavoriteViewHolder(private val binding: ListItemV6HomeFavoriteItemBinding) : RecyclerView.ViewHolder(binding.root) {

        // position comes from onBindViewHolder and stays below getItemCount, so indexing the
        // capped list is in range.
        fun settingView(position: Int) {
            val contentsEntity = contentsEntitySeriesAndEpisodeList[position]

            //サムネイル・タイトルの設定
            val thumbnailImage = binding.thumbnail
            val title = binding.title
            settingImageAndTitle(
                image = thumbnailImage,
                seriesTitle = title,
                contentsEntity = contentsEntity
            )

            // リストセルにクリックイベントを設定
            val cell = binding.myListCell
            setClickEvent(cell, position)
        }

        /**
         * 画像・タイトルの設定
         *
         * @param image サムネイル画像フィールド
         * @param seriesTitle タイトルテキストフィールド
         * @param contentsEntity コンテンツのエンティティ
         */
        private fun settingImageAndTitle(
            image: ShapeableImageView,
            seriesTitle: TextView,
            contentsEntity: HomeComponent.Contents
        ) {
            // コンテンツIDとバージョンを取得
            val id = contentsEntity.content?.id ?: ""
            // Missing content yields an empty id and version 0, and these still go into the
            // thumbnail URL request.
            val version = contentsEntity.content?.version ?: 0

            //サムネイル・タイトルを設定
            when (contentsEntity.type) {
                // Both branches set the image and the title, so a recycled holder never keeps the
                // previous item's picture or text.
                HomeComponent.ComponentType.SERIES -> {
                    // サムネイル画像の読み込み
                    val urlString = TVerApp.getSeriesThumbnailURL(
                        seriesID = id,
                        version = version,
                        size = TVerApp.ThumbnailSize.SMALL
                    )

                    // Memory and disk caching are both off, so each bind fetches the thumbnail
                    // again; a failed load shows the no-image drawable.
                    GlideApp.with(image)
                        .load(urlString)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.img_v6_home_episode_noimage)
                        .into(image)
                    // The title is null when content is null, which leaves the cell's text empty.
                    seriesTitle.text = contentsEntity.content?.title
                }
                else -> {
                    GlideApp.with(image)
                        .load(R.mipmap.img_v6_home_episode_noimage)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(image)
                    // Non-series entries clear the title so a reused holder shows no stale series
                    // name.
                    seriesTitle.text = null
                }
            }
        }

        /**
         * クリックイベントの設定
         *
         * @param layout クリックイベント設定対象のView
         * @param position -追加-の[RecyclerView]のポジション
         */
        private fun setClickEvent(layout: ConstraintLayout, position: Int) {
            // The listener is replaced on each bind, so a reused cell always acts on the position
            // it was last bound to.
            layout.setOnClickListener {
                // コンテンツID取得
                val id = contentsEntitySeriesAndEpisodeList[position].content?.id ?: ""
                val version = contentsEntitySeriesAndEpisodeList[position].content?.version ?: 0

                // The click callback runs before navigation and gets the adapter position with the
                // same entry that was bound.
                itemClickGAListener(position, contentsEntitySeriesAndEpisodeList[position])

                // シリーズIDを引数に指定して、次の画面への遷移
                itemSelectedListener.addSeriesFragment(id, version)
            }
        }
    }

    /**
     * -追加-リストのアイテムがクリックされたときのリスナー
     *
     * このリスナーの実装はホスト側に委譲される。
     * クリック対象のアイテムのシリーズIDとバージョンをホスト側に渡し、遷移処理をゆだねる。
     */
    interface ItemSelectedListener {

        /**
         * シリーズ画面へ遷移
         *
         * @param seriesId コンテンツ画面のシリーズIDが入っている
         * @param version コンテンツ画面のバージョンが入っている
         */
        fun addSeriesFragment(seriesId: String, version: Int)
    }

    /**
     * [RecyclerView.ViewHolder] の作成
     *
     * @param parent 親 [ViewGroup]
     * @param viewType view type
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HomeFavoriteViewHolder {
        // Inflating with attachToRoot false leaves attaching the view to the RecyclerView.
        val inflater = LayoutInflater.from(parent.context)
        return HomeFavoriteViewHolder(ListItemV6HomeFavoriteItemBinding.inflate(inflater, parent, false))
    }

    /**
     * [RecyclerView.Adapter.onBindViewHolder] のオーバーライド
     *
     * @param holder ViewHolder
     * @param position position
     */
    override fun onBindViewHolder(holder: HomeFavoriteViewHolder, position: Int) {
        // ViewHolderの構築
        holder.settingView(position)
    }

    // 表示項目数を返す
    override fun getItemCount(): Int {
        // The count equals the capped list size, so it is never more than 15.
        return contentsEntitySeriesAndEpisodeList.size
    }
}
