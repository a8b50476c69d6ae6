package jp.miveza.hamiand1.tver.ui.fragments.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.disposables.CompositeDisposable

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentHomeNotificationBinding
import jp.miveza.hamiand1.databinding.ListItemHomeNotificationContainerBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiNewsResponseEntity
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.presenters.api.ApiNewsPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiNewsPresenterListener
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IFragmentTransition
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.Exclusive

import timber.log.Timber

class HomeNotificationFragment :
    TVerBaseFragment(),
    CustomToolBar.OnClickIconListener,
    ApiNewsPresenterListener {

    companion object {
        private val TAG = "HomeNotificationFragment"
        fun createInstance(): HomeNotificationFragment =
            HomeNotificationFragment()
    }

    lateinit var mBinding: FragmentHomeNotificationBinding
    override val screenName = "/info/notification"
    private val mApiNewsPresenter = ApiNewsPresenter()
    /**
     * Read once when the fragment is built, before onCreateView stores the current time, so it
     * holds the previous read time and lets this screen badge items that changed since the last
     * visit.
     */
    private val mHomeTimeStamp = SettingLocalStorageManager.getInstance().getAlreadyNotificationReadTime()

    private val mDisposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentHomeNotificationBinding.inflate(inflater, container, false)
        mBinding.toolBar.setScreenName(this)
        mBinding.toolBar.setOnToolBarClickListener(this)
        mBinding.toolBar.setToolBarType(
            getString(R.string.notification),
            CustomToolBar.ToolBarType.CLOSE
        )
        mApiNewsPresenter.setListener(this)
        // Fetches immediately only when the SDK is ready. Otherwise the SdkInitFinishedEvent
        // subscription below triggers the fetch.
        if (TVerApplication.isInitSdk()) {
            mApiNewsPresenter.getNewsContainer()
        }
        val nowTimeStamp = System.currentTimeMillis()
        // Must run after mHomeTimeStamp is captured. Writing first would make every item look
        // already read on the next construction.
        SettingLocalStorageManager.getInstance().putAlreadyNotificationReadTime(nowTimeStamp)

        mDisposable.add(
            EventBus.subscribe(SdkInitFinishedEvent::class.java) {
                mApiNewsPresenter.getNewsContainer()
            }
        )

        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding.toolBar.setScreenName(null)
        mBinding.toolBar.setOnToolBarClickListener(null)
        mBinding.toolBar.release()
        // Detached so a response arriving after the view is gone does not touch mBinding.
        mApiNewsPresenter.setListener(null)
        // clear() rather than dispose() keeps the CompositeDisposable usable when the view is
        // created again on the same fragment instance.
        mDisposable.clear()
    }

    override fun onClickLeftIcon() {
        // no need
    }

    override fun onClickSettingIcon() {
        // no need
    }

    override fun onClickCloseIcon() {
        backPressed()
    }

    override fun onClickCompleteBtn() {
        // no need
    }

    override fun onClickNotificationIcon() {
        // no need
    }

    override fun onApiNewsResponse(response: ApiNewsResponseEntity) {
        if (response.news.isNotEmpty()) {
            val items: MutableList<ListItemContent> = mutableListOf()
            for (news in response.news) {
                // A stored time of 0 means nothing was read before, so every item gets the badge.
                // Example: stored 1000, updatedAt 1500 gives VISIBLE, updatedAt 900 gives
                // INVISIBLE. The else branch covers every other case, so each news item is always
                // listed.
                if (mHomeTimeStamp == 0L || mHomeTimeStamp < news.updatedAt) {
                    items.add(ListItemContent(View.VISIBLE, news))
                } else if (mHomeTimeStamp >= news.updatedAt) {
                    items.add(ListItemContent(View.INVISIBLE, news))
                }
            }
            // A new adapter is set on each response and replaces any earlier list.
            mBinding.notificationRecycler.adapter = NotificationAdapter(items)
            mBinding.notificationRecycler.visibility = View.VISIBLE
            mBinding.noNotification.visibility = View.GONE
        } else {
            mBinding.notificationRecycler.visibility = View.GONE
            mBinding.noNotification.visibility = View.VISIBLE
        }
    }

    override fun onApiNewsError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context, TAG)
        showCommonError(error)
        Timber.w("onApiNewsError$error")
    }

    private inner class NotificationAdapter(
        private val items: List<ListItemContent>
    ) : RecyclerView.Adapter<NotificationAdapter.ListItemHolder>() {

        override fun getItemCount(): Int =
            items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ListItemHolder(parent)

        override fun onBindViewHolder(holder: ListItemHolder, position: Int) =
            holder.setData(items[position])

        inner class ListItemHolder(
            private val binding: ListItemHomeNotificationContainerBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            constructor(parent: ViewGroup) : this(
                ListItemHomeNotificationContainerBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )

            fun setData(listItem: ListItemContent) {
                binding.notificationIcon.visibility = listItem.batch
                binding.notificationTitle.text = listItem.title
                binding.notificationLabel.text = listItem.label
                binding.notificationDate.text = DateUtil.formatUnixTime(
                    "yyyy\u5e74M\u6708d\u65e5(EEE)H:mm",
                    listItem.date
                )
                binding.root.setOnClickListener {
                    Exclusive.normal().tap {
                        // 詳細画面に入った時点でお知らせアイコンを非表示に
                        binding.notificationIcon.visibility = View.INVISIBLE
                        // 詳細画面へ遷移
                        addFragment(
                            HomeNotificationDetailFragment.createInstance(listItem.newsId),
                            IFragmentTransition.eTransition.SLIDE_RIGHT
                        )
                    }
                }
            }
        }
    }

    /**
     * batch holds a View visibility constant for the badge. date is openAt, while the badge
     * decision uses updatedAt.
     */
    private data class ListItemContent(
        val batch: Int,
        val title: String,
        val label: String,
        val date: Long,
        val newsId: Int
    ) {
        constructor(
            batch: Int,
            news: ApiNewsResponseEntity.NewsEntity
        ) :
            this(
                batch = batch,
                title = news.title,
                label = news.label,
                date = news.openAt,
                newsId = news.id
            )
    }
}
