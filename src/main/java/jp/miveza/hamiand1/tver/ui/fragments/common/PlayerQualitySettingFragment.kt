/*
 * Shows a bottom sheet with four quality rows and checks the row whose VideoQuality value equals
 * the string passed to createInstance. On a tap it writes the chosen quality into a view model
 * scoped to the parent fragment and closes. The close button and the close icon dismiss without a
 * change.
 */
package jp.miveza.hamiand1.tver.ui.fragments.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.miveza.hamiand1.databinding.FragmentPlayerQualitySettingBinding
import jp.miveza.hamiand1.tver.ui.widgets.player.VideoQuality

/**
 * Lets the user pick the video quality. The choice is written to the parent fragment's
 * PlayerQualitySettingViewModel, which the parent collects.
 */
class PlayerQualitySettingFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentPlayerQualitySettingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window makes
     * checkNotNull throw IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * The parent fragment owns the view model, so this sheet and the parent share one instance;
     * requireParentFragment throws if the sheet is not shown as a child fragment.
     */
    private val viewModel: PlayerQualitySettingViewModel by viewModels({ requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPlayerQualitySettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val current = requireArguments().getString(ARG_QUALITY)
        binding.close.setOnClickListener { dismiss() }
        binding.closeIcon.setOnClickListener { dismiss() }
        // If the argument is null or matches no value, no row shows a check mark.
        listOf(
            Triple(binding.videoQualityAuto, binding.videoQualityAutoCheck, VideoQuality.AUTO),
            Triple(binding.videoQualityHigh, binding.videoQualityHighCheck, VideoQuality.HIGH),
            Triple(binding.videoQualityMedium, binding.videoQualityMediumCheck, VideoQuality.MIDDLE),
            Triple(binding.videoQualityLow, binding.videoQualityLowCheck, VideoQuality.LOW)
        ).forEach { (item, check, quality) ->
            check.isVisible = quality.value == current
            item.setOnClickListener {
                viewModel.changeVideoQuality(quality)
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val ARG_QUALITY = "quality"

        fun createInstance(quality: String) = PlayerQualitySettingFragment().apply {
            arguments = bundleOf(ARG_QUALITY to quality)
        }
    }
}
