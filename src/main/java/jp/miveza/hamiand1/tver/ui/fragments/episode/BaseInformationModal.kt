/*
 * Builds a modal dialog on a shared episode-information layout and leaves the content to
 * subclasses. createContentView inflates the layout, stores the binding, wires the drag handle and
 * close button, then calls setupContentView. onViewCreated gives the root a top margin. The
 * binding exists only between view creation and onDestroyView, and listeners are looked up on the
 * parent fragment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.episode

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentEpisodeInformationModalBinding
import jp.miveza.hamiand1.databinding.ViewInformationModalActionButtonBinding
import jp.miveza.hamiand1.databinding.ViewInformationModalAnimActionButtonBinding
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseModalDialogFragment
import jp.miveza.hamiand1.tver.domainModel.entities.api.BaseTalentEntity
import jp.miveza.hamiand1.tver.extension.setCompoundDrawableStart

abstract class BaseInformationModal : BaseModalDialogFragment() {
    /**
     * Looked up on the parent fragment; when the close button is tapped it is told before the
     * dialog dismisses.
     */
    interface ModalEventListener : Callback {
        fun onClickCloseInformationModal(modal: BaseInformationModal)
    }

    interface OnClickItemListener {
        fun onClickShare(text: String, url: String, modal: BaseInformationModal)
        fun onTalentSelected(
            index: Int,
            talent: BaseTalentEntity,
            modal: BaseInformationModal
        )
    }

    /**
     * Set in createContentView and cleared in onDestroyView; read through binding, which throws
     * outside that window.
     */
    private var _binding: FragmentEpisodeInformationModalBinding? = null

    protected final override fun createContentView(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewGroup {
        // _binding is stored before setupContentView runs, so subclasses can already use binding
        // inside it.
        return FragmentEpisodeInformationModalBinding.inflate(inflater, parent, false).also {
            _binding = it
            binding.apply {
                dragHandle.isVisible = true
                closeButton.isVisible = true
                closeButton.setOnClickListener {
                    // A null listener just skips the notice, and the dialog still dismisses.
                    modalEventListener?.onClickCloseInformationModal(this@BaseInformationModal)
                    dismiss()
                }
            }
            setupContentView(binding)
        }.root
    }

    /**
     * Resolved once on first access, so it stays null if the parent is not a ModalEventListener at
     * that moment.
     */
    protected open val modalEventListener by lazy {
        parentFragment as? ModalEventListener
    }

    protected abstract fun setupContentView(binding: FragmentEpisodeInformationModalBinding)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val attrs = view.layoutParams
        val topMargin = resources.getDimensionPixelSize(R.dimen.episode_info_modal_top_margin)
        (when (attrs) {
            null -> MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.MATCH_PARENT)
            is MarginLayoutParams -> attrs
            else -> MarginLayoutParams(attrs)
        }).apply {
            view.layoutParams = this
            this.topMargin = topMargin
        }
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Subclass cleanup runs before _binding is cleared, so it can still read binding.
        onDestroyContentView()
        _binding = null
    }

    protected open fun onDestroyContentView() = Unit

    protected val binding
        get() = _binding
            ?: throw IllegalStateException("binding can only be accessed between onCreateView and onDestroyView")

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        (binding.talentRecycler.layoutManager as GridLayoutManager).apply {
            spanCount = resources.getInteger(R.integer.talent_list_span_count)
        }
    }

    /**
     * Prefers the modal listener, which is itself a Callback, and otherwise falls back to any
     * parent Callback.
     */
    override val baseModalCallback by lazy {
        modalEventListener
            ?: parentFragment as? Callback
    }

    /**
     * A textRes of 0 leaves the text unset. iconHeight defaults to iconWidth, so passing 24 alone
     * requests 24 by 24. A negative size uses the one-argument setCompoundDrawableStart.
     */
    protected fun createActionButton(
        parent: ViewGroup,
        @DrawableRes iconRes: Int = 0,
        @StringRes textRes: Int = 0,
        iconWidth: Int = -1,
        iconHeight: Int = iconWidth
    ): TextView = ViewInformationModalActionButtonBinding.inflate(
        layoutInflater,
        parent,
        false
    ).root.apply {
        // A generated id lets ConstraintLayout constraints refer to the new view.
        if (id == View.NO_ID) {
            id = View.generateViewId()
        }
        if (textRes != 0) {
            text = resources.getText(textRes)
        }
        if (iconWidth >= 0 && iconHeight >= 0) {
            setCompoundDrawableStart(iconRes, iconWidth, iconHeight)
        } else {
            setCompoundDrawableStart(iconRes)
        }
    }

    /**
     * Returns the whole binding rather than its root, so callers can reach the inner text view;
     * the view is not attached to parent.
     */
    protected fun createAnimationButton(
        parent: ConstraintLayout,
        @StringRes textRes: Int = 0
    ) = ViewInformationModalAnimActionButtonBinding.inflate(
        layoutInflater,
        parent,
        false
    ).apply {
        if (root.id == View.NO_ID) {
            root.id = View.generateViewId()
        }
        if (textRes != 0) {
            text.setText(textRes)
        }
    }
}
