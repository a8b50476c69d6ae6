/*
 * Shows a bottom-anchored dialog where the user chooses search filter tags. The companion
 * factories store a tag id, a screen name and a single-type flag in the arguments, and the dialog
 * reads them back when it is created. In afterView, the parent fragment supplies the tag list
 * through ISearchFilter, and a filtered subset goes to SearchConditionAdapter. Pressing decide
 * applies the adapter's selection and reruns the search only if the selection changed. It then
 * logs the selected tag ids twice and dismisses. The parent fragment must implement ISearchFilter,
 * or the dialog closes itself immediately.
 */
package jp.miveza.hamiand1.tver.ui.fragments.search

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentSearchConditionBinding
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSearchFilterContent
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSearchFilterTag
import jp.miveza.hamiand1.tver.extension.dpToPx
import jp.miveza.hamiand1.tver.extension.setMargins
import jp.miveza.hamiand1.tver.ui.fragments.common.CommonDialog
import jp.miveza.hamiand1.tver.ui.widgets.search.searchcondition.SearchConditionAdapter
import jp.miveza.hamiand1.tver.util.Exclusive
import timber.log.Timber

/**
 * 検索条件の指定・選択用ダイアログフラグメント
 */
class SearchConditionFragment : CommonDialog(), IHasScreenName {
    override fun getLayoutId(): Int = R.layout.fragment_search_condition
    /**
     * Lazy, so the arguments are read once on first access; "/search" is used when no screen name
     * was stored.
     */
    override val screenName: String by lazy {
        arguments?.getString(SCREEN_NAME_KEY) ?: "/search"
    }

    /** 一つの属性のみ選択させる場合はtrue */
    private val isSingleType by lazy { arguments?.getBoolean(IS_SINGLE_TYPE_KEY) ?: false }

    /**
     * Height is forced to WRAP_CONTENT only in single-type mode; otherwise it keeps whatever the
     * window attributes already hold. Width always matches the parent.
     */
    override fun setWindowAttr(window: Window) {
        val params = window.attributes?.apply {
            if (isSingleType) {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog)
        window.attributes = params
    }

    override fun afterView(view: View) {
        super.afterView(view)

        // Returns before any binding or listener setup, so nothing below runs without a parent
        // that implements ISearchFilter.
        val searchFilter = parentFragment as? ISearchFilter ?: run {
            Timber.e("Parent Fragment does not implement ISearchFilter.")
            dismiss()
            return
        }

        /**
         * コンテントを選択させる場合のコンテントID
         * null の場合は全て選択させる
         */
        val tagId: String? = arguments?.getString(TAG_ID_KEY)

        val binding = FragmentSearchConditionBinding.bind(view)

        // For example, with tagId "x", single-type keeps only the content whose own id is "x".
        // All-condition mode drops every content that contains a tag with id "x". With no tag id,
        // all contents are shown.
        val filterTagList: List<ApiSearchFilterContent> = when {
            isSingleType -> searchFilter.getTagList().filter { it.id == tagId }
            tagId != null -> searchFilter.getTagList()
                .filterNot {
                    // tagIdを持っているフィルタを外す
                    it.tags.any { tag -> tag.id == tagId }
                }
            else -> searchFilter.getTagList()
        }
        val adapter = SearchConditionAdapter(filterTagList, isSingleType)
        binding.filterRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.filterRecyclerView.adapter = adapter

        // 単独タイプの場合の設定
        if (isSingleType) {
            // Single-type mode removes the list margins, wraps the layout height, disables
            // overscroll and hides the title.
            binding.filterRecyclerView.setMargins(0, 0, 0, 0)
            binding.searchConditionLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.filterRecyclerView.overScrollMode = ViewGroup.OVER_SCROLL_NEVER
            binding.titleText.visibility = View.GONE
        } else {
            // The full-condition layout gets a 16dp top margin, converted to pixels, and fills the
            // parent height.
            val px16 = view.context.dpToPx(16).toInt()
            binding.searchConditionLayout.setMargins(0, px16, 0, 0)
            binding.searchConditionLayout.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.filterRecyclerView.overScrollMode = ViewGroup.OVER_SCROLL_ALWAYS
            binding.titleText.visibility = View.VISIBLE
        }

        binding.clearButton.setOnClickListener {
            Exclusive.normal().tap {
                // Clearing only resets the adapter's selection; nothing reaches the parent until
                // decide is pressed.
                adapter.clearSelectedItem()
            }
        }
        binding.decideButton.setOnClickListener {
            Exclusive.normal().tap {
                // Logging and dismissal below run whether or not applySelection reported a change.
                if (adapter.applySelection()) {
                    // 変更があった場合のみ、検索処理を行う
                    searchFilter.onDecideFilter()
                }
                // The label is the parent's selected tag ids joined by commas, read after the
                // decide step. For example, ids "a" and "b" give "a,b".
                TVerLog.sendEvent(
                    useGA = true,
                    useAdjust = false,
                    screenName = screenName,
                    category = "app",
                    action = "filter",
                    label = searchFilter.getSelectedTags().map { tag -> tag.id }.joinToString(",")
                )
                sendTVerTagEvent(
                    category = "app",
                    action = "filter",
                    label = searchFilter.getSelectedTags().map { tag -> tag.id }.joinToString(",")
                )
                dismiss()
            }
        }
        binding.closeButton.setOnClickListener {
            // Closes without applying the adapter's selection.
            dismiss()
        }
    }

    companion object {
        private const val TAG_ID_KEY = "tag_id_key"

        private const val SCREEN_NAME_KEY = "screen_name_key"

        private const val IS_SINGLE_TYPE_KEY = "is_single_type_key"

        /**
         * 1つの属性のみを選択させる
         */
        fun createSingleTypeInstance(tagId: String?, screenName: String): SearchConditionFragment {
            return createInstance(tagId, screenName, true)
        }

        /**
         * 全属性を選択させる
         */
        fun createAllConditionInstance(tagId: String?, screenName: String): SearchConditionFragment {
            return createInstance(tagId, screenName, false)
        }

        /**
         * The tag id is stored only when it is non-null, so afterView reads it back as null when
         * none was given.
         */
        private fun createInstance(tagId: String?, screenName: String, isSingleType: Boolean): SearchConditionFragment {
            return SearchConditionFragment()
                .apply {
                    arguments = (arguments ?: Bundle())
                        .apply {
                            tagId?.let { putString(TAG_ID_KEY, it) }
                            putBoolean(IS_SINGLE_TYPE_KEY, isSingleType)
                            putString(SCREEN_NAME_KEY, screenName)
                        }
                }
        }
    }

    /**
     * Implemented by the parent fragment: it supplies the filter contents, reports the current
     * selected tags, and reruns the search when the selection changes.
     */
    interface ISearchFilter {
        fun getTagList(): List<ApiSearchFilterContent>
        fun getSelectedTags(): List<ApiSearchFilterTag>
        fun onDecideFilter()
    }
}
