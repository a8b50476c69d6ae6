package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import android.graphics.Typeface
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentStreaksEpisodeBinding
import jp.miveza.hamiand1.databinding.LayoutStaffListBinding
import jp.miveza.hamiand1.databinding.ListItemStaffButtonBinding
import jp.miveza.hamiand1.databinding.ListItemTalentTagBinding
import jp.miveza.hamiand1.tver.chromecast.ChromeCastManager
import jp.miveza.hamiand1.tver.core.common.ui.extension.removeAllViewsExceptFlow
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domain.model.ApiEpisodeResponseDataModel
import jp.miveza.hamiand1.tver.extension.setTalentThumbnail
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

@AndroidEntryPoint
class LegacyStreaksEpisodeFragment :
    Fragment(),
    ResumePlaybackFragment.Callback,
    INeedBackKeyView,
    EpisodeMainRecyclerAdapter.OnClickItemListener,
    SeriesSeasonsTabAdapter.OnSelectSeasonListener,
    SeriesTalentsAdapter.OnTalentSelectedListener,
    BaseInformationModal.ModalEventListener,
    EpisodeInformationModal.OnClickItemListener,
    EpisodeInformationModal.OnErrorRequestingListener,
    LiveInformationModal.OnClickItemListener,
    LiveInformationModal.OnErrorRequestingListener,
    ChromeCastManager.CastSessionListener,
    QuestionnaireDialogFragment.Callback,
    TagQuestionDialogFragment.Callback,
    PlayerSpeedSettingFragment.Callback {

    private lateinit var mBinding: FragmentStreaksEpisodeBinding

  private fun setupEpisodeInfoModalTalentList(
    episodeInfo: List<EpisodeInfoComponent.Talent>
  ) {
    // With no talents, the label and container are hidden and existing children are left as they
    // are.
    if (episodeInfo.isEmpty()) {
      mBinding!!.bottomSheetLayout.talentLabel.visibility = View.GONE
      mBinding!!.bottomSheetLayout.talentContainer.visibility = View.GONE
      return
    }
    val referencedViewIds: MutableList<Int> = ArrayList()
    val talentContainer: ViewGroup = mBinding!!.bottomSheetLayout.talentContainer
    // The Flow helper must stay in the container. Its referencedIds are replaced below, so it lays
    // out only the tags added in this call.
    removeAllViewsExceptFlow(talentContainer, mBinding!!.bottomSheetLayout.talentFlow)
    for ((index, talent) in episodeInfo.withIndex()) {
      // Flow places children by id, so each inflated tag needs its own generated id before its id
      // is added to referencedIds.
      val id = View.generateViewId()
      val view: ListItemTalentTagBinding =
        ListItemTalentTagBinding.inflate(LayoutInflater.from(mBinding!!.root.context), null, false)
      view.root.id = id
      view.name.text = talent.content.name
      view.picture.setTalentThumbnail(talent.content)
      view.root.setOnClickListener {
        // The index is the talent's position in the list passed in, not a view id.
        onClickEpisodeInfoTalent(index, talent.content.id)
        hideEpisodeInfoModal()
      }
      referencedViewIds.add(id)
      val bottomSheetTalentContainer = mBinding!!.bottomSheetLayout.talentContainer
      bottomSheetTalentContainer.addView(view.root)
    }
    val referencedIdArray = referencedViewIds.toIntArray()
    mBinding!!.bottomSheetLayout.talentFlow.referencedIds = referencedIdArray
  }

  private fun setupEpisodeInfoModalStaffList(
    staffGroupList: List<EpisodeInfoComponent.StaffGroup>
  ) {
    val staffListContainer = mBinding!!.bottomSheetLayout.staffListContainer
    staffListContainer.removeAllViews()
    // Rows are built in a posted block, so they are added on a later turn of the main loop, after
    // removeAllViews has already cleared the container.
    staffListContainer.post {
      staffGroupList.map { staffGroup ->
        val inflater = LayoutInflater.from(mBinding!!.root.context)
        val staffListV: LayoutStaffListBinding =
          LayoutStaffListBinding.inflate(inflater, null, false)
        staffListV.staffPostLabel.text = staffGroup.typeName
        val staffListContainer: ViewGroup = staffListV.staffListContainer
        removeAllViewsExceptFlow(staffListContainer, staffListV.staffListFlow)
        val referencedViewIds: MutableList<Int> = ArrayList()
        staffGroup.staffList.forEachIndexed { index, staffErrata ->
          val referencedViewId = View.generateViewId()
          val binding = ListItemStaffButtonBinding.inflate(
            inflater,
            null,
            false
          )
          binding.root.id = referencedViewId
          referencedViewIds.add(referencedViewId)
          binding.name.text = staffErrata.name
          // Staff without an id are shown as plain text, with the default typeface, size and
          // colour and no icon, and get no click listener.
          if (staffErrata.id == null) {
            binding.name.typeface = Typeface.DEFAULT
            // getDimension already returns pixels, so the size is set in PX units; passing it as
            // SP would scale it a second time.
            binding.name.setTextSize(
              TypedValue.COMPLEX_UNIT_PX,
              resources.getDimension(R.dimen.list_item_staff_button_name_text_size)
            )
            binding.name.setTextColor(
              ContextCompat.getColor(
                requireContext(),
                R.color.list_item_staff_button_name_text_color
              )
            )
            binding.icon.visibility = View.GONE
          } else {
            binding.clickableArea.setOnClickListener {
                onClickEpisodeInfoStaff(staffErrata.id, staffGroup.type)
                hideEpisodeInfoModal()
            }
          }
          // Only the last row in a group drops its separator. For a group of 3, rows 0 and 1 keep
          // it.
          if (index == staffGroup.staffList.lastIndex) {
            binding.separator.visibility = View.GONE
          }
          staffListV.staffListContainer.addView(binding.root)
        }
        // Ids are assigned only after all rows of the group exist, so this group's Flow references
        // exactly its own rows.
        staffListV.staffListFlow.referencedIds = referencedViewIds.toIntArray()
        val bottomSheetStaffListContainer = mBinding!!.bottomSheetLayout.staffListContainer
        bottomSheetStaffListContainer.addView(staffListV.root)
      }
    }
  }

  private fun initActionsButtonComponent() {
    mBinding!!.episodeTopDetail.good.setOnClickListener(
      View.OnClickListener { v: View? ->
        val goodAnimation = mBinding!!.episodeTopDetail.goodAnimation
        // A true result leads to the "like/remove" tag, so the animation is reset to its first
        // frame. False plays it with haptic feedback.
        val result = viewModel!!.updateGoodRegistration()
        if (result) {
          if (goodAnimation.isAnimating) {
            goodAnimation.cancelAnimation()
          }
          goodAnimation.progress = 0f
        } else {
          v!!.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
          goodAnimation.playAnimation()
        }
        sendTVerTagEvent(
          "app",
          if (result) "like/remove" else "like/add",
          "/0/episode/$episodeID"
        )
      })
    mBinding!!.episodeTopDetail.seeLater.setOnClickListener(
      View.OnClickListener { v: View? ->
        val laterAnimation = mBinding!!.episodeTopDetail.laterAnimation
        // Mirrors the like button: true sends "later/remove" and resets the animation, false plays
        // it.
        val result = viewModel!!.requestUpdatingLaterRegistration()
        if (result) {
          if (laterAnimation.isAnimating) {
            laterAnimation.cancelAnimation()
          }
          laterAnimation.progress = 0f
        } else {
          v!!.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
          laterAnimation.playAnimation()
        }
        sendTVerTagEvent(
          "app",
          if (result) "later/remove" else "later/add",
          "/0/episode/$episodeID"
        )
      })
    mBinding!!.episodeTopDetail.share.setOnClickListener(
      View.OnClickListener { v: View? ->
        (v!!.startAnimation(
            AnimationUtils.loadAnimation(
                v.context,
                R.anim.bounce
            )
        ))
        showShareChooserSheet(false)
      })
  }

  private fun initFavoriteComponent(apiEpisodeResponse: ApiEpisodeResponseDataModel) {
    val episodeId = apiEpisodeResponse.episode.content.id
    val seriesId = apiEpisodeResponse.series.content.id
    // Phones stack the favorite count vertically, while tablets lay it out in a row.
    mBinding!!.episodeTopDetail.favoriteCountLayout.orientation = if (!isTablet()) {
      LinearLayout.VERTICAL
    } else {
      LinearLayout.HORIZONTAL
    }
    val favoriteAnimation = mBinding!!.episodeTopDetail.favoriteAnimation
    mBinding!!.episodeTopDetail.favoriteButton.setOnClickListener(View.OnClickListener { v: View? ->
      val isFavorite = viewModel!!.isFavorite().value ?: return@OnClickListener
      // Runs once the favorite registration request has succeeded
      val onSuccess: () -> Unit = {
        if (!isFavorite) {
          onRegisteredFavorite()
        }
      }
      val result = viewModel!!.updateFavoriteRegistration(onSuccess)
      if (!result) {
        v!!.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        favoriteAnimation.playAnimation()
      } else {
        if (favoriteAnimation.isAnimating) {
          favoriteAnimation.cancelAnimation()
        }
        onUnregisteredFavorite()
      }
    })
  }

  private fun onRegisteredFavorite() {
    // The static icon replaces the animation view once registration succeeds.
    mBinding!!.episodeTopDetail.favoriteIcon.visibility = View.VISIBLE
    mBinding!!.episodeTopDetail.favoriteAnimation.visibility = View.INVISIBLE
    val favoriteButtonText = mBinding!!.episodeTopDetail.favoriteButtonText
    favoriteButtonText.setText(R.string.registered)
    favoriteButtonText.setTextColor(favoriteButtonText.context.getColor(R.color.favorite_button_active_text_color))
    mBinding!!.episodeTopDetail.favoriteButton.setBackgroundResource(R.drawable.background_favorite_button_active)
  }

}
