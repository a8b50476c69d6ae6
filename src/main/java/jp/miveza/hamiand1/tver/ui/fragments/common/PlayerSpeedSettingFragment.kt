/*
 * Shows a bottom sheet of four playback speeds and checks the one matching the rate passed to
 * createInstance. On a tap it reports the choice through the parent fragment's Callback and then
 * closes. The close button and the close icon dismiss without reporting.
 */
package jp.miveza.hamiand1.tver.ui.fragments.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.miveza.hamiand1.databinding.FragmentPlayerSpeedSettingBinding
import jp.miveza.hamiand1.tver.ui.widgets.player.VideoSpeedRate

/**
 * Lets the user pick the playback speed. The choice goes to the parent fragment's Callback.
 */
class PlayerSpeedSettingFragment : BottomSheetDialogFragment() {

    interface Callback {
        fun onClickVideoSpeed(speedRate: VideoSpeedRate)
    }

    private var _binding: FragmentPlayerSpeedSettingBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; onDestroyView clears it so the sheet
     * does not hold on to the destroyed view.
     */
    private val binding get() = checkNotNull(_binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPlayerSpeedSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument reads as 1.0f. The Float is widened to Double for
        // VideoSpeedRate.fromSpeed, and the row whose rate equals the result gets the check mark.
        val current = VideoSpeedRate.fromSpeed(requireArguments().getFloat(ARG_SPEED_RATE, 1.0f).toDouble())
        binding.close.setOnClickListener { dismiss() }
        binding.closeIcon.setOnClickListener { dismiss() }
        listOf(
            Triple(binding.videoSpeed1, binding.videoSpeed1Check, VideoSpeedRate.SPEED_RATE_1_00),
            Triple(binding.videoSpeed125, binding.videoSpeed125Check, VideoSpeedRate.SPEED_RATE_1_25),
            Triple(binding.videoSpeed15, binding.videoSpeed15Check, VideoSpeedRate.SPEED_RATE_1_50),
            Triple(binding.videoSpeed175, binding.videoSpeed175Check, VideoSpeedRate.SPEED_RATE_1_75)
        ).forEach { (item, check, rate) ->
            check.isVisible = rate == current
            // If there is no parent fragment, or it does not implement Callback, the safe cast
            // gives null and the tap only dismisses the sheet.
            item.setOnClickListener {
                (parentFragment as? Callback)?.onClickVideoSpeed(rate)
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val ARG_SPEED_RATE = "speed_rate"

        fun createInstance(speedRate: Float) = PlayerSpeedSettingFragment().apply {
            arguments = bundleOf(ARG_SPEED_RATE to speedRate)
        }
    }
}
