/*
 * Shows the detail of one news item whose id comes from the fragment arguments. The presenter is
 * asked for the detail right away if the SDK is already initialized, and again whenever an
 * SdkInitFinishedEvent arrives while the view exists. Its response fills the title, body, label,
 * date, an optional thumbnail and an optional link button. The link button picks a route by URL
 * prefix: app deep links, whitelisted https pages, or an external app. The presenter listener,
 * toolbar hooks and event subscription are set in onViewCreated and released in onDestroyView.
 */
package jp.miveza.hamiand1.tver.ui.fragments.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import io.reactivex.disposables.CompositeDisposable

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentHomeNotificationDetailBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.domain.notification.NotificationRepository
import jp.miveza.hamiand1.tver.core.common.domain.notification.data.TargetPushNotificationInfo
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.ui.notifications.RemoteNotificationType
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiNewsDetailResponseEntity
import jp.miveza.hamiand1.tver.eventbus.event.LaunchFromBackEvent
import jp.miveza.hamiand1.tver.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.presenters.api.ApiNewsDetailPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiNewsDetailPresenterListener
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.WebContentsUtil

import timber.log.Timber

class HomeNotificationDetailFragment : TVerBaseFragment(),
                                       CustomToolBar.OnClickIconListener,
                                       ApiNewsDetailPresenterListener {

    companion object {
        private const val TAG = "HomeNotificationDetailFragment"
        private const val NEWS_ID = "NEWS_ID"

        /**
         * The id goes into the arguments Bundle rather than a field, so it is still there when
         * Android re-creates the fragment and mNewsId can read it back.
         */
        fun createInstance(newsId: Int): HomeNotificationDetailFragment {
            return HomeNotificationDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(NEWS_ID, newsId)
                }
            }
        }
    }

    lateinit var mBinding: FragmentHomeNotificationDetailBinding

    private val mApiNewsDetailPresenter =
            ApiNewsDetailPresenter()

    /**
     * Read once on first use. A fragment built without arguments or without the key gets 0, so it
     * would request news 0.
     */
    private val mNewsId: Int by lazy {
        arguments?.getInt(NEWS_ID, 0) ?: 0
    }

    private val mDisposable = CompositeDisposable()

    /**
     * For example, news id 42 gives "/info/notification/42".
     */
    override val screenName: String get() {
        return "/info/notification/${mNewsId}"
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mBinding = FragmentHomeNotificationDetailBinding.inflate(inflater,
                                                                 container,
                                                                 false)

        return mBinding.root
    }

    override fun onViewCreated(view: View,
                               savedInstanceState: Bundle?) {
        super.onViewCreated(view,
                            savedInstanceState)

        mBinding.toolBar.setScreenName(this)
        mBinding.toolBar.setOnToolBarClickListener(this)
        mBinding.toolBar.setToolBarType("")

        mApiNewsDetailPresenter.setListener(this)
        // If the SDK is not ready yet, no request is made here; the subscription below makes it
        // once initialization finishes.
        if (TVerApplication.isInitSdk()) {
            mApiNewsDetailPresenter.getNewsDetailContainer(mNewsId)
        }

        // Load again once the SDK has finished initializing
        mDisposable.add(EventBus.subscribe(SdkInitFinishedEvent::class.java) {
            mApiNewsDetailPresenter.getNewsDetailContainer(mNewsId)
        })
    }

    /**
     * Each hookup made in onViewCreated is undone here, so a later onViewCreated can set them all
     * up again.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        mBinding.toolBar.setScreenName(null)
        mBinding.toolBar.setOnToolBarClickListener(null)
        mBinding.toolBar.release()

        // Detaches this fragment from the presenter; onViewCreated attaches it again.
        mApiNewsDetailPresenter.setListener(null)

        // clear() rather than dispose() keeps the CompositeDisposable reusable, so a new
        // subscription can be added when the view is created again.
        mDisposable.clear()
    }

    override fun onApiNewsDetailResponse(response: ApiNewsDetailResponseEntity) {
        // A null or empty URL hides the image view instead of leaving the placeholder visible.
        if (response.thumbnailURL.isNullOrEmpty()) {
            mBinding.thumbnail.visibility = View.GONE
        } else {
            // Memory and disk caching are both off, so the image is fetched again on each load.
            // The no-image mipmap shows while loading and if the load fails.
            Glide.with(mBinding.thumbnail)
                    .load(response.thumbnailURL)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.img_episode_noimage)
                    .error(R.mipmap.img_episode_noimage)
                    .into(mBinding.thumbnail)
        }
        mBinding.notificationTitle.text = response.title
        mBinding.notificationBody.text = response.body
        mBinding.notificationLabel.text = response.label
        // openAt is treated as unix time and shown as a Japanese year-month-day with weekday, then
        // hour:minute.
        mBinding.notificationDate.text = DateUtil.formatUnixTime("yyyy年M月d日(EEE)H:mm",
                                                                 response.openAt)
        // Without a target URL the button is hidden; otherwise it gets ankerText as its label, a
        // click handler and is made visible.
        if (response.targetURL.isNullOrEmpty()) {
            mBinding.ankerTextBtn.visibility = View.GONE
        } else {
            mBinding.ankerTextBtn.text = response.ankerText
            mBinding.ankerTextBtn.setOnClickListener {
                // App deep links are handed to the notification flow, allowed https pages open in
                // the in-app web view, anything else goes to an external app
                if (response.targetURL.startsWith("tverapp://")) {
                    // The full deep link is posted for the notification flow to handle.
                    NotificationRepository.targetPushNotification.postValue(
                            TargetPushNotificationInfo(response.targetURL))

                    val path =
                        Uri.parse(response.targetURL).path ?: ""

                    // Only paths equal to the HOME or HOME_2 value also publish
                    // LaunchFromBackEvent.
                    if (path == RemoteNotificationType.HOME.value ||
                        (path == RemoteNotificationType.HOME_2.value)) {
                        EventBus.publish(
                                LaunchFromBackEvent())
                    }
                } else if (response.targetURL.startsWith("https://") &&
                            WebContentsUtil.isWhiteListDomain(response.targetURL)) {
                    transitionToWebView(response.targetURL)
                } else {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(response.targetURL))
                    // startActivity throws when no installed app can handle the URL. That failure
                    // is caught and shown as the common error.
                    try {
                        startActivity(intent)
                    } catch (e: Exception) {
                        showCommonError()
                    }
                }
            }
            mBinding.ankerTextBtn.visibility = View.VISIBLE
        }
    }

    /**
     * Reports the error for analysis under this fragment's TAG, shows the common error UI and logs
     * a warning.
     */
    override fun onApiNewsDetailError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context,
                                  TAG)
        showCommonError(error)

        Timber.w("onApiNewsDetailError${error}")
    }

    /**
     * The left icon acts as back. The other toolbar callbacks below do nothing on this screen.
     */
    override fun onClickLeftIcon() {
        backPressed()
    }
    override fun onClickNotificationIcon() {}
    override fun onClickSettingIcon() {}
    override fun onClickCloseIcon() {}
    override fun onClickCompleteBtn() {}
}
