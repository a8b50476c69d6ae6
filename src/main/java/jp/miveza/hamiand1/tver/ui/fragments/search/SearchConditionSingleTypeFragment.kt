/*
 * Shows a full-width dialog anchored to the bottom of the screen that lists the tags of one
 * search-condition category, found in SearchConditionCache by matching a content item's name to
 * the chosen filter type. setFilterType and setOnSelectedAction return the fragment so they can be
 * chained. refreshView rebuilds the tag adapter, but it does nothing until afterView has bound the
 * layout, so values set earlier are applied when the view appears. showDialog and onDismiss switch
 * isDismiss so callers can tell whether the dialog is open.
 */
package jp.miveza.hamiand1.tver.ui.fragments.search

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentSearchConditionSmallBinding
import jp.miveza.hamiand1.tver.ui.fragments.common.CommonDialog
import jp.miveza.hamiand1.tver.ui.widgets.search.searchcondition.ConditionTagAdapter
import jp.miveza.hamiand1.tver.util.SearchConditionCache

/**
 * 検索フィルター Tagsが一定の場合のレイアウト
 */
class SearchConditionSingleTypeFragment : CommonDialog() {

    private var fragmentSearchConditionSmallBinding: FragmentSearchConditionSmallBinding? = null
    private var filterTypeString: String? = null
    private var onSelectedChangeAction: () -> Unit = {}
    /**
     * Starts as true, so the fragment counts as dismissed until showDialog runs.
     */
    private var _isDismiss: Boolean = true

    init {
        isCancelOutside(true)
    }

    /** 現在表示されているフィルタを取得 **/
    val filterType: String?
        get() = filterTypeString

    val isDismiss get() = _isDismiss

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_condition_small
    }

    /** ダイアログのwindow調整、サイズ・アニメーションなど **/
    override fun setWindowAttr(window: Window) {
        val params = window.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // NOT_TOUCH_MODAL passes touches outside the window to the windows behind it, and
        // WATCH_OUTSIDE_TOUCH still reports them to this one. With the dim amount at 0 below, the
        // screen behind stays visible and usable.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        )
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setGravity(Gravity.BOTTOM)
        window.setDimAmount(0f)
        window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog)
        // Assigned back so that the width change made on the fetched attributes takes effect.
        window.attributes = params
    }

    /** タイトルをセットする **/
    fun setFilterType(filterType: String): SearchConditionSingleTypeFragment {
        this.filterTypeString = filterType
        // Before the view is bound this refresh does nothing, and afterView refreshes again.
        refreshView()
        return this
    }

    override fun afterView(view: View) {
        fragmentSearchConditionSmallBinding = FragmentSearchConditionSmallBinding.bind(view)
        fragmentSearchConditionSmallBinding?.closeButton?.setOnClickListener {
            dismiss()
        }
        refreshView()
    }

    /** View更新 **/
    private fun refreshView() {
        fragmentSearchConditionSmallBinding?.let {
            val data = SearchConditionCache.data
            // If the cache has no data or no item has this name, tags is null and the adapter gets
            // null.
            val tags = data?.contents?.firstOrNull { item ->
                item.name == filterTypeString
            }?.tags
            it.sectionTitle.text = filterTypeString
            val adapter = ConditionTagAdapter(tags, true).apply {
                // The current action is captured when the adapter is built, so a later
                // setOnSelectedAction only applies after the next refreshView.
                setOnSelectedAction(onSelectedChangeAction)
            }
            it.flowLayout.setAdapter(adapter)
            it.flowLayout.tagSelectedChangedListener {
                // タグ選択された時
                SearchConditionCache.dataHasChanged()
            }
        }
    }

    /** 選択されたタグが変わった時のイベントを登録 **/
    fun setOnSelectedAction(onSelectedChangeAction: () -> Unit): SearchConditionSingleTypeFragment {
        // Does not refresh, so set this before the view is bound or before setFilterType to reach
        // the adapter.
        this.onSelectedChangeAction = onSelectedChangeAction
        return this
    }

    override fun showDialog(manager: FragmentManager, tag: String?) {
        super.showDialog(manager, tag)
        _isDismiss = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        _isDismiss = true
    }
}
