/*
 * Settings screen where the user picks a gender from a three-row list (male, female, other) and
 * sends it through the TVer SDK. Two pieces of state are kept in step: mGenderTypeNumber is the
 * SDK code to send, and selectPosition is the checked row. The row tap handler updates both, and
 * the toolbar complete button is enabled only while a row is checked. Pressing complete validates
 * the code, shows loading and calls TVer.updateGender. The result comes back through the presenter
 * listener callbacks, which are wired up once the SDK is initialized, either right away or on
 * SdkInitFinishedEvent.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.CompositeDisposable

import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.co.renmeto.sdk.data.TVerSDKProfile
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentSettingUserGenderBinding
import jp.miveza.hamiand1.databinding.ListItemCheckableSelectionBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.ProfileUpdateEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.domainModel.LoginServiceError
import jp.miveza.hamiand1.tver.presenters.sdk.LoginSdkProfilePresenter
import jp.miveza.hamiand1.tver.presenters.sdk.LoginSdkProfilePresenterListener
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar

import timber.log.Timber

@AndroidEntryPoint
class SettingUserGenderFragment : Hilt_SettingUserGenderFragment(), CustomToolBar.OnClickIconListener, LoginSdkProfilePresenterListener {

    /**
     * When gender is null, no arguments bundle is set, so mGenderTypeNumber stays 0 and no row
     * starts checked.
     */
    companion object {
        private const val GENDER_TYPE = "GENDER_TYPE"
        fun createInstance(gender: Int?) = SettingUserGenderFragment().apply {
            gender?.let {
                arguments = Bundle().apply {
                    putInt(GENDER_TYPE, it)
                }
            }
        }
    }

    override val screenName = "/config/account/gender"

    lateinit var mBinding: FragmentSettingUserGenderBinding
    private val mPresenter = LoginSdkProfilePresenter()
    private val mDisposable = CompositeDisposable()
    /**
     * The SDK gender code sent on complete. It is 0 until an argument or a row tap sets it to a
     * GenderType value.
     */
    private var mGenderTypeNumber: Int = 0
    private var recyclerView: RecyclerView? = null
    /**
     * The index (0 to 2) of the checked row, or null when none is checked. It drives both the
     * check icons and the complete button.
     */
    private var selectPosition: Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentSettingUserGenderBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.setListener(this)
        // If the SDK is already initialized, the presenter is wired now. Otherwise the
        // SdkInitFinishedEvent subscription below does it later.
        if (TVerApplication.isInitSdk()) {
            initSdkAfterProcess()
        }
        mBinding.toolBar.setOnToolBarClickListener(this)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent.
            mGenderTypeNumber = it.getInt(GENDER_TYPE)
        }
        setLoginSdkLoadingView(mBinding.loginSdkLoading)
        // Maps the code to its row, so an argument of 2 (FEMALE) checks row 1. Any other value,
        // such as 0, leaves selectPosition as it was, which is null when the view is first
        // created.
        selectPosition = when (mGenderTypeNumber) {
            GenderType.MALE.int -> {
                0
            }

            GenderType.FEMALE.int -> {
                1
            }

            GenderType.OTHER.int -> {
                2
            }

            else -> {
                selectPosition
            }
        }
        // This must run after selectPosition is set, because binding reads it to draw the check
        // icon.
        setSettingGenderRecyclerView()
        updateCompleteBtnState()
        // The subscription goes into mDisposable, which is cleared in onDestroyView.
        mDisposable.add(EventBus.subscribe(SdkInitFinishedEvent::class.java) {
            initSdkAfterProcess()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the listener and clearing the subscriptions stops presenter and event
        // callbacks from reaching this fragment once its view is gone.
        mPresenter.setListener(null)
        mBinding.toolBar.setOnToolBarClickListener(null)
        mBinding.toolBar.release()
        // clear() rather than dispose() keeps the CompositeDisposable usable, so the next
        // onViewCreated can add to it again.
        mDisposable.clear()
    }

    private fun setSettingGenderRecyclerView() {
        // A new adapter is made for each view. recyclerView is kept so the row tap handler can
        // call notifyItemChanged.
        mBinding.settingTopRecycler.adapter = SettingGenderRecyclerAdapter()
        recyclerView = mBinding.settingTopRecycler
    }

    override fun onClickCastIcon() = Unit
    override fun onClickSettingIcon() = Unit
    override fun onClickNotificationIcon() = Unit

    override fun onClickCloseIcon() = Unit

    override fun onClickLeftIcon() {
        backPressed()
    }

    override fun onClickCompleteBtn() {
        // If validation fails, nothing happens: no loading indicator and no request. The listener
        // is set again just before the request so this fragment receives the result.
        if (TVer.Validations.gender(mGenderTypeNumber)) {
            showLoading()
            mPresenter.setListener(this)
            TVer.updateGender(mGenderTypeNumber)
        }
    }

    /**
     * On success the updated profile is broadcast as a ProfileUpdateEvent to other subscribers,
     * and then the screen closes.
     */
    override fun onLoginSdkProfileResponse(tVerSDKProfile: TVerSDKProfile) {
        hideLoading()
        Timber.d("onLoginSdkProfileResponse $tVerSDKProfile")
        EventBus.publish(ProfileUpdateEvent(tVerSDKProfile))
        backPressed()
    }

    /**
     * On error the failure is reported and a common error is shown, while the screen stays open so
     * the user can try again.
     */
    override fun onLoginSdkProfileError(tverSDKError: TVerSDKError) {
        LoginServiceError(tverSDKError).sendNRErrorAnalysis(context)
        hideLoading()
        Timber.d("onLoginSdkProfileError $tverSDKError")
        showCommonError(tverSDKError)
    }

    /**
     * Asks the presenter to start passing profile responses and errors to the listener. It is
     * called only once the SDK reports it is initialized.
     */
    private fun initSdkAfterProcess() {
        mPresenter.getProfileResponse()
        mPresenter.getErrorProfile()
    }

    private fun updateCompleteBtnState() {
        mBinding.toolBar.setCompleteBtnEnabled(selectPosition != null)
    }

    /**
     * divider defaults to true, and only the last row turns it off.
     */
    private data class ListItemContent(val title: String, val divider: Boolean = true)

    inner class SettingGenderRecyclerAdapter : RecyclerView.Adapter<SettingGenderRecyclerAdapter.ListItemSettingGenderHolder>() {
        /**
         * The list order defines the row indexes used in onViewCreated and in the tap handler: 0
         * is male, 1 is female, 2 is other.
         */
        private val items = listOf(
            ListItemContent(getString(R.string.male)),
            ListItemContent(getString(R.string.female)),
            ListItemContent(getString(R.string.other), divider = false)
        )

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemSettingGenderHolder {
            return ListItemSettingGenderHolder(parent)
        }

        override fun onBindViewHolder(holder: ListItemSettingGenderHolder, position: Int) {
            val item = items[position]
            holder.title = item.title
            holder.bottomDividerVisible = item.divider
            // Only the row equal to selectPosition shows its check icon, and a null value checks
            // none.
            holder.check = position == selectPosition
        }

        inner class ListItemSettingGenderHolder(private val binding: ListItemCheckableSelectionBinding) :
            RecyclerView.ViewHolder(binding.root) {
            init {
                binding.root.setOnClickListener {
                    val position = adapterPosition
                    // Converts the tapped row to a code, so row 2 gives 9 (OTHER). An index
                    // outside 0 to 2 keeps the previous code.
                    mGenderTypeNumber = when (position) {
                        0 -> {
                            GenderType.MALE.int
                        }

                        1 -> {
                            GenderType.FEMALE.int
                        }

                        2 -> {
                            GenderType.OTHER.int
                        }

                        else -> {
                            mGenderTypeNumber
                        }
                    }
                    // 選択中のアイテムの位置がnullか別のアイテムなら
                    if (selectPosition != position) {
                        // nullじゃないなら選択を解除する
                        selectPosition?.also {
                            recyclerView?.adapter?.notifyItemChanged(it)
                        }
                        // 選択したアイテムを選択状態に
                        recyclerView?.adapter?.notifyItemChanged(position)
                        // 選択位置の情報の更新
                        selectPosition = position
                    }
                    // Runs on every tap, including a tap on the row that is already checked.
                    updateCompleteBtnState()
                }
            }

            /**
             * Inflates with the fragment's layoutInflater and does not attach to parent, since the
             * RecyclerView adds the item view itself.
             */
            constructor(parent: ViewGroup) : this(ListItemCheckableSelectionBinding.inflate(layoutInflater, parent, false))

            var title: CharSequence
                get() = binding.title.text
                set(value) {
                    binding.title.text = value
                }

            var bottomDividerVisible: Boolean
                get() = binding.bottomDivider.visibility == View.VISIBLE
                set(visible) {
                    // GONE rather than INVISIBLE, so a hidden divider takes no space.
                    binding.bottomDivider.visibility = if (visible) View.VISIBLE else View.GONE
                }

            var check: Boolean
                get() = binding.checkIcon.visibility == View.VISIBLE
                set(enabled) {
                    binding.checkIcon.visibility = if (enabled) View.VISIBLE else View.GONE
                }
        }
    }

    /**
     * The int values are the codes passed to TVer.updateGender. Rows 0 to 2 map to these constants
     * in declaration order, both when a row is tapped and when a row is preselected.
     */
    enum class GenderType(val int: Int) {
        MALE(1),
        FEMALE(2),
        OTHER(9),
    }
}
