/*
 * Dialog for choosing the video quality. It marks the quality passed in its arguments with a
 * check. A tap hands the new choice to a PlayerQualitySettingViewModel owned by the parent
 * fragment, which the parent collects, and then closes the dialog. The binding exists only between
 * onCreateView and onDestroyView.
 */
package jp.miveza.hamiand1.tver.ui.olympic.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentOlympicQualitySettingBinding
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerQualitySettingViewModel
import jp.miveza.hamiand1.tver.ui.widgets.player.VideoQuality

/**
 * 画質選択ダイアログ. The choice goes to the parent fragment through their shared view model.
 */
class OlympicQualitySettingFragment : DialogFragment() {
    companion object {
        private const val ARG_KEY_VIDEO_QUALITY = "ARG_KEY_VIDEO_QUALITY"

        fun createInstance(videoQuality: VideoQuality): OlympicQualitySettingFragment =
            OlympicQualitySettingFragment().apply {
                // Stored by enum name, so the bundle holds a plain String.
                arguments = bundleOf(ARG_KEY_VIDEO_QUALITY to videoQuality.name)
            }
    }

    /**
     * Scoped to the parent fragment so both share one instance. requireParentFragment throws if
     * this dialog isn't shown as a child fragment.
     */
    private val viewModel: PlayerQualitySettingViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private var _binding: FragmentOlympicQualitySettingBinding? = null
    private val binding: FragmentOlympicQualitySettingBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOlympicQualitySettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val current = arguments?.getString(ARG_KEY_VIDEO_QUALITY)
            ?.let { runCatching { VideoQuality.valueOf(it) }.getOrNull() } ?: VideoQuality.AUTO

        binding.title.setText(R.string.vod_player_video_quality_label)
        // NONE is marked with the AUTO check.
        binding.videoQualityAutoCheck.isVisible = current == VideoQuality.AUTO || current == VideoQuality.NONE
        binding.videoQualityHighCheck.isVisible = current == VideoQuality.HIGH
        binding.videoQualityMediumCheck.isVisible = current == VideoQuality.MIDDLE
        binding.videoQualityLowCheck.isVisible = current == VideoQuality.LOW

        binding.close.setOnClickListener { dismiss() }
        binding.videoQualityAuto.setOnClickListener { select(VideoQuality.AUTO) }
        binding.videoQualityHigh.setOnClickListener { select(VideoQuality.HIGH) }
        binding.videoQualityMedium.setOnClickListener { select(VideoQuality.MIDDLE) }
        binding.videoQualityLow.setOnClickListener { select(VideoQuality.LOW) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so the binding is valid during the base's teardown.
        _binding = null
    }

    private fun select(videoQuality: VideoQuality) {
        // The choice is handed over before the dialog closes.
        viewModel.changeVideoQuality(videoQuality)
        dismiss()
    }
}
