/*
 * Shows my-page recommendations in a RecyclerView. Position 0 is a head row supplied by the
 * subclass, position 1 is a fixed component title row, and each recommendation takes one episode
 * row from position 2 onward. When there are no recommendations, only the head row is shown.
 * Subclasses supply the head holder and its view type, the two icon drawables, which indexes are
 * active, and the icon click action. This class fills in text and thumbnails by content type and
 * forwards row taps to the listener. updateData and clear change the copied list in place, and
 * their range notifications keep the two-row offset consistent.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage

import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageRecommendResponseEntity
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.MyPageEpisodeItemViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.MyPageRecommendHeaderViewHolder
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.StringUtil
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

/**
 * マイページ - おすすめ
 */
abstract class BaseMyPageRecommendAdapter<HVH : RecyclerView.ViewHolder>(
        items: List<ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData>,
        private val listener: MyPageRecommendListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A private copy of the input, so updates change only this adapter's list. Recommendation i
     * appears at adapter position i + 2.
     */
    private val recommends: MutableList<ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData> =
            ArrayList(items)

    /**
     * An empty list counts only the head row. Otherwise the head and title rows add two, so 3
     * recommendations give 5 rows.
     */
    override fun getItemCount() = if (recommends.isEmpty()) {
        1
    } else {
        recommends.size + 2
    }

    /**
     * The type depends only on position. Positions 0 and 1 are fixed, and every later position is
     * an episode row.
     */
    override fun getItemViewType(position: Int) = when (position) {
        // ヘッダ
        0 -> getHeadItemViewType()
        // コンポーネントの見出し
        1 -> R.layout.list_item_my_page_component_title
        // おすすめ番組
        else -> R.layout.list_item_mypage_episode
    }

    /**
     * The head type is matched before the two fixed layouts, so the subclass must return a layout
     * id different from both of them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        getHeadItemViewType() ->
            onCreateHeadViewHolder(parent)
        R.layout.list_item_my_page_component_title ->
            MyPageRecommendHeaderViewHolder(parent)
        R.layout.list_item_mypage_episode ->
            MyPageEpisodeItemViewHolder(parent)
                .apply { onProgramViewHolderCreated(this) }
        else ->
            throw java.lang.IllegalArgumentException("Invalid viewType: $viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (position) {
            0 -> {
                // This unchecked cast holds because position 0 always reports the head view type,
                // whose holder comes from onCreateHeadViewHolder.
                @Suppress("UNCHECKED_CAST")
                onBindHeadViewHolder(holder as HVH)
            }
            else -> when (holder) {
                is MyPageRecommendHeaderViewHolder -> {
                    // ignore
                }
                is MyPageEpisodeItemViewHolder -> {
                    // Subtracts the head and title rows. For example, position 4 binds
                    // recommends[2].
                    val recommendPos = position - 2
                    onBindProgramViewHolder(holder, recommends[recommendPos], recommendPos)
                }
            }
        }
    }

    fun updateData(data: List<ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData>) {
        val srcSize = recommends.size
        val newSize = data.size

        // With equal sizes, every slot is overwritten. When both sizes are 0, there are no rows to
        // refresh.
        if (srcSize == newSize) {
            // すべて入れ替える
            for (i in 0 until newSize) {
                recommends[i] = data[i]
            }
            if (srcSize > 0) {
                notifyItemRangeChanged(2, newSize)
            }
        } else if (srcSize > newSize) {
            // 削る
            for (i in srcSize - 1 downTo 0) {
                // The loop runs from the end, so removeAt never shifts an index still to be
                // visited. Slots below newSize are overwritten instead of removed.
                if (i < newSize) {
                    recommends[i] = data[i]
                } else {
                    recommends.removeAt(i)
                }
            }
            // For example, going from 5 to 3 marks positions 2 to 4 as changed, then removes 2
            // rows starting at position 5.
            notifyItemRangeChanged(2, newSize)
            // When the list shrinks to empty, the change count is 0 and the title row at position
            // 1 is removed together with all episode rows.
            if (newSize > 0) {
                notifyItemRangeRemoved(newSize + 2, srcSize - newSize)
            } else {
                // コンポーネントのヘッダ（+1）も含める
                notifyItemRangeRemoved(1, srcSize + 1)
            }
        } else {
            // 増やす
            for (i in 0 until srcSize) {
                recommends[i] = data[i]
            }
            // The new tail beyond the old size is appended after the existing slots are
            // overwritten.
            val addPart = data.subList(srcSize, newSize)
            recommends.addAll(addPart)

            // For example, going from 2 to 5 changes positions 2 to 3 and inserts 3 rows at
            // position 4. Going from 0 to 3 inserts 4 rows, the title plus three episodes, at
            // position 1.
            if (srcSize > 0) {
                notifyItemRangeChanged(2, srcSize)
                notifyItemRangeInserted(srcSize + 2, addPart.size)
            } else {
                // コンポーネントのヘッダ（+1）も含める
                notifyItemRangeInserted(1, newSize + 1)
            }
        }
    }

    fun clear() {
        if (recommends.isEmpty()) {
            return
        }
        // For example, 3 recommendations remove positions 1 to 4, which leaves only the head row.
        val oldSize = recommends.size + 1  // コンポーネントのヘッダ分も含める
        recommends.clear()
        notifyItemRangeRemoved(1, oldSize)
    }

    /**
     * MyPageEpisodeItemViewHolder の生成を通知します。
     */
    protected open fun onProgramViewHolderCreated(holder: MyPageEpisodeItemViewHolder) {
    }

    /**
     * ヘッダ相当の項目の ViewHolder の ItemViewType を返します。
     */
    @LayoutRes
    protected abstract fun getHeadItemViewType(): Int

    /**
     * ヘッダ用の ViewHolder の生成を行います。
     */
    protected abstract fun onCreateHeadViewHolder(parent: ViewGroup): HVH

    /**
     * By default the head row is bound with nothing.
     */
    protected open fun onBindHeadViewHolder(holder: HVH) {
        // ignore
    }

    /**
     * updateIcon picks between this drawable and getInactiveIconRes.
     */
    @DrawableRes
    protected abstract fun getActiveIconRes(): Int
    @DrawableRes
    protected abstract fun getInactiveIconRes(): Int

    /**
     * おすすめ番組のインデックスからアクティブなアイコンかどうかを返します。
     */
    protected abstract fun getIconActivity(index: Int): Boolean

    /**
     * おすすめ番組の ViewHolder の binding を行います。
     *
     * @param holder おすすめ番組の ViewHolder
     * @param content おすすめ番組コンテンツ
     * @param index 0-originのインデックス
     */
    protected open fun onBindProgramViewHolder(
            holder: MyPageEpisodeItemViewHolder,
            content:
            ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData,
            index: Int
    ) {
        // The id and version feed whichever thumbnail URL builder the content type selects.
        val id = content.content.id
        val version = content.content.version
        val apiContentType = content.type

        // badge
        holder.badgeVisible = false
        // resumeBar
        holder.resumeBarVisible = false

        // Every branch sets title, subTitle, broadcastingDate and endDate, so a recycled holder
        // keeps no text from an earlier binding.
        val url = when (ApiContentEntity.Type.getType(apiContentType)) {
            ApiContentEntity.Type.SERIES -> {
                val series = TVerApp.getSeriesThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)
                holder.apply {
                    title = content.content.title
                    subTitle = null
                    broadcastingDate = null
                    endDate = null
                }
                series
            }
            ApiContentEntity.Type.EPISODE -> {
                val url = TVerApp.getEpisodeThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)
                holder.apply {
                    badgeVisible = false
                    title = content.content.seriesTitle
                    subTitle = content.content.title
                    broadcastingDate = StringUtil.broadcastInfoString(content.content)
                    // おすすめ側の endAt が無ければコンテンツ側の endAt を使う
                    val endAt = content.endAt ?: content.content.endAt
                    // If neither the recommendation nor its content has an endAt, endDate is null.
                    endDate = endAt?.let { DateUtil.getEndAtText(it) }
                }
                url
            }
            ApiContentEntity.Type.LIVE -> {
                val url =
                        TVerApp.getLiveEpisodeThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)
                holder.apply {
                    title = content.content.seriesTitle
                    subTitle = content.content.title
                    broadcastingDate = null
                    endDate = null
                }
                url
            }
            else -> {
                // Unknown types get a null thumbnail URL, which is passed to setThumbnail below.
                Timber.w("Unspecified content type $apiContentType.")
                holder.apply {
                    title = content.content.seriesTitle
                    subTitle = content.content.title
                    broadcastingDate = null
                    endDate = null
                }
                null
            }
        }
        holder.apply {
            setThumbnail(url)

            // The subclass decides the icon state from the recommendation index, not from the
            // adapter position.
            updateIcon(getIconActivity(index))
            setOnIconClickListener {
                // The bounce animation runs on the tapped view. The action itself goes through
                // Exclusive.normal().tap, and errors are routed to the listener.
                it.startAnimation(AnimationUtils.loadAnimation(it.context, R.anim.bounce))
                Exclusive.normal().tap {
                    // The content and index are the values captured when this row was bound.
                    onClickIconButton(this, content, index, listener::onRegistrationError)
                }
            }
            setOnClickListener {
                Exclusive.normal().tap {
                    listener.onClickEpisode(content, index)
                }
            }
        }
    }

    /**
     * アイコンボタンの押下を通知します。
     *
     * @param holder おすすめ番組の ViewHolder
     * @param content おすすめ番組コンテンツ
     * @param index 0-originのインデックス
     */
    protected abstract fun onClickIconButton(
            holder: MyPageEpisodeItemViewHolder,
            content: ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData,
            index: Int,
            onError: (ApiServiceError) -> Unit
    )

    /**
     * 指定されたインデックスのアイテムを返します。
     *
     * @param index 0-originのインデックス
     */
    protected fun getItem(index: Int) = recommends[index]

    /**
     * アイコン画像を更新します。
     */
    protected fun MyPageEpisodeItemViewHolder.updateIcon(isActive: Boolean) {
        // The true value selects getActiveIconRes, and the false value selects getInactiveIconRes.
        setIcon(if (isActive) getActiveIconRes() else getInactiveIconRes())
    }

    /**
     * BaseMyPageRecommendAdapter が発行するイベントのリスナです。
     */
    interface MyPageRecommendListener {

        /**
         * コンテンツが押下されたことを通知します。
         *
         * @param episode コンテンツ情報
         * @param index おすすめのうち0-originのインデックス
         */
        fun onClickEpisode(
                episode: ApiMyPageRecommendResponseEntity.ApiMyPageRecommendData,
                index: Int
        )

        /**
         * Receives errors that subclasses report through the onError callback of
         * onClickIconButton.
         */
        fun onRegistrationError(error: ApiServiceError)
    }
}
