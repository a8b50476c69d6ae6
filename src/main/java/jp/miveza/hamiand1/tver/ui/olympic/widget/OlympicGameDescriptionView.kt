/*
 * Custom ConstraintLayout that shows up to three labelled description sections with a read-more
 * toggle. A tap on clickableArea flips isCollapsed, runs the readMoreMotion transition, shows or
 * hides the shadow overlay, forwards the state to the adapter and reports it to the listener.
 * setup must run before update, since update reaches the list only through the adapter that setup
 * installs. detach and onAttachedToWindow park that adapter and restore it across window
 * detachment, and onLayout re-applies isCollapsed on every pass.
 */
package jp.miveza.hamiand1.tver.ui.olympic.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ViewOlympicGameDescriptionBinding
import jp.miveza.hamiand1.tver.ui.widgets.view.OnChangeCollapsingListener

class OlympicGameDescriptionView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributes, defStyleAttr) {

    private val binding = ViewOlympicGameDescriptionBinding.inflate(LayoutInflater.from(context), this, true)

    private var collapsingListener: OnChangeCollapsingListener? = null
    /**
     * Starts true, so init applies the collapsed state.
     */
    private var isCollapsed = true

    /**
     * Read once at construction; later orientation changes reach the shadow only through
     * onConfigurationChanged.
     */
    private val isLandscape: Boolean =
        resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Adapter parked while the view is off-window; it is cleared again on attach.
     */
    private var detachedAdapter: OlympicGameDescriptionAdapter? = null

    /**
     * isCollapsed is read before expand or collapse flips it, so the listener receives the new
     * state: a tap while collapsed expands and reports false.
     */
    private val areaClickListener = View.OnClickListener {
            if (isCollapsed) {
                binding.readMoreMotion.transitionToEnd()
                expand()
            } else {
                binding.readMoreMotion.transitionToStart()
                collapse()
            }
            collapsingListener?.onChangeCollapsing(isCollapsed)
        }

    /**
     * Until setup installs an adapter, the safe casts in expand and collapse skip the adapter, so
     * only the flag and the shadow change here.
     */
    init {
        binding.clickableArea.setOnClickListener(areaClickListener)
        if (isCollapsed) {
            collapse()
        } else {
            expand()
        }
        changeShadowColor(isLandscape)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Re-applies the current state on each layout pass by resubmitting its list;
        // ItemComparison finds no change when the content is equal.
        updateNeedCollapsing()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // A null configuration leaves the shadow colour unchanged.
        val orientation = newConfig?.orientation ?: return
        changeShadowColor(orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detach()
    }

    /**
     * An adapter installed while detached, for example by setup, takes precedence and the parked
     * one is dropped.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (binding.descriptionRecycler.adapter == null) {
            detachedAdapter?.let { binding.descriptionRecycler.adapter = it }
        }
        detachedAdapter = null
        // Restores the click listener that detach removed.
        binding.clickableArea.setOnClickListener(areaClickListener)
    }

    /**
     * Keeps the view hidden until update finds some text, and each call starts with a new, empty
     * adapter.
     */
    fun setup() {
        binding.root.isVisible = false
        binding.descriptionRecycler.adapter = OlympicGameDescriptionAdapter()
        binding.descriptionRecycler.isNestedScrollingEnabled = false
        binding.descriptionRecyclerContainer.isNestedScrollingEnabled = false
    }

    fun detach() {
        // The elvis keeps an already parked adapter when the recycler has none, so a second
        // detach, such as an explicit call followed by onDetachedFromWindow, does not overwrite it
        // with null.
        detachedAdapter = binding.descriptionRecycler.adapter as? OlympicGameDescriptionAdapter ?: detachedAdapter
        binding.descriptionRecycler.adapter = null
        binding.clickableArea.setOnClickListener(null)
    }

    fun update(data: OlympicGameDescriptionViewData) {
        // Sections are ordered highlight, description, rule, and empty texts are skipped; with
        // only ruleText set, a single section with the rule heading is shown.
        val items = buildList {
            if (data.highlightText.isNotEmpty()) {
                add(resources.getString(R.string.olympic_live_game_description_highlight) to data.highlightText)
            }
            if (data.descriptionText.isNotEmpty()) {
                add(resources.getString(R.string.olympic_live_game_description_description) to data.descriptionText)
            }
            if (data.ruleText.isNotEmpty()) {
                add(resources.getString(R.string.olympic_live_game_description_rule) to data.ruleText)
            }
        }

        // Hides the whole view when all three texts are empty, the same test as isAnyExist.
        binding.root.isVisible = items.isNotEmpty()
        (binding.descriptionRecycler.adapter as? OlympicGameDescriptionAdapter)?.update(items)

        // Every update resets both the motion and the content to the collapsed state without
        // notifying collapsingListener.
        binding.readMoreMotion.transitionToStart()
        collapse()
    }

    /**
     * Landscape tints the shadow with the list background colour, and other orientations tint it
     * white.
     */
    private fun changeShadowColor(isLandscape: Boolean) {
        val colorRes = when {
            isLandscape -> R.color.olympic_live_list_background
            else -> R.color.white
        }
        binding.shadowEffect.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
    }

    private fun expand() {
        isCollapsed = false
        // The shadow is hidden when expanded because the full text is shown.
        binding.shadowEffect.isGone = true
        (binding.descriptionRecycler.adapter as? OlympicGameDescriptionAdapter)?.expand()
    }

    private fun collapse() {
        isCollapsed = true
        binding.shadowEffect.isVisible = true
        (binding.descriptionRecycler.adapter as? OlympicGameDescriptionAdapter)?.collapse()
    }

    private fun updateNeedCollapsing() {
        if (isCollapsed) {
            collapse()
        } else {
            expand()
        }
    }
}
