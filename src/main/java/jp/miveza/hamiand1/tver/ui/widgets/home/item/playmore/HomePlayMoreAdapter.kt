/*
 * Shows the content entries of one home component as a horizontal-style list of episode cells,
 * capped at MAX_CELL_SIZE. For each bound position, onBindViewHolder has the view holder fill in
 * the thumbnail, titles, end-time text and ending-soon label, then size the resume progress bar. A
 * layout-change listener shared by the bar, its handle and the cell root moves the handle to the
 * bar's right end whenever any of them is laid out. Cell taps and delete-button taps run inside
 * Exclusive.normal().tap and report back through PlayMoreAdapterListener.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.item.playmore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemHomePlayMoreItemBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ResumeEntity
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

/**
 * componentPosition and componentType are not used for display; they are only passed back in
 * deleteResume so the caller can tell which component the entry came from.
 */
class HomePlayMoreAdapter(
    private val componentPosition: Int,
    private val componentType: String,
    private val contentsEntityList: List<ApiHomeComponentEntity.ContentsEntity>,
    private val playMoreAdapterListener: PlayMoreAdapterListener,
    private val itemClickGAListener: (Int, ApiHomeComponentEntity.ContentsEntity) -> Unit,

    ) : RecyclerView.Adapter<HomePlayMoreAdapter.HomePlayMoreViewHolder>() {

    /**
     * Callbacks the host implements to open an episode and to remove a viewing-history entry.
     */
    interface PlayMoreAdapterListener {
        fun addEpisodeFragment(episodeId: String, version: Int) //　エピソードフラグメント移動
        fun deleteResume(
            componentPosition: Int,
            componentType: String,
            contentPosition: Int,
            contentEntity: ApiHomeComponentEntity.ContentsEntity
        )
    }

    companion object {

        // 表示可能なセルの数
        private const val MAX_CELL_SIZE = 30
    }

    class HomePlayMoreViewHolder(
        private val binding: ListItemHomePlayMoreItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * One listener instance is added to three views, so a size or position change in the root,
         * the bar or the handle places the handle again.
         */
        init {
            // 再生中インジケーターの表示調整処理の設定
            val listener = ResumeIndicatorHandleListener()
            binding.root.addOnLayoutChangeListener(listener)
            binding.playedBar.addOnLayoutChangeListener(listener)
            binding.playedBarHandle.addOnLayoutChangeListener(listener)
        }

        /** 再生中インジケーターの表示調整処理 */
        private inner class ResumeIndicatorHandleListener : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                val handleWidth = binding.playedBarHandle.width
                val handleHeight = binding.playedBarHandle.height

                // The handle's centre goes on the bar's right edge and is centred vertically. For
                // example, a bar 100 wide and 8 high with a 10×10 handle gives x = 95 and y = -1,
                // relative to the bar.
                var x = binding.playedBar.width - handleWidth / 2
                var y = (binding.playedBar.height - handleHeight) / 2

                var view: View = binding.playedBar
                // Adds each view's offset within its parent, from the bar up to but not including
                // root. This turns x and y into root coordinates. The loop stops early if a parent
                // is not a View.
                while (view != binding.root) {
                    x += view.left
                    y += view.top
                    if (view.parent is View) {
                        view = view.parent as View
                        continue
                    }
                    break
                }

                // Sets the handle's bounds directly, without touching its layout params.
                binding.playedBarHandle.setLeftTopRightBottom(x, y, x + handleWidth, y + handleHeight)
                Timber.d("(%d, %d) %s %s", x, y, binding.playedBar.isVisible, binding.playedBarHandle.isVisible)
            }
        }

        /** コンテンツの設定を行う. */
        fun settingView(componentContents: ApiHomeComponentEntity.ContentsEntity) {
            // Missing content gives an empty id and version 0, and these values are still used to
            // build the thumbnail URL.
            val episodeId = componentContents.content?.id ?: ""
            val episodeVersion = componentContents.content?.version ?: 0

            with(binding) {
                // サムネイル設定
                val imageURL = TVerApp.getEpisodeThumbnailURL(
                    episodeId,
                    episodeVersion,
                    TVerApp.ThumbnailSize.SMALL
                )
                // Memory and disk caches are both skipped, so the thumbnail is loaded again on
                // every bind; a failed load shows the no-image resource.
                Glide.with(episodeImage)
                    .load(imageURL)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.mipmap.img_episode_noimage)
                    .into(episodeImage)

                // ドラマタイトル
                seriesTitle.text = componentContents.content?.seriesTitle

                // エピソードタイトル
                episodeTitle.text = componentContents.content?.title

                // 配信終了までの時間
                val endAtEntity = componentContents.content?.endAt ?: 0L
                // Missing endAt is passed on as 0L.
                endTime.text = DateUtil.getEndAtText(endAtEntity, true)

                // 配信終了間近表示設定
                val isEndingSoonEntity = componentContents.content?.isEndingSoon ?: false
                endSoonLabel.isVisible = isEndingSoonEntity
            }
        }

        /** レジューム再生率の設定 */
        fun setWidthPlayedBar(resumeEntity: ResumeEntity?) {
            val playedBarVisibility: Int
            val playedBarWidth: Float

            // With no resume data, the handle is hidden and the bar's percent width becomes 0.
            if (resumeEntity == null) {
                playedBarVisibility = View.GONE
                playedBarWidth = 0f
            } else {
                playedBarVisibility = View.VISIBLE
                // The width is the viewed fraction, for example 300 / 1200 = 0.25, capped by a
                // resource value. A zero contentDuration with nonzero viewed time gives Infinity,
                // which the cap reduces to the maximum.
                playedBarWidth = (resumeEntity.lastViewedDuration
                    .toFloat() / resumeEntity.contentDuration)
                    .coerceAtMost(itemView.resources.getFloat(R.integer.mypage_resume_indicator_width_max_weight))
            }

            val constraintLayout = binding.playedBarParent
            // Cloning the current constraints means only the handle's visibility and the bar's
            // width change when the set is applied.
            val constraintSet = ConstraintSet().apply { clone(constraintLayout) }

            constraintSet.setVisibility(binding.playedBarHandle.id, playedBarVisibility)
            constraintSet.constrainPercentWidth(binding.playedBar.id, playedBarWidth)

            constraintSet.applyTo(constraintLayout)
        }

        /** コンテンツクリックリスナーを設定する。 */
        fun setOnClickListener(listener: View.OnClickListener) {
            binding.root.setOnClickListener(listener)
        }

        /** 視聴履歴削除ボタンのクリックリスナーを設定する。 */
        fun deleteResumeClickListener(listener: View.OnClickListener) {
            binding.deleteResumeButton.setOnClickListener(listener)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HomePlayMoreViewHolder {
        return HomePlayMoreViewHolder(
            ListItemHomePlayMoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: HomePlayMoreViewHolder, position: Int) {
        // position is always below getItemCount, so it never goes past the first MAX_CELL_SIZE
        // entries.
        val componentContents = contentsEntityList[position]
        with(holder) {
            settingView(componentContents)
            setWidthPlayedBar(componentContents.resume)
            // The lambdas capture position and the entry at bind time. Each bind replaces the
            // previous listeners on a recycled holder.
            setOnClickListener {
                Exclusive.normal().tap {
                    itemClickGAListener(position, componentContents)
                    playMoreAdapterListener.addEpisodeFragment(
                        componentContents.content?.id ?: "",
                        componentContents.content?.version ?: 0
                    )
                }
            }

            deleteResumeClickListener {
                Exclusive.normal().tap {
                    playMoreAdapterListener.deleteResume(
                        componentPosition,
                        componentType,
                        position,
                        componentContents
                    )
                }
            }
        }
    }

    /**
     * Returns the smaller of the list size and MAX_CELL_SIZE, so 45 entries show 30 cells and 12
     * entries show 12.
     */
    override fun getItemCount(): Int {
        return if (contentsEntityList.count() < MAX_CELL_SIZE) {
            contentsEntityList.count()
        } else {
            MAX_CELL_SIZE
        }
    }
}
