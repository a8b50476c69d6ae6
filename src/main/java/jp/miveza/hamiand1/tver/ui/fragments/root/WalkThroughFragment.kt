/*
 * Shows the privacy-policy walkthrough screen. It has four horizontal program rows, each fed by a
 * view-model flow and auto-scrolled, plus an annotation with two tappable links and a next button
 * that submits the agreement version passed in through createInstance. Both the view model's
 * ChangeWalkThrough event and an SdkInitFinishedEvent from the EventBus lead into
 * changeWalkThrough. On Android 13 and later, that method checks or requests notification
 * permission before bootFlowFinish, and runs bootFlowFinish whichever way the request ends. The
 * auto-scroll loop and the bus subscription are started in onViewCreated and stopped in
 * onDestroyView.
 */
package jp.miveza.hamiand1.tver.ui.fragments.root

import android.Manifest
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentWalkThroughBinding
import jp.miveza.hamiand1.tver.core.auth.TVerInitializeManager
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.core.common.ui.extension.checkNotificationPermission
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.ui.fragments.top.TabMainActivityFragment
import jp.miveza.hamiand1.tver.ui.widgets.customBrowser
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.walkthrough.ProgramAdapter
import jp.miveza.hamiand1.tver.util.Exclusive
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class WalkThroughFragment : Hilt_WalkThroughFragment(), INeedBackKeyView {
    /**
     * Set in onCreateView; reading it earlier throws. scrollRunnable and onConfigurationChanged
     * also depend on it.
     */
    lateinit var binding: FragmentWalkThroughBinding

    /**
     * Read once, on first access. getInt gives 0 for a missing key, so an argument bundle without
     * a version yields "0", and version 3 yields "3"; the empty string results only when arguments
     * are null.
     */
    private val latestAgreementVersion by lazy {
        arguments?.let {
            val version = ((it.getInt(ARG_KEY_VERSION))).toString()

            version
        } ?: ""
    }

    /**
     * Falls back to false when the fragment has no arguments.
     */
    private val agreementRequired by lazy {
        arguments?.let {
            it.getBoolean(ARG_KEY_REQUIRED)
        } ?: false
    }

    /**
     * Holds the EventBus subscription for the current view; onDestroyView clears it so the next
     * view can add a new one.
     */
    private val mDisposable = CompositeDisposable()

    internal val viewModel: WalkThroughViewModel by viewModels()

    /**
     * Registered as a property so it exists before the fragment is created. Granted or denied, the
     * callback continues to bootFlowFinish, so a refusal does not block the flow.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            // 許諾/拒否結果の処理
            Timber.d("requestPermissionLauncher isGranted:${isGranted}")
            bootFlowFinish()
        }

    override val screenName: String get() = "/initialize/privacypolicy"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Started in onCreate on the fragment's own lifecycle rather than the view's, so it
        // outlives view recreation.
        observeCdnTutorialRecommendData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWalkThroughBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (this.getRootFragment().getParentFragment() as? TabMainActivityFragment)?.hideBottomContents()

        // Each row's listener consumes every touch, so users cannot drag the rows; only
        // scrollRunnable moves them.
        binding.dramaTop5.setOnTouchListener { _, _ ->
            true
        }

        binding.variety.setOnTouchListener { _, _ ->
            true
        }

        binding.dramaTop6To10.setOnTouchListener { _, _ ->
            true
        }

        binding.newsDocumentary.setOnTouchListener { _, _ ->
            true
        }

        // Posted so fullScroll runs after layout, when the content height is known, leaving the
        // page scrolled to the bottom.
        binding.scrollView.post {
            binding.scrollView.fullScroll(View.FOCUS_DOWN)
        }

        // Sets visibility for the starting orientation; onConfigurationChanged handles later
        // rotations.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.dramaTop6To10.visibility = View.GONE
        }

        // Each emission builds a new adapter and layout manager. These collectors run in the view
        // lifecycle scope, so they end when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.variety.collect {
                binding.variety.adapter = ProgramAdapter(it)
                binding.variety.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dramaTop5.collect {
                binding.dramaTop5.adapter = ProgramAdapter(it)
                binding.dramaTop5.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dramaTop6to10.collect {
                binding.dramaTop6To10.adapter = ProgramAdapter(it)
                binding.dramaTop6To10.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.newsDocumentary.collect {
                binding.newsDocumentary.adapter = ProgramAdapter(it)
                binding.newsDocumentary.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Maps one-off view-model events to navigation or the shared error display.
            viewModel.uiEvent.collect { event ->
                when (event) {
                    is WalkThroughViewModel.UiEvent.ChangeWalkThrough -> changeWalkThrough()
                    is WalkThroughViewModel.UiEvent.ShowErrorMessage -> showCommonError(event.error)
                }
            }
        }

        // Starts the self-reposting auto-scroll loop.
        scrollHandler.post(scrollRunnable)

        // The click body runs inside Exclusive.normal().tap. It sends the version string to the
        // presenter and logs the accept tag with that same version.
        binding.nextButton.setOnClickListener {
            Exclusive.normal().tap {
                viewModel.sdkUpdateAgreementVersionPresenter.getUpdateAgreementVersion(latestAgreementVersion)
                TVerLog.sendTVerTagEvent(
                    "app",
                    "privacypolicy/accept",
                    latestAgreementVersion
                )
            }
        }

        // Rankings are requested from here only when the SDK has already finished initialising.
        if (TVerInitializeManager.isInitSdk()) {
            viewModel.getVarietyDramaAndNewsDocumentaryRanking()
        }

        // An SdkInitFinishedEvent published while this view exists takes the same path as the view
        // model's ChangeWalkThrough event.
        mDisposable.add(
            EventBus.subscribe(SdkInitFinishedEvent::class.java) {
                changeWalkThrough()
            }
        )
        // LinkMovementMethod is what delivers taps to the URLSpans; without it the links render
        // but do nothing.
        binding.annotation.text = spannableString()
        binding.annotation.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Keeps the sixth-to-tenth drama row's visibility in step with orientation after a rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // NOTE 画面の向きが変更された際にレイアウトに伴いもう一度設定を行う
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.dramaTop6To10.visibility = View.GONE
        } else {
            binding.dramaTop6To10.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, unlike dispose, leaves the composite usable for the next view.
        mDisposable.clear()
        // Without this, the loop would keep reposting and touch the binding of a destroyed view.
        scrollHandler.removeCallbacks(scrollRunnable)
    }

    override fun sendScreenViewLogOnResume() {
        super.sendScreenViewLogOnResume()
    }

    /**
     * A null result is ignored, and a failure is only logged. On success the series count is
     * stored on the view model.
     */
    private fun observeCdnTutorialRecommendData() {
        lifecycleScope.launch {
            // Collection restarts each time the fragment reaches STARTED and is cancelled when it
            // stops.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getCdnTutorialRecommendDataEntity().collect { result ->
                    result
                        ?.onSuccess {
                            viewModel.seriesCount = it.seriesCount
                        }
                        ?.onFailure { Timber.e(it) }
                }
            }
        }
    }

    /**
     * Below Android 13 there is no runtime notification permission to ask for, so it goes straight
     * to bootFlowFinish.
     */
    internal fun changeWalkThrough() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkNotificationPermission(
                grantedCallback = {
                    bootFlowFinish()
                },
                notGrantedCallback = {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                },
            )
        } else {
            bootFlowFinish()
        }
    }

    /**
     * Back closes the whole host activity instead of returning to an earlier screen; true marks
     * the key as handled.
     */
    override fun onBackPressed(): Boolean {
        this.activity?.finish()
        return true
    }

    /**
     * The span draws without an underline and opens its URL through customBrowser. requireContext
     * throws if the fragment is detached when the link is tapped.
     */
    private fun urlSpan(url: String): URLSpan {
        return object : URLSpan(url) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // リンクの下線を削除
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                customBrowser(requireContext(), url)
            }
        }
    }

    /**
     * The spans cover fixed character ranges of the localized string, [3,7) and [8,18). Any change
     * to that string's wording must move these offsets.
     */
    private fun spannableString(): SpannableString {
        val text = (getString(R.string.walk_through_01_annotation))
        return SpannableString(text).apply {
            setSpan(urlSpan("http://streaming.example/tos"), 3, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            setSpan(
                urlSpan("http://streaming.example/privacypolicy"),
                8,
                18,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }

    /**
     * Bound to the main looper so the runnable can touch views.
     */
    private val scrollHandler = Handler(Looper.getMainLooper())

    /**
     * Every DELAY ms each row shifts 10 px, about 100 px per second. The sign alternates, so
     * neighbouring rows drift in opposite directions. The runnable re-posts itself until
     * removeCallbacks in onDestroyView.
     */
    private val scrollRunnable = object : Runnable {
        override fun run() {
            binding.dramaTop5.smoothScrollBy(10, 0)
            binding.variety.smoothScrollBy(-10, 0)
            binding.dramaTop6To10.smoothScrollBy(10, 0)
            binding.newsDocumentary.smoothScrollBy(-10, 0)
            scrollHandler.postDelayed(this, DELAY)
        }
    }

    companion object {
        /**
         * Interval in milliseconds between auto-scroll steps.
         */
        private const val DELAY = 100L
        private const val ARG_KEY_VERSION = "arg_key_version"
        private const val ARG_KEY_REQUIRED = "arg_key_required"
        private const val NEWLY_USER = "NEWLY_USER"
        /**
         * The version is stored as an Int and turned into a string by latestAgreementVersion; the
         * required flag is read back by agreementRequired.
         */
        fun createInstance(
            isNewly: Boolean,
            version: Int,
            required: Boolean
        ): WalkThroughFragment {
            return WalkThroughFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(NEWLY_USER, isNewly)
                    putInt(ARG_KEY_VERSION, version)
                    putBoolean(ARG_KEY_REQUIRED, required)
                }
            }
        }
    }
}
