/*
 * Extends the Cast mini controller so that button slot 1 rewinds playback by 10 seconds, bound
 * once the view exists. View creation and destruction are only logged.
 */
package jp.miveza.hamiand1.tver.chromecast.controllers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment

import timber.log.Timber

class CastMiniControllerFragment : MiniControllerFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("onCreateView $this")
        val view: View = super.onCreateView(inflater, container, savedInstanceState)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound here, not in onCreateView, because the button views come from the layout that
        // super.onCreateView inflates. uiMediaController is null-checked before binding.
        val rewindButtonView: ImageView = getButtonImageViewAt(1)
        uiMediaController?.bindViewToRewind(rewindButtonView, FORWARD_REWIND_MILLIS)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.d("onDestroyView $this")
    }

    companion object {
        // 10000ミリ秒 = 10秒
        const val EXTRA_SKIP_STEP_MS: Long = 10000
        /**
         * Passed to bindViewToRewind, so each tap moves playback back by this many milliseconds.
         */
        const val FORWARD_REWIND_MILLIS: Long = 10000
    }
}
