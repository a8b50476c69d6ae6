/*
 * Binds the live-episode entries of a home component and keeps a looping blink animation running
 * on each item's live icon. onBindViewHolder hands each entry to its holder with a click lambda;
 * the lambda reports the position to itemClickGAListener, then asks the listener to open the live
 * detail by id and version. Each holder owns one AnimatorSet at a time. Binding and attaching to
 * the window start a fresh loop, and detaching cancels it. Every start cancels the previous set
 * first, so two loops never run on the same icons. Only LIVE entries get an image, titles and a
 * click handler.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.item.onairliveepisode

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemHomeOnAirLiveEpisodeItemBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class OnAirLiveEpisodeAdapter(
    private val apiHomeComponentEntity: ApiHomeComponentEntity,
    private val onAirLiveEpisodeAdapterListener: OnAirLiveEpisodeAdapterListener,
    private val itemClickGAListener: (index: Int, contents: ApiHomeComponentEntity.ContentsEntity) -> Unit
) : RecyclerView.Adapter<OnAirLiveEpisodeAdapter.OnAirLiveEpisodeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnAirLiveEpisodeViewHolder {
        return OnAirLiveEpisodeViewHolder(
            ListItemHomeOnAirLiveEpisodeItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: OnAirLiveEpisodeViewHolder, position: Int) {
        // The lambda runs only when the play-more view is tapped, and it reads id and version from
        // the tapped entry. A missing id becomes "" and a missing version becomes 0.
        holder.settingView(apiHomeComponentEntity.contents[position]) {
            val id: String = it.content?.id ?: ""
            val version: Int = it.content?.version ?: 0

            // The analytics callback fires before the detail fragment is requested.
            itemClickGAListener(position, apiHomeComponentEntity.contents[position])

            onAirLiveEpisodeAdapterListener.addLiveDetailFragment(id, version)
        }
    }

    override fun getItemCount() = apiHomeComponentEntity.contents.size

    interface OnAirLiveEpisodeAdapterListener {
        fun addLiveDetailFragment(id: String, version: Int)
    }

    class OnAirLiveEpisodeViewHolder(
        private val binding: ListItemHomeOnAirLiveEpisodeItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // アニメーション
        private var liveIconAnimatorSet: AnimatorSet? = null

        /**
         * The listener is registered once, for the holder's whole life, because the root view
         * stays the same across rebinds.
         */
        init {
            // Stops the loop while the item is off the window and starts it again on return.
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    startAnimationLiveIcon()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    cancelAnimationLiveIcon()
                }
            })
        }

        fun settingView(
            data: ApiHomeComponentEntity.ContentsEntity,
            onClick: (ApiHomeComponentEntity.ContentsEntity) -> Unit
        ) {
            // getType maps the raw type string. Only LIVE is bound, and any other type is just
            // logged.
            val componentType = ApiHomeComponentEntity.getType(data.type)

            // The animation starts on every bind, even for non-LIVE entries. Any running set is
            // cancelled first, so the loop restarts from its first step.
            startAnimationLiveIcon()

            when (componentType) {
                ApiHomeComponentEntity.ComponentType.LIVE -> onBindLive(
                    data,
                    onClick
                )

                else -> Timber.d("OnAirLiveEpisodeViewHolder#settingView type = $componentType")
            }
        }

        private fun onBindLive(
            data: ApiHomeComponentEntity.ContentsEntity,
            onClick: (ApiHomeComponentEntity.ContentsEntity) -> Unit
        ) {
            val id: String = data.content?.id ?: ""
            val version: Int = data.content?.version ?: 0

            // The thumbnail URL is built by TVerApp from the id and version, not read from the
            // entry.
            val imageUrl =
                TVerApp.getLiveEpisodeThumbnailURL(
                    id,
                    version,
                    TVerApp.ThumbnailSize.SMALL
                )

            // Both the memory cache and the disk cache are off, so each bind loads the thumbnail
            // anew. A failed load shows the no-image mipmap.
            Glide.with(binding.image)
                .load(imageUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.img_episode_noimage)
                .into(binding.image)

            binding.seriesTitle.text = data.content?.seriesTitle

            binding.episodeTitle.text = data.content?.title

            // クリックイベント
            binding.customViewPlayMore.setOnClickListener {
                // The tap goes through Exclusive.normal().tap, and onClick receives the entry
                // bound by this call.
                Exclusive.normal().tap {
                    onClick(data)
                }
            }
        }

        /**
         * Liveアイコンのアニメーションを開始
         */
        private fun startAnimationLiveIcon() {
            // アニメーション終了
            cancelAnimationLiveIcon()

            // There are four 400 ms steps: liveImg2 fades in, liveImg3 fades in, liveImg3 fades
            // out, then liveImg2 fades out. One pass therefore lasts 1600 ms.
            val animator1 = binding.liveImg2.alphaAnim(0f, 1f, 400)
            val animator2 = binding.liveImg3.alphaAnim(0f, 1f, 400)
            val animator3 = binding.liveImg3.alphaAnim(1f, 0f, 400)
            val animator4 = binding.liveImg2.alphaAnim(1f, 0f, 400)

            val animatorSet = AnimatorSet()
            animatorSet.playSequentially(animator1, animator2, animator3, animator4)
            // The set is stored before it starts so that cancelAnimationLiveIcon can reach it.
            liveIconAnimatorSet = animatorSet
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                // Restarting from onAnimationEnd is what makes the loop. Each pass builds four new
                // animators and a new set.
                override fun onAnimationEnd(animation: Animator) {
                    startAnimationLiveIcon()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            animatorSet.start()
        }

        /**
         * Liveアイコンのアニメーションを終了
         */
        private fun cancelAnimationLiveIcon() {
            liveIconAnimatorSet?.let {
                // Listeners are removed before cancel because AnimatorSet.cancel also calls
                // onAnimationEnd, which would otherwise start a new loop right after cancelling.
                it.removeAllListeners()
                it.cancel()
                // 参照を破棄
                for (simpleAnim in it.childAnimations) {
                    // The set stays in liveIconAnimatorSet until the next start replaces it.
                    // Cancelling it again just repeats these steps.
                    simpleAnim.setTarget(null)
                }
            }
        }
    }
}

/**
 * Builds an unstarted alpha animator that runs from "from" to "to" over duration milliseconds.
 * ObjectAnimator finds the view's alpha setter by the property name.
 */
private fun View.alphaAnim(from: Float, to: Float, duration: Long): ObjectAnimator =
    ObjectAnimator.ofFloat(this, "alpha", from, to).setDuration(duration)
