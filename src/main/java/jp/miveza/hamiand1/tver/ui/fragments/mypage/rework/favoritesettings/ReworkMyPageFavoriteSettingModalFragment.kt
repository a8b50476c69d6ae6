/*
 * Shows the user's favorites (series, talents and specials) in a full-height bottom-sheet modal,
 * with filter tags, notification toggles, removal and navigation to each item. Data flows from the
 * parent-scoped view model through LiveData observers into the content adapter, the empty-state
 * views and the per-filter counts on the tag adapter. User actions on tags, rows, menus and
 * dialogs call back into this fragment. The fragment forwards them to the view model, then calls
 * fetch again to refresh the list. Error dialogs that arrive while the fragment is not resumed are
 * stored as one pending closure and replayed in onResume.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework.favoritesettings

import android.app.Dialog
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentReworkMyPageFavoriteModalBinding
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TransitionToSpecialDetailEvent
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragment
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseModalDialogFragment
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagView
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.MyPageFavoriteEntity
import jp.miveza.hamiand1.tver.eventbus.event.CloseAllModalEvent
import jp.miveza.hamiand1.tver.extension.getLocationPointInWindow
import jp.miveza.hamiand1.tver.ui.fragments.RemoveFavoriteDialogFragment
import jp.miveza.hamiand1.tver.ui.fragments.common.CommonErrorDialog
import jp.miveza.hamiand1.tver.ui.fragments.series.SeriesFragment
import jp.miveza.hamiand1.tver.ui.fragments.talent.TalentFragment
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.FavoriteSettingFilterType
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework.ReworkFavoriteSettingFilterType
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework.ReworkFavoriteSettingModalFilterTagAdapter

import timber.log.Timber

/**
 * Acts as the listener for the filter tag adapter, the setting rows, the series screen and the
 * remove-favorite dialog, so those components call straight back into this modal.
 */
class ReworkMyPageFavoriteSettingModalFragment : BaseModalDialogFragment(),
    ReworkFavoriteSettingModalFilterTagAdapter.ReworkOnFilterSelectedListener,
    ReworkFavoriteSettingFragment.OnClickSetting,
    SeriesFragment.SeriesFragmentListener, RemoveFavoriteDialogFragment.Callback, IHasScreenName {

    companion object {
        private val TAG = ReworkMyPageFavoriteSettingModalFragment::class.java.simpleName
        const val SCREEN_NAME_HEADER = "/mypage/fav/settings"
    }

    private var currentPopupWindow: ReworkFavoriteSettingPopupWindow? = null
    private var isShowingErrorDialog: Boolean = false
    private var _binding: FragmentReworkMyPageFavoriteModalBinding? = null
    private val binding: FragmentReworkMyPageFavoriteModalBinding
        get() = _binding ?: throw IllegalStateException("binding can only be accessed between onCreateView and onDestroyView")

    /**
     * The custom setter clears the click listener on the adapter being replaced, so a discarded
     * adapter no longer calls back into this fragment.
     */
    private var contentAdapter: ReworkMyPageFavoriteAdapter? = null
        set(value) {
            field?.clickListener = null
            field = value
        }
    /**
     * Holds at most one deferred error-dialog call; each new assignment replaces the previous one.
     */
    private var mPendingCommonErrorDialog: (() -> Unit)? = null

    private val clearPaint: Paint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
    override val screenName: String = SCREEN_NAME_HEADER
    override val peekHeightRatio: Float = 1.0f

    /**
     * Starts with -1 as the selected position, meaning no tag is selected, which matches the
     * setFilter(null, -1) reset in setupContentView.
     */
    private val filterTagAdapter: ReworkFavoriteSettingModalFilterTagAdapter = ReworkFavoriteSettingModalFilterTagAdapter(
        ReworkFavoriteSettingFilterType.values().toList(), -1, this
    )

    /**
     * The view model is owned by the parent fragment, so its filter and fetched data live as long
     * as the parent, not this dialog, and requireParentFragment throws if this modal has no parent
     * fragment.
     */
    private val viewModel: ReworkMyPageFavoriteSettingModalFragmentViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * The close button records a non-swipe back event before dismissing. Both lists start hidden
     * until the isEmpty observer decides which one to show.
     */
    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): ViewGroup {
        _binding = FragmentReworkMyPageFavoriteModalBinding.inflate(inflater, parent, false)
        binding.apply {
            closeButton.visibility = View.VISIBLE
            closeButton.setOnClickListener {
                sendBackTVerTag(false)
                dismiss()
            }
            favoritesRecycler.visibility = View.GONE
            noFavorite.visibility = View.GONE
        }
        setupContentView()
        return binding.root
    }

    /**
     * Back handling is wired two ways. On API 33 and above an OnBackInvokedCallback is registered
     * on create and unregistered on window detach. Below that, onBackPressed is used. Both paths
     * record the back as a swipe-type event.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = object : Dialog(requireActivity(), theme) {
        private val onBackInvokedCallback: OnBackInvokedCallback by lazy { OnBackInvokedCallback {
            dismiss()
            sendBackTVerTag(true)
        } }
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, onBackInvokedCallback)
            }
        }

        override fun onBackPressed() {
            super.onBackPressed()
            sendBackTVerTag(true)
        }
        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                onBackInvokedDispatcher.unregisterOnBackInvokedCallback(onBackInvokedCallback)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view may not have layout params yet, or may have ones without margins. Wrapping them
        // in MarginLayoutParams lets the top margin be set either way.
        val layoutParams = (view.layoutParams ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).let {
            if (it is ViewGroup.MarginLayoutParams) it else ViewGroup.MarginLayoutParams(it)
        }
        view.layoutParams = layoutParams.apply {
            topMargin = resources.getDimensionPixelSize(R.dimen.episode_info_modal_top_margin)
        }
        (binding.root.layoutParams as? CoordinatorLayout.LayoutParams)
            ?.let { it.behavior as? BottomSheetBehavior<*> }
            ?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                // Hiding the sheet by dragging it down counts as a swipe back for tagging, the
                // same as a system back.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        sendBackTVerTag(true)
                    }
                }
            })
    }

    /**
     * Clicks on the area around the sheet close the modal as a button-type back.
     */
    override fun setupParent(parent: CoordinatorLayout) {
        super.setupParent(parent)
        parent.setOnTouchListener { _, event ->
            val bottomSheetBehavior = (binding.root.layoutParams as? CoordinatorLayout.LayoutParams)
                ?.let { it.behavior as? BottomSheetBehavior<*> }
            // Uses the list's top edge in window coordinates as the boundary. For example, with
            // the list at y=400, a touch at y=300 leaves the sheet draggable and the listener
            // returns false, while a touch at y=500 disables dragging and returns true.
            val boundsInParentRect = binding.favoritesRecycler.getLocationPointInWindow().y
            // Touches above the list drag the sheet; touches on the list are consumed
            val shouldBlock = event.y < boundsInParentRect
            bottomSheetBehavior?.isDraggable = shouldBlock
            shouldBlock.not()
        }
        parent.setOnClickListener {
            sendBackTVerTag(false)
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // The pending dialog is cleared before it is run, because running it may store a new
        // pending closure.
        mPendingCommonErrorDialog?.let {
            mPendingCommonErrorDialog = null
            it()
        }
        // Refetches on every resume, so the list reflects changes made on screens opened from this
        // modal.
        viewModel.fetch()
        sendTVerTagView()
    }

    /**
     * The listeners are detached while binding is still valid, and _binding is nulled last,
     * because the binding getter throws once it is null.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        contentAdapter?.clickListener = null
        binding.closeButton.setOnClickListener(null)
        (binding.root.parent as? CoordinatorLayout)?.setOnTouchListener(null)
        _binding = null
    }

    private fun setupContentView() {
        binding.filterTagRecycler.adapter = filterTagAdapter

        // Resets the view model's filter to none each time the view is built, so the list and the
        // tag adapter both start unselected.
        viewModel.setFilter(null, -1)

        binding.favoritesRecycler.apply {
            visibility = View.VISIBLE
            // contentAdapter is not created yet at this point. setUpContentAdapter creates it and
            // attaches it to this same recycler.
            adapter = contentAdapter
        }.also {
            setUpContentAdapter()
        }

        viewModel.content.observe(viewLifecycleOwner) { content ->
            this.contentAdapter?.updateItems(content)
        }

        viewModel.isEmpty.observe(viewLifecycleOwner) { empty ->
            binding.favoritesRecycler.visibility = if (empty) View.GONE else View.VISIBLE
            binding.noFavorite.visibility = if (empty) View.VISIBLE else View.GONE
        }

        // Each entry maps a filter key to its count, which is pushed into the matching tag label.
        viewModel.favoriteCount.observe(viewLifecycleOwner) { resultMap ->
            resultMap.forEach { (key, count) ->
                filterTagAdapter.setCount(key, count)
            }
        }

        viewModel.viewAction.observe(viewLifecycleOwner) { viewAction ->
            when (viewAction) {
                "completed_unregister" -> {
                    currentPopupWindow?.dismiss()
                    viewModel.fetch()
                }
            }
        }

        // Each error is sent through sendNRErrorAnalysis with this class's tag before it is shown
        // to the user.
        viewModel.error.observe(viewLifecycleOwner) {
            it.sendNRErrorAnalysis(context, TAG)
            showCommonError(it)
        }
    }


    override fun onFilterSelected(selected: ReworkFavoriteSettingFilterType?, position: Int, beforePosition: Int) {
        viewModel.setFilter(selected, position)
        // A beforePosition of NO_POSITION (-1) means no tag was selected before, so no "off" event
        // is sent. Switching from tag 0 to tag 2 sends "off" for 0 and then "on" for 2.
        if (beforePosition != RecyclerView.NO_POSITION) {
            sendTVerTagEvent(
                category = "app",
                action = "fav_group/off",
                label = "/0/fav_group/" +
                        "$beforePosition/${viewModel.getFavoriteFilterTypeFromSelectedPosition(beforePosition)}"
            )
        }
        // Deselecting, where selected is null, sends no "on" event but still refetches.
        when (selected) {
            ReworkFavoriteSettingFilterType.SERIES,
            ReworkFavoriteSettingFilterType.TALENT,
            ReworkFavoriteSettingFilterType.SPECIAL -> {
                sendTVerTagEvent(
                    category = "app",
                    action = "fav_group/on",
                    label = "/0/fav_group/" +
                            "$position/${viewModel.getFavoriteFilterTypeFromSelectedPosition(position)}"
                )
            }
            else -> {}
        }
        viewModel.fetch()
    }

    override fun onClickFavorite(id: String, type: String) {
        showRemoveFavoriteDialog(id, type)
    }

    /**
     * The type string picks which view model call to make. Series and talent types are matched by
     * their logLabel, and specials by the literal "specialMain". Any other type is ignored.
     */
    override fun onClickNotification(isChecked: Boolean, id: String, type: String) {
        if (type == ReworkFavoriteSettingFilterType.SERIES.logLabel) {
            if (isChecked) {
                viewModel.registerNotifySeries(id)
            } else {
                viewModel.unregisterNotifySeries(id)
            }
        } else if (type == ReworkFavoriteSettingFilterType.TALENT.logLabel) {
            if (isChecked) {
                viewModel.registerNotifyTalent(id)
            } else {
                viewModel.unregisterNotifyTalent(id)
            }
        } else if (type == "specialMain") {
            if (isChecked) {
                viewModel.registerNotifySpecial(id)
            } else {
                viewModel.unregisterNotifySpecial(id)
            }
        }
    }

    /**
     * 共通のエラーダイアログを出す
     */
    private fun showCommonError(apiServerError: ApiServiceError, onDismiss: () -> Unit = {}) {
        // Before the lookup, a call made while not resumed is stored whole and replayed from
        // onResume.
        if (!isResumed) {
            mPendingCommonErrorDialog = { showCommonError(apiServerError, onDismiss) }
            return
        }

        Timber.d("showCommonError api $apiServerError ${apiServerError.err?.code} ${apiServerError.err?.message}")
        // Examples: 70101 and 70201 show the server message with an update or finish button; -8500
        // with message "x" shows "PF-8500\nx"; null or -1 shows the generic title and message;
        // 404 with "y" shows "[404] y".
        val (title, message, buttonId) = when (apiServerError.err?.code) {
            70101 -> Triple(null, apiServerError.err?.message, R.string.err_needs_update)
            70201 -> Triple(null, apiServerError.err?.message, R.string.err_needs_finish)
            in -9999..-8000 -> Triple(null, "PF${apiServerError.err?.code}\n${apiServerError.err?.message}", R.string.close)
            null, -1 -> Triple(
                getString(R.string.err_common_title),
                getString(R.string.err_common_message),
                R.string.close
            )
            else -> Triple(null, "[${apiServerError.err?.code}] ${apiServerError.err?.message}", R.string.close)
        }
        // A blank or null message falls back to the generic text. For example, code 70101 with no
        // server message shows the generic message with the update button.
        showErrorDialog(title, if (message.isNullOrBlank()) getString(R.string.err_common_message) else message, buttonId, onDismiss)
    }

    private fun showErrorDialog(
        titleText: String?, messageText: String?, dialogPositiveButtonTextId: Int, onDismiss: () -> Unit = {}
    ) {
        // 重複エラー防止
        if (isShowingCommonErrorDialog() || isShowingErrorDialog) {
            Timber.w("Overlapping errors")
            return
        }

        // This flag is cleared only by the dialog's dismiss listener.
        isShowingErrorDialog = true
        if (isResumed) {
            CommonErrorDialog
                .createInstance(titleText, messageText.orEmpty(), dialogPositiveButtonTextId)
                .setOnDismissListener { onDismiss(); isShowingErrorDialog = false }
                .show(childFragmentManager, "${this::class.java.name}")
        } else {
            mPendingCommonErrorDialog = {
                showErrorDialog(titleText, messageText, dialogPositiveButtonTextId, onDismiss)
            }
        }
    }

    private fun isShowingCommonErrorDialog(): Boolean = childFragmentManager.findFragmentByTag("${this::class.java.name}") != null

    /**
     * Keeps at most one popup open. The old one is dismissed before a new one is built for the
     * item's id and type. If no anchor view is given, the popup is placed at the bottom of the
     * sheet's root view.
     */
    private fun showMenu(type: String, item: ApiContentEntity, anchorView: View?) {
        currentPopupWindow?.dismiss()
        currentPopupWindow = null

        currentPopupWindow = ReworkFavoriteSettingPopupWindow(this)
            .id(item.id)
            .type(type)
            .also {
                it.showAtBottomOf(anchorView ?: binding.root)
            }
    }

    /**
     * isSwiped is true for system back, the back gesture and dragging the sheet away. It is false
     * for the close button and for taps outside the sheet.
     */
    private fun sendBackTVerTag(isSwiped: Boolean) {
        sendTVerTagEvent(
            category = "app",
            action = if (isSwiped) "swipe/back" else "button/back"
        )
    }

    /**
     * The new series screen gets the parent fragment as its listener, not this modal. It is added
     * only when the parent is a BaseFragment, and otherwise nothing is shown.
     */
    override fun addSeriesFragment(seriesId: String, version: Int) {
        val fragment = SeriesFragment.createInstance(seriesId, version)
        fragment.setSeriesFragmentListener(parentFragment as? SeriesFragment.SeriesFragmentListener)
        (parentFragment as? BaseFragment)?.addFragment(fragment)
    }

    private fun addTalentFragment(talentID: String) {
        val fragment = TalentFragment.createInstance(talentID)
        (parentFragment as? BaseFragment)?.addFragment(fragment)
    }

    override fun addSpecialDetailFragment(specialMainId: String, id: String?) {
        goToSpecialDetailFragment(specialMainId, id)
    }

    /**
     * Modals are closed first, then the special-detail transition is requested, so the detail
     * screen does not open underneath this sheet.
     */
    private fun goToSpecialDetailFragment(specialMainID: String, id: String?) {
        EventBus.publish(CloseAllModalEvent())
        EventBus.publish(TransitionToSpecialDetailEvent(specialMainID, id))
    }

    /**
     * Types are matched here against FavoriteSettingFilterType labels and the "specialMain"
     * literal. The removal tag event is passed as a callback to the view model instead of being
     * sent at once, and any other type does nothing.
     */
    override fun onRemoveFavorite(id: String, type: String, position: Int) {
        if (type == FavoriteSettingFilterType.SERIES.logLabel) {
            viewModel.unregisterSeries(id) {
                sendTVerTagEvent(
                    category = "app",
                    action = "fav/remove",
                    label = "/${FavoriteSettingFilterType.SERIES.logLabel}/$id"
                )
            }
        } else if (type == FavoriteSettingFilterType.TALENT.logLabel) {
            viewModel.unregisterTalent(id) {
                sendTVerTagEvent(
                    category = "app",
                    action = "fav/remove",
                    label = "/${FavoriteSettingFilterType.TALENT.logLabel}/$id"
                )
            }
        } else if (type == "specialMain") {
            viewModel.unregisterSpecial(id) {
                sendTVerTagEvent(
                    category = "app",
                    action = "fav/remove",
                    label = "/${FavoriteSettingFilterType.SPECIAL.logLabel}/$id"
                )
            }
        }
    }

    private fun showRemoveFavoriteDialog(id: String, type: String) {
        // Only opens when the fragment is at least STARTED. If a removal dialog is already
        // attached, it returns, so quick repeated taps cannot stack dialogs.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        val existingFragment = childFragmentManager.fragments.find { it is RemoveFavoriteDialogFragment }
        if (existingFragment != null) return

        RemoveFavoriteDialogFragment.createInstance(id, type).show(childFragmentManager, null)
    }

    override fun onCancelRemoveFavorite() {}

    /**
     * The adapter starts with an empty list and is filled by the content observer. A row tap sends
     * a click event with the row index, type and content id, opens the matching screen, and then
     * dismisses the modal, even when the type matches none of the cases.
     */
    private fun setUpContentAdapter() {
        this.contentAdapter = ReworkMyPageFavoriteAdapter(mutableListOf())
            .apply {
                clickListener = (object : ReworkMyPageFavoriteAdapter.ReworkMyPageFavoriteAdapterItemClickListener {
                    override fun onClickItem(item: MyPageFavoriteEntity, index: Int) {
                        sendTVerTagEvent(
                            category = "app",
                            action = "click",
                            label = "/0/fav/" +
                                    "$index/${item.type}/${item.content.id}"
                        )

                        when (item.type) {
                            ReworkFavoriteSettingFilterType.SERIES.logLabel -> {
                                addSeriesFragment(item.content.id, item.content.version)
                            }
                            ReworkFavoriteSettingFilterType.TALENT.logLabel -> {
                                addTalentFragment(item.content.id)
                            }
                            "specialMain" -> {
                                addSpecialDetailFragment(item.content.id, null)
                            }
                        }
                        dismiss()
                    }

                    // The row menu opens the popup anchored to the tapped view, carrying the
                    // item's type and content id.
                    override fun onClickItemMenu(item: MyPageFavoriteEntity, view: View) {
                        showMenu(item.type, item.content, view)
                    }
                })
            }.also {
                binding.favoritesRecycler.adapter = it
            }
    }
}
