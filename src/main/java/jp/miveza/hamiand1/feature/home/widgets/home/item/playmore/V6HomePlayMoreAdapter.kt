/*
 * Shows up to 30 resumable episodes of one home component in a RecyclerView, each with a
 * thumbnail, titles, end-time text, an optional ending-soon label and a played-progress bar.
 * onBindViewHolder fills the holder through settingView and setWidthPlayedBar, then installs two
 * click handlers: the row reports the item to itemClickGAListener and asks PlayMoreAdapterListener
 * to open the episode, and the delete button passes the component position, component type, row
 * position and item to deleteResume. The bar's width is a ConstraintSet percent width, and a
 * layout-change listener shared by the row, bar and handle moves the handle onto the bar's right
 * edge after each layout.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.item.playmore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.miveza.hamiand1.feature.home.R
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomePlayMoreItemBinding
import jp.miveza.hamiand1.feature.home.util.V6HomeDateUtil
import jp.miveza.hamiand1.feature.home.util.V6HomeExclusive
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.Resume
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

/**
 * contentsEntityList is indexed directly by adapter position; componentPosition and componentType
 * are used only as arguments to deleteResume.
 */
class V6HomePlayMoreAdapter(
    private val componentPosition: Int,
    private val componentType: String,
    private val contentsEntityList: List<HomeComponent.Contents>,
    private val playMoreAdapterListener: PlayMoreAdapterListener,
    private val itemClickGAListener: (position: Int, entity: HomeComponent.Contents) -> Unit
) :
    RecyclerView.Adapter<V6HomePlayMoreAdapter.HomePlayMoreViewHolder>() {

    companion object {
        /**
         * Upper bound on rows, so items past index 29 are never bound.
         */
        private const val MAX_CELL_SIZE = 30
    }

    /**
     * addEpisodeFragment receives an empty id and version 0 when the item has no content.
     */
    interface PlayMoreAdapterListener {
        fun addEpisodeFragment(episodeId: String, version: Int)
        fun deleteResume(
            componentPosition: Int,
            componentType: String,
            contentPosition: Int,
            contentEntity: HomeComponent.Contents
        )
    }

    class HomePlayMoreViewHolder(private val binding: ListItemV6HomePlayMoreItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A single listener instance is registered on the row, the bar and the handle, so a size
         * or position change in any of them recomputes the handle; registering in init keeps it to
         * one registration per holder however often the holder is rebound.
         */
        init {
            val listener = ResumeIndicatorHandleListener()
            itemView.addOnLayoutChangeListener(listener)
            binding.playedBar.addOnLayoutChangeListener(listener)
            binding.playedBarHandle.addOnLayoutChangeListener(listener)
        }

        fun settingView(componentContents: HomeComponent.Contents) {
            // Missing content falls back to an empty id and version 0 for the thumbnail URL.
            val episodeId = componentContents.content?.id ?: ""
            val episodeVersion = componentContents.content?.version ?: 0

            // サムネイル表示
            val thumbnailUrl = TVerApp.getEpisodeThumbnailURL(
                episodeId,
                episodeVersion,
                TVerApp.ThumbnailSize.SMALL
            )
            // Memory and disk caching are both skipped, so each bind reloads the image; a failed
            // load shows the no-image mipmap.
            GlideApp.with(binding.episodeImage)
                .load(thumbnailUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.img_v6_home_episode_noimage)
                .into(binding.episodeImage)

            // シリーズタイトル
            binding.seriesTitle.text = componentContents.content?.seriesTitle

            // エピソードタイトル
            binding.episodeTitle.text = componentContents.content?.title

            // 放送終了テキスト
            binding.endTime.text = V6HomeDateUtil.getEndAtText(componentContents.content?.endAt ?: 0L, false)

            // 終了間近の時に「まもなく放送終了」を表示する
            val isVisibleEndSoonLabel = componentContents.content?.isEndingSoon ?: false

            // GONE rather than INVISIBLE, so the hidden label takes no space; missing content
            // counts as not ending soon.
            binding.endSoonLabel.visibility = if (isVisibleEndSoonLabel) View.VISIBLE else View.GONE
        }

        /**
         * The bar width is lastViewedDuration divided by contentDuration, capped by the max-weight
         * resource; for example 300 of 1200 gives 0.25, and a viewed value above the content
         * length is held at the cap.
         */
        fun setWidthPlayedBar(resumeEntity: Resume?) {
            val visibility: Int
            val widthPercent: Float
            // Without resume data the handle is hidden and the bar width becomes 0, so a recycled
            // row never keeps an earlier item's progress.
            if (resumeEntity == null) {
                visibility = View.GONE
                widthPercent = 0f
            } else {
                val playedWidthPercent = (resumeEntity.lastViewedDuration.toFloat()
                        / resumeEntity.contentDuration)
                widthPercent = playedWidthPercent.coerceAtMost(
                    itemView.resources.getFloat(
                        R.integer.v6_home_mypage_resume_indicator_width_max_weight
                    )
                )
                visibility = View.VISIBLE
            }

            // Cloning copies playedBarParent's current constraints first, so applying the set
            // changes only the handle's visibility and the bar's percent width.
            val constraintLayout = binding.playedBarParent
            val constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)
            constraintSet.setVisibility(binding.playedBarHandle.id, visibility)
            constraintSet.constrainPercentWidth(binding.playedBar.id, widthPercent)
            constraintSet.applyTo(constraintLayout)
        }

        fun setOnClickListener(listener: View.OnClickListener?) {
            itemView.setOnClickListener(listener)
        }

        fun deleteResumeClickListener(listener: View.OnClickListener?) {
            binding.deleteResumeButton.setOnClickListener(listener)
        }

        // 再生済みバーの右端にハンドルを配置する
        private inner class ResumeIndicatorHandleListener : View.OnLayoutChangeListener {
            /**
             * Centers the handle horizontally on the bar's right edge and vertically on the bar;
             * for a 200 by 4 bar and a 12 by 12 handle, x = 200 - 6 = 194 and y = (4 - 12) / 2 =
             * -4.
             */
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                val width = binding.playedBarHandle.getWidth()
                val height = binding.playedBarHandle.getHeight()
                var x = binding.playedBar.getWidth() - width / 2
                var y = (binding.playedBar.getHeight() - height) / 2

                // Adds the left and top of the bar and of each ancestor below itemView, turning
                // the offset into coordinates relative to itemView; the walk stops early if a
                // parent is not a View.
                var view: View = binding.playedBar
                while (view != itemView) {
                    x += view.getLeft()
                    y += view.getTop()

                    val parent: ViewParent? = view.getParent()
                    if (parent !is View) {
                        break
                    } else {
                        view = parent
                    }
                }

                // Bounds are set directly instead of through layout params, so no layout is
                // requested; a later layout of the handle can move it, which fires this listener
                // again.
                binding.playedBarHandle.setLeftTopRightBottom(x, y, x + width, y + height)

                Timber.d(
                    "(%d, %d) %s %s",
                    x,
                    y,
                    binding.playedBar.getVisibility() == View.VISIBLE,
                    binding.playedBarHandle.getVisibility() == View.VISIBLE
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomePlayMoreViewHolder {
        val binding = ListItemV6HomePlayMoreItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HomePlayMoreViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HomePlayMoreViewHolder, position: Int) {
        val contentsEntity = contentsEntityList[position]
        holder.settingView(contentsEntity)
        holder.setWidthPlayedBar(contentsEntity.resume)

        // The handler captures this bind's position and item, and reports to itemClickGAListener
        // before asking for the episode screen.
        holder.setOnClickListener(View.OnClickListener {
            V6HomeExclusive.normal().tap {
                itemClickGAListener(position, contentsEntity)
                val episodeId = contentsEntity.content?.id ?: ""
                val episodeVersion = contentsEntity.content?.version ?: 0
                playMoreAdapterListener.addEpisodeFragment(episodeId, episodeVersion)
            }
        })

        // deleteResume gets the bind-time row position together with the item and the component's
        // position and type.
        holder.deleteResumeClickListener(View.OnClickListener {
            V6HomeExclusive.normal().tap {
                contentsEntity.content

                playMoreAdapterListener.deleteResume(
                    componentPosition,
                    componentType,
                    position,
                    contentsEntity
                )
            }
        })
    }

    override fun getItemCount(): Int {
        // Same as the smaller of the list size and 30: a 45-item list gives 30 rows, a 12-item
        // list 12.
        return if (contentsEntityList.size < MAX_CELL_SIZE) contentsEntityList.size else MAX_CELL_SIZE
    }
}
