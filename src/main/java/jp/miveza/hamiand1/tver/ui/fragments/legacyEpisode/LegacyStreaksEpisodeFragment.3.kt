/*
 * Hosts an episode screen whose video plays through a player proxy held by the view model, and
 * turns user clicks into analytics events followed by navigation or event-bus messages. Lifecycle
 * hooks share state in a fixed order: onStop stores the playback position, then onDestroyView
 * sends a stop audience log from it and detaches touch and layout listeners. Cast session
 * callbacks are forwarded to the player proxy, and the player fragment in the video container is
 * swapped by removing any existing one before adding the new one.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentStreaksEpisodeBinding
import jp.miveza.hamiand1.tver.chromecast.ChromeCastManager
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.TransitionToTalentEvent
import jp.miveza.hamiand1.tver.core.common.ui.extension.popEntryPoint
import jp.miveza.hamiand1.tver.core.common.ui.extension.popQueryParams
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentAndTypeEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.BaseTalentEntity
import jp.miveza.hamiand1.tver.eventbus.event.CloseAllModalEvent
import jp.miveza.hamiand1.tver.eventbus.event.CloseSpecialFeatureDetailEvent
import jp.miveza.hamiand1.tver.ui.fragments.common.PlayerSpeedSettingFragment
import jp.miveza.hamiand1.tver.ui.fragments.episode.BaseInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.episode.ResumePlaybackFragment
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveInformationModal
import jp.miveza.hamiand1.tver.ui.fragments.root.QuestionnaireDialogFragment
import jp.miveza.hamiand1.tver.ui.fragments.root.TagQuestionDialogFragment
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.episode.EpisodeMainRecyclerAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesSeasonsTabAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.series.SeriesTalentsAdapter
import jp.callevex.tverplayer.ui.player.PlayerFragment
import jp.callevex.tverplayer.ui.player.PlayerProxy
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LegacyStreaksEpisodeFragment : Hilt_LegacyStreaksEpisodeFragment(),
    ResumePlaybackFragment.Callback,
    INeedBackKeyView,
    EpisodeMainRecyclerAdapter.OnClickItemListener,
    SeriesSeasonsTabAdapter.OnSelectSeasonListener,
    SeriesTalentsAdapter.OnTalentSelectedListener,
    BaseInformationModal.ModalEventListener,
    EpisodeInformationModal.OnClickItemListener,
    EpisodeInformationModal.OnErrorRequestingListener,
    LiveInformationModal.OnClickItemListener,
    LiveInformationModal.OnErrorRequestingListener,
    ChromeCastManager.CastSessionListener,
    QuestionnaireDialogFragment.Callback,
    TagQuestionDialogFragment.Callback,
    PlayerSpeedSettingFragment.Callback {

    /**
     * Weak references to views given touch listeners; onDestroyView clears the listeners on views
     * still reachable and skips any already collected.
     */
    private var gestureViews: List<WeakReference<View>>? = null
    /**
     * Stored in onStop and read by sendStopLog from onDestroyView; it stays null when the player
     * proxy is absent, and then no stop log is sent.
     */
    private var savedPlaybackPosition: Long? = null

    private var videoObserver: ViewTreeObserver? = null
    /**
     * Kept in a field so onDestroyView can remove the exact instance registered on videoObserver.
     */
    private val videoGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
    }

    /**
     * Cleared rather than disposed in onDestroyView, so the container can still accept
     * subscriptions if the view is created again.
     */
    private val mDisposables = CompositeDisposable()
    /**
     * onDestroyView reads root, so this must be assigned by then, or an
     * UninitializedPropertyAccessException is thrown.
     */
    internal lateinit var mBinding: FragmentStreaksEpisodeBinding

    /**
     * onStop runs before onDestroyView, so the position saved here is ready when the stop log is
     * sent.
     */
    override fun onStop() {
        super.onStop()

        // 停止時にエピソード再生位置を保存
        savedPlaybackPosition = viewModel.playerProxy?.position()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mDisposables.clear()
        // This must come after onStop has stored the position, or sendStopLog finds null and sends
        // nothing.
        sendStopLog()

        // ジェスチャクリアとリスナー削除
        if (gestureViews != null) {
            for (entry in gestureViews!!) {
                val view = entry.get()
                if (view != null) {
                    view.setOnTouchListener(null)
                }
            }
        }

        // Removal is attempted only on a live observer, because calling it on a dead
        // ViewTreeObserver throws IllegalStateException.
        if (videoObserver != null && videoObserver!!.isAlive) {
            videoObserver!!.removeOnGlobalLayoutListener(videoGlobalLayoutListener)
        }
        videoObserver = null
        mBinding.root.setOnClickListener(null)
    }

    override fun sendScreenViewLogOnResume() {
        val entryPoint = popEntryPoint()
        var queryParams = popQueryParams()
        // A null query string adds nothing to the screen name, and "a=1" becomes "?a=1"; a null
        // entry point is sent as "".
        if (queryParams == null) {
            queryParams = ""
        } else {
            queryParams = "?$queryParams"
        }
        TVerLog.sendTVerTagView(screenName + queryParams, null, entryPoint ?: "")
    }

    /**
     * With position 3 and talent ID "t1", both events carry "/0/episode/<episodeID>/3/talent/t1".
     */
    override fun onTalentSelected(position: Int, talent: BaseTalentEntity) {
        val talentID = talent.getContent().getId()
        TVerLog.sendEvent(
            true,
            false,
            screenName,
            TVerLog.GAType.EVENT,
            "app",
            "click",
            "/0/episode/" + episodeID + "/" + position + "/talent/" + talentID
        )
        sendTVerTagEvent(
            "app",
            "click",
            "/0/episode/" + episodeID + "/" + position + "/talent/" + talentID
        )


        // すべてのModalを閉じる
        EventBus.publish(CloseAllModalEvent())
        // All modals and the special feature detail are closed before the talent transition is
        // published, so the talent screen is not left behind them.
        EventBus.publish(CloseSpecialFeatureDetailEvent())
        EventBus.publish(TransitionToTalentEvent(talentID))
    }

    override fun onClickRecommend(
        position: Int,
        index: Int,
        content: ApiContentAndTypeEntity
    ) {
        TVerLog.sendEvent(
            true,
            false,
            screenName,
            TVerLog.GAType.EVENT,
            "app",
            "click",
            "/4/recommends/" + index + "/" + content.getType() + "/" + content.getContent().getId()
        )
        sendTVerTagEvent(
            "app",
            "click",
            "/4/recommends/" + index + "/" + content.getType() + "/" + content.getContent().getId()
        )

        goToContentScreen(content)
    }

    /**
     * Only the tag event is sent here, with no GA event as the other click handlers send.
     */
    override fun onClickSeriesTop(position: Int, seriesID: String, version: Int) {
        sendTVerTagEvent(
            "app",
            "click", "/2/series/$seriesID"
        )
        goToSeriesFragment(seriesID, version)
    }

    /**
     * Launched in lifecycleScope, so the call is cancelled if the fragment's lifecycle is
     * destroyed first; a null proxy makes it a no-op.
     */
    override fun onCastSessionStarted() {
        lifecycleScope.launch {
            viewModel.playerProxy?.onCastSessionStarted()
        }
    }

    override fun onCastSessionEnding(episodeId: String, resumeTime: Int) {
        lifecycleScope.launch {
            viewModel.playerProxy?.onCastSessionEnding(episodeId, resumeTime)
        }
    }

    private fun sendStopLog() {
        val playerProxy: PlayerProxy? = viewModel.playerProxy
        val savedPlaybackPosition = savedPlaybackPosition
        if (playerProxy != null && savedPlaybackPosition != null) {
            // Converts milliseconds to whole seconds by truncation: 125999 becomes 125.
            val currentPosition = savedPlaybackPosition / 1000
            // The stop audience log is skipped entirely when isNhk() returns true.
            if (!isNhk()) {
                val speed = playerProxy.rate
                viewModel.sendAudienceLog("stop", currentPosition.toString(), speed.toString())
            }
        }
    }

    /**
     * The remove transaction is committed before the add, so the container ends up holding only
     * the new fragment.
     */
    private fun addStreaksPlayerFragment(fragment: Fragment) {
        removeStreaksPlayerFragmentIfExist()
        activity?.supportFragmentManager?.beginTransaction()?.add(R.id.video, fragment)?.commit()
    }

    /**
     * Only a PlayerFragment in the video container is removed; a fragment of another type stays,
     * and nothing happens without an activity.
     */
    private fun removeStreaksPlayerFragmentIfExist() {
        activity?.supportFragmentManager?.findFragmentById(R.id.video)
            ?.let { it as? PlayerFragment }.let {
            if (it != null) {
                activity?.supportFragmentManager?.beginTransaction()?.remove(it)?.commit()
            }
        }
    }
}
