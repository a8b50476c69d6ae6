/*
 * Hosts a Compose news screen inside a view-binding layout. onCreateView inflates the binding, and
 * onViewCreated fills its compose view with NewsScreen before asking the view model to fetch news.
 * Each onStop asks the view model to save the read time. Links tapped on the screen go to
 * handleNewsUrl, and newInstance stores an optional news id in the arguments.
 */
package jp.miveza.hamiand1.tver.ui.fragments.news

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import jp.miveza.hamiand1.databinding.FragmentNotificationComposeBinding
import jp.miveza.hamiand1.tver.core.common.domain.notification.NotificationRepository
import jp.miveza.hamiand1.tver.core.common.domain.notification.data.TargetPushNotificationInfo
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.ui.notifications.RemoteNotificationType
import jp.miveza.hamiand1.tver.eventbus.event.LaunchFromBackEvent
import jp.miveza.hamiand1.tver.ui.compose.news.NewsScreen
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.ui.widgets.customBrowser

/** おしらせ */
class HomeNotificationComposeFragment : TVerBaseFragment() {

    private val viewModel: HomeNewsViewModel by viewModels()

    /**
     * Set in onCreateView; it stays null until then, so each use goes through a safe call.
     */
    var binding: FragmentNotificationComposeBinding? = null

    override val screenName: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNotificationComposeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is null when the fragment has no arguments, which is the case when newInstance gets
        // no id.
        val newsId = arguments?.getInt(KEY_NEWS_ID)

        binding?.compose?.apply {
            // Ties disposal to the view lifecycle rather than the fragment, so a recreated view
            // gets a fresh composition.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                NewsScreen(
                    viewModel = viewModel,
                    id = newsId,
                    backPress = ::backPressed,
                    handleUrl = ::handleNewsUrl,
                    onApiError = { error ->
                        error.sendNRErrorAnalysis(context, TAG)
                        showCommonError(error)
                    }
                )
            }
        }

        // This runs each time the view is created, including after the fragment returns from the
        // back stack.
        viewModel.fetchNews()
    }

    /**
     * Left empty, so this fragment sends no screen view log on resume.
     */
    override fun sendScreenViewLogOnResume() {
        // Do nothing
    }

    override fun onStop() {
        super.onStop()
        viewModel.saveReadTime()
    }

    private fun handleNewsUrl(url: String) {
        // App-scheme links are posted to the repository; the path check below only adds an extra
        // event for the two home types.
        if (url.startsWith("tverapp://")) {
            NotificationRepository.targetPushNotification.postValue(
                TargetPushNotificationInfo(url)
            )
            val uri = Uri.parse(url)
            val path = uri.path
            if (path == RemoteNotificationType.HOME.value ||
                path == RemoteNotificationType.HOME_2.value
            ) {
                EventBus.publish(LaunchFromBackEvent())
            }
        } else {
            // Any other URL, including http links, opens through customBrowser.
            customBrowser(requireContext(), Uri.parse(url))
        }
    }

    companion object {
        const val TAG = "HomeNotificationComposeFragment"
        private const val KEY_NEWS_ID = "key_news_id"

        /**
         * With a null id no Bundle is set, so the arguments stay null.
         */
        fun newInstance(deeplink: Int? = null) = HomeNotificationComposeFragment().apply {
            if (deeplink != null) {
                arguments = Bundle().apply {
                    putInt(KEY_NEWS_ID, deeplink)
                }
            }
        }
    }
}
