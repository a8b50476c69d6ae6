/*
 * Shows banner images in a RecyclerView and can put an optional content card at the first cell.
 * When a card is given, position 0 shows it and each later position maps to bannerList index
 * position minus 1. getItemCount adds that extra cell but still caps the total at 15, so with a
 * card at most 14 banners appear. Each banner cell sizes its image from the aspect ratio and loads
 * it with loadGlideImage. Clicking a banner reports the position and entry, then passes the target
 * URL and browser flag to the host listener.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.item.horizonbanner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.feature.home.R
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeHorizonBannerItemBinding
import jp.miveza.hamiand1.feature.home.extention.loadGlideImage
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.ContentCard
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent

/** V6ホームのバナー型コンポーネント属性アダプタ */
class V6HomeHorizonBannerAdapter(
    private val contentCard: ContentCard? = null,
    contentsEntityList: List<HomeComponent.Contents>,
    private val itemSelectedListener: ItemSelectedListener,
    private val itemClickGAListener: (Int, HomeComponent.Contents) -> Unit,
    private val brazeContentClickGAListener: () -> Unit
) : RecyclerView.Adapter<V6HomeHorizonBannerAdapter.HomeHorizonBannerViewHolder>() {

    /**
     * BRAZE_CONTENT_CARD_POSITION must stay 0, because setBannerContent shifts indices by exactly
     * one when a card exists.
     */
    private companion object {
        // バナーの最大数
        const val MAXIMUM_NUMBER_OF_ITEMS_DISPLAYED = 15

        /** Brazeバナーの表示ポジション */
        const val BRAZE_CONTENT_CARD_POSITION = 0
    }

    // バナーリスト
    private val bannerList = contentsEntityList.take(MAXIMUM_NUMBER_OF_ITEMS_DISPLAYED)

    /** Braze通知を表示するかどうか */
    private val hasContentCard = contentCard != null

    /**
     * V6ホーム -バナー型- 属性リストのアイテムがクリックされたときのリスナー
     *
     * このリスナーの実装はホスト側に委譲されるため、ホストとアダプタ間の情報や振る舞いの受け渡し制御を行う。
     * クリック対象のアイテムに含まれるURI情報を元に遷移処理を行う。
     * ホスト側にURI情報を渡し、URI解析による遷移先判断処理をゆだねることとする
     */
    interface ItemSelectedListener {

        /**
         * 次の画面へ遷移
         *
         * @param targetUrl ホーム画面のバナーのターゲットURLが入っている
         * @param externalBrowser ターゲットURLを外部ブラウザで開くかどうか
         */
        fun onClickBanner(targetUrl: String, externalBrowser: Boolean?)
    }

    /** V6ホームー バナー型ーViewHolder */
    inner class HomeHorizonBannerViewHolder(private val binding: ListItemV6HomeHorizonBannerItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Braze通知またはバナーの設定
         *
         * @param position [RecyclerView]のポジション
         */
        fun settingView(position: Int) {
            // Both checks are needed: without a card, position 0 is an ordinary banner.
            if (hasContentCard && position == BRAZE_CONTENT_CARD_POSITION) {
                setBrazeContent() // 一番上のバナーはBraze用として表示
            } else {
                setBannerContent(position) // 他のポシションはバナーとして表示
            }
        }

        /** braze通知セット */
        private fun setBrazeContent() {
            // The local copy gives the click lambda a non-null card to read.
            val brazeContent = contentCard ?: return
            // braze通知の画像URLを設定
            binding.thumbnailImage.loadGlideImage(
                url = brazeContent.contentsImage ?: "",
                placeholderRes = R.mipmap.img_v6_home_episode_noimage
            )
            // braze通知のクリックイベントを設定
            binding.thumbnailImage.setOnClickListener {
                brazeContentClickGAListener()
                // Card clicks always send false for externalBrowser, and an empty URL when
                // targetUrl is null.
                itemSelectedListener.onClickBanner(brazeContent.targetUrl ?: "", false)
            }
        }

        /** バナーの設定 */
        private fun setBannerContent(position: Int) {
            // バナーリストの対象インデックスを計算（Braze通知がある場合は1つずらす）
            val targetIndex = if (hasContentCard) (position - 1) else position
            // With a card and 16 entries, bannerList holds 15 and the count is min(16, 15) = 15,
            // so positions 1..14 read indices 0..13.
            val contents = bannerList[targetIndex]

            // 画像サイズを設定
            val height = binding.root.resources.getDimensionPixelSize(R.dimen.v6_home_horizon_banner_thumbnail_16_to_9_height)
            // Only the exact string "1:1" makes the width equal the height (square); any other or
            // null ratio uses the 16:9 width.
            val width = binding.root.resources.getDimensionPixelSize(
                when (contents.content?.aspectRatio) {
                    "1:1" -> R.dimen.v6_home_horizon_banner_thumbnail_16_to_9_height // 1:1の場合、heightと同じ（正方形）
                    else -> R.dimen.v6_home_horizon_banner_thumbnail_16_to_9_width // 16:9の場合
                }
            )

            // The size is set on every bind because a recycled holder may still carry another
            // ratio's size.
            binding.thumbnailImage.layoutParams?.apply {
                this.height = height
                this.width = width
            } ?: run {
                // LayoutParamsがnullの場合は新規作成
                binding.thumbnailImage.layoutParams = ViewGroup.LayoutParams(width, height)
            }

            // バナー画像の読み込み

            binding.thumbnailImage.loadGlideImage(
                url = contents.content?.imageURL ?: "",
                placeholderRes = R.mipmap.img_v6_home_episode_noimage
            )
            // position is the adapter position, not the bannerList index, so with a card the first
            // banner reports 1.
            binding.thumbnailImage.setOnClickListener {
                itemClickGAListener(position, contents)
                itemSelectedListener.onClickBanner(contents.content?.targetURL ?: "", contents.content?.externalBrowser)
            }
        }
    }

    /**
     * [RecyclerView.ViewHolder] の作成
     *
     * @param parent 親 [ViewGroup]
     * @param viewType view type
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeHorizonBannerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflating with attachToRoot false leaves attaching the view to the RecyclerView.
        return HomeHorizonBannerViewHolder(ListItemV6HomeHorizonBannerItemBinding.inflate(inflater, parent, false))
    }

    /**
     * [RecyclerView.Adapter.onBindViewHolder] のオーバーライド
     *
     * @param holder ViewHolder
     * @param position position
     */
    override fun onBindViewHolder(holder: HomeHorizonBannerViewHolder, position: Int) {
        // The holder decides between card and banner from the position alone.
        holder.settingView(position)
    }

    override fun getItemCount(): Int {
        // Without a card, 15 entries give 15 cells; with a card, 15 entries give 16, capped to 15.
        val itemCount = bannerList.size + if (hasContentCard) 1 else 0
        // 最大表示数を超えないように制限
        return minOf(itemCount, MAXIMUM_NUMBER_OF_ITEMS_DISPLAYED)
    }
}
