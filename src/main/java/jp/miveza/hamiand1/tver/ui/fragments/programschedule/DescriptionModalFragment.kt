/*
 * Shows a modal with an optional illustration, a title, a description and one button, all passed
 * as fragment arguments that createInstance builds. onCreateView inflates the binding and
 * onViewCreated then reads the arguments and fills the views. Pressing the button first goes back,
 * then calls addFragmentListener if one is set.
 */
package jp.miveza.hamiand1.tver.ui.fragments.programschedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import jp.miveza.hamiand1.databinding.DescriptionModalBinding
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment

class DescriptionModalFragment : TVerBaseFragment() {
    override val screenName: String get() = ""

    private lateinit var binding: DescriptionModalBinding
    /**
     * This listener is not stored in the arguments, so the code that shows this fragment must
     * assign it, and a re-created instance starts with it null.
     */
    var addFragmentListener: AddFragmentListener? = null

    interface AddFragmentListener {
        fun addFragment()
    }

    companion object {
        private const val MODAL_IMAGE = "modalImage"
        private const val MODAL_IMAGE_DEFAULT_VALUE = -1
        private const val MODAL_TITLE = "modalTitle"
        private const val MODAL_DESCRIPTION = "modalDescription"
        private const val MODAL_BUTTON_TEXT = "modalButtonText"

        fun createInstance(
            modalImage: Int?,
            modalTitle: String,
            modalDescription: String,
            modalButtonText: String): DescriptionModalFragment {
            val descriptionModalFragment = DescriptionModalFragment()
            val bundle = Bundle()
            // A null image leaves the key out, so onViewCreated reads the default -1 and hides the
            // illustration.
            if (modalImage != null) bundle.putInt(MODAL_IMAGE, modalImage)
            bundle.putString(MODAL_TITLE, modalTitle)
            bundle.putString(MODAL_DESCRIPTION, modalDescription)
            bundle.putString(MODAL_BUTTON_TEXT, modalButtonText)
            descriptionModalFragment.arguments = bundle
            return descriptionModalFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        binding = DescriptionModalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The result is null only when there are no arguments; when there are arguments but no
        // image key, it is -1.
        val modalImage = arguments?.getInt(MODAL_IMAGE, MODAL_IMAGE_DEFAULT_VALUE)
        val modalTitle = arguments?.getString(MODAL_TITLE)
        val modalDescription = arguments?.getString(MODAL_DESCRIPTION)
        val modalButtonText = arguments?.getString(MODAL_BUTTON_TEXT)

        // A resource id equal to -1 is treated the same as having no image, so the illustration is
        // hidden.
        if (modalImage == null || modalImage == MODAL_IMAGE_DEFAULT_VALUE) {
            binding.anIllustration.visibility = View.GONE
        } else {
            binding.anIllustration.setImageResource(modalImage)
            binding.anIllustration.visibility = View.VISIBLE
        }

        binding.title.text = modalTitle
        binding.description.text = modalDescription
        binding.button.text = modalButtonText

        binding.button.setOnClickListener {
            // Going back happens before the listener runs, so any fragment that addFragment adds
            // comes after this modal is popped.
            requireActivity().onBackPressed()
            addFragmentListener?.addFragment()
        }
    }
}
