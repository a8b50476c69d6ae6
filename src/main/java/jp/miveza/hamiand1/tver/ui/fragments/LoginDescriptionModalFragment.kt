/*
 * Shows a login explanation screen with an image, a title, a description and two buttons, all
 * taken from the arguments Bundle that createInstance fills. onCreateView inflates the binding,
 * and onViewCreated reads the arguments back and wires the clicks. Each main button reports its
 * BtnType to addFragmentListener, which the host must set before those clicks do anything. The
 * back button calls backPressed.
 */
package jp.miveza.hamiand1.tver.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import jp.miveza.hamiand1.databinding.LoginDescriptionModalBinding
import jp.miveza.hamiand1.tver.util.Exclusive

class LoginDescriptionModalFragment : TVerBaseFragment() {
    companion object {
        private const val MODAL_IMAGE = "modalImage"
        private const val MODAL_TITLE = "modalTitle"
        private const val MODAL_DESCRIPTION = "modalDescription"
        private const val MODAL_FIRST_BUTTON_TEXT = "modalFirstButtonText"
        private const val MODAL_SECOND_BUTTON_TEXT = "modalSecondButtonText"

        /**
         * modalImage is a drawable resource id that is later passed to setImageResource.
         */
        fun createInstance(
            modalImage: Int,
            modalTitle: String,
            modalDescription: String,
            modalFirstButtonText: String,
            modalSecondButtonText: String
        ): LoginDescriptionModalFragment {
            val fragment = LoginDescriptionModalFragment()
            val bundle = Bundle()
            bundle.putInt(MODAL_IMAGE, modalImage)
            bundle.putString(MODAL_TITLE, modalTitle)
            bundle.putString(MODAL_DESCRIPTION, modalDescription)
            bundle.putString(MODAL_FIRST_BUTTON_TEXT, modalFirstButtonText)
            bundle.putString(MODAL_SECOND_BUTTON_TEXT, modalSecondButtonText)
            fragment.arguments = bundle

            return fragment
        }
    }

    enum class BtnType {
        FIRST, SECOND
    }

    interface AddFragmentListener {
        fun addFragment(btnType: BtnType)
    }

    /**
     * While this is null, the first and second buttons do nothing. It is a plain field and is not
     * stored in arguments, so a recreated fragment starts with null until the host sets it again.
     */
    var addFragmentListener: AddFragmentListener? = null

    private lateinit var binding: LoginDescriptionModalBinding
    override val screenName: String get() {
        TODO("Not yet implemented")
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is assigned here and read in onViewCreated; reading it before onCreateView
        // throws because the property is lateinit.
        binding = LoginDescriptionModalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These values are null only when arguments is absent. getInt returns 0 for a missing key,
        // so in that case modalImage is 0 rather than null.
        val modalImage = arguments?.getInt(MODAL_IMAGE)
        val titleText = arguments?.getString(MODAL_TITLE)
        val descriptionText = arguments?.getString(MODAL_DESCRIPTION)
        val firstBtnText = arguments?.getString(MODAL_FIRST_BUTTON_TEXT)
        val secondBtnText = arguments?.getString(MODAL_SECOND_BUTTON_TEXT)

        modalImage?.let {
            binding.anIllustration.setImageResource(it)
        }

        binding.backBtn.setOnClickListener {
            Exclusive.normal().tap {
                backPressed()
            }
        }

        binding.title.text = titleText
        binding.description.text = descriptionText
        binding.firstBtn.text = firstBtnText
        binding.firstBtn.setOnClickListener {
            Exclusive.normal().tap {
                addFragmentListener?.addFragment(BtnType.FIRST)
            }
        }
        binding.secondBtn.text = secondBtnText
        binding.secondBtn.setOnClickListener {
            Exclusive.normal().tap {
                addFragmentListener?.addFragment(BtnType.SECOND)
            }
        }
    }
}
