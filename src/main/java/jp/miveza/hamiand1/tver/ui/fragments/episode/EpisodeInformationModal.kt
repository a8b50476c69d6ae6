package jp.miveza.hamiand1.tver.ui.fragments.episode

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.airbnb.lottie.LottieAnimationView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.core.common.utils.EventObserver
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.BaseTalentEntity
import jp.miveza.hamiand1.databinding.FragmentEpisodeInformationModalBinding
import jp.miveza.hamiand1.tver.extension.loadGlideImage
import jp.miveza.hamiand1.tver.extension.requireInt
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesTalentsAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.decoration.VerticalSpacingDecoration
import jp.miveza.hamiand1.tver.ui.widgets.view.OnIndependentIntervalClickListener
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.NumberUtil
import jp.renmeto.appsdk.TVerApp
import kotlin.math.round

/**
 * Also receives taps from the talents list, which it forwards to the parent fragment before
 * closing itself.
 */
class EpisodeInformationModal : BaseInformationModal(), SeriesTalentsAdapter.OnTalentSelectedListener {

    // region variables

    private val viewModel: EpisodeInformationModalViewModel by viewModels {
        // Factory fields come straight from the arguments Bundle. A missing episode ID throws.
        // index, type and isNew fall back to 0, "" and false, which is what the shorter
        // createInstance overload produces because it never stores them.
        EpisodeInformationModalViewModel.Factory(
            index = requireArguments().getInt(ARG_KEY_INDEX),
            type = requireArguments().getString(ARG_KEY_TYPE, ""),
            isNew = requireArguments().getBoolean(ARG_KEY_IS_NEW, false),
            episodeID = requireArguments().getString(ARG_KEY_EPISODE_ID)
                ?: throw IllegalStateException("ID argument is null."),
            version = requireArguments().requireInt(ARG_KEY_VERSION),
            isGood = requireArguments().getBoolean(ARG_KEY_GOOD, false),
            isLater = requireArguments().getBoolean(ARG_KEY_LATER, false),
            goodCount = requireArguments().requireInt(ARG_KEY_GOOD_COUNT),
            isNhkContent = requireArguments().getBoolean(ARG_KEY_NHK, false)
        )
    }

    // endregion

    // region initialization methods

    override fun setupContentView(binding: FragmentEpisodeInformationModalBinding) {
        with(viewModel) {
            requestInit()
        }
        // Checking containsKey keeps a missing duration as null. getLong alone would return 0 and
        // the length ribbon would then show a zero length instead of being hidden.
        val duration = requireArguments().let {
            if (it.containsKey(ARG_KEY_DURATION))
                it.getLong(ARG_KEY_DURATION) else null
        }
        // Sets the starting visibility for this setup: the length ribbon, live label and talents
        // section start hidden, and later observers reveal them only when data calls for it.
        with(binding) {
            clickableArea.isVisible = true
            thumbnail.isVisible = true
            videoLength.isGone = true
            title.isVisible = true
            broadcastingDate.isVisible = true
            endDate.isVisible = true
            liveLabel.isGone = true
            actionButtonsFlow.isVisible = true
            description.isVisible = true
            talentsHeader.isGone = true
            talentRecycler.isGone = true
            copyright.isVisible = true

            // UI initialization
            thumbnail.setImageDrawable(null)
            // Clears any leftover text so nothing stale is shown before episodeContentData emits.
            title.text = null
            broadcastingDate.text = null
            endDate.text = null
            liveLabel.text = null
            description.text = null
            copyright.text = null
            title.maxLines = resources.getInteger(R.integer.episode_info_modal_title_max_lines)
            talentRecycler.addItemDecoration(
                VerticalSpacingDecoration(
                    resources.getDimensionPixelSize(R.dimen.series_talent_cell_vertical_space)
                )
            )
        }
        // Must run after the reset above, because it adds views to contentParent and sets the
        // flow's referencedIds, which the share-button step later extends.
        createActionButtons()

        // Episode data
        with(viewModel) {
            // Runs on every emission, so each time it rebinds all fields and replaces the click
            // listener on clickableArea with one that holds the latest entity.
            episodeContentData.observe(viewLifecycleOwner) { entity ->
                // Thumbnail
                val thumbnailURL = TVerApp.getEpisodeThumbnailURL(
                    entity.id,
                    entity.version,
                    TVerApp.ThumbnailSize.SMALL
                )
                with(binding.thumbnail) {
                    loadGlideImage(thumbnailURL)
                }
                // Click
                binding.clickableArea.setOnClickListener {
                    // Does nothing when the parent fragment is not an OnClickItemListener. The
                    // isResumed check also drops taps that arrive while the modal is not resumed.
                    onParentIsClickItemListener {
                        if (isResumed) {
                            it.onClickEpisode(entity.id, entity.version, this@EpisodeInformationModal)
                        }
                    }
                }
                // Duration
                with(binding.videoLength) {
                    // The duration comes from the arguments, not the entity, so it is the same for
                    // every emission.
                    isVisible = duration != null
                }
                binding.videoLength.text = if (duration == null) {
                    null
                } else {
                    getString(
                        R.string.video_length_ribbon_format,
                        NumberUtil.durationSecondToMinute(duration)
                    )
                }
                // Title
                binding.title.text = entity.title
                // Date
                with(binding.broadcastingDate) {
                    text = entity.broadcastDateLabel
                    // An empty label hides the row rather than leaving a blank line.
                    isVisible = entity.broadcastDateLabel.isNotEmpty()
                }
                binding.endDate.text = DateUtil.getEndAtText(entity.viewStatus.endAt)
                // Description
                binding.description.text = entity.description
                // Copyright
                binding.copyright.text = entity.copyright
                /// --- Share ---
                if (!isNHK && entity.share != null) {
                    // Runs only for non-NHK episodes that have share data.
                    val contentParent = binding.contentParent
                    val shareButton = createActionButton(
                        contentParent,
                        R.mipmap.ver2_ic_share_gr,
                        R.string.share,
                        resources.getDimensionPixelSize(R.dimen.episode_info_modal_action_button_animation_placeholder_size)
                    )
                    // The share button is added only once
                    val isShareButtonAdded = contentParent.children.any { child ->
                        child is TextView && child.text == shareButton.text
                    }
                    // The new button is not yet attached, so the check finds an existing TextView
                    // with the same text. On later emissions that match means the freshly created
                    // button is simply discarded and nothing is added twice.
                    if (!isShareButtonAdded) {
                        shareButton.setOnClickListener(object :
                            OnIndependentIntervalClickListener(interval = 400) {
                            override fun onIntervalClick(v: View) {
                                onParentIsClickItemListener {
                                    if (isResumed) {
                                        // Passes the share text and URL of the entity captured
                                        // when this listener was built.
                                        it.onClickShare(
                                            entity.share!!.text!!,
                                            entity.share!!.url!!,
                                            this@EpisodeInformationModal
                                        )
                                    }
                                }
                            }
                        })
                        contentParent.addView(shareButton)
                        with(binding.actionButtonsFlow) {
                            // Appends the share ID to the flow. For example, [goodID, laterID]
                            // becomes [goodID, laterID, shareID], so share is placed last. For NHK
                            // content the source may be empty, giving [shareID].
                            val src = referencedIds
                            val dst = IntArray(src.size + 1)
                            System.arraycopy(src, 0, dst, 0, src.size)
                            dst[src.size] = shareButton.id
                            referencedIds = dst
                        }
                        // Re-evaluated because appending an ID can turn an empty, hidden flow into
                        // a visible one.
                        updateFlowVisibility()
                    }
                }
            }
            // An empty talent list clears the adapter and hides both the header and the list.
            // Otherwise a new adapter is built on each emission.
            episodeTalents.observe(viewLifecycleOwner) { entity ->
                if (entity.contents.isEmpty()) {
                    binding.talentRecycler.adapter = null
                    binding.talentsHeader.isGone = true
                    binding.talentRecycler.isGone = true
                } else {
                    binding.talentRecycler.adapter = SeriesTalentsAdapter(entity.contents, this@EpisodeInformationModal)
                    binding.talentsHeader.isVisible = true
                    binding.talentRecycler.isVisible = true
                }
            }
            /* --- error ---- */
            episodeContentDataError.observe(
                viewLifecycleOwner,
                EventObserver { episodeDataError ->
                    val eventWrapper = episodeTalentsError.value ?: return@EventObserver
                    // Reports only if the talents request has also failed. The error passed on is
                    // the talents error.
                    val episodeTalentsError = eventWrapper.peekContent() ?: return@EventObserver
                    notifyFailedEpisodeData(episodeTalentsError)
                })
            // The counterpart check: the talents error is forwarded only once the content error
            // LiveData holds a value. Together these two observers report only after both requests
            // have failed, whichever failure comes second.
            episodeTalentsError.observe(
                viewLifecycleOwner,
                EventObserver { episodeTalentsError ->
                    episodeContentDataError.value ?: return@EventObserver
                    notifyFailedEpisodeData(episodeTalentsError)
                })
            // Action failures are forwarded one by one, without the pairing used for load errors.
            actionError.observe(
                viewLifecycleOwner,
                EventObserver { actionError ->
                    onParentIsErrorListener {
                        it.onEpisodeActionError(actionError)
                    }
                })
        }
    }

    // endregion

    // region override methods: SeriesTalentsAdapter.OnTalentSelectedListener

    override fun onTalentSelected(position: Int, talent: BaseTalentEntity) {
        // The listener is checked against the base interface, so any parent implementing
        // BaseInformationModal.OnClickItemListener gets the talent.
        val parent = parentFragment
        if (parent is BaseInformationModal.OnClickItemListener) {
            parent.onTalentSelected(position, talent, this)
        }
        // Runs even when no parent listener exists, so tapping a talent always closes the modal.
        dismiss()
    }

    // endregion

    // private

    private fun notifyFailedEpisodeData(error: ApiServiceError) {
        // Silently dropped when the parent fragment does not handle errors.
        onParentIsErrorListener {
            it.onFailedEpisodeData(error)
        }
    }

    /**
     * Being inline, the lambda can use return and this@EpisodeInformationModal exactly as the
     * calling code would. It does nothing when the parent is null or is the wrong type.
     */
    private inline fun onParentIsErrorListener(handling: (OnErrorRequestingListener) -> Unit) {
        val parent = parentFragment
        if (parent is OnErrorRequestingListener) {
            handling(parent)
        }
    }

    /**
     * Same pattern for click callbacks: the block runs only when parentFragment implements this
     * class's OnClickItemListener.
     */
    private inline fun onParentIsClickItemListener(handling: (OnClickItemListener) -> Unit) {
        val parent = parentFragment
        if (parent is OnClickItemListener) {
            handling(parent)
        }
    }

    /**
     * NHK content gets no good/later buttons. The flow is then hidden unless its layout already
     * references views.
     */
    private fun createActionButtons() {
        if (viewModel.isNHK) {
            updateFlowVisibility()
            return
        }

        // Slot 0 holds the good button and slot 1 the later button, which sets their order in the
        // flow.
        val actionButtonReferenceIds = IntArray(2)
        val contentParent = binding.contentParent

        // goodButton
        val animationViewSize = resources.getDimensionPixelSize(R.dimen.episode_info_modal_action_button_animation_view_size)
        // The good button uses createAnimationButton's default label. The later button passes
        // R.string.later instead.
        val goodButton = createAnimationButton(contentParent)
        val goodAnimation = LottieAnimationView(contentParent.context).apply {
            layoutParams = ViewGroup.LayoutParams(animationViewSize, animationViewSize)
        }
        // The animation views are added as siblings of the buttons in contentParent rather than
        // inside them. This is why AnimationIconPlacingListener must translate them over each
        // placeholder.
        contentParent.addView(goodButton.root)
        contentParent.addView(goodAnimation)
        // laterButton
        val listButton = createAnimationButton(contentParent, R.string.later)
        val listAnimation = LottieAnimationView(contentParent.context).apply {
            layoutParams = ViewGroup.LayoutParams(animationViewSize, animationViewSize)
        }
        contentParent.addView(listButton.root)
        contentParent.addView(listAnimation)

        // One listener is registered on both the button and its animation view. Whichever is laid
        // out or resized, the animation is recentred over the placeholder.
        val goodAnimationPlacingListener =
            AnimationIconPlacingListener(goodButton.animationPlaceholder, goodAnimation)
        goodButton.root.addOnLayoutChangeListener(goodAnimationPlacingListener)
        goodAnimation.addOnLayoutChangeListener(goodAnimationPlacingListener)
        val listAnimationPlacingListener =
            AnimationIconPlacingListener(listButton.animationPlaceholder, listAnimation)
        listButton.root.addOnLayoutChangeListener(listAnimationPlacingListener)
        listAnimation.addOnLayoutChangeListener(listAnimationPlacingListener)

        // Replaces any earlier IDs with the two buttons. The share observer later appends to this
        // array.
        binding.actionButtonsFlow.referencedIds = with(actionButtonReferenceIds) {
            set(0, goodButton.root.id)
            set(1, listButton.root.id)
            this
        }
        updateFlowVisibility()

        // Only loads the animation. Progress is set later by the isGood/isLater observers or by
        // clicks.
        with(goodAnimation) {
            setAnimation(R.raw.like_animation)
        }
        with(listAnimation) {
            setAnimation(R.raw.later_animation)
        }
        // button listener
        goodButton.root.setOnClickListener {
            // Checks the current state before any request is made. A null isGood counts as not
            // good, so the next state becomes true.
            Exclusive.normal().tap {
                val nextGood = viewModel.isGood.value != true
                if (nextGood) {
                    it.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                    // The animation plays straight away, before the view model or parent responds.
                    goodAnimation.playAnimation()
                } else {
                    if (goodAnimation.isAnimating) {
                        goodAnimation.cancelAnimation()
                    }
                    goodAnimation.progress = 0f
                }
                // The view model request is made only when the parent is a click listener. With no
                // such parent, only the animation changes.
                onParentIsClickItemListener {
                    viewModel.requestGoodRegistrationChange {
                        it.onClickGood(viewModel.episodeID, nextGood, this@EpisodeInformationModal)
                    }
                }
            }
        }
        listButton.root.setOnClickListener {
            // The view model returns the new later state. That state drives both the animation and
            // the value sent to the parent.
            val nextLater = viewModel.requestLaterRegistrationChange()
            if (nextLater) {
                it.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                listAnimation.playAnimation()
            } else {
                if (listAnimation.isAnimating) {
                    listAnimation.cancelAnimation()
                }
                listAnimation.progress = 0f
            }
            onParentIsClickItemListener {
                it.onClickLater(viewModel.episodeID, nextLater, this@EpisodeInformationModal)
            }
        }

        // observers
        viewModel.goodCount.observe(viewLifecycleOwner) {
            // The count text is rebuilt from NumberUtil.expressRounded on every change.
            goodButton.text.setText(NumberUtil.expressRounded(it))
        }
        // false cancels and rewinds the animation. true jumps to the last frame only when no
        // animation is running, so a tap-started play finishes instead of snapping. An initial
        // true from the arguments shows the filled icon without playing.
        viewModel.isGood.observe(viewLifecycleOwner) {
            if (!it) {
                if (goodAnimation.isAnimating) {
                    goodAnimation.cancelAnimation()
                }
                goodAnimation.progress = 0f
            } else if (!goodAnimation.isAnimating) {
                goodAnimation.progress = 1f
            }
        }
        // Same rules as isGood, applied to the later animation.
        viewModel.isLater.observe(viewLifecycleOwner) {
            if (!it) {
                if (listAnimation.isAnimating) {
                    listAnimation.cancelAnimation()
                }
                listAnimation.progress = 0f
            } else if (!listAnimation.isAnimating) {
                listAnimation.progress = 1f
            }
        }
    }

    /**
     * An empty referencedIds array hides the whole flow, for example for NHK content with no share
     * data.
     */
    private fun updateFlowVisibility() {
        with(binding.actionButtonsFlow) {
            isGone = referencedIds.isEmpty()
        }
    }

    // endregion

    // region nested classes

    private class AnimationIconPlacingListener(
        private val placeholder: View,
        private val replacementTarget: View
    ) : View.OnLayoutChangeListener {

        /**
         * First finds the offset that centres the target on the placeholder. For example, a 48px
         * placeholder and a 64px target give left = -8. It then walks up from the placeholder,
         * adding each view's x/y, until it reaches the target's parent. The result is in that
         * parent's coordinates.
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
            var left = (placeholder.width - replacementTarget.width) / 2f
            var top = (placeholder.height - replacementTarget.height) / 2f
            var view = placeholder
            while (view != replacementTarget.parent) {
                left += view.x
                top += view.y
                // Stops early if an ancestor is not a View, leaving the partial sum as the
                // position.
                view = (view.parent as? View) ?: break
            }
            // Rounds to whole pixels, and x and y are assigned only when they differ from the
            // current values.
            val x = round(left)
            val y = round(top)
            if (replacementTarget.x != x) {
                replacementTarget.x = x
            }
            if (replacementTarget.y != y) {
                replacementTarget.y = y
            }
        }
    }

    // endregion

    // region interfaces

    interface OnErrorRequestingListener {
        /**
         * Called only after both the episode content and talents requests have failed.
         */
        fun onFailedEpisodeData(error: ApiServiceError)
        fun onEpisodeActionError(error: ApiServiceError)
    }

    /**
     * onClickGood and onClickLater have empty defaults, so a parent may override only
     * onClickEpisode plus the base interface members.
     */
    interface OnClickItemListener : BaseInformationModal.OnClickItemListener {
        fun onClickEpisode(episodeID: String, version: Int, modal: EpisodeInformationModal)
        fun onClickGood(
            episodeID: String,
            good: Boolean,
            modal: EpisodeInformationModal
        ) {
        }
        fun onClickLater(
            episodeID: String,
            later: Boolean,
            modal: EpisodeInformationModal
        ) {
        }
    }

    // endregion

    // region companion object

    companion object {

        /**
         * Keys for index, type and isNew are written only by the longer createInstance overload.
         */
        private const val ARG_KEY_INDEX   = "index"
        private const val ARG_KEY_TYPE    = "type"
        private const val ARG_KEY_IS_NEW  = "isnew"

        private const val ARG_KEY_EPISODE_ID = "episodeID"
        private const val ARG_KEY_VERSION = "version"
        private const val ARG_KEY_GOOD = "good"
        private const val ARG_KEY_LATER = "later"
        private const val ARG_KEY_GOOD_COUNT = "gCount"
        /**
         * isNhkContent is stored under this key, and the view model receives it as isNhkContent.
         */
        private const val ARG_KEY_NHK = "strict"
        private const val ARG_KEY_DURATION = "duration"

        /**
         * Reuses existing arguments if present, which for a new fragment means a fresh Bundle.
         * index, type and isNew are not stored, so the view model gets their defaults.
         */
        fun createInstance(episodeID: String, version: Int, isGood: Boolean, isLater: Boolean, goodCount: Int, duration: Long?, isNhkContent: Boolean): EpisodeInformationModal {
            val result = EpisodeInformationModal()
            val bundle = result.arguments ?: Bundle()
            bundle.putString(ARG_KEY_EPISODE_ID, episodeID)
            bundle.putInt(ARG_KEY_VERSION, version)
            bundle.putBoolean(ARG_KEY_GOOD, isGood)
            bundle.putBoolean(ARG_KEY_LATER, isLater)
            bundle.putInt(ARG_KEY_GOOD_COUNT, goodCount)
            // Leaving the key out when duration is null is what makes setupContentView hide the
            // length ribbon.
            if (duration != null) {
                bundle.putLong(ARG_KEY_DURATION, duration)
            }
            bundle.putBoolean(ARG_KEY_NHK, isNhkContent)
            result.arguments = bundle
            return result
        }

        /**
         * Stores every argument the view model factory reads, always in a new Bundle.
         */
        fun createInstance(
            index: Int,
            type: String,
            isNew: Boolean,
            episodeID: String,
            version: Int,
            isGood: Boolean,
            isLater: Boolean,
            goodCount: Int,
            duration: Long?,
            isNhkContent: Boolean
        ): EpisodeInformationModal {
            val result = EpisodeInformationModal()
            val bundle = Bundle().apply {
                putInt(ARG_KEY_INDEX, index)
                putString(ARG_KEY_TYPE, type)
                putBoolean(ARG_KEY_IS_NEW, isNew)
                putString(ARG_KEY_EPISODE_ID, episodeID)
                putInt(ARG_KEY_VERSION, version)
                putBoolean(ARG_KEY_GOOD, isGood)
                putBoolean(ARG_KEY_LATER, isLater)
                putInt(ARG_KEY_GOOD_COUNT, goodCount)
                if (duration != null) {
                    putLong(ARG_KEY_DURATION, duration)
                }
                putBoolean(ARG_KEY_NHK, isNhkContent)
            }
            result.arguments = bundle
            return result
        }

        /**
         * Returns null when the modal has no arguments or no episode ID. Callers can use it to
         * identify an open modal without the view model.
         */
        fun getEpisodeIDArgument(modal: EpisodeInformationModal): String? {
            return modal.arguments?.getString(ARG_KEY_EPISODE_ID)
        }

        /**
         * Throws IllegalStateException with the same message the view model factory uses when the
         * ID is absent.
         */
        fun requireEpisodeIDArgument(modal: EpisodeInformationModal): String {
            return getEpisodeIDArgument(modal)
                ?: throw IllegalStateException("ID argument is null.")
        }
    }

    // endregion
}
