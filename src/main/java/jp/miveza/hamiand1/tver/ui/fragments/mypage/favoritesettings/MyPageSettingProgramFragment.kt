/*
 * Shows the user's favorite series on a my-page settings screen and lets each row open a settings
 * UI for removing the favorite or switching its notifications on or off. Three presenters report
 * back through the listener interfaces this fragment implements. The list presenter fills the
 * RecyclerView. The registration and notify presenters close any open dialog or popup and then
 * request the list again. Listeners are attached in onViewCreated and detached in onDestroyView,
 * and the list is fetched on resume when the SDK is already initialised, or when an
 * SdkInitFinishedEvent arrives.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.favoritesettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.reactivex.disposables.CompositeDisposable
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentMyPageSettingPageBinding
import jp.miveza.hamiand1.databinding.ListItemMyPageSettingProgramWithNotifyBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageFavoriteSeriesResponseEntity
import jp.miveza.hamiand1.tver.eventbus.bus.EventBus
import jp.miveza.hamiand1.tver.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.logEvent.TverLog
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesNotifyRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesNotifyRegistrationPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiMyPageFavoriteSeriesPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiMyPageFavoriteSeriesPresenterListener
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.renmeto.appsdk.TVerApp

class MyPageSettingProgramFragment : TVerBaseFragment(),
    FavoriteSettingFragment.OnClickSetting,
    ApiMyPageFavoriteSeriesPresenterListener,
    ApiFavoriteSeriesRegistrationPresenterListener,
    ApiFavoriteSeriesNotifyRegistrationPresenterListener {

    companion object {
        fun createInstance(): MyPageSettingProgramFragment {
            return MyPageSettingProgramFragment()
        }

        /**
         * Used both in screenName and in the event label built on removal, giving for example
         * "/series/abc" for id "abc".
         */
        const val LABEL = "series"
    }

    private lateinit var mBinding: FragmentMyPageSettingPageBinding

    /**
     * Rebuilt on each read, which always yields "/mypage/fav/settings/series".
     */
    override val screenName: String get() {
        return "/mypage/fav/settings/$LABEL"
    }


    /**
     * Each icon click nulls both fields and then sets only one: the popup on tablets, the bottom
     * dialog otherwise. Closing them does not clear the fields, so the later callbacks may act on
     * a UI that is already closed.
     */
    private var mCurrentBtmDialog: FavoriteSettingFragment? = null
    private var mCurrentPopupWindow: FavoriteSettingPopupWindow? = null
    private val mSeriesListPresenter: ApiMyPageFavoriteSeriesPresenter = ApiMyPageFavoriteSeriesPresenter()
    private val mSeriesRegistrationPresenter: ApiFavoriteSeriesRegistrationPresenter =
        ApiFavoriteSeriesRegistrationPresenter()
    private val mSeriesNotifyRegistrationPresenter: ApiFavoriteSeriesNotifyRegistrationPresenter =
        ApiFavoriteSeriesNotifyRegistrationPresenter()

    /**
     * Holds the event bus subscription made in onViewCreated; clear() in onDestroyView drops it
     * while leaving the container usable if the view is created again.
     */
    private val mDisposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentMyPageSettingPageBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set before any fetch can start, so the first responses reach this
        // fragment.
        mSeriesListPresenter.setListener(this)
        mSeriesRegistrationPresenter.setListener(this)
        mSeriesNotifyRegistrationPresenter.setListener(this)
        mBinding.recycler.setHasFixedSize(true)
        // Covers the case where SDK init finishes after this view exists; onResume covers the case
        // where it had already finished.
        mDisposable.add(EventBus.subscribe(SdkInitFinishedEvent::class.java) {
            mSeriesListPresenter.getMyPageFavoriteSeries()
        })
    }

    override fun onResume() {
        super.onResume()
        if (TVerApplication.isInitSdk()) {
            mSeriesListPresenter.getMyPageFavoriteSeries()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the three setListener calls and the subscription from onViewCreated, tying them
        // to the view's lifetime rather than the fragment's.
        mSeriesListPresenter.setListener(null)
        mSeriesRegistrationPresenter.setListener(null)
        mSeriesNotifyRegistrationPresenter.setListener(null)
        mDisposable.clear()
    }

    override fun onBackClickedOnErrorDialog() {
        // requireParentFragment throws if this fragment is not nested, and nothing happens if the
        // parent is not a TVerBaseFragment.
        val parent = requireParentFragment()
        if (parent is TVerBaseFragment) {
            parent.backPressed()
        }
    }

    /**
     * Called from the settings dialog or popup; the two log events are sent as soon as the removal
     * request starts, not after it succeeds.
     */
    override fun onClickFavorite(id: String) {
        mSeriesRegistrationPresenter.unregisterFavoriteSeries(id)
        TverLog.sendEvent(
            true,
            false,
            false,
            screenName,
            TverLog.GAType.EVENT,
            "app",
            "fav/remove",
            "/$LABEL/$id"
        )
        TverLog.sendTVerTagEvent(
            this,
            "app",
            "fav/remove",
            "/$LABEL/$id"
        )
    }

    /**
     * isChecked is the switch's new state: true registers the notification and false unregisters
     * it.
     */
    override fun onClickNotification(isChecked: Boolean, id: String) {
        if (isChecked) {
            mSeriesNotifyRegistrationPresenter.registerFavoriteSeriesNotify(id)
        } else {
            mSeriesNotifyRegistrationPresenter.unregisterFavoriteSeriesNotify(id)
        }
    }

    // region [ApiMyPageFavoriteSeriesPresenterListener]
    override fun onApiMyPageFavoriteSeriesResponse(response: ApiMyPageFavoriteSeriesResponseEntity) {
        // A fresh adapter replaces the old one on every response, so the whole list is redrawn
        // after each change.
        val adapter = MyPageRecyclerViewAdapter(response.contents)
        mBinding.recycler.adapter = adapter
        // An empty contents list hides the recycler and shows noneLayout instead.
        if (adapter.isEmpty) {
            mBinding.recycler.visibility = View.GONE
            mBinding.noneLayout.visibility = View.VISIBLE
        } else {
            mBinding.recycler.visibility = View.VISIBLE
            mBinding.noneLayout.visibility = View.GONE
        }
    }

    override fun onApiMyPageFavoriteSeriesError(error: ApiServiceError) {
        // The error is reported for analysis first and then shown to the user, the same order used
        // by all three error callbacks.
        error.sendNRErrorAnalysis(context)
        showCommonError(error)
    }

    // endregion

    // region [ApiFavoriteSeriesRegistrationPresenterListener]
    override fun onApiFavoriteSeriesUnregistered() {
        // Closes whichever settings UI is open, then reloads so the removed series drops out of
        // the list.
        mCurrentBtmDialog?.dialog?.cancel()
        mCurrentPopupWindow?.dismiss()
        mSeriesListPresenter.getMyPageFavoriteSeries()
    }

    /**
     * Left empty because this screen only removes favorites and never adds them.
     */
    override fun onApiFavoriteSeriesRegistered() {
    }

    override fun onApiFavoriteSeriesRegistrationError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context)
        showCommonError(error)
    }

    // endregion

    // region [ApiFavoriteSeriesNotifyRegistrationPresenterListener]
    override fun onApiFavoriteSeriesNotifyRegistered() {
        // Updates the switch in the open UI before closing it, then reloads the list so the row
        // data reflects the new notify state.
        mCurrentBtmDialog?.setNoticeChecked(true)
        mCurrentPopupWindow?.setNoticeChecked(true)
        mCurrentBtmDialog?.dialog?.cancel()
        mCurrentPopupWindow?.dismiss()
        mSeriesListPresenter.getMyPageFavoriteSeries()
    }

    override fun onApiFavoriteSeriesNotifyUnregistered() {
        mCurrentBtmDialog?.setNoticeChecked(false)
        mCurrentPopupWindow?.setNoticeChecked(false)
        mCurrentBtmDialog?.dialog?.cancel()
        mCurrentPopupWindow?.dismiss()
        mSeriesListPresenter.getMyPageFavoriteSeries()
    }

    override fun onApiFavoriteSeriesNotifyRegistrationError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context)
        showCommonError(error)
    }

    // endregion

    inner class MyPageRecyclerViewAdapter(
        private val items: List<ApiMyPageFavoriteSeriesResponseEntity.ApiFavoriteSeriesContentsEntity>
    ) : RecyclerView.Adapter<ListItemMyPageProgramHolder>() {

        /**
         * Read by onApiMyPageFavoriteSeriesResponse to choose between the list and the empty
         * layout.
         */
        val isEmpty: Boolean
            get() = items.isEmpty()

        override fun getItemCount(): Int {
            return items.size
        }

        // viewholderを生成
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemMyPageProgramHolder {
            return ListItemMyPageProgramHolder(parent)
        }

        // viewholderにデータをセット
        override fun onBindViewHolder(holder: ListItemMyPageProgramHolder, position: Int) {
            val entity = items[position]
            // The thumbnail URL is derived from the series id and version at the small size.
            val url = TVerApp.getSeriesThumbnailURL(
                entity.content.id,
                entity.content.version,
                TVerApp.ThumbnailSize.SMALL
            )
            holder.setThumbnail(url)

            holder.title = entity.content.title
            // The notification icon is hidden on every row. setNotifyIcon still sets its image,
            // and a null notify counts as off.
            holder.notifyIconVisible = false
            holder.setNotifyIcon(entity.notify == true)
            holder.setOnIconClickListener { v ->
                mCurrentPopupWindow?.dismiss()
                mCurrentBtmDialog?.dismiss()
                mCurrentPopupWindow = null
                mCurrentBtmDialog = null
                // The is_tablet boolean resource chooses the UI: tablets get a popup anchored
                // below the clicked icon, and other devices get a dialog shown through
                // childFragmentManager. In both cases a null title becomes "".
                val isTablet = resources.getBoolean(R.bool.is_tablet)
                if (isTablet) {
                    mCurrentPopupWindow = FavoriteSettingPopupWindow(
                        this@MyPageSettingProgramFragment,
                        entity.content.title ?: ""
                    )
                        .id(entity.content.id)
                        .isChecked(entity.notify == true)
                    mCurrentPopupWindow?.showAtBottomOf(v)
                } else {
                    mCurrentBtmDialog = FavoriteSettingFragment.createInstance(
                        entity.content.title ?: "",
                        entity.content.id,
                        entity.notify == true
                    )
                    mCurrentBtmDialog?.show(childFragmentManager, null)
                }
            }

        }
    }

    /**
     * 一覧表示のレイアウトに使用するviewHolder
     */
    inner class ListItemMyPageProgramHolder : RecyclerView.ViewHolder {

        /**
         * Filled by the primary constructor; the ViewGroup constructor below delegates to it after
         * inflating the row.
         */
        private val binding: ListItemMyPageSettingProgramWithNotifyBinding

        constructor(binding: ListItemMyPageSettingProgramWithNotifyBinding) : super(binding.root) {
            this.binding = binding
        }

        /**
         * Uses the fragment's layoutInflater with attachToParent false, because RecyclerView adds
         * the row view itself.
         */
        constructor(parent: ViewGroup) : this(
            ListItemMyPageSettingProgramWithNotifyBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        )


        var title: CharSequence?
            get() = binding.name.text
            set(title) {
                binding.name.text = title
            }

        fun setThumbnail(url: String) {
            // Both memory and disk caching are skipped, so the image is loaded again on every
            // bind; the no-image placeholder shows until the load finishes.
            GlideApp.with(binding.root)
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.img_program_noimage)
                .into(binding.program)
        }

        fun setOnIconClickListener(listener: View.OnClickListener) {
            binding.icon.setOnClickListener(listener)
        }

        var notifyIconVisible: Boolean
            get() = binding.notificationIcon.visibility == View.VISIBLE
            set(visible) {
                binding.notificationIcon.visibility = if (visible) View.VISIBLE else View.GONE
            }

        /**
         * Picks the active or inactive announce image for the current notify state.
         */
        fun setNotifyIcon(isChecked: Boolean) {
            binding.notificationIcon.setImageResource(
                if (isChecked)
                    R.mipmap.ic_32_btn_announce_active
                else
                    R.mipmap.ic_32_btn_announce_inactive
            )
        }
    }
}
