/*
 * Shows one talent's episodes as a vertical list and lets the user open an episode or toggle its
 * see-later pin. The fragment fetches the list through ApiTalentEpisodePresenter only once the SDK
 * is initialised, either straight away in onCreateView or when SdkInitFinishedEvent arrives,
 * retries failed fetches, and hands each response to a new inner adapter. Each row holder owns its
 * own ApiLaterRegistrationPresenter, and tap results are written to the adapter's laterStates map
 * so a recycled holder shows the latest state when rebound. Errors that outlast the retries, from
 * either presenter, go through showIsErrorScreen, which shows the common error at most once per
 * fragment instance.
 */
package jp.miveza.hamiand1.tver.ui.fragments.talent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.CompositeDisposable

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentTalentAppearanceWorkBinding
import jp.miveza.hamiand1.databinding.ListItemTalentAppearanceWorkBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTalentEpisodeResponseEntity
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenterListener
import jp.miveza.hamiand1.tver.presenters.api.ApiTalentEpisodePresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiTalentEpisodePresenterListener
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.StringUtil
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

/**
 * Fragment that lists a talent's episodes; it acts as the listener of its episode presenter and
 * logs events under a screen name built from the talent ID.
 */
@AndroidEntryPoint
class TalentAppearanceWorkFragment : Hilt_TalentAppearanceWorkFragment(),
    ApiTalentEpisodePresenterListener {

    companion object {
        /**
         * Argument key shared by createInstance and the talentId reader, so both must use this
         * constant.
         */
        private const val TALENT_ID: String = "talentId"

        /**
         * Builds the fragment with the talent ID in its arguments rather than a constructor
         * parameter, since Android restores arguments when it recreates the fragment.
         */
        fun createInstance(talentId: String): TalentAppearanceWorkFragment {
            val fragment = TalentAppearanceWorkFragment()
            Timber.d("createInstance id=$talentId")
            val bundle = Bundle()
            bundle.putString(TALENT_ID, talentId)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Tag passed with every error report from both the list fetch and the see-later calls.
         */
        private const val TAG: String = "TalentAppearanceWorkFragment"
        /**
         * Retry limit shared by the list fetch and every row's see-later request; with 3 a call is
         * attempted up to four times before the error is shown.
         */
        private const val GET_DATA_RETRY_MAX_COUNT = 3
    }

    /**
     * Screen name sent with every analytics event from this screen, including row taps and
     * see-later toggles.
     */
    override val screenName: String
        get() = "/talents/$talentId/episodes"

    private lateinit var mBinding: FragmentTalentAppearanceWorkBinding
    /**
     * Read on first use and then fixed; falls back to an empty string when the arguments or the
     * key are missing, so it is never null.
     */
    private val talentId by lazy {
        arguments?.getString(TALENT_ID, "") ?: ""
    }

    /**
     * Created with the fragment, so it outlives each view; its listener is attached per view in
     * onCreateView and cleared in onDestroyView.
     */
    private val mApiTalentEpisodePresenter = ApiTalentEpisodePresenter()

    /**
     * Counts retries of the list fetch; reset on success and after giving up so every new failure
     * streak gets the full three retries.
     */
    private var mApiTalentEpisodeRetryCount = 0
    private val mDisposables = CompositeDisposable()

    /**
     * Set once the common error has been shown; nothing in this file clears it, so later failures
     * stay silent for this instance.
     */
    private var isShowErrorScreen = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentTalentAppearanceWorkBinding.inflate(inflater, container, false)
        // Attached again on every view creation because onDestroyView detaches it.
        mApiTalentEpisodePresenter.setListener(this)

        mBinding.toolBar.setOnToolBarClickListener(object : CustomToolBar.OnClickBackIconListener {
            override fun onClickLeftIcon() {
                backPressed()
            }
        })

        // Vertical list; the adapter is only set once a response arrives, so the list stays empty
        // until then.
        mBinding.detailRecycler.layoutManager = LinearLayoutManager(context)

        // The fetch depends on the SDK, so before initialisation nothing is requested here and the
        // event subscription below triggers the fetch instead.
        if (TVerApplication.isInitSdk()) {
            mApiTalentEpisodePresenter.getTalentEpisode(talentId)
        }

        // The subscription is held in mDisposables so that onDestroyView stops it along with the
        // view.
        mDisposables.add(EventBus.subscribe(SdkInitFinishedEvent::class.java) {
            mApiTalentEpisodePresenter.getTalentEpisode(talentId) // SDKの初期化完了時に再度データを取得
        })

        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with setListener(this) in onCreateView; the callbacks write to mBinding, which
        // belongs to a single view, so the listener is tied to the view's lifetime.
        mApiTalentEpisodePresenter.setListener(null)
        mBinding.toolBar.setOnToolBarClickListener(null)
        mBinding.toolBar.release()
        // clear rather than dispose, because a cleared CompositeDisposable still accepts new
        // subscriptions when the view is created again.
        mDisposables.clear()
    }

    // API
    override fun onApiTalentEpisodeResponse(response: ApiTalentEpisodeResponseEntity) {
        Timber.d("onApiTalentEpisodeResponse: $response")
        // Reset on success so a later failure starts a fresh set of retries.
        mApiTalentEpisodeRetryCount = 0
        // A new adapter per response also starts a new laterStates map, so see-later results from
        // the previous list are dropped.
        mBinding.detailRecycler.adapter = TalentAppearanceWorkAdapter(response.contents)
    }

    override fun onApiTalentEpisodeError(error: ApiServiceError) {
        // Reported on every failure, including the ones that are retried.
        error.sendNRErrorAnalysis(context, TAG)
        // Trace: the first failure retries with count 0 then sets 1, the second sets 2, the third
        // sets 3, and the fourth finds 3 and shows the error.
        if (mApiTalentEpisodeRetryCount < GET_DATA_RETRY_MAX_COUNT) {
            mApiTalentEpisodePresenter.getTalentEpisode(talentId)
            mApiTalentEpisodeRetryCount++
        } else {
            showIsErrorScreen(error)
            mApiTalentEpisodeRetryCount = 0
        }
    }

    /**
     * API呼び出しで初回エラーレスポンスを受け取った時
     * @param error レスポンスのエラー
     */
    private fun handleErrorResponseIfFirstError(error: ApiServiceError) {

        showCommonError(error)
    }

    /**
     * Used by both the list fetch and every row's see-later calls, so whichever gives up first
     * shows the only error this fragment displays.
     */
    private fun showIsErrorScreen(error: ApiServiceError) {
        if (!isShowErrorScreen) {
            isShowErrorScreen = true
            handleErrorResponseIfFirstError(error)
        }
    }


    /**
     * requireContext throws if the fragment is detached, which the row click cannot reach while
     * the list is on screen.
     */
    private fun showEpisode(episodeId: String, version: Int) {
        val context = requireContext()
        startActivity(
            VideoActivity.createEpisodeIntent(
                context,
                episodeId,
                version
            )
        )
        // Replaces the default transition so the player slides up from the bottom while this
        // screen fades out.
        activity?.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
    }

    /**
     * Inner class so rows can reach the fragment's screenName, showEpisode, showIsErrorScreen and
     * layoutInflater.
     */
    private inner class TalentAppearanceWorkAdapter(private val items: List<ApiTalentEpisodeResponseEntity.ContentsEntity>) :
        RecyclerView.Adapter<TalentAppearanceWorkAdapter.ViewHolder>() {

        /**
         * See-later results from this session, keyed by episode ID; they take priority over the
         * isLater value in the response when a row is bound.
         */
        private val laterStates = mutableMapOf<String, Boolean>()

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent)
        }

        /**
         * Binds one row; the text and visibility calls below set every field each time so nothing
         * stale remains from the item a recycled holder showed before.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            // View holders are recycled, so the later state is reloaded on every bind, from the
            // last registration result for the item or else from the item itself.
            holder.updateContent(items[position])

            val content = items[position].content

            // サムネイルセット処理
            holder.setThumbnail(
                TVerApp.getEpisodeThumbnailURL(
                    content.id,
                    content.version,
                    TVerApp.ThumbnailSize.SMALL
                )
            )
            holder.setSeriesTitle(content.seriesTitle)
            holder.setEpisodeTitle(content.title)
            // Visibility is decided by reading the text back from the view, so an empty or null
            // broadcast string hides the airtime line.
            holder.setAirtime(StringUtil.broadcastInfoString(content))
            val airtime = holder.getAirtime()
            holder.setAirtimeVisible(!(airtime == null || airtime.isEmpty()))
            // A null endAt sets null text, which the next check turns into a hidden end-time line.
            holder.setEndTime(if (content.endAt != null) DateUtil.getEndAtText(content.endAt!!) else null)
            val endTime = holder.getEndTime()
            holder.setEndTimeVisible(!(endTime == null || endTime.isEmpty()))
            // Only rows explicitly marked as NHK content hide the button; a null flag keeps it
            // visible.
            holder.setSeeLaterVisible(content.isNHKContent != true)


            // position is captured at bind time and used in the event label, so for the third row
            // the label starts with /0/episode/2/ followed by the item type and content ID.
            holder.setOnClickListener {
                TVerLog.sendEvent(
                    useGA = true,
                    useAdjust = false,
                    screenName = screenName,
                    gaType = TVerLog.GAType.EVENT,
                    category = "app",
                    action = "click",
                    label = "/0/episode/$position/${items[position].type}/${content.id}"
                )
                showEpisode(content.id, content.version)
            }
        }

        /**
         * 一覧セル
         */
        inner class ViewHolder
            (val binding: ListItemTalentAppearanceWorkBinding) :
            RecyclerView.ViewHolder(binding.root),
            ApiLaterRegistrationPresenterListener {

            // 共通あとで見る関連
            private var isLater = false
            // True while a register or unregister call, including its retries, is in flight; it
            // keeps the button disabled and dimmed.
            private var laterRegistering = false
            // Retries of the current see-later call; reset after success and after giving up.
            private var laterRegistrationRetryCount = 0
            // Episode the current see-later call targets; set on tap and used by retries and by
            // the callbacks to update laterStates.
            private var laterEpisodeId = ""

            // One presenter per holder, so requests from different rows run independently.
            private val mLaterRegistrationPresenter = ApiLaterRegistrationPresenter()

            // region getter/setter
            fun getSeriesTitle(): CharSequence? {
                return binding.seriesTitle.text
            }

            fun setSeriesTitle(text: CharSequence?) {
                binding.seriesTitle.text = text
            }

            fun getEpisodeTitle(): CharSequence? {
                return binding.episodeTitle.text
            }

            fun setEpisodeTitle(text: CharSequence?) {
                binding.episodeTitle.text = text
            }

            fun getAirtime(): CharSequence? {
                return binding.airtime.text
            }

            fun setAirtime(text: CharSequence?) {
                binding.airtime.text = text
            }

            fun getEndTime(): CharSequence? {
                return binding.endTime.text
            }

            fun setEndTime(text: CharSequence?) {
                binding.endTime.text = text
            }

            fun getAirtimeVisible(): Boolean {
                return binding.airtime.visibility == View.VISIBLE
            }

            fun setAirtimeVisible(visible: Boolean) {
                binding.airtime.visibility = if (visible) View.VISIBLE else View.GONE
            }

            fun getEndTimeVisible(): Boolean {
                return binding.endTime.visibility == View.VISIBLE
            }

            fun setEndTimeVisible(visible: Boolean) {
                binding.endTime.visibility = if (visible) View.VISIBLE else View.GONE
            }

            fun getSeeLaterVisible(): Boolean {
                return binding.seeLater.visibility == View.VISIBLE
            }

            fun setSeeLaterVisible(visible: Boolean) {
                binding.seeLater.visibility = if (visible) View.VISIBLE else View.GONE
            }
            // endregion

            constructor(parent: ViewGroup) : this(
                ListItemTalentAppearanceWorkBinding.inflate(
                    layoutInflater, parent, false
                )
            )

            // The listener and click handler are set once per holder; the item is looked up on
            // each tap through adapterPosition, so recycling does not need to reset them.
            init {
                mLaterRegistrationPresenter.setListener(this)
                binding.seeLater.setOnClickListener { v ->
                    val position = adapterPosition
                    // NO_POSITION happens while the row is being removed or laid out, so the tap
                    // is ignored rather than indexing the list.
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    laterEpisodeId = items[position].content.id
                    v.startAnimation(AnimationUtils.loadAnimation(v.context, R.anim.bounce))
                    // Set before the call so the button is disabled and dimmed at once, which
                    // stops repeated taps from sending overlapping requests.
                    laterRegistering = true
                    updateLaterStateView()
                    runApiLaterRegistrationPresenter()
                }
            }

            // API
            override fun onApiLaterRegistered() {
                // The result goes into laterStates before the view update, so any holder later
                // bound to this episode shows it as pinned.
                laterStates[laterEpisodeId] = true
                isLater = true
                laterRegistering = false
                updateLaterStateView()
                laterRegistrationRetryCount = 0
            }

            // API
            override fun onApiLaterUnregistered() {
                laterStates[laterEpisodeId] = false
                isLater = false
                laterRegistering = false
                updateLaterStateView()
                laterRegistrationRetryCount = 0
            }

            // API
            override fun onApiLaterRegistrationError(error: ApiServiceError) {
                // Reported on every failure, including the ones that are retried.
                error.sendNRErrorAnalysis(context, TAG)
                // Same pattern as the list fetch: up to three retries, then the button is
                // re-enabled with its previous state and the fragment-wide error is shown once.
                if (laterRegistrationRetryCount < GET_DATA_RETRY_MAX_COUNT) {
                    runApiLaterRegistrationPresenter()
                    laterRegistrationRetryCount++
                } else {
                    laterRegistering = false
                    updateLaterStateView()
                    showIsErrorScreen(error)

                    laterRegistrationRetryCount = 0
                }
            }

            /**
             * 共通あとで見る登録処理
             *
             */
            private fun runApiLaterRegistrationPresenter() {
                // The ID is the one taken when the button was tapped, so retries act on that item
                // even if the holder has since been rebound.
                val id: String = laterEpisodeId
                // The action is chosen from isLater before the call, so the event always names the
                // toggle being attempted.
                TVerLog.sendEvent(
                    useGA = true,
                    useAdjust = false,
                    screenName = screenName,
                    gaType = TVerLog.GAType.EVENT,
                    category = "app",
                    action = if (isLater) "later/remove" else "later/add",
                    label = "/episode/$id"
                )
                // Toggles: a pinned episode is unregistered and an unpinned one registered; on a
                // retry isLater has not changed, so the same direction is sent again.
                if (isLater) {
                    mLaterRegistrationPresenter.unregisterEpisode(id)
                } else {
                    mLaterRegistrationPresenter.registerEpisode(id)
                }
            }


            /**
             * あとで見るの機制を更新する
             *
             */
            private fun updateLaterStateView() {
                // While a call is in flight the button always shows the inactive icon at half
                // opacity, whatever the current state.
                if (laterRegistering) {
                    binding.seeLater.isEnabled = false
                    binding.seeLater.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.mipmap.ic_32_btn_pin_inactive
                        )
                    )
                    binding.seeLater.alpha = 0.5f
                } else {
                    // Once idle, the icon follows isLater and full opacity and clicks are
                    // restored.
                    binding.seeLater.isEnabled = true
                    binding.seeLater.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            when (isLater) {
                                true -> R.mipmap.ic_32_btn_pin_active
                                false -> R.mipmap.ic_32_btn_pin_inactive
                            }
                        )
                    )
                    binding.seeLater.alpha = 1.0f
                }
            }

            fun updateContent(content: ApiTalentEpisodeResponseEntity.ContentsEntity) {
                // A result from this session wins over the response value, so an episode that
                // arrived unpinned and was then pinned shows as pinned after rebinding.
                isLater = laterStates[content.content.id] ?: content.isLater
                updateLaterStateView()
            }

            // Memory and disk caching are both off, so the thumbnail is loaded again on every
            // bind; if loading fails the no-image placeholder is shown.
            fun setThumbnail(url: String) {
                GlideApp.with(binding.root.context)
                    .load(url)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.mipmap.img_episode_noimage)
                    .into(binding.thumbnail)
            }

            // Attached to the whole cell, while the see-later button keeps its own click handler
            // from init.
            fun setOnClickListener(listener: View.OnClickListener) {
                binding.talentAppearanceWorkCell.setOnClickListener(listener)
            }
        }
    }

}
