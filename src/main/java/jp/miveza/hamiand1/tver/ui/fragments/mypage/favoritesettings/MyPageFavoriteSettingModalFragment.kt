/*
 * Shows a bottom-sheet dialog listing the user's favorites (series, talents and specials), with
 * filter tags by type, a delete button revealed on each row and a per-row popup menu for removing
 * an item or toggling its notifications. The view model belongs to the parent fragment and feeds
 * content, the empty state, per-type counts, action strings and errors through LiveData that
 * setupContentView observes; user actions call view-model methods, and most of them end in another
 * fetch. API errors are turned into a common error dialog, and if the fragment is not resumed the
 * request is held in a closure that onResume replays. Each way of closing (close button, outside
 * tap, back, swipe down) sends a back analytics event first.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.favoritesettings

import android.app.Dialog
import android.graphics.Canvas
import android.graphics.Color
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
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentMyPageFavoriteModalBinding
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
import jp.miveza.hamiand1.tver.ui.fragments.common.CommonErrorDialog
import jp.miveza.hamiand1.tver.ui.fragments.series.SeriesFragment
import jp.miveza.hamiand1.tver.ui.fragments.talent.TalentFragment
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.FavoriteSettingFilterType
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.FavoriteSettingModalFilterTagAdapter
import timber.log.Timber

class MyPageFavoriteSettingModalFragment : BaseModalDialogFragment(),
    FavoriteSettingModalFilterTagAdapter.OnFilterSelectedListener,
    FavoriteSettingFragment.OnClickSetting,
    SeriesFragment.SeriesFragmentListener,
    SimpleCallbackHelper.SimpleCallbackListener,
    IHasScreenName {
    /**
     * The screen name is the fixed header constant, with no id or filter appended.
     */
    override val screenName = SCREEN_NAME_HEADER

    private val clearPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
    /**
     * This is non-null only from createContentView until the end of onDestroyView.
     */
    private var _binding: FragmentMyPageFavoriteModalBinding? = null
    /**
     * This is set before a dialog is shown or deferred, and only the dialog's dismiss listener
     * clears it; while it is true, showErrorDialog drops every new request.
     */
    internal var isShowingErrorDialog: Boolean = false
    /**
     * This holds at most one deferred error display, so a later deferral replaces an earlier one;
     * onResume runs it and clears it.
     */
    private var mPendingCommonErrorDialog: (() -> Unit)? = null
    /**
     * setUpContentAdapter creates this for each new view, and onDestroyView detaches it and drops
     * it.
     */
    private var simpleCallbackHelper: SimpleCallbackHelper? = null

    /**
     * Reading this outside the view's lifetime throws IllegalStateException instead of returning
     * null.
     */
    private val binding: FragmentMyPageFavoriteModalBinding
        get() = _binding.let {
            checkNotNull(it) { "binding can only be accessed between onCreateView and onDestroyView" }
        }

    /**
     * This is the only menu popup kept open: showMenu dismisses the old one, and the viewAction
     * observer closes it once an action completes.
     */
    private var currentPopupWindow: FavoriteSettingPopupWindow? = null
    /**
     * This is built once per fragment instance with every FavoriteSettingFilterType value, a
     * starting position of -1 and this fragment as listener, so it outlives each view.
     */
    private val filterTagAdapter = FavoriteSettingModalFilterTagAdapter(
        FavoriteSettingFilterType.values().asIterable().toList(),
        -1,
        this
    )

    /**
     * The private setter detaches the old adapter's click listener before it is replaced, so a
     * discarded adapter can no longer call back into this fragment.
     */
    internal var contentAdapter: MyPageFavoriteAdapter? = null
        private set(value) {
            field?.clickListener = null
            field = value
        }

    /**
     * The owner is the parent fragment, so the parent shares this view model and its lifetime
     * follows the parent, not this dialog.
     */
    internal val viewModel: MyPageFavoriteSettingModalFragmentViewModel by viewModels({ requireParentFragment() })

    override fun createContentView(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewGroup {
        // attachToRoot is false because the returned root is attached by the caller.
        _binding = FragmentMyPageFavoriteModalBinding.inflate(
            inflater,
            parent,
            false
        )
        // The list and the empty-state title start hidden; setupContentView and the isEmpty
        // observer decide which one shows.
        binding.let { b ->
            b.dragHandle.visibility = View.VISIBLE
            b.closeButton.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    sendBackTVerTag(false)
                    dismiss()
                }
            }
            b.favoritesRecycler.visibility = View.GONE
            b.noFavoriteTitle.visibility = View.GONE
        }

        // setupContentView reads binding, so it has to run after _binding is assigned above.
        setupContentView()

        return binding.root
    }

    /**
     * A custom Dialog is used so that back presses are logged with isSwiped = true. On API 33+ an
     * OnBackInvokedCallback is registered in onCreate and removed in onDetachedFromWindow;
     * onBackPressed covers the older back path.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            /**
             * The lazy delegate makes registration and unregistration use the same callback
             * instance, which unregisterOnBackInvokedCallback needs to find it.
             */
            private val onBackInvokedCallback: OnBackInvokedCallback by lazy {
                OnBackInvokedCallback {
                    dismiss()
                    sendBackTVerTag(true)
                }
            }

            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    this.onBackInvokedDispatcher.registerOnBackInvokedCallback(
                        OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                        onBackInvokedCallback
                    )
                }
            }

            override fun onBackPressed() {
                super.onBackPressed()
                sendBackTVerTag(true)
            }

            override fun onDetachedFromWindow() {
                super.onDetachedFromWindow()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    this.onBackInvokedDispatcher.unregisterOnBackInvokedCallback(onBackInvokedCallback)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view may have no layout params, or params without margins, so those are copied into
        // MarginLayoutParams before the top margin is set. The margin is written to the same
        // object after it is assigned, so the view uses it on its next layout pass.
        val topMargin = resources.getDimensionPixelSize(R.dimen.episode_info_modal_top_margin)
        view.apply {
            val params =
                (layoutParams ?: ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ))
                    .let {
                        if (it is ViewGroup.MarginLayoutParams) {
                            it
                        } else {
                            ViewGroup.MarginLayoutParams(it)
                        }
                    }
            layoutParams = params
            params.topMargin = topMargin
        }

        // スワイプを検知するためaddBottomSheetCallbackを設定
        (binding.root.layoutParams as? CoordinatorLayout.LayoutParams)?.let {
            (it.behavior as? BottomSheetBehavior<*>)?.apply {
                // The callback is registered only when the root sits in a CoordinatorLayout with a
                // BottomSheetBehavior; otherwise swipe-down closes are not logged. Only
                // STATE_HIDDEN is acted on.
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            // 下スワイプを検知
                            sendBackTVerTag(true)
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                })
            }
        }
    }

    /**
     * On every touch the sheet is draggable only when the touch is above the list's window
     * position. For example, with the list top at y = 400, a touch at y = 300 enables dragging and
     * returns false so the event goes on, while a touch at y = 500 disables dragging and returns
     * true, consuming the event and leaving scrolling to the list.
     */
    override fun setupParent(parent: CoordinatorLayout) {
        super.setupParent(parent)
        parent.setOnTouchListener { _, event ->
            val isDraggable =
                event.y < binding.favoritesRecycler.getLocationPointInWindow().y
            (binding.root.layoutParams as? CoordinatorLayout.LayoutParams)?.let {
                (it.behavior as? BottomSheetBehavior<*>)?.apply {
                    this.isDraggable = isDraggable
                }
            }
            !isDraggable
        }

        // The parent only gets a click when the touch listener above did not consume the event,
        // which means touches above the list; such a tap logs button/back and closes the dialog.
        parent.setOnClickListener {
            sendBackTVerTag(false)
            dismiss()
        }
    }

    /**
     * The pending closure is cleared before it runs, so a closure that defers itself again is not
     * lost. The list is fetched again on every resume, and then the view tag is sent.
     */
    override fun onResume() {
        super.onResume()
        mPendingCommonErrorDialog?.let {
            mPendingCommonErrorDialog = null
            it()
        }
        viewModel.fetch()

        sendTVerTagView()
    }

    /**
     * Listeners are cleared so that the adapter, the button and the parent stop holding this
     * fragment. _binding is cleared last because the lines above still read binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        contentAdapter?.clickListener = null
        binding.closeButton.setOnClickListener(null)
        binding.root.parent?.apply {
            (this as? CoordinatorLayout)?.setOnTouchListener(null)
        }

        simpleCallbackHelper?.detach()
        simpleCallbackHelper?.clearButtonBuffer()
        simpleCallbackHelper = null

        _binding = null
    }

    /**
     * Creates a new adapter with an empty list, wires item and menu clicks, and attaches the
     * adapter and a swipe helper to the list. An item click sends a label made from index, type
     * and id: index 2, type T, id "abc" gives "/0/fav/2/T/abc". The click then opens the screen
     * for that type.
     */
    private fun setUpContentAdapter() {
        contentAdapter =
            MyPageFavoriteAdapter(arrayListOf()).apply {
                clickListener = (object : MyPageFavoriteAdapter.MyPageFavoriteAdapterItemClickListener {
                    override fun onClickItem(
                        item: MyPageFavoriteEntity,
                        index: Int
                    ) {
                        sendTVerTagEvent(
                            category = "app",
                            action = "click",
                            label = "/0/fav/$index/${item.type}/${item.content.id}"
                        )

                        // The type string is matched against the filter types' logLabel values and
                        // the literal "specialMain"; a type that matches none of them opens
                        // nothing.
                        when (item.type) {
                            FavoriteSettingFilterType.SERIES.logLabel -> {
                                addSeriesFragment(item.content.id, item.content.version)
                            }
                            FavoriteSettingFilterType.TALENT.logLabel -> {
                                addTalentFragment(item.content.id)
                            }
                            "specialMain" -> {
                                addSpecialDetailFragment(
                                    specialMainId = item.content.id,
                                    id = null
                                )
                            }
                        }

                        // The dialog closes after every item click, including clicks on unmatched
                        // types.
                        dismiss()
                    }

                    // The popup is anchored to the view that was tapped in the row.
                    override fun onClickItemMenu(item: MyPageFavoriteEntity, view: View) {
                        showMenu(
                            type = item.type,
                            item = item.content,
                            anchorView = view
                        )
                    }
                })
            }
        // This line is what attaches the new adapter to the list.
        binding.favoritesRecycler.adapter = contentAdapter

        // 削除ボタンの呼び出し
        simpleCallbackHelper = object : SimpleCallbackHelper(
            context = context,
            recyclerView = binding.favoritesRecycler,
            pixelLengthId = R.dimen.mypage_setting_item_delete_button_width,
            textSizeId = R.dimen.mypage_setting_item_delete_button_text_size,
            callbackListener = this@MyPageFavoriteSettingModalFragment
        ) {
            // Each view holder gets exactly one delete button, whose handler is the local delete
            // function.
            override fun instantiateUnderlayButton(
                viewHolder: RecyclerView.ViewHolder,
                underlayButtons: MutableList<SimpleCallbackHelper.UnderlayButton>
            ) {
                val context = this@MyPageFavoriteSettingModalFragment.context
                // Without a context (fragment detached), the button background falls back to
                // Color.RED and the title is null.
                val background =
                    context?.let { ContextCompat.getColor(it, R.color.swipe_delete_button_background_color) }
                        ?: Color.RED

                val deleteTitle =
                    context?.resources?.getString(R.string.favorite_setting_delete_title)
                // The row is removed from the adapter first, and the matching unregister call is
                // made only if removeItem returns an entry. The fav/remove tag is sent from the
                // lambda passed to the view model, so when it is sent depends on the view model.
                // An entry of an unmatched type leaves the list with no server call.
                fun delete(@Suppress("UNUSED_PARAMETER") holder: Any, pos: Int) {
                    clearButtonBuffer()
                    contentAdapter?.removeItem(pos)?.let {
                        when (it.type) {
                            FavoriteSettingFilterType.SERIES.logLabel -> {
                                viewModel.unregisterSeries(it.content.id) {
                                    sendTVerTagEvent(
                                        "app",
                                        "fav/remove",
                                        "/series/${it.content.id}"
                                    )
                                }
                            }
                            FavoriteSettingFilterType.TALENT.logLabel -> {
                                viewModel.unregisterTalent(it.content.id) {
                                    sendTVerTagEvent(
                                        "app",
                                        "fav/remove",
                                        "/talent/${it.content.id}"
                                    )
                                }
                            }
                            "specialMain" -> {
                                viewModel.unregisterSpecial(it.content.id) {
                                    sendTVerTagEvent(
                                        "app",
                                        "fav/remove",
                                        "/special/${it.content.id}"
                                    )
                                }
                            }
                        }
                    }
                }

                underlayButtons.add(
                    SimpleCallbackHelper.UnderlayButton(
                        deleteTitle,
                        0,
                        background,
                        viewHolder,
                        ::delete
                    )
                )
            }
        }
    }

    /**
     * Attaches the filter adapter, resets the view model's filter to none, and observes the view
     * model with the view's lifecycle, so observers from an old view are dropped.
     */
    private fun setupContentView() {
        // filter の初期化
        binding.filterTagRecycler.let { r ->
            r.adapter = filterTagAdapter
        }

        viewModel.setFilter(null, -1)

        binding.favoritesRecycler.let { r ->
            r.visibility = View.VISIBLE
            // On first creation contentAdapter is still null here; setUpContentAdapter on the next
            // line builds a new adapter and sets it on the list.
            r.adapter = contentAdapter

            setUpContentAdapter()
            viewModel.apply {
                content.observe(viewLifecycleOwner) {
                    contentAdapter?.updateItems(it)
                }
                // The list and the empty title are shown one at a time, never both.
                isEmpty.observe(viewLifecycleOwner) { isEmpty ->
                    binding.favoritesRecycler.visibility = if (isEmpty) View.GONE else View.VISIBLE
                    binding.noFavoriteTitle.visibility = if (isEmpty) View.VISIBLE else View.GONE
                }
                // The map's key is a filter type and its value a count; each entry updates the
                // count on that filter tag.
                favoriteCount.observe(viewLifecycleOwner) { map ->
                    map.forEach { item ->
                        this@MyPageFavoriteSettingModalFragment.filterTagAdapter.setCount(
                            item.key,
                            item.value
                        )
                    }
                }
                // After a notifier is registered or unregistered, the open popup's checkbox is set
                // to match, the popup closes and the list is fetched again; "completed_unregister"
                // only closes the popup and fetches. Any other string is ignored.
                viewAction.observe(viewLifecycleOwner) {
                    when (it) {
                        "completed_register_notifier" -> {
                            currentPopupWindow?.setNoticeChecked(true)
                            currentPopupWindow?.also { w -> w.dismiss() }
                            viewModel.fetch()
                        }
                        "completed_unregister_notifier" -> {
                            currentPopupWindow?.setNoticeChecked(false)
                            currentPopupWindow?.also { w -> w.dismiss() }
                            viewModel.fetch()
                        }
                        "completed_unregister" -> {
                            currentPopupWindow?.also { w -> w.dismiss() }
                            viewModel.fetch()
                        }
                    }
                }
                // Each error is reported for analysis under TAG before the dialog is requested.
                error.observe(viewLifecycleOwner) {
                    it.sendNRErrorAnalysis(context, TAG)
                    showCommonError(it)
                }
            }
        }
    }

    /**
     * The view model's filter is updated first. An "off" event is sent for the previous position
     * and an "on" event only when a series, talent or special tag is selected, so a null selection
     * sends only "off". Both labels get their type from the view model's position mapping. The
     * list is then fetched.
     */
    override fun onFilterSelected(
        selected: FavoriteSettingFilterType?,
        position: Int,
        beforePosition: Int
    ) {
        viewModel.setFilter(selected, position)
        // FILTER_NOT_SELECTED_POSITION means nothing was selected before, so no "off" event is sent.
        if (beforePosition != FavoriteSettingModalFilterTagAdapter.FILTER_NOT_SELECTED_POSITION) {
            sendTVerTagEvent(
                category = "app",
                action = "fav_group/off",
                label = "/0/fav_group/$beforePosition/${viewModel.getFavoriteFilterTypeFromSelectedPosition(beforePosition)}"
            )
        }
        when (selected) {
            FavoriteSettingFilterType.SERIES,
            FavoriteSettingFilterType.TALENT,
            FavoriteSettingFilterType.SPECIAL -> {
                sendTVerTagEvent(
                    category = "app",
                    action = "fav_group/on",
                    label = "/0/fav_group/$position/${viewModel.getFavoriteFilterTypeFromSelectedPosition(position)}"
                )
            }
            else -> {
                // nop
            }
        }
        viewModel.fetch()
    }

    /**
     * Unregisters the favorite by type. A "specialMain" item is logged under SPECIAL.logLabel, and
     * an unmatched type does nothing. The list is not changed locally here.
     */
    override fun onClickFavorite(
        id: String,
        type: String
    ) {
        when (type) {
            FavoriteSettingFilterType.SERIES.logLabel -> {
                viewModel.unregisterSeries(id) {
                    sendTVerTagEvent("app", "fav/remove", "/${FavoriteSettingFilterType.SERIES.logLabel}/$id")
                }
            }
            FavoriteSettingFilterType.TALENT.logLabel -> {
                viewModel.unregisterTalent(id) {
                    sendTVerTagEvent("app", "fav/remove", "/${FavoriteSettingFilterType.TALENT.logLabel}/$id")
                }
            }
            "specialMain" -> {
                viewModel.unregisterSpecial(id) {
                    sendTVerTagEvent("app", "fav/remove", "/${FavoriteSettingFilterType.SPECIAL.logLabel}/$id")
                }
            }
        }
    }

    /**
     * isChecked picks register or unregister for the item's type. The popup's checkbox is not
     * changed here; the viewAction observer does that once the view model reports completion.
     */
    override fun onClickNotification(
        isChecked: Boolean,
        id: String,
        type: String
    ) {
        when (type) {
            FavoriteSettingFilterType.SERIES.logLabel -> {
                if (isChecked) {
                    viewModel.registerNotifySeries(id)
                } else {
                    viewModel.unregisterNotifySeries(id)
                }
            }
            FavoriteSettingFilterType.TALENT.logLabel -> {
                if (isChecked) {
                    viewModel.registerNotifyTalent(id)
                } else {
                    viewModel.unregisterNotifyTalent(id)
                }
            }
            "specialMain" -> {
                if (isChecked) {
                    viewModel.registerNotifySpecial(id)
                } else {
                    viewModel.unregisterNotifySpecial(id)
                }
            }
        }
    }

    /**
     * TVERのAPIでのエラー表示
     */
    private fun showCommonError(apiServerError: ApiServiceError, onDismiss: () -> Unit = {}) {
        // If the fragment is not resumed, a closure that calls this method again with the same
        // arguments is stored and nothing is shown now.
        if (!isResumed) {
            this.mPendingCommonErrorDialog = {
                showCommonError(apiServerError, onDismiss)
            }
            return
        }
        val code = apiServerError.err?.code
        Timber.d("showCommonError api $apiServerError $code ${apiServerError.err?.message}")
        // Code mapping: 70101 and 70201 show the server message with a special button. Codes
        // -9999..-8000 show e.g. code -8500, message "x" as "PF-8500\nx". A null or -1 code shows
        // the common title and message. Any other code shows e.g. "[500] x".
        val (title, message, buttonTextId) = when (code) {
            70101 -> Triple(null, apiServerError.err?.message, R.string.err_needs_update)
            70201 -> Triple(null, apiServerError.err?.message, R.string.err_needs_finish)
            else -> if (code != null && code in -9999..-8000) {
                Triple(null, "PF${code}\n${apiServerError.err?.message}", R.string.close)
            } else {
                if (code == null || code == -1) {
                    Triple(
                        getString(R.string.err_common_title),
                        getString(R.string.err_common_message),
                        R.string.close
                    )
                } else {
                    Triple(null, "[$code] ${apiServerError.err?.message}", R.string.close)
                }
            }
        }

        // A null or blank message becomes the common message. For example, code 70101 with a null
        // message gives no title, the common message and the err_needs_update button.
        showErrorDialog(
            titleText = title,
            messageText = message.takeUnless { it.isNullOrBlank() }
                ?: getString(R.string.err_common_message),
            dialogPositiveButtonTextId = buttonTextId,
            onDismiss = onDismiss
        )
    }

    /**
     * 共通エラーダイアログの表示
     * @param onDismiss ダイアログを閉じた時のリスナ
     */
    private fun showErrorDialog(
        titleText: String?,
        messageText: String?,
        @StringRes dialogPositiveButtonTextId: Int,
        onDismiss: () -> Unit = {}
    ) {
        // A dialog is already present when a fragment with this class's tag is in
        // childFragmentManager, or when the flag is set; in either case the new error is only
        // logged.
        if (isShowingCommonErrorDialog() || this.isShowingErrorDialog) {
            Timber.w("Overlapping errors")
            return
        }

        this.isShowingErrorDialog = true
        // The dialog is tagged with this class's name, which isShowingCommonErrorDialog looks up.
        // Its dismiss listener runs the caller's onDismiss first and then clears the flag.
        if (this.isResumed) {
            CommonErrorDialog.createInstance(
                title = titleText,
                message = messageText.orEmpty(),
                positiveButtonId = dialogPositiveButtonTextId
            ).setOnDismissListener {
                onDismiss()
                this@MyPageFavoriteSettingModalFragment.isShowingErrorDialog = false
            }.show(childFragmentManager, this::class.java.name)
        } else {
            // The stored closure calls showErrorDialog again with the same arguments once onResume
            // runs it.
            this.mPendingCommonErrorDialog = {
                showErrorDialog(
                    titleText = titleText,
                    messageText = messageText,
                    dialogPositiveButtonTextId = dialogPositiveButtonTextId,
                    onDismiss = onDismiss
                )
            }
        }
    }

    /**
     * 共通エラーが表示されているか否か
     */
    private fun isShowingCommonErrorDialog(): Boolean {
        // This must be the same tag that show() uses in showErrorDialog.
        val tag = this::class.java.name
        return childFragmentManager.findFragmentByTag(tag) != null
    }

    private fun showMenu(
        type: String,
        item: ApiContentEntity,
        anchorView: View?
    ) {
        // The previous popup is closed and dropped first, so only one menu is open at a time.
        currentPopupWindow?.dismiss()
        currentPopupWindow = null
        // Series and specials show their title and talents their name; any other type shows an
        // empty string.
        val itemName = when (type) {
            FavoriteSettingFilterType.SERIES.logLabel -> {
                item.title
            }
            FavoriteSettingFilterType.TALENT.logLabel -> {
                item.name
            }
            "specialMain" -> {
                item.title
            }
            else -> null
        }
        // The popup always starts unchecked; setNoticeChecked in the viewAction observer changes
        // it later. Without an anchor view, the popup is placed against the dialog's root.
        currentPopupWindow = FavoriteSettingPopupWindow(this, itemName ?: "")
            .id(item.id)
            .type(type)
            .isChecked(false)
        currentPopupWindow?.showAtBottomOf((anchorView ?: binding.root))
    }

    /**
     * true sends "swipe/back" (back key, back gesture, swipe down) and false sends "button/back"
     * (close button, outside tap).
     */
    internal fun sendBackTVerTag(isSwiped: Boolean) {
        sendTVerTagEvent("app", if (isSwiped) "swipe/back" else "button/back")
    }

    private fun clearCanvas(c: Canvas?, left: Float, top: Float, right: Float, bottom: Float) {
        c?.drawRect(left, top, right, bottom, clearPaint)
    }

    override fun addSeriesFragment(
        seriesId: String,
        version: Int
    ) {
        // The new screen gets the parent's SeriesFragmentListener if the parent implements it, or
        // null otherwise. It is added through the parent, so nothing opens if the parent is not a
        // BaseFragment.
        val sf = SeriesFragment.createInstance(seriesId, version)
        sf.setSeriesFragmentListener(parentFragment as? SeriesFragment.SeriesFragmentListener)
        (parentFragment as? BaseFragment)?.addFragment(sf)
    }

    /**
     * Like addSeriesFragment, nothing opens unless the parent is a BaseFragment.
     */
    private fun addTalentFragment(talentID: String) {
        val tf = TalentFragment.createInstance(talentID)
        (parentFragment as? BaseFragment)?.addFragment(tf)
    }

    override fun addSpecialDetailFragment(
        specialMainId: String,
        id: String?
    ) {
        // goToSpecialDetailFragment publishes a close-all-modals event before the special
        // transition event, so open modals are told to close before the special screen is
        // requested.
        goToSpecialDetailFragment(specialMainId, id)
    }

    /* スペシャルフラグメントを開く */
    private fun goToSpecialDetailFragment(
        specialMainID: String,
        id: String?
    ) {
        // モーダルを全部閉じる
        EventBus.publish(CloseAllModalEvent())
        // スペシャルのスクリーン遷移
        EventBus.publish(
            TransitionToSpecialDetailEvent(
                specialMainID = specialMainID,
                id = id
            )
        )
    }

    override fun clearSimpleCallbackView(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ) {
    }

    /**
     * Returns false for every move request from the swipe helper.
     */
    override fun onSimpleCallbackMove(
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    companion object {
        /**
         * This is the tag errors are reported under in the error observer.
         */
        private const val TAG = "MyPageFavoriteSettingModalFragment"

        /** Screen Name の Head部分 */
        const val SCREEN_NAME_HEADER = "/mypage/fav/settings"
    }

    override val peekHeightRatio: Float = 1f
}
