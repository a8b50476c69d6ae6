/*
 * Builds the tag views for a search filter condition shown in a FlowLayout. Each tag is inflated
 * as a centered TextView that shows the tag name, and its minimum width comes from one of two
 * dimension resources, chosen by ifIsSingleTypeTag. Selection changes reported through the base
 * adapter's listener are forwarded to one no-argument action, which callers replace via
 * setOnSelectedAction; until then the action does nothing.
 */
package jp.miveza.hamiand1.tver.ui.widgets.search.searchcondition

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSearchFilterTag
import jp.miveza.hamiand1.tver.ui.widgets.search.searchcondition.flowlayout.FlowLayout
import jp.miveza.hamiand1.tver.ui.widgets.search.searchcondition.flowlayout.TagAdapter

class ConditionTagAdapter(data: List<ApiSearchFilterTag>?, private val ifIsSingleTypeTag: Boolean = false) : TagAdapter(data) {
    private var onSelectedChangeAction: () -> Unit = {}

    init {
        // The listener ignores the checked state, position and view, so the action only learns
        // that some selection changed.
        onSelectedChangeListener = object : TagAdapter.OnSelectedChangeListener {
            override fun onSelectedChange(checked: Boolean, position: Int, view: View) {
                onSelectedChangeAction()
            }
        }
    }

    override fun getView(parent: FlowLayout?, position: Int, t: ApiSearchFilterTag?): View {
        val view = (LayoutInflater.from(parent?.context)
                .inflate(R.layout.layout_tag_view, parent, false)) as TextView
        view.text = t?.name
        view.gravity = Gravity.CENTER
        // When parent or its context is null, minWidth is not set and keeps the value from the
        // inflated layout.
        parent?.context?.resources?.let { resources ->
            view.minWidth =
                    if (ifIsSingleTypeTag) {
                        resources.getDimensionPixelSize(R.dimen.search_condition_small_tag_min_width)
                    } else {
                        resources.getDimensionPixelSize(R.dimen.search_condition_tag_min_width)
                    }
        }
        return view
    }

    fun setOnSelectedAction(action: () -> Unit) {
        onSelectedChangeAction = action
    }
}
