package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import dagger.hilt.android.AndroidEntryPoint
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentStreaksEpisodeBinding
import jp.miveza.hamiand1.databinding.LayoutGenreTagBinding
import jp.miveza.hamiand1.tver.chromecast.ChromeCastManager
import jp.miveza.hamiand1.tver.core.common.ui.extension.removeAllViewsExceptFlow
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.extension.setCompoundDrawableEnd
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerSpeedSettingFragment
import jp.miveza.hamiand1.tver.ui.fragments.episode.BaseInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInfoComponent
import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.ResumePlaybackFragment
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.root.QuestionnaireDialogFragment
import jp.miveza.hamiand1.tver.ui.fragments.root.TagQuestionDialogFragment
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.episode.EpisodeMainRecyclerAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesSeasonsTabAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesTalentsAdapter
import jp.miveza.hamiand1.tver.util.Exclusive
import timber.log.Timber

@AndroidEntryPoint
class LegacyStreaksEpisodeFragment : BaseFragment(), ResumePlaybackFragment.Callback,
    INeedBackKeyView, EpisodeMainRecyclerAdapter.OnClickItemListener,
    SeriesSeasonsTabAdapter.OnSelectSeasonListener,
    SeriesTalentsAdapter.OnTalentSelectedListener, BaseInformationModal.ModalEventListener,
    EpisodeInformationModal.OnClickItemListener,
    EpisodeInformationModal.OnErrorRequestingListener,
    LiveInformationModal.OnClickItemListener,
    LiveInformationModal.OnErrorRequestingListener, ChromeCastManager.CastSessionListener,
    QuestionnaireDialogFragment.Callback, TagQuestionDialogFragment.Callback,
    PlayerSpeedSettingFragment.Callback {

    lateinit var mBinding: FragmentStreaksEpisodeBinding

    /**
     * Overwrites every field of the bottom sheet, and the genre list is rebuilt from scratch, so
     * this can be called again for a new episode.
     */
    fun setupEpisodeInfoModal(episodeInfo: EpisodeInfoComponent) {
        Timber.d("setupEpisodeInfoModal episodeInfo:$episodeInfo ")
        setupEpisodeInfoButton(episodeInfo)
        mBinding.bottomSheetLayout.apply {
            seriesTitle.text = episodeInfo.seriesTitle
            seriesTitle.visibility =
                if (episodeInfo.isSeriesTitleVisible) View.VISIBLE else View.GONE
            episodeTitle.text = episodeInfo.episodeTitle
            broadcasterName.text = episodeInfo.tvStation
            broadcastingStartDate.text = episodeInfo.broadcastingStartDate
            broadcastingStartDate.setCompoundDrawableEnd(
                if (episodeInfo.isSubtitle) R.mipmap.ver2_ic_24_subtitle_grdark else 0
            )
            broadcastingStartDateArea.visibility =
                if (episodeInfo.isBroadcastingStartDateVisible) View.VISIBLE else View.GONE
            broadcastingEndDate.text = episodeInfo.broadcastingEndDate
            broadcastingEndDate.visibility =
                if (episodeInfo.isBroadcastingEndDateVisible) View.VISIBLE else View.GONE
            overview.text = episodeInfo.overview
            copyright.text = episodeInfo.copyright
            setupEpisodeInfoModalGenreList(episodeInfo.genreList)
            setupEpisodeInfoModalTalentList(episodeInfo.talentList)
            setupEpisodeInfoModalStaffList(episodeInfo.staffGroupList)
            nestedScrollView.setOnTouchListener { view, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    // On ACTION_DOWN, asks the bottom sheet's parents not to intercept this
                    // gesture, so drags scroll the overview instead of moving the sheet.
                    root.requestDisallowInterceptTouchEvent(true)
                }
                // Returning false leaves the event unconsumed, so the NestedScrollView still
                // scrolls.
                false
            }
        }
    }

    private fun setupEpisodeInfoButton(episodeInfo: EpisodeInfoComponent) {
        // If the fragment is detached there is no context for colours, so none of the buttons are
        // set up.
        val context = context ?: return
        // "**" matches every layer under the inactive layer, so the whole inactive shape takes the
        // unselected tint. SRC_ATOP keeps the shape's alpha and replaces only its colour.
        mBinding.bottomSheetLayout.goodAnimation.addValueCallback(
            KeyPath("いいね_inactive", "**"),
            LottieProperty.COLOR_FILTER
        ) {
            PorterDuffColorFilter(
                context.getColor(R.color.circle_icon_button_unselected_icon_color),
                PorterDuff.Mode.SRC_ATOP
            )
        }
        mBinding.bottomSheetLayout.laterAnimation.addValueCallback(
            KeyPath("あとでみる_inactive", "**"),
            LottieProperty.COLOR_FILTER
        ) {
            PorterDuffColorFilter(
                context.getColor(R.color.circle_icon_button_unselected_icon_color),
                PorterDuff.Mode.SRC_ATOP
            )
        }
        // close
        mBinding.bottomSheetLayout.close.apply {
            icon.setImageResource(R.drawable.close_fill)
            icon.setColorFilter(ContextCompat.getColor(context, R.color.white))
            root.setBackgroundResource(R.drawable.background_close_button)
            root.setOnClickListener {
                Exclusive.normal().tap {
                    hideEpisodeInfoModal()
                }
            }
        }
        // good
        mBinding.bottomSheetLayout.goodAnimation.visibility =
            if (!episodeInfo.isNhk) View.VISIBLE else View.GONE
        val good = mBinding.bottomSheetLayout.good
        // For NHK episodes the good, watch-later and share buttons and their animations are all
        // hidden.
        good.root.visibility = if (!episodeInfo.isNhk) View.VISIBLE else View.GONE
        val goodRegistrationAnimation = mBinding.bottomSheetLayout.goodAnimation
        good.circleIconButton.root.setOnClickListener { button ->
            viewModel.updateGoodRegistration { isRegistered ->
                // reflect the new registration state on the button and its animation
                if (isRegistered) {
                    // The bounce plays only when the episode becomes registered; unregistering
                    // just resets the animation.
                    button.startAnimation(AnimationUtils.loadAnimation(button.context, R.anim.bounce))
                    goodRegistrationAnimation.playAnimation()
                } else {
                    // Rewinds to the first frame, so the animation shows the inactive state again.
                    goodRegistrationAnimation.progress = 0f
                }
            }
        }
        // あとでみる
        mBinding.bottomSheetLayout.laterAnimation.visibility =
            if (!episodeInfo.isNhk) View.VISIBLE else View.GONE
        val watchLater = mBinding.bottomSheetLayout.watchLater
        watchLater.root.visibility = if (!episodeInfo.isNhk) View.VISIBLE else View.GONE
        // The watch-later icon isn't set here; only the label is. The share button below sets
        // both.
        watchLater.bottomText.text = resources.getString(R.string.later)
        val laterAnimation = mBinding.bottomSheetLayout.laterAnimation
        watchLater.circleIconButton.root.setOnClickListener { button ->
            viewModel.requestUpdatingLaterRegistration { isRegistered ->
                // reflect the new registration state on the button and its animation
                if (isRegistered) {
                    button.startAnimation(AnimationUtils.loadAnimation(button.context, R.anim.bounce))
                    laterAnimation.playAnimation()
                } else {
                    laterAnimation.progress = 0f
                }
            }
        }
        // share
        mBinding.bottomSheetLayout.share.let {
            it.root.visibility = if (episodeInfo.isNhk) View.GONE else View.VISIBLE
            it.bottomText.text = resources.getString(R.string.share)
            it.circleIconButton.let { binding ->
                binding.icon.setImageResource(R.drawable.share_outline)
                binding.root.setOnClickListener { v ->
                    v.startAnimation(AnimationUtils.loadAnimation(v.context, R.anim.bounce))
                    onClickEpisodeInfoShare(episodeInfo.shareText, episodeInfo.shareUrl)
                }
            }
        }
    }

    private fun setupEpisodeInfoModalGenreList(episodeInfo: EpisodeInfoComponent.GenreList) {
        val ids = mutableListOf<Int>()
        val layoutInflater = LayoutInflater.from(mBinding.root.context)
        // 初期化
        mBinding.bottomSheetLayout.apply {
            // Clears the tags from a previous call so repeated setup doesn't duplicate them. The
            // Flow helper stays because it is what lays the tags out.
            genreContainer.removeAllViewsExceptFlow(genreFlow)
        }

        // 主ジャンル
        episodeInfo.genres.forEachIndexed { index, data ->
            val id = View.generateViewId()
            // Inflated without a parent, then added to the container by hand so the Flow can
            // reference it by its generated id.
            LayoutGenreTagBinding.inflate(layoutInflater, null, false).apply {
                root.id = id
                genreName.text = data.name
                root.setOnClickListener {
                    // index counts within genres only, and true marks a main genre. Sub-genre taps
                    // pass false with an index within subGenres.
                    onClickGenre(index, data.id, true)
                    hideEpisodeInfoModal()
                }
                ids.add(id)
                mBinding.bottomSheetLayout.genreContainer.addView(root)
            }
        }

        // サブジャンル
        episodeInfo.subGenres.forEachIndexed { index, data ->
            val id = View.generateViewId()
            LayoutGenreTagBinding.inflate(layoutInflater, null, false).apply {
                root.id = id
                genreName.text = data.name
                root.setOnClickListener {
                    onClickGenre(index, data.id, false)
                }
                ids.add(id)
                mBinding.bottomSheetLayout.genreContainer.addView(root)
            }
        }
        // Flow positions only the views listed in referencedIds, so every tag added above must
        // have its id here. Main genres come before sub-genres, in list order.
        mBinding.bottomSheetLayout.genreFlow.referencedIds = ids.toIntArray()
    }
}
