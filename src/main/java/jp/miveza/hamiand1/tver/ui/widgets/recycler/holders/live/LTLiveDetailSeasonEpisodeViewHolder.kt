/*
 * Binds one episode row in a landscape-tablet live detail list. It sets titles, air and end times
 * and the thumbnail, and drives two buttons: see-later and alarm. A see-later click sends a
 * register or unregister request through this holder's own presenter and shows the pin dimmed and
 * disabled until one of the three presenter callbacks ends it. The alarm button and icon go
 * through LocalNotificationHelper. The two EventBus subscriptions return Disposables that the
 * caller holds; they keep both buttons in step with changes made elsewhere to the episode with the
 * same id.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.live

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.reactivex.disposables.Disposable
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.LandscapeTabletListItemLiveDetailSeasonEpisodeBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeasonEpisodesResponseEntity
import jp.miveza.hamiand1.tver.eventbus.bus.EventBus
import jp.miveza.hamiand1.tver.eventbus.event.ChangeAlarmRegistrationEvent
import jp.miveza.hamiand1.tver.eventbus.event.LaterRegistrationChangedEvent
import jp.miveza.hamiand1.tver.localNotification.LocalNotificationStatus
import jp.miveza.hamiand1.tver.logEvent.TverLog
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiLaterRegistrationPresenterListener
import jp.miveza.hamiand1.tver.ui.fragments.IHasScreenName
import jp.miveza.hamiand1.tver.ui.widgets.LocalNotificationHelper
import jp.miveza.hamiand1.tver.util.Exclusive

/**
 * ライブ詳細画面用のシーズン/エピソード情報を表示するViewHolder
 */
class LTLiveDetailSeasonEpisodeViewHolder(
  private val binding: LandscapeTabletListItemLiveDetailSeasonEpisodeBinding,
  hasScreenName: IHasScreenName
) : RecyclerView.ViewHolder(binding.root), ApiLaterRegistrationPresenterListener {
  /**
   * Inflates with attachToRoot false, since RecyclerView adds the item view to the parent itself.
   */
  constructor(parent: ViewGroup, hasScreenName: IHasScreenName)
      : this(
    LandscapeTabletListItemLiveDetailSeasonEpisodeBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    ),
    hasScreenName
  )

  /**
   * The layout resource id doubles as the view type, so it differs from the type of any holder
   * keyed by another layout.
   */
  companion object {
    @JvmField
    val VIEW_TYPE = R.layout.landscape_tablet_list_item_live_detail_season_episode
  }

  var seriesTitle: CharSequence?
    get() = binding.seriesTitle.text
    set(value) = binding.seriesTitle.setText(value)

  var episodeTitle: CharSequence?
    get() = binding.episodeTitle.text
    set(value) = binding.episodeTitle.setText(value)

  var airtimeText: CharSequence?
    get() = binding.airtime.text
    set(value) = binding.airtime.setText(value)

  /**
   * Besides the text, this setter restores the default color and normal typeface. setStimulateText
   * makes the same view bold with a custom color, and those would otherwise stay on a recycled
   * row.
   */
  var endTimeText: CharSequence?
    get() = binding.endTime.text
    set(value) {
      binding.endTime.text = value
      // テキストが空の時のEndTimeは表示しない
      binding.endTime.visibility = if (!value.isNullOrEmpty()) View.VISIBLE else View.GONE
      binding.endTime.setTextColor(
          ContextCompat.getColor(itemView.context, R.color.home_contents_color)
      )
      binding.endTime.typeface = Typeface.DEFAULT
    }

  var airtimeVisible: Boolean
    get() = binding.airtime.visibility == View.VISIBLE
    set(value) {
      binding.airtime.visibility = if (value) View.VISIBLE else View.GONE
    }

  var seeLaterVisible: Boolean
    get() = binding.seeLater.visibility == View.VISIBLE
    set(value) {
      binding.seeLater.visibility = if (value) View.VISIBLE else View.GONE
    }

  var alarmVisible: Boolean
    get() = binding.alarm.visibility == View.VISIBLE
    set(value) {
      binding.alarm.visibility = if (value) View.VISIBLE else View.GONE
    }

  /**
   * The episode bound by updateContent. While it is null, episodeId is null, isLater reads false
   * and see-later clicks do nothing.
   */
  private var content: ApiSeasonEpisodesResponseEntity.Episode? = null

  /** あとで登録中フラグ */
  private var registering = false

  /** あとで登録/解除を要求したエピソード */
  private var requestingContent: ApiSeasonEpisodesResponseEntity.Episode? = null

  /** あとで登録Presenter */
  private val laterRegistrationPresenter = ApiLaterRegistrationPresenter()

  /** コンテンツID */
  private val episodeId: String?
    get() = content?.content?.id

  /**
   * A null entity flag reads as false. Writing it does nothing until content is set.
   */
  private var isLater: Boolean
    get() = (content?.isLater == true)
    set(value) {
      content?.isLater = value
    }

  init {
    binding.seeLater.setOnClickListener { v ->
      v.startAnimation(AnimationUtils.loadAnimation(v.context, R.anim.bounce))

      Exclusive.normal().tap {
        // 登録処理
        val id = episodeId ?: return@tap
        // Captures the clicked episode so the callback marks that object even if the row has been
        // rebound to another episode meanwhile.
        requestingContent = content

        // 登録中にステータスを変更
        registering = true
        // With registering true the button is disabled, shows the inactive pin and drops to half
        // alpha.
        updateLaterState()

        // 通信開始
        laterRegistrationPresenter.setListener(this)

        // The tag and the request are chosen from the state before the call. For example, isLater
        // true logs "later/remove" and unregisters.
        TverLog.sendTVerTagEvent(
            hasScreenName.screenName,
            "app",
            if (isLater) "later/remove" else "later/add",
            "/episode/$id"
        )

        if (isLater) {
          laterRegistrationPresenter.unregisterEpisode(id)
        } else {
          laterRegistrationPresenter.registerEpisode(id)
        }
      }
    }
  }

  /**
   * The result is written to the captured episode. The redraw in onFinishLaterRegistration reads
   * the currently bound content, so the pin only turns active when both are the same object.
   */
  override fun onApiLaterRegistered() {
    requestingContent?.isLater = true
    onFinishLaterRegistration()
  }

  override fun onApiLaterUnregistered() {
    requestingContent?.isLater = false
    onFinishLaterRegistration()
  }

  /**
   * On error no flag changes, so the pin returns to the state it had before the click.
   */
  override fun onApiLaterRegistrationError(error: ApiServiceError) {
    onFinishLaterRegistration()
  }

  /**
   * あとで見るの表示状態を更新
   */
  fun updateContent(episode: ApiSeasonEpisodesResponseEntity.Episode) {
    content = episode
    // Writes the flag back through the setter, turning a null entity value into false on the
    // entity itself.
    isLater = episode.isLater ?: false

    updateLaterState()
  }

  /**
   * アラームアイコンの状態を更新
   */
  fun updateAlarmView(episodeId: String) {
    LocalNotificationHelper.updateView(binding.alarm, episodeId)
  }

  /**
   * テロップを表示
   * @param stringRes 表示する文字列指定
   * @param color テキストの色
   */
  fun setStimulateText(stringRes: Int, color: Int) {
    // Takes over the end-time view: the text becomes the given string resource in bold and the
    // color passed in, and the view is shown even when endTimeText was empty.
    binding.endTime.setText(stringRes)
    binding.endTime.setTextColor(color)
    binding.endTime.visibility = View.VISIBLE
    binding.endTime.typeface = Typeface.DEFAULT_BOLD
  }

  /**
   * テロップを非表示
   */
  fun hideStimulateText() {
    // Clearing the text as well as hiding it leaves the view as endTimeText with an empty value
    // would.
    binding.endTime.text = null
    binding.endTime.visibility = View.GONE
  }

  /**
   * 番組登録のクリックリスナーを登録
   */
  fun setAlarmClickListener(content: ApiContentEntity,
                            callback: (LocalNotificationStatus) -> Unit = {}) {
    binding.alarm.setOnClickListener { v ->
      v.startAnimation(AnimationUtils.loadAnimation(v.context, R.anim.bounce))
      Exclusive.normal().tap {
        // The click passes the ApiContentEntity given here, not the bound episode, so the caller
        // must call this again on each rebind.
        LocalNotificationHelper.onClickView(binding.alarm, content, callback)
      }
    }
  }

  /**
   * 番組登録のクリックリスナーを削除
   */
  fun removeAlarmClickListener() {
    binding.alarm.setOnClickListener(null)
  }

  /**
   * クリックリスナーを設定
   */
  fun setOnClickListener(listener: View.OnClickListener?) {
    binding.root.setOnClickListener(listener)
  }


  /**
   * サムネイルを読み込む
   */
  fun setThumbnail(thumbnailUrl: String) {
    // Caching is off in both memory and disk, so every bind fetches the URL again. The placeholder
    // shows while it loads and the medium no-image picture shows on failure.
    GlideApp.with(binding.thumbnail)
        .load(thumbnailUrl)
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .placeholder(R.mipmap.img_episode_noimage)
        .error(R.mipmap.img_episode_noimage_medium)
        .into(binding.thumbnail)
  }

  /**
   * あとで見るの登録/解除を反映
   */
  fun registerLaterEvent(): Disposable {
    // Only events whose id equals the bound episode's id update the flag and redraw, so rebinding
    // changes which events this row reacts to without subscribing again.
    return EventBus.subscribe(LaterRegistrationChangedEvent::class.java) { e ->
      if (e.episodeId == episodeId) {
        isLater = e.isLater
        updateLaterState()
      }
    }
  }

  /**
   * 番組登録の登録/解除を反映
   */
  fun registerAlarmEvent(): Disposable {
    return EventBus.subscribe(ChangeAlarmRegistrationEvent::class.java) { e ->
      if (e.id == episodeId) {
        LocalNotificationHelper.setAlarmIcon(binding.alarm, e.isRegistered)
      }
    }
  }

  /**
   * あとで見るの状態をボタンに反映する
   */
  private fun updateLaterState() {
    // The pin shows active only when no request is running and the flag is set. During a request
    // it always shows inactive.
    binding.seeLater.isEnabled = !registering
    binding.seeLater.setImageResource(
        if (!registering && isLater)
          R.mipmap.ic_32_btn_pin_active
        else
          R.mipmap.ic_32_btn_pin_inactive)
    binding.seeLater.alpha = if (registering) 0.5f else 1.0f
  }

  /**
   * あとで見る登録/解除処理が終わった
   */
  private fun onFinishLaterRegistration() {
    // registering is cleared before the listener is detached and the button is redrawn, so the
    // redraw enables the button and shows the current flag.
    registering = false
    laterRegistrationPresenter.setListener(null)
    updateLaterState()
  }
}
