/*
 * Shows the user's favorite specials as a list in which each entry can be removed or have its
 * notification switched on or off. A fetch starts on resume once the SDK is ready, or when the
 * SDK-ready event arrives. Each list response rebuilds the adapter. Tapping an entry's icon opens
 * a chooser: a popup on tablets, a bottom sheet on phones. Choices reach onClickFavorite and
 * onClickNotification and go to the registration presenters. Their success callbacks close the
 * open chooser and fetch the list again. Presenter listeners and the event subscription live from
 * onViewCreated to onDestroyView.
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
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageFavoriteSpecialResponseEntity
import jp.miveza.hamiand1.tver.eventbus.bus.EventBus
import jp.miveza.hamiand1.tver.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.logEvent.TverLog
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSpecialNotifyRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSpecialNotifyRegistrationPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSpecialRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSpecialRegistrationPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiMyPageFavoriteSpecialPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiMyPageFavoriteSpecialPresenterListener
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.renmeto.appsdk.TVerApp

class MyPageSettingFeatureFragment : TVerBaseFragment(), FavoriteSettingFragment.OnClickSetting,
        ApiMyPageFavoriteSpecialPresenterListener,
        ApiFavoriteSpecialRegistrationPresenterListener,
        ApiFavoriteSpecialNotifyRegistrationPresenterListener {
    /**
     * Assigned in onCreateView, so every callback that touches it relies on the view existing;
     * onDestroyView detaches the presenters' listeners to keep callbacks tied to that lifetime.
     */
    private lateinit var mBinding: FragmentMyPageSettingPageBinding

    /**
     * The icon click handler clears both choosers before setting one, so after a click at most one
     * of these refers to a chooser.
     */
    private var mCurrentBtmDialog: FavoriteSettingFragment? = null
    private var mCurrentPopupWindow: FavoriteSettingPopupWindow? = null

    private val mSpecialListPresenter = ApiMyPageFavoriteSpecialPresenter()
    private val mSpecialRestrictionPresenter = ApiFavoriteSpecialRegistrationPresenter()
    private val mSpecialNotifyRegistrationPresenter = ApiFavoriteSpecialNotifyRegistrationPresenter()
    /**
     * Holds the SDK-ready subscription. onDestroyView calls clear rather than dispose, which
     * leaves the container usable when the view is created again.
     */
    private val mDisposable = CompositeDisposable()

    /**
     * The same path is also the screen argument of the removal log event.
     */
    override val screenName: String get() {
        return "/mypage/fav/settings/special"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentMyPageSettingPageBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Paired with the setListener(null) calls in onDestroyView.
        mSpecialListPresenter.setListener(this)
        mSpecialRestrictionPresenter.setListener(this)
        mSpecialNotifyRegistrationPresenter.setListener(this)
        mBinding.recycler.setHasFixedSize(true)

        // Covers the case where onResume ran before the SDK finished initialising. If both paths
        // fire, the list is simply fetched twice and the later response replaces the adapter.
        mDisposable.add(EventBus.subscribe(SdkInitFinishedEvent::class.java) { mSpecialListPresenter.getMyPageFavoriteSeries() })
    }

    override fun onResume() {
        super.onResume()
        // Fetching waits for SDK initialisation. Otherwise the SdkInitFinishedEvent subscription
        // triggers it later.
        if (TVerApplication.isInitSdk()) {
            mSpecialListPresenter.getMyPageFavoriteSeries()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mSpecialListPresenter.setListener(null)
        mSpecialRestrictionPresenter.setListener(null)
        mSpecialNotifyRegistrationPresenter.setListener(null)
        mDisposable.clear()
    }

    override fun onBackClickedOnErrorDialog() {
        // The safe cast means nothing happens when the parent is not a TVerBaseFragment.
        // requireParentFragment throws if there is no parent at all.
        val parentFragment = requireParentFragment() as? TVerBaseFragment
        parentFragment?.backPressed()
    }

    override fun onClickFavorite(id: String) {
        mSpecialRestrictionPresenter.unregisterFavoriteSpecial(id)
        // Logged when the request is sent, before the server confirms the removal.
        TverLog.sendEvent(true, false, false, screenName, TverLog.GAType.EVENT, "app", "fav/remove", "/special/$id")
        TverLog.sendTVerTagEvent(this, "app", "fav/remove", "/special/$id")
    }

    /**
     * The switch's new state picks the call: true registers notification for this id, and false
     * unregisters it.
     */
    override fun onClickNotification(isChecked: Boolean, id: String) {
        if (isChecked) {
            mSpecialNotifyRegistrationPresenter.registerFavoriteSeries(id)
        } else {
            mSpecialNotifyRegistrationPresenter.unregisterFavoriteSeries(id)
        }
    }

    override fun onApiMyPageFavoriteSpecialResponse(response: ApiMyPageFavoriteSpecialResponseEntity) {
        // A fresh adapter is built for every response rather than updating the old one, so the
        // rows always mirror the latest server list.
        val adapter = MyPageSettingRecyclerViewAdapter(response.contents)
        mBinding.recycler.adapter = adapter

        // An empty contents list hides the recycler and shows the placeholder layout instead.
        if (adapter.isEmpty) {
            mBinding.recycler.visibility = View.GONE
            mBinding.noneLayout.visibility = View.VISIBLE
        } else {
            mBinding.recycler.visibility = View.VISIBLE
            mBinding.noneLayout.visibility = View.GONE
        }
    }

    override fun onApiMyPageFavoriteSpecialError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context)
        showCommonError(error)
    }

    override fun onApiFavoriteSpecialUnregistered() {
        // Closes whichever chooser is open, then reloads so the removed special disappears from
        // the list.
        mCurrentBtmDialog?.dialog?.cancel()
        mCurrentPopupWindow?.dismiss()
        mSpecialListPresenter.getMyPageFavoriteSeries()
    }

    override fun onApiFavoriteSpecialRegistered() {

    }

    override fun onApiFavoriteSpecialRegistrationError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context)
        showCommonError(error)
    }

    override fun onApiFavoriteSpecialNotifyRegistered() {
        // The chooser's switch is set to the confirmed state before it closes. The refetch then
        // updates the row's notify value.
        mCurrentBtmDialog?.setNoticeChecked(true)
        mCurrentPopupWindow?.setNoticeChecked(true)
        mCurrentBtmDialog?.dialog?.cancel()
        mCurrentPopupWindow?.dismiss()
        mSpecialListPresenter.getMyPageFavoriteSeries()
    }

    override fun onApiFavoriteSpecialNotifyUnregistered() {
        mCurrentBtmDialog?.setNoticeChecked(false)
        mCurrentPopupWindow?.setNoticeChecked(false)
        mCurrentBtmDialog?.dialog?.cancel()
        mCurrentPopupWindow?.dismiss()
        mSpecialListPresenter.getMyPageFavoriteSeries()
    }

    override fun onApiFavoriteSpecialNotifyRegistrationError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context)
        showCommonError(error)
    }

    /**
     * Wraps one fixed response list. New data arrives through a new adapter instance, never
     * through this one.
     */
    private inner class MyPageSettingRecyclerViewAdapter internal constructor(private val specialListItem: List<ApiMyPageFavoriteSpecialResponseEntity.ApiFavoriteSpecialContentsEntity>) : RecyclerView.Adapter<ListItemMyPageFeatureHolder>() {
        val isEmpty: Boolean
            get() = specialListItem.isEmpty()

        override fun getItemCount(): Int {
            return specialListItem.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemMyPageFeatureHolder {
            return ListItemMyPageFeatureHolder(parent)
        }

        override fun onBindViewHolder(holder: ListItemMyPageFeatureHolder, position: Int) {
            val item = specialListItem[position]
            // The thumbnail URL comes from the content's id and version at the small size.
            holder.setThumbnail(TVerApp.getSpecialMainThumbnailURL(item.content.id, item.content.version, TVerApp.ThumbnailSize.SMALL))
            holder.title = item.content.title
            // The notification icon is hidden on every row, yet its image is still chosen below
            // from notify.
            holder.notifyIconVisible = false
            // notify is nullable; null is treated the same as false.
            holder.setNotifyIcon(item.notify == true)
            holder.setOnIconClickListener {
                Exclusive.normal().tap {
                    // Any chooser still open from an earlier tap is closed first, so two are never
                    // shown together.
                    mCurrentPopupWindow?.dismiss()
                    mCurrentBtmDialog?.dismiss()
                    mCurrentPopupWindow = null
                    mCurrentBtmDialog = null

                    // Tablets show a popup anchored to the icon, phones a bottom sheet dialog
                    if (resources.getBoolean(R.bool.is_tablet)) {
                        // A missing title becomes an empty string; the id and current notify state
                        // set up the popup's switch.
                        mCurrentPopupWindow = FavoriteSettingPopupWindow(this@MyPageSettingFeatureFragment, item.content.title ?: "")
                                .id(item.content.id)
                                .isChecked(item.notify == true)
                        mCurrentPopupWindow?.showAtBottomOf(it)
                    } else {
                        val dialogFragment = FavoriteSettingFragment.createInstance(item.content.title ?: "", item.content.id, item.notify == true)

                        mCurrentBtmDialog = dialogFragment
                        // Shown through childFragmentManager, so the sheet is owned by this
                        // fragment and not by the activity.
                        dialogFragment.show(childFragmentManager, null)
                    }
                }
            }
        }
    }

    /**
     * Inner class so that the secondary constructor can use the fragment's layoutInflater.
     */
    private inner class ListItemMyPageFeatureHolder constructor(private val binding: ListItemMyPageSettingProgramWithNotifyBinding) : RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(ListItemMyPageSettingProgramWithNotifyBinding.inflate(layoutInflater, parent, false))

        init {
            // Starts hidden; onBindViewHolder sets the visibility again for each bind anyway.
            binding.notificationIcon.visibility = View.GONE
        }

        fun setThumbnail(url: String) {
            // Both memory and disk caching are switched off, so each bind loads the image again;
            // the no-image drawable shows while it loads.
            GlideApp.with(binding.root).load(url)
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.img_program_noimage)
                    .into(binding.program)
        }

        fun setNotifyIcon(notify: Boolean) {
            // Active icon for notify true, inactive icon otherwise.
            binding.notificationIcon.setImageResource(if (notify) R.mipmap.ic_32_btn_announce_active else R.mipmap.ic_32_btn_announce_inactive)
        }

        var title: CharSequence?
            get() = binding.name.text
            set(title) {
                binding.name.text = title
            }

        var notifyIconVisible: Boolean
            get() = binding.notificationIcon.visibility == View.VISIBLE
            set(visible) {
                binding.notificationIcon.visibility = if (visible) View.VISIBLE else View.GONE
            }

        /**
         * The listener is attached to the row's icon view, not to the whole row.
         */
        fun setOnIconClickListener(listener: View.OnClickListener) {
            binding.icon.setOnClickListener(listener)
        }
    }

    companion object {
        const val LABEL = "special"

        /**
         * Takes no arguments; the fragment loads its content itself once it resumes.
         */
        fun createInstance(): MyPageSettingFeatureFragment {
            return MyPageSettingFeatureFragment()
        }
    }
}
