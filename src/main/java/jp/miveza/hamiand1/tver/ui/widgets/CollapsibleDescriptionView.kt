/*
 * A ConstraintLayout that shows a description with optional sponsor text, clipping the description
 * to a fixed height under a shadow and a toggle button. Styled attributes, read once at
 * construction, supply the clipped height, text, colour, shadow drawable and both button icons. On
 * every measure pass the toggle and shadow are hidden when the laid-out text fits and there is no
 * sponsor, and the current collapsed flag is then reapplied. Clicks flip that flag through expand
 * and collapse.
 */
package jp.miveza.hamiand1.tver.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ViewCollapsibleDescriptionBinding

class CollapsibleDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the bound children become part of this layout.
     */
    private val binding =
        ViewCollapsibleDescriptionBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Starts collapsed, and onMeasure reapplies whichever state this holds.
     */
    private var collapsed = true
    private val collapsedHeight: Int
    private val expandedButtonRes: Int
    private val collapsedButtonRes: Int

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CollapsibleDescriptionView,
            defStyleAttr,
            0
        )
        // Falls back to the collapsed_description_height dimension when the attribute is absent.
        collapsedHeight =
            typedArray.getDimensionPixelSize(
                R.styleable.CollapsibleDescriptionView_collapsedHeight,
                resources.getDimensionPixelSize(R.dimen.collapsed_description_height)
            )
        binding.descriptionText.text = typedArray.getText(R.styleable.CollapsibleDescriptionView_description)
        // Without the attribute, the text view keeps its current default colour.
        binding.descriptionText.setTextColor(
            typedArray.getColor(
                R.styleable.CollapsibleDescriptionView_descriptionTextColor,
                binding.descriptionText.textColors.defaultColor
            )
        )
        binding.shadowEffect.setBackgroundResource(
            typedArray.getResourceId(
                R.styleable.CollapsibleDescriptionView_shadowEffect,
                R.drawable.special_feature_details_shape_shadow_effect
            )
        )
        expandedButtonRes = typedArray.getResourceId(
            R.styleable.CollapsibleDescriptionView_expandedButton,
            R.mipmap.ic_24_arrow_top_double_wh
        )
        collapsedButtonRes = typedArray.getResourceId(
            R.styleable.CollapsibleDescriptionView_collapsedButton,
            R.mipmap.ic_24_arrow_down_double_wh
        )
        typedArray.recycle()
    }

    var description: CharSequence?
        get() = binding.descriptionText.text
        set(value) {
            binding.descriptionText.text = value
        }

    var sponsor: CharSequence?
        get() = binding.sponsor.text
        set(value) {
            binding.sponsor.text = value
            updateNeedCollapsing()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Compares the full laid-out text height, not the clipped view height, with the limit. For
        // example, 200px of text against a 120px limit shows the controller.
        if (binding.descriptionText.layout.height <= collapsedHeight &&
            binding.sponsor.text.isNullOrBlank()
        ) {
            hideController()
        } else {
            showController()
        }
        // Runs after the show/hide step because collapse copies the button's visibility onto the
        // shadow.
        if (collapsed) collapse() else expand()
    }

    /**
     * Replaces any click listener set by showController. The listener receives the state after
     * toggling, where true means collapsed.
     */
    fun setOnChangeCollapsingListener(listener: (Boolean) -> Unit) {
        binding.changeCollapsingButton.setOnClickListener {
            if (collapsed) expand() else collapse()
            listener.invoke(collapsed)
        }
    }

    private fun expand() {
        collapsed = false
        binding.descriptionText.maxHeight = Int.MAX_VALUE
        binding.sponsor.isVisible = (binding.sponsor.text?.isNotEmpty() == true)
        binding.changeCollapsingButton.setImageResource(expandedButtonRes)
        binding.shadowEffect.isVisible = false
    }

    private fun collapse() {
        collapsed = true
        binding.descriptionText.maxHeight = collapsedHeight
        binding.sponsor.isVisible = false
        binding.changeCollapsingButton.setImageResource(collapsedButtonRes)
        // The shadow mirrors the toggle button, so it stays hidden whenever the controller is
        // hidden.
        binding.shadowEffect.visibility = binding.changeCollapsingButton.visibility
    }

    private fun showController() {
        binding.shadowEffect.isVisible = true
        binding.changeCollapsingButton.isVisible = true
        // Leaves a listener from setOnChangeCollapsingListener in place instead of overwriting it.
        if (!binding.changeCollapsingButton.hasOnClickListeners()) {
            binding.changeCollapsingButton.setOnClickListener {
                if (collapsed) expand() else collapse()
            }
        }
    }

    private fun hideController() {
        binding.shadowEffect.isVisible = false
        binding.changeCollapsingButton.isVisible = false
    }

    private fun updateNeedCollapsing() {
        // Before the text is laid out its line count is zero, so the state is left to onMeasure.
        if (binding.descriptionText.layout == null) return
        // True when the view is collapsed and the text runs past 3 lines, or whenever a sponsor is
        // set. For example, an expanded view with no sponsor gives false whatever the line count.
        val needCollapsing =
            (collapsed && binding.descriptionText.lineCount > COLLAPSED_DESCRIPTION_MAX_LINES) ||
                !binding.sponsor.text.isNullOrBlank()
        // Controller and state are switched only when the flag actually changes.
        if (needCollapsing != collapsed) {
            collapsed = needCollapsing
            if (collapsed) {
                showController()
                collapse()
            } else {
                hideController()
                expand()
            }
        }
    }

    companion object {
        private const val COLLAPSED_DESCRIPTION_MAX_LINES = 3
    }
}
