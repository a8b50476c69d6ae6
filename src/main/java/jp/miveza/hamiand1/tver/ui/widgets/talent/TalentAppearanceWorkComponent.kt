/*
 * A list cell for one episode a talent appears in, binding its thumbnail, titles, broadcast and
 * end-of-delivery text, and a watch-later toggle. Tapping the cell logs an event and passes the
 * episode id and version to showEpisodeListener. Tapping the toggle marks a request as in flight,
 * disables the button and asks ApiLaterRegistrationPresenter to add or remove the episode. The
 * presenter calls back into this object, which flips isLater, clears the in-flight flag and
 * redraws the button. A failed request is resent a limited number of times before the error goes
 * to laterRegistrationErrorListener.
 */
package jp.miveza.hamiand1.tver.ui.widgets.talent

import android.view.View
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat

import com.bumptech.glide.load.engine.DiskCacheStrategy

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemTalentAppearanceWorkBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTalentEpisodeResponseEntity
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenterListener
import jp.miveza.hamiand1.tver.ui.widgets.adapter.item.ComponentBinder
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.StringUtil
import jp.renmeto.appsdk.TVerApp

class TalentAppearanceWorkComponent (
    private val index: Int,
    private val content: ApiTalentEpisodeResponseEntity.ContentsEntity,
    private val screenName: String,
    private val laterRegistrationErrorListener: (error: ApiServiceError) -> Unit,
    private val showEpisodeListener: (episodeId: String, version: Int) -> Unit
    ) : ComponentBinder<ListItemTalentAppearanceWorkBinding>(
    R.layout.list_item_talent_appearance_work,
    ListItemTalentAppearanceWorkBinding::class
), ApiLaterRegistrationPresenterListener {

    companion object {
        private const val GET_DATA_RESET_RETRY_COUNT = 0
        private const val GET_DATA_RETRY_COUNT = 1
        private const val GET_DATA_RETRY_MAX_COUNT = 3
    }

    /**
     * Kept from the latest bind so presenter callbacks can redraw the button; null until onBind
     * runs.
     */
    private var mBinding: ListItemTalentAppearanceWorkBinding? = null
    /**
     * True while a request is outstanding; it makes updateLaterStateView show a disabled,
     * half-transparent button.
     */
    private var mLaterRegistering = false
    private var mLaterRegistrationRetryCount = 0
    private val mLaterRegistrationPresenter = ApiLaterRegistrationPresenter()

    /**
     * Starts from the response value and is then tracked locally, changing only when the presenter
     * reports success.
     */
    private var isLater:Boolean = content.isLater
    private fun getEpisodeId(): String = content.content.id
    private fun getVersion(): Int = content.content.version
    private fun getSeriesTitle(): String? = content.content.seriesTitle
    private fun getEpisodeTitle(): String? = content.content.title
    private fun isNhk(): Boolean = content.content.isNHKContent == true

    override fun onBind(binding: ListItemTalentAppearanceWorkBinding) {

        mBinding = binding
        // Registered at bind time, so the presenter's callbacks reach this component only after
        // onBind has run.
        mLaterRegistrationPresenter.setListener(this)


        // サムネイル
        val episodeThumbnailURL = TVerApp.getEpisodeThumbnailURL(getEpisodeId(), getVersion(), TVerApp.ThumbnailSize.SMALL)
        GlideApp.with(binding.root.context)
            .load(episodeThumbnailURL)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .error(R.mipmap.img_episode_noimage)
            .into(binding.thumbnail)

        // シリーズタイトル
        binding.seriesTitle.text = getSeriesTitle()

        // エピソードタイトル
        binding.episodeTitle.text = getEpisodeTitle()

        // 放送日時
        binding.airtime.text = StringUtil.broadcastInfoString(content.content)
        // Hidden when the formatter yields null or empty text, so no blank row remains; the end
        // time below follows the same rule.
        binding.airtime.visibility = if (binding.airtime.text.isNullOrEmpty()) View.GONE else View.VISIBLE

        // 配信終了
        binding.endTime.text = content.content.endAt?.let { DateUtil.getEndAtText(it) }
        binding.endTime.visibility = if (binding.endTime.text.isNullOrEmpty()) View.GONE else View.VISIBLE

        updateLaterStateView()
        binding.seeLater.setOnClickListener {
            val context = it.context

            it.startAnimation(AnimationUtils.loadAnimation(context, R.anim.bounce))

            // The flag is set and the button redrawn before the request is sent, so the button is
            // disabled and further taps are ignored until a callback clears the flag.
            mLaterRegistering = true
            updateLaterStateView()
            runApiLaterRegistrationPresenter()
        }
        binding.seeLater.visibility = if (isNhk()) View.GONE else View.VISIBLE

        // セルタップ時の動作
        binding.talentAppearanceWorkCell.setOnClickListener {
            TVerLog.sendTVerTagEvent(
                screenName,
                "app",
                "click",
                "/0/episode/${index}/${content.type}/${getEpisodeId()}"
            )
            showEpisodeListener.invoke(getEpisodeId(), getVersion())
        }
    }

    /**
     * あとで見る登録のリクエスト実施
     */
    private fun runApiLaterRegistrationPresenter() {
        // The action name is chosen from isLater before the request, and this event is sent again
        // on every retry.
        TVerLog.sendTVerTagEvent(
            screenName,
            "app",
            if (isLater) "later/remove" else "later/add",
            "0/episode/${index}/${content.type}/${getEpisodeId()}"
        )
        if (isLater) {
            mLaterRegistrationPresenter.unregisterEpisode(getEpisodeId())
        } else {
            mLaterRegistrationPresenter.registerEpisode(getEpisodeId())
        }
    }

    /**
     * あとで見る表示の更新
     */
    private fun updateLaterStateView() {

        // Returns without drawing if onBind has not yet supplied a binding.
        val mBinding = this.mBinding ?: return

        if (mLaterRegistering) {
            mBinding.seeLater.isEnabled = false
            mBinding.seeLater.setImageDrawable(
                ContextCompat.getDrawable(
                    mBinding.root.context,
                    R.mipmap.ic_32_btn_pin_inactive
                )
            )
            mBinding.seeLater.alpha = 0.5f
        } else {
            mBinding.seeLater.isEnabled = true
            mBinding.seeLater.setImageDrawable(
                ContextCompat.getDrawable(
                    mBinding.root.context,
                    when (isLater) {
                        true -> R.mipmap.ic_32_btn_pin_active
                        false -> R.mipmap.ic_32_btn_pin_inactive
                    }
                )
            )
            mBinding.seeLater.alpha = 1.0f
        }
    }
    /**
     * Success resets the retry count, so a later tap starts with a full set of retries.
     */
    override fun onApiLaterRegistered() {
        isLater = true
        mLaterRegistering = false
        updateLaterStateView()
        mLaterRegistrationRetryCount = GET_DATA_RESET_RETRY_COUNT
    }

    override fun onApiLaterUnregistered() {
        isLater = false
        mLaterRegistering = false
        updateLaterStateView()
        mLaterRegistrationRetryCount = GET_DATA_RESET_RETRY_COUNT
    }

    /**
     * Retries while the count is below 3: errors seen at counts 0, 1 and 2 each resend the
     * request. The first request plus three retries therefore give four attempts before the button
     * is re-enabled and the error is reported, after which the count is reset to 0.
     */
    override fun onApiLaterRegistrationError(error:ApiServiceError) {
        if (mLaterRegistrationRetryCount < GET_DATA_RETRY_MAX_COUNT) {
            runApiLaterRegistrationPresenter()
            mLaterRegistrationRetryCount++
        } else {
            mLaterRegistering = false
            updateLaterStateView()
            laterRegistrationErrorListener.invoke(error)
            mLaterRegistrationRetryCount = GET_DATA_RESET_RETRY_COUNT
        }
    }

}
