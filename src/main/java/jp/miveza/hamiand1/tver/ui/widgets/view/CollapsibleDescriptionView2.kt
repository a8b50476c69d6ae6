package jp.miveza.hamiand1.tver.ui.widgets.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ViewCollapsibleDescription2Binding
import jp.miveza.hamiand1.tver.extension.isTruncated

class CollapsibleDescriptionView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val COLLAPSED_DESCRIPTION_MAX_LINES = 2
    }

    private var mCollapsingListener: OnChangeCollapsingListener? = null
    /**
     * Last computed result; it starts false, so the button stays hidden until a text change or
     * layout shows there is more to reveal.
     */
    private var mNeedCollapsing: Boolean = false

    private val binding = ViewCollapsibleDescription2Binding.inflate(LayoutInflater.from(context), this)

    var collapsed: Boolean = true
        private set

    val needCollapsing: Boolean
        get() {
            return mNeedCollapsing
        }

    var description: CharSequence?
        get() = binding.descriptionText.text
        set(value) {
            binding.descriptionText.text = value
            updateNeedCollapsing()
        }

    private val expandedButtonRes: Int
    private val collapsedButtonRes: Int

    var copyright: CharSequence?
        get() = binding.copyright.text
        set(value) {
            binding.copyright.text = value
            updateNeedCollapsing()
        }

    init {
        // Reset before reading attributes, so the attribute at index 6 falls back to true.
        collapsed = true

        // Attribute indices follow the order of R.styleable.CollapsibleDescriptionView2
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.CollapsibleDescriptionView2, defStyleAttr, 0
        ).apply {
            collapsed = getBoolean(6, collapsed)

            // The setter already runs updateNeedCollapsing here, before any layout, when the line
            // count may still be 0; onLayout corrects it later.
            description = getText(2)
            binding.descriptionText.setTextColor(
                getColor(
                    3,
                    binding.descriptionText.textColors.defaultColor
                )
            )
            binding.descriptionText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getDimension(
                    4,
                    this@CollapsibleDescriptionView2.resources.getDimension(R.dimen.special_feature_details_description_text_size)
                )
            )
            binding.copyright.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getDimension(
                    1,
                    this@CollapsibleDescriptionView2.resources.getDimension(R.dimen.special_feature_details_description_text_size)
                )
            )
            expandedButtonRes = getResourceId(
                5,
                R.mipmap.ic_24_arrow_top_double_wh
            )
            collapsedButtonRes = getResourceId(
                0,
                R.mipmap.ic_24_arrow_down_double_wh
            )
            // The collapsed icon is the primary image and the expanded icon the alternate one.
            binding.readMore?.setImageResource(collapsedButtonRes)
            binding.readMore?.setAltImageResource(expandedButtonRes)
        }.recycle()
        // Reflects any change the description setter above already made to mNeedCollapsing.
        binding.readMoreMotion?.visibility = if (mNeedCollapsing) VISIBLE else GONE

        binding.clickableArea?.setOnClickListener {
            if (collapsed) {
                binding.readMoreMotion?.transitionToEnd()
                expand()
            } else {
                binding.readMoreMotion?.transitionToStart()
                collapse()
            }
            // Reports the state after the toggle, so a tap while collapsed reports false.
            mCollapsingListener?.onChangeCollapsing(collapsed)
        }

        if (collapsed) {
            collapse()
        } else {
            expand()
        }
    }

    /**
     * Line count and truncation are only reliable after layout, so each pass re-checks; the early
     * return in updateNeedCollapsing keeps this from looping unless the result flips.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateNeedCollapsing()
    }

    fun setOnChangeCollapsingListener(listener: OnChangeCollapsingListener?) {
        mCollapsingListener = listener
    }

    fun expand() {
        collapsed = false
        binding.descriptionText.maxLines = Int.MAX_VALUE
        binding.descriptionText.minLines = 0

        binding.copyright.visibility = if (binding.copyright.text?.isNotEmpty() == true) {
            VISIBLE
        } else {
            GONE
        }
    }

    fun collapse() {
        collapsed = true
        binding.descriptionText.maxLines = COLLAPSED_DESCRIPTION_MAX_LINES
        // When collapsing is needed, minLines 2 keeps the collapsed height at two lines; otherwise
        // 0 so short text is not padded.
        binding.descriptionText.minLines = if (mNeedCollapsing) COLLAPSED_DESCRIPTION_MAX_LINES else 0
        binding.copyright.visibility = GONE
    }

    private fun updateNeedCollapsing() {
        val newNeedCollapsing = (collapsed && binding.descriptionText.isTruncated())
                || binding.descriptionText.lineCount > COLLAPSED_DESCRIPTION_MAX_LINES
                || (binding.copyright.text?.isNotBlank() == true)

        if (newNeedCollapsing == mNeedCollapsing) return
        mNeedCollapsing = newNeedCollapsing

        // Posted so the visibility change runs after the current pass, since this can be called
        // from onLayout.
        post {
            binding.readMoreMotion?.visibility = if (newNeedCollapsing) VISIBLE else GONE
        }

        if (collapsed) {
            collapse()
        } else {
            expand()
        }
    }
}
