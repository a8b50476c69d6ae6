/*
 * Shows the details of one live episode in an information modal. The argument bundle supplies the
 * on-air times and the special-live flag, and the live ID that keys the view model. Views in the
 * shared episode-information layout are reset first, then filled by observers of the view model's
 * live content and talent data. Taps on the episode, reservation, share and talent are not handled
 * here: they go to the parent fragment when it implements the matching listener interface. Loading
 * errors reach the parent only after both the content request and the talent request have reported
 * one.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.viewModels
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentEpisodeInformationModalBinding
import jp.miveza.hamiand1.tver.core.common.utils.EventObserver
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.BaseTalentEntity
import jp.miveza.hamiand1.tver.extension.loadGlideImage
import jp.miveza.hamiand1.tver.extension.requireInt
import jp.miveza.hamiand1.tver.extension.setCompoundDrawableStart
import jp.miveza.hamiand1.tver.localNotification.AlarmPermissionDeniedListener
import jp.miveza.hamiand1.tver.localNotification.LocalNotificationStatus
import jp.miveza.hamiand1.tver.ui.fragments.common.CommonDialog
import jp.miveza.hamiand1.tver.ui.fragments.episode.BaseInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInformationModal
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesTalentsAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.decoration.VerticalSpacingDecoration
import jp.miveza.hamiand1.tver.ui.widgets.view.OnIndependentIntervalClickListener
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.IntentResolver
import jp.renmeto.appsdk.TVerApp

class LiveInformationModal : BaseInformationModal(),
    SeriesTalentsAdapter.OnTalentSelectedListener,
    AlarmPermissionDeniedListener {

  override fun setupContentView(binding: FragmentEpisodeInformationModalBinding) {
    // Touching viewModel here creates it through the lazy factory at the bottom of the class, so
    // the arguments must already hold a live ID or this throws.
    viewModel.requestInit()

    // Missing keys read as false or 0, and createInstance stores 0 for a null time, so downstream
    // code sees 0 rather than null.
    val isSpecialLive: Boolean = requireArguments().getBoolean(ARG_KEY_SPECIAL_LIVE)
    val onAirStartAt: Long = requireArguments().getLong(ARG_KEY_ON_AIR_START)
    val onAirEndAt: Long = requireArguments().getLong(ARG_KEY_ON_AIR_END)

    // The live label, the action buttons and the talents section start hidden, and only the
    // observers below make them visible again.
    binding.run {
      clickableArea.visibility = View.VISIBLE
      thumbnail.visibility = View.VISIBLE
      videoLength.visibility = View.GONE

      title.visibility = View.VISIBLE
      broadcastingDate.visibility = View.VISIBLE
      endDate.visibility = View.GONE

      liveLabel.visibility = View.GONE

      actionButtonsFlow.visibility = View.GONE

      description.visibility = View.VISIBLE

      talentsHeader.visibility = View.GONE
      talentRecycler.visibility = View.GONE

      copyright.visibility = View.VISIBLE
    }

    // Clears any text or image already in these views so nothing shows until live content is
    // delivered.
    binding.thumbnail.setImageDrawable(null)
    binding.title.text = null
    binding.broadcastingDate.text = null
    binding.endDate.text = null
    binding.liveLabel.text = null
    binding.description.text = null
    binding.copyright.text = null

    binding.title.maxLines =
        resources.getInteger(R.integer.episode_info_modal_title_max_lines)
    binding.talentRecycler.addItemDecoration(
        VerticalSpacingDecoration(
            resources.getDimensionPixelSize(R.dimen.series_talent_cell_vertical_space),
        ),
    )

    // Runs again on every delivery of live content, so the buttons built below can be created more
    // than once, which is why same-label buttons are removed before adding.
    viewModel.liveContentData.observe(viewLifecycleOwner) { liveContent ->
      val thumbnailURL = TVerApp.getLiveEpisodeThumbnailURL(
          liveContent.id,
          liveContent.version,
          TVerApp.ThumbnailSize.SMALL,
      )
      binding.thumbnail.loadGlideImage(thumbnailURL)
      binding.clickableArea.setOnClickListener {
        // Clicks that arrive while the fragment is not resumed are dropped.
        if (isResumed) {
          onParentIsClickItemListener {
            it.onClickLiveEpisode(liveContent.id, liveContent.version, this)
          }
        }
      }

      // For a special live with announce text, that text replaces the formatted date, and each run
      // of line breaks becomes one space, e.g. "A\r\nB" becomes "A B".
      val broadcastingDate = if (isSpecialLive) {
        val openAnnounceDescription = liveContent.openAnnounceDescription
        if (openAnnounceDescription.isNullOrEmpty()) {
          DateUtil.getLiveStreamingDateText(onAirStartAt, onAirEndAt, isSpecialLive)
        } else {
          openAnnounceDescription.replace("[\\n\\r]+".toRegex(), " ")
        }
      } else {
        DateUtil.getLiveStreamingDateText(onAirStartAt, onAirEndAt, isSpecialLive)
      }

      binding.title.text = liveContent.title
      binding.broadcastingDate.text = broadcastingDate
      // An empty or null date text hides the row instead of leaving a blank line.
      binding.broadcastingDate.visibility =
          if (broadcastingDate.isNullOrEmpty()) View.GONE else View.VISIBLE
      // Description and sponsor are joined by a blank line when both are present; with no
      // description the sponsor alone is used, even when it is null or empty.
      binding.description.text = when {
        !liveContent.description.isNullOrEmpty() && !liveContent.episodeSponsor.isNullOrEmpty() -> {
          "${liveContent.description}\n\n${liveContent.episodeSponsor}"
        }

        !liveContent.description.isNullOrEmpty() -> {
          liveContent.description
        }

        else -> {
          liveContent.episodeSponsor
        }
      }
      binding.copyright.text = liveContent.copyright

      val current = TVer.getCurrentTime()
      // Only the end time is compared, so any moment before onAirEndAt counts as on air, and a
      // stored end of 0 never does.
      val isOnAirNow = onAirEndAt > current
      // Wrapped in run so return@run can skip the realtime label once the DVR label has been set.
      run {
        if (liveContent.dvr.allow) {
          // A missing DVR bound becomes 0; a missing endAt therefore never passes the check below.
          val dvrStartAt = liveContent.dvr.startAt ?: 0
          val dvrEndAt = liveContent.dvr.endAt ?: 0
          // Needs the broadcast to be over and now to lie strictly inside the DVR window, e.g. end
          // 100, DVR 90 to 200, now 150 shows the DVR label.
          if (onAirEndAt < current && dvrStartAt < current && dvrEndAt > current) {
            // DVR期間内のみラベル表示
            binding.liveLabel.setTextColor(requireContext().getColor(R.color.dvr_label_text_color))
            binding.liveLabel.setText(R.string.dvr_label_text)
            binding.liveLabel.visibility = View.VISIBLE
            return@run
          }
        }

        if (isOnAirNow) {
          binding.liveLabel.setTextColor(requireContext().getColor(R.color.realtime_label_text_color))
          binding.liveLabel.setText(
              if (isSpecialLive) R.string.special_live_label else R.string.realtime_label_text
          )
          binding.liveLabel.visibility = View.VISIBLE
        } else {
          binding.liveLabel.visibility = View.GONE
        }
      }

      // Collects the IDs of the buttons created for this delivery; actionButtonsFlow lays out only
      // these.
      val references = mutableListOf<Int>()
      val buttonContainer = binding.contentParent
      // アクションボタンの表示サイズは固定
      val buttonSize = resources.getDimensionPixelSize(
          R.dimen.episode_info_modal_action_button_animation_placeholder_size,
      )

      // Shown only while viewStatus.startAt is later than the current time.
      if (liveContent.viewStatus.startAt > current) {
        // 放送開始前のため視聴予約ボタンを表示
        val btnMyBox = createActionButton(
            buttonContainer,
            R.mipmap.ver2_ic_announce_inactive,
            R.string.program_detail_watching_reservation,
            buttonSize,
        )

        // 同名のボタンが存在したら削除
        buttonContainer.children
            .indexOfFirst { (it as? TextView)?.text == btnMyBox.text }
            .takeIf { it != -1 }
            ?.let { buttonContainer.removeViewAt(it) }

        // The button goes into contentParent itself; the flow helper only positions it through the
        // referenced IDs.
        buttonContainer.addView(btnMyBox)
        btnMyBox.setOnClickListener {
          // A PermissionDenied status opens the settings dialog and skips the parent callback; any
          // other status is reported as reserved only when it is Enabled.
          val status = viewModel.requestChangeReservation(requireContext())
          if (status == LocalNotificationStatus.PermissionDenied) {
            onAlarmPermissionDenied()
            return@setOnClickListener
          }
          val reserved = status == LocalNotificationStatus.Enabled
          onParentIsClickItemListener {
            it.onClickReservation(liveContent.id, reserved, this)
          }
        }
        references.add(btnMyBox.id)

        // Keeps the reservation icon in step with the reserved state, at the same fixed size as
        // the button. The observer of an earlier delivery, bound to its removed button, goes first.
        viewModel.reserved.removeObservers(viewLifecycleOwner)
        viewModel.reserved.observe(viewLifecycleOwner) {
          btnMyBox.setCompoundDrawableStart(
              if (it) {
                R.mipmap.ver2_ic_announce_active
              } else {
                R.mipmap.ver2_ic_announce_inactive
              },
              buttonSize,
              buttonSize,
          )
        }
      }

      // Shown only when the content carries share data.
      if (liveContent.share != null) {
        // 共有ボタン
        val btnShare = createActionButton(
            buttonContainer,
            R.mipmap.ver2_ic_share_gr,
            R.string.share,
            buttonSize,
        )

        // 同名のボタンが存在したら削除
        buttonContainer.children
            .indexOfFirst { (it as? TextView)?.text == btnShare.text }
            .takeIf { it != -1 }
            ?.let { buttonContainer.removeViewAt(it) }

        buttonContainer.addView(btnShare)
        btnShare.setOnClickListener(object : OnIndependentIntervalClickListener(400) {
          override fun onIntervalClick(v: View) {
            if (isResumed) {
              onParentIsClickItemListener {
                // A null share text or URL is passed on as an empty string.
                it.onClickShare(liveContent.share!!.text.orEmpty(), liveContent.share!!.url.orEmpty(), this@LiveInformationModal)
              }
            }
          }
        })
        references.add(btnShare.id)
      }

      binding.actionButtonsFlow.let {
        it.setReferencedIds(references.toIntArray())
        // With neither a reservation button nor a share button, the flow is hidden.
        it.visibility = if (references.isNotEmpty()) View.VISIBLE else View.GONE
      }
    }

    // An empty talent list detaches the adapter and hides the section; otherwise a new adapter is
    // built for each delivery, with this fragment receiving the selections.
    viewModel.liveTalents.observe(viewLifecycleOwner) { liveTalents ->
      if (liveTalents.contents.isEmpty()) {
        binding.talentRecycler.adapter = null
        binding.talentsHeader.visibility = View.GONE
        binding.talentRecycler.visibility = View.GONE
      } else {
        val adapter = SeriesTalentsAdapter(liveTalents.contents, this)
        binding.talentRecycler.adapter = adapter
        binding.talentsHeader.visibility = View.VISIBLE
        binding.talentRecycler.visibility = View.VISIBLE
      }
    }

    // Reports only when the talent request has also failed, and passes the talent error rather
    // than this one.
    viewModel.liveContentDataError.observe(
        viewLifecycleOwner,
        EventObserver { error ->
          if (viewModel.liveTalentsError.value?.peekContent() != null) {
            notifyFailedEpisodeData(viewModel.liveTalentsError.value?.peekContent()!!)
          }
        },
    )

    // Reports only once a content error has also been recorded, so a failed talent request alone
    // reaches no one.
    viewModel.liveTalentsError.observe(
        viewLifecycleOwner,
        EventObserver { error ->
          if (viewModel.liveContentDataError.value != null) {
            notifyFailedEpisodeData(error)
          }
        },
    )
  }

  /**
   * The selection is forwarded only to a parent implementing the base listener, but the modal is
   * dismissed in every case.
   */
  override fun onTalentSelected(position: Int, talent: BaseTalentEntity) {
    val parent = parentFragment
    if (parent is BaseInformationModal.OnClickItemListener) {
      parent.onTalentSelected(position, talent, this)
    }
    dismiss()
  }

  private fun notifyFailedEpisodeData(error: ApiServiceError) {
    onParentIsErrorListener {
      it.onFailedEpisodeData(error)
    }
  }

  /**
   * With no parent fragment, or one not implementing the listener, the call is silently dropped.
   */
  private fun onParentIsClickItemListener(handling: (OnClickItemListener) -> Unit) {
    parentFragment?.let {
      if (it is OnClickItemListener) {
        handling(it)
      }
    }
  }

  private fun onParentIsErrorListener(handling: (OnErrorRequestingListener) -> Unit) {
    parentFragment?.let {
      if (it is OnErrorRequestingListener) {
        handling(it)
      }
    }
  }

  /**
   * onClickReservation has an empty default body, so parents that offer no reservation can leave
   * it out.
   */
  interface OnClickItemListener : BaseInformationModal.OnClickItemListener {
    fun onClickLiveEpisode(liveID: String, version: Int, modal: LiveInformationModal)

    fun onClickReservation(liveID: String, reserved: Boolean, modal: LiveInformationModal) {}
  }

  /**
   * Adds no members; parents implement this type to receive errors from the live modal.
   */
  interface OnErrorRequestingListener : EpisodeInformationModal.OnErrorRequestingListener

  override fun onAlarmPermissionDenied() {
    // Without a screen name nothing is logged and no dialog is shown.
    val screenName = requireArguments().getString(ARG_KEY_SCREEN_NAME) ?: return
    TVerLog.sendTVerTagEvent(
        screenName, "log", "info",
        label = """{"message": "onAlarmPermissionDenied)"}""",
    )

    // Shown through the child fragment manager; the positive button opens this app's settings
    // page, and the dialog can be cancelled.
    CommonDialog().title(getString(R.string.alarm_permission_denied_dialog_title))
        .message(getString(R.string.alarm_permission_denied_dialog_message))
        .isCancelable(cancelable = true)
        .negativeTitle(getString(R.string.alarm_permission_denied_dialog_cancel))
        .positiveTitle(getString(R.string.alarm_permission_denied_dialog_settings))
        .onPositiveListener { _, _ ->
          startActivity(IntentResolver.createApplicationSettingsPageIntent(requireContext()))
        }
        .showDialog(childFragmentManager)
  }

  companion object {
    private const val ARG_KEY_SCREEN_NAME = "screenName"

    private const val ARG_KEY_LIVE_ID = "liveID"
    private const val ARG_KEY_VERSION = "version"
    private const val ARG_KEY_SPECIAL_LIVE = "spLive"
    private const val ARG_KEY_SERIES_TITLE = "seriesTitle"
    private const val ARG_KEY_ON_AIR_START = "onairStartAt"
    private const val ARG_KEY_ON_AIR_END = "onairEndAt"

    fun createInstance(
        screenName: String,
        liveID: String,
        version: Int,
        isSpecialLive: Boolean,
        seriesTitle: String?,
        onAirStartAt: Long?,
        onAirEndAt: Long?,
    ): LiveInformationModal =
        LiveInformationModal().also { modal ->
          val args = modal.arguments ?: Bundle()
          args.putString(ARG_KEY_SCREEN_NAME, screenName)
          args.putString(ARG_KEY_LIVE_ID, liveID)
          args.putInt(ARG_KEY_VERSION, version)
          args.putBoolean(ARG_KEY_SPECIAL_LIVE, isSpecialLive)
          args.putString(ARG_KEY_SERIES_TITLE, seriesTitle)
          // Null on-air times are stored as 0, which the label logic treats as already ended.
          args.putLong(ARG_KEY_ON_AIR_START, onAirStartAt ?: 0)
          args.putLong(ARG_KEY_ON_AIR_END, onAirEndAt ?: 0)
          modal.arguments = args
        }

    private fun getLiveIDArgument(modal: LiveInformationModal): String? {
      return modal.arguments?.getString(ARG_KEY_LIVE_ID)
    }

    /**
     * Throws IllegalStateException when the modal was created without a live ID.
     */
    fun requireLiveIDArgument(modal: LiveInformationModal): String {
      return getLiveIDArgument(modal)
          ?: error("ID argument is null.")
    }
  }

  /**
   * Created lazily on first access, so the arguments must be set before then; the version read
   * here must be present, while a missing series title reads as null.
   */
  val viewModel: LiveInformationModalViewModel by viewModels {
    val args = requireArguments()
    val liveID = getLiveIDArgument(this@LiveInformationModal)
        ?: error("ID argument is null.")

    LiveInformationModalViewModel.Factory(
        liveID = liveID,
        version = args.requireInt(ARG_KEY_VERSION),
        isSpecialLive = args.getBoolean(ARG_KEY_SPECIAL_LIVE),
        seriesTitle = args.getString(ARG_KEY_SERIES_TITLE),
    )
  }
}
