/*
 * Shows the user's favourite talents in a list and lets each row open a settings UI for removing
 * the favourite or switching its notifications. The list is fetched by a presenter once the SDK is
 * ready, either on resume or when SdkInitFinishedEvent arrives. Each response replaces the whole
 * adapter and switches between the list and the empty layout. A row's icon opens a PopupWindow on
 * tablets or a bottom sheet on phones, and the fragment keeps that UI in a field. The registration
 * callbacks close it and fetch the list again, so the rows show the server's state after every
 * change.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.favoritesettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentMyPageSettingActorBinding
import jp.miveza.hamiand1.databinding.ListItemMyPageSettingActorBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageFavoriteTalentResponseEntity
import jp.miveza.hamiand1.tver.eventbus.bus.EventBus
import jp.miveza.hamiand1.tver.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.extension.setTalentThumbnail
import jp.miveza.hamiand1.tver.logEvent.TverLog
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteTalentNotifyRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteTalentNotifyRegistrationPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteTalentRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteTalentRegistrationPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiMyPageFavoriteTalentPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiMyPageFavoriteTalentPresenterListener
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment
import jp.miveza.hamiand1.tver.util.Exclusive

/**
 * Acts as the listener for all three presenters and as the FavoriteSettingFragment.OnClickSetting
 * target, so the settings UI reports user choices back here.
 */
class MyPageSettingActorFragment: TVerBaseFragment(), ApiMyPageFavoriteTalentPresenterListener, ApiFavoriteTalentRegistrationPresenterListener, FavoriteSettingFragment.OnClickSetting, ApiFavoriteTalentNotifyRegistrationPresenterListener{

    companion object {
        /**
         * Also forms the last segment of screenName, which is sent with every analytics event
         * below.
         */
        const val LABEL = "talent"

        fun createInstance() = MyPageSettingActorFragment()
    }

    private lateinit var mBinding: FragmentMyPageSettingActorBinding
    /**
     * The icon click handler clears both fields before setting one, so at most one of these two
     * fields refers to an open settings UI at a time.
     */
    private var mCurrentBtmDialog: FavoriteSettingFragment? = null
    private var mCurrentPopupWindow: FavoriteSettingPopupWindow? = null
    override val screenName: String = "/mypage/fav/settings/${LABEL}"
    private val mTalentListPresenter: ApiMyPageFavoriteTalentPresenter = ApiMyPageFavoriteTalentPresenter()
    private val mTalentRegistrationPresenter: ApiFavoriteTalentRegistrationPresenter = ApiFavoriteTalentRegistrationPresenter()
    private val mTalentNotifyRegistrationPresenter: ApiFavoriteTalentNotifyRegistrationPresenter = ApiFavoriteTalentNotifyRegistrationPresenter()
    /**
     * Holds the event bus subscription; clear() disposes it but leaves the container usable, which
     * matters because onViewCreated can run again for the same fragment instance.
     */
    private val mDisposable = CompositeDisposable()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        mBinding = FragmentMyPageSettingActorBinding.inflate(inflater, container, false)
        return mBinding.root    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup Presenter
        mTalentListPresenter.setListener(this)
        mTalentRegistrationPresenter.setListener(this)
        mTalentNotifyRegistrationPresenter.setListener(this)

        mBinding.actorRecycler.setHasFixedSize(true)

        // Covers the case where SDK init finishes after the view exists; if it was already done,
        // onResume does the fetch instead, and if both fire, the later response simply replaces
        // the adapter.
        mDisposable.add(
            EventBus.subscribe(SdkInitFinishedEvent::class.java) {
                mTalentListPresenter.getMyPageFavoriteTalent()
            }
        )
    }

    override fun onResume() {
        super.onResume()

        if (TVerApplication.isInitSdk()) {
            mTalentListPresenter.getMyPageFavoriteTalent()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        mTalentListPresenter.setListener(null)
        mTalentRegistrationPresenter.setListener(null)
        mTalentNotifyRegistrationPresenter.setListener(null)
        mDisposable.clear()
    }

    override fun onBackClickedOnErrorDialog() {
        (requireParentFragment() as? TVerBaseFragment)?.backPressed()
    }

    /**
     * Only the unregister call is made here; the analytics events are sent straight away, without
     * waiting for the server result that arrives in onApiFavoriteTalentUnregistered.
     */
    override fun onClickFavorite(id: String) {
        mTalentRegistrationPresenter.unregisterFavoriteTalent(id)
        TverLog.sendEvent(
            sendAperiTec = true,
            sendGA4 = false,
            sendCV = false,
            screenName = screenName,
            gaType = TverLog.GAType.EVENT,
            category = "app",
            action = "fav/remove",
            label = "/talents/${id}"
        )
        TverLog.sendTVerTagEvent(
            screen = this,
            category = "app",
            action = "fav/remove",
            label = "/talents/${id}"
        )
    }

    /**
     * The switch state decides the call: true registers and false unregisters notifications for
     * this id, and the matching success callback later syncs the checkbox.
     */
    override fun onClickNotification(isChecked: Boolean, id: String) {
        if (isChecked) {
            // 通知を追加する ロジック追加
            mTalentNotifyRegistrationPresenter.registerFavoriteSeries(id)
        } else {
            // 通知を解除する ロジック追加
            mTalentNotifyRegistrationPresenter.unregisterFavoriteSeries(id)
        }
    }

    inner class ListItemMyPageActorHolder(private val binding: ListItemMyPageSettingActorBinding)
        : RecyclerView.ViewHolder(binding.root) {
        var title: CharSequence?
            get() {
                return binding.name.text
            }
            set(value) {
                binding.name.text = value
            }

        var notifyIconVisible: Boolean
            get() {
                return binding.notificationIcon.visibility == View.VISIBLE
            }
            set(value) {
                binding.notificationIcon.visibility = if (value) View.VISIBLE else View.GONE
            }

        fun setNotifyIcon(notify: Boolean) {
            binding.notificationIcon.setImageResource(if (notify) R.mipmap.ic_32_btn_announce_active else R.mipmap.ic_32_btn_announce_inactive)
        }

        fun setTalentThumbnail(talent: ApiMyPageFavoriteTalentResponseEntity.ApiFavoriteTalentContentsEntity) {
            binding.actorIcon.setTalentThumbnail(talent)
        }

        fun setOnIconClickListener(listener: View.OnClickListener) {
            binding.icon.setOnClickListener(listener)
        }

        /**
         * Needs the enclosing fragment's layoutInflater, which is why the holder is an inner
         * class.
         */
        constructor(parent: ViewGroup): this(ListItemMyPageSettingActorBinding.inflate(layoutInflater, parent, false))
    }

    /**
     * Wraps a fixed list; there are no update methods, so refreshed data arrives as a new adapter
     * instance.
     */
    inner class MyPageRecyclerViewAdapter(private val items: List<ApiMyPageFavoriteTalentResponseEntity.ApiFavoriteTalentContentsEntity>)
        : RecyclerView.Adapter<ListItemMyPageActorHolder>() {


        val isEmpty: Boolean
            get() = items.isEmpty()

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemMyPageActorHolder {
            return ListItemMyPageActorHolder(parent)
        }

        override fun onBindViewHolder(holder: ListItemMyPageActorHolder, position: Int) {
            val fragment = this@MyPageSettingActorFragment
            val entity = items[position]
            holder.title = entity.content.name
            // The notification icon is hidden, but its image is still set from entity.notify, with
            // a null value counting as off.
            holder.notifyIconVisible = false
            holder.setNotifyIcon(entity.notify ?: false)
            holder.setTalentThumbnail(entity)
            holder.setOnIconClickListener { view ->
                Exclusive.normal().tap {
                    // まずは表示してるダイアログを廃棄する
                    fragment.mCurrentPopupWindow?.dismiss()
                    fragment.mCurrentBtmDialog?.dismiss()
                    fragment.mCurrentPopupWindow = null
                    fragment.mCurrentBtmDialog = null

                    // Fragmentを表示する
                    if (fragment.resources.getBoolean(R.bool.is_tablet)) {
                        // タブレットはPopupWindowを表示する
                        fragment.mCurrentPopupWindow = FavoriteSettingPopupWindow(fragment,
                                entity.content.name ?: ""
                            )
                                .id(entity.content.id)
                                .isChecked(entity.notify ?: false)
                        fragment.mCurrentPopupWindow?.showAtBottomOf(view) // ボタンの下に表示する
                    } else {
                        // スマートフォンはBottomSheetを表示する
                        fragment.mCurrentBtmDialog =
                            FavoriteSettingFragment.createInstance(entity.content.name ?: "", entity.content.id, entity.notify ?: false)
                        // The sheet goes into childFragmentManager with no tag, so it is found
                        // again only through mCurrentBtmDialog.
                        fragment.mCurrentBtmDialog?.show(childFragmentManager, null)
                    }
                }
            }
        }
    }

    /**
     * An empty contents list still installs an adapter, but the recycler is hidden and noneLayout
     * is shown instead.
     */
    override fun onApiMyPageFavoriteTalentResponse(response: ApiMyPageFavoriteTalentResponseEntity) {
        val adapter = MyPageRecyclerViewAdapter(response.contents)
        mBinding.actorRecycler.adapter = adapter
        if (adapter.isEmpty) {
            mBinding.actorRecycler.visibility = View.GONE
            mBinding.noneLayout.visibility = View.VISIBLE
        } else {
            mBinding.actorRecycler.visibility = View.VISIBLE
            mBinding.noneLayout.visibility = View.GONE
        }
    }

    /**
     * The error is reported for analysis first and then shown through the base fragment's common
     * error UI.
     */
    override fun onApiMyPageFavoriteTalentError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context)
        showCommonError(error)
    }

    override fun onApiFavoriteTalentRegistered() {
    }

    override fun onApiFavoriteTalentUnregistered() {
        // The UI fields are closed but not set to null here; the next icon tap dismisses and
        // clears them again.
        mCurrentBtmDialog?.dialog?.cancel()
        mCurrentPopupWindow?.dismiss()
        // Refetching makes the removed talent leave the list, since the adapter is rebuilt from
        // the new response.
        mTalentListPresenter.getMyPageFavoriteTalent()
    }

    override fun onApiFavoriteTalentRegistrationError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context)
        showCommonError(error)
    }

    override fun onApiFavoriteTalentNotifyRegistered() {
        // The checked state is set before the UI closes, so the settings UI shows the state the
        // server accepted, e.g. true after a successful register.
        mCurrentBtmDialog?.setNoticeChecked(true)
        mCurrentPopupWindow?.setNoticeChecked(true)
        mCurrentBtmDialog?.dialog?.cancel()
        mCurrentPopupWindow?.dismiss()
        // The refetch brings the row's notify flag up to date, and that flag is what the next tap
        // passes into the settings UI.
        mTalentListPresenter.getMyPageFavoriteTalent()
    }

    override fun onApiFavoriteTalentNotifyUnregistered() {
        // Same order as the register case, with the checked state set to false.
        mCurrentBtmDialog?.setNoticeChecked(false)
        mCurrentPopupWindow?.setNoticeChecked(false)
        mCurrentBtmDialog?.dialog?.cancel()
        mCurrentPopupWindow?.dismiss()
        mTalentListPresenter.getMyPageFavoriteTalent()
    }

    /**
     * Failed notify changes leave the UI open and its checkbox unchanged, because no
     * setNoticeChecked call is made on this path.
     */
    override fun onApiFavoriteTalentNotifyRegistrationError(error: ApiServiceError) {
        error.sendNRErrorAnalysis(context)
        showCommonError(error)
    }
}
