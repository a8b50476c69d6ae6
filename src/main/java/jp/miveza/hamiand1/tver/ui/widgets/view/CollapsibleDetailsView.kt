package jp.miveza.hamiand1.tver.ui.widgets.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ViewCollapsibleDetailsBinding
import jp.miveza.hamiand1.tver.extension.isTruncated

class CollapsibleDetailsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val COLLAPSED_DESCRIPTION_MAX_LINES = 2
    }

    private var mCollapsingListener: OnChangeCollapsingListener? = null
    private var mNeedCollapsing: Boolean

    private val binding = ViewCollapsibleDetailsBinding.inflate(LayoutInflater.from(context), this)

    private var collapsed: Boolean = true

    var description: CharSequence?
        get() = binding.description.text
        set(value) {
            binding.description.text = value
            // An empty or null description takes no space at all.
            binding.description.visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
            updateNeedCollapsing()
        }

    var copyright: CharSequence?
        get() = binding.copyright.text
        set(value) {
            binding.copyright.text = value
            updateNeedCollapsing()
        }

    init {
        collapsed = true
        context.obtainStyledAttributes(
            attrs, R.styleable.CollapsibleDetailsView
        ).apply {
            // Attribute index 0 gives the start state, defaulting to collapsed.
            collapsed = getBoolean(0, true)
        }.recycle()
        // No text or adapter is set yet, so nothing needs collapsing and the button starts hidden.
        mNeedCollapsing = false
        binding.readMoreMotion?.visibility = if (mNeedCollapsing) VISIBLE else GONE

        binding.clickableArea?.setOnClickListener {
            if (collapsed) {
                binding.readMoreMotion?.transitionToEnd()
                expand()
            } else {
                binding.readMoreMotion?.transitionToStart()
                collapse()
            }
            mCollapsingListener?.onChangeCollapsing(collapsed)
        }

        if (collapsed) {
            collapse()
        } else {
            expand()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateNeedCollapsing()
    }

    fun addRecyclerItemDecoration(decoration: RecyclerView.ItemDecoration) {
        binding.actorRecycler.addItemDecoration(decoration)
    }

    /**
     * Setting an adapter recomputes, because any item makes the panel collapsible. Later item
     * count changes are picked up only on the next layout.
     */
    fun <VH : RecyclerView.ViewHolder> setHorizontalRecyclerAdapter(adapter: RecyclerView.Adapter<VH>) {
        binding.actorRecycler.setAdapter(adapter)
        updateNeedCollapsing()
    }

    fun setOnChangeCollapsingListener(listener: OnChangeCollapsingListener?) {
        mCollapsingListener = listener
    }

    private fun expand() {
        collapsed = false
        binding.description.maxLines = Int.MAX_VALUE
        // The actor title and list show only when the adapter has at least one item.
        binding.actorListTitle.visibility =
            if (binding.actorRecycler.adapter?.itemCount ?: 0 > 0) VISIBLE else GONE
        binding.actorRecycler.visibility =
            if (binding.actorRecycler.adapter?.itemCount ?: 0 > 0) VISIBLE else GONE
        binding.copyright.visibility = if (binding.copyright.text.isNullOrBlank()) GONE else VISIBLE
        // The shadow appears only while collapsed and only when content is actually hidden.
        binding.shadowEffect.visibility = GONE
    }

    private fun collapse() {
        collapsed = true
        binding.description.maxLines = COLLAPSED_DESCRIPTION_MAX_LINES
        binding.actorListTitle.visibility = GONE
        binding.actorRecycler.visibility = GONE
        binding.copyright.visibility = GONE
        binding.shadowEffect.visibility = if (mNeedCollapsing) VISIBLE else GONE
    }

    private fun updateNeedCollapsing() {
        // Any actor item makes this true, so a one-line description with three actors still gets
        // the read-more button.
        val newNeedCollapsing = (collapsed && binding.description.isTruncated())
                || binding.description.lineCount > COLLAPSED_DESCRIPTION_MAX_LINES
                || (binding.actorRecycler.adapter?.itemCount ?: 0 > 0)
                || (binding.copyright.text?.isNotBlank() == true)

        if (newNeedCollapsing == mNeedCollapsing) return
        mNeedCollapsing = newNeedCollapsing

        post {
            binding.readMoreMotion?.visibility = if (newNeedCollapsing) VISIBLE else GONE
            // The tap area is hidden as well, so taps do nothing when there is nothing to reveal.
            binding.clickableArea?.visibility = if (newNeedCollapsing) VISIBLE else GONE
        }

        if (collapsed) {
            collapse()
        } else {
            expand()
        }
    }
}
