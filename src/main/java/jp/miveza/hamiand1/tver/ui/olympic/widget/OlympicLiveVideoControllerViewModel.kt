/*
 * Holds the Olympic live player controller's view state in a single StateFlow and moves it through
 * play, ad, DVR, cast and error states as player and lifecycle callbacks arrive. Each update
 * method launches a coroutine on the view's lifecycle scope. The coroutine copies the current
 * OlympicLiveVideoControllerViewState with a few fields changed and emits it. VideoType's own
 * methods perform the type transitions. setPlayerData picks the starting VideoType from the SDK
 * clock and the data's broadcast and DVR windows, and later calls such as loadVideoLive, startedAd
 * and stopVideo advance it. adFields builds the ad-tag key/value map from privacy settings,
 * profile or questionnaire data, the advertising ID and the current play data.
 */
package jp.miveza.hamiand1.tver.ui.olympic.widget

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.text.SimpleDateFormat
import java.util.Locale
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.core.common.utils.StringUtil
import jp.miveza.hamiand1.tver.domainModel.preferences.EncryptLocalStorageManager
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicDVRType
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicLiveAdFields
import jp.miveza.hamiand1.tver.ui.widgets.player.FileUtil
import jp.miveza.hamiand1.tver.ui.widgets.player.VideoQuality
import jp.miveza.hamiand1.tver.util.Calculator
import jp.miveza.hamiand1.tver.util.getPrivacySettings
import jp.melrovio.streaksplayer.model.STREPGEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Olympic
 * ライブビデオ画面制御
 */
class OlympicLiveVideoControllerViewModel constructor(
  private val viewLifecycleCoroutineScope: LifecycleCoroutineScope,
) {

  /**
   * Only this class writes the state. Every method emits a copy of viewState, so any field not
   * named in a copy keeps its current value.
   */
  private val _viewStateFlow: MutableStateFlow<OlympicLiveVideoControllerViewState> =
    MutableStateFlow(OlympicLiveVideoControllerViewState.initialize())
  val viewStateFlow: StateFlow<OlympicLiveVideoControllerViewState> =
    _viewStateFlow.asStateFlow()

  /**
   * Snapshot of the latest emitted state. Methods read it inside their launched coroutines, so
   * each update starts from the state current when the coroutine runs, not when the method was
   * called.
   */
  val viewState: OlympicLiveVideoControllerViewState
    get() = viewStateFlow.value

  /**
   * ライブ再生中か。(ライブ再生中：true, DVR再生中：false)
   */
  var isLive: Boolean = true

  /**
   * GAM広告タグを作成する際に利用する
   */
  var additionalAdField: OlympicLiveAdFields? = null

  /**
   * プレロールをスキップするかを示すフラグ
   */
  var isSkipPreRoll: Boolean = false /* プレロールをスキップ再生する */
    /**
     * loadVideoLive and loadVideoDvr set this from the caller's request, and playVideo clears it,
     * so a skip request covers only the load before the next play.
     */
    private set

  /**
   * バックグラウンドでプレロール中だったことを示すフラグ
   *
   * @see onPause
   */
  var isPlayAdBeforeStartPos: Boolean = false
    /**
     * onPause writes this flag and only resetPlayAdBeforeStartPos clears it. Each later pause
     * overwrites it with the ad state at that moment.
     */
    private set

  fun onResume() {
    viewLifecycleCoroutineScope.launch {
      _viewStateFlow.emit(viewState.copy(isResumed = true))
    }
  }

  /**
   * バックグランドでプレロール再生中だったことを保存する
   *
   * @see isPlayAdBeforeStartPos
   */
  fun onPause() {
    // Read synchronously, before the coroutine is launched, so the flag captures the ad state at
    // the instant of pausing.
    isPlayAdBeforeStartPos = viewState.videoType.isPlayingAd
    viewLifecycleCoroutineScope.launch {
      _viewStateFlow.emit(viewState.copy(isResumed = false))
    }
  }

  /**
   * fullscreen and embed only toggle isFullScreen. stopVideo and castFinished can also clear it.
   */
  fun fullscreen() {
    viewLifecycleCoroutineScope.launch {
      _viewStateFlow.emit(viewState.copy(isFullScreen = true))
    }
  }

  fun embed() {
    viewLifecycleCoroutineScope.launch {
      _viewStateFlow.emit(viewState.copy(isFullScreen = false))
    }
  }

  fun resetPlayAdBeforeStartPos() {
    isPlayAdBeforeStartPos = false
  }

  fun setPlayerData(data: VideoPlayData) {
    val currentTime = TVer.getCurrentTime()
    // Starts from a fresh VideoType rather than the current one, so any earlier play or ad state
    // is dropped when new data arrives.
    val videoType = VideoType()
    // Worked example: with startDate 1000, a currentTime of 500 gives BEFORE. With endDate 1500
    // and currentTime 2000, the DVR check decides. The type becomes ON_AIR only if
    // isDvrOnAir(2000) holds and dvrType is ALLOW; otherwise it is finished.
    val updatedVideoType = if (currentTime < data.startDate) {
      videoType.onBefore() // ライブ配信開始前 BEFORE
    } else if (data.isLiveOnAir(currentTime)) {
      videoType.onAir() // ライブ配信中 ON_AIR
    } else if (data.endDate < currentTime) {
      // DVR許可されていてDVR再生中の場合 ON_AIR
      if (data.isDvrOnAir(currentTime)) {
        if (data.dvrType == OlympicDVRType.ALLOW) {
          videoType.onAir()
        } else {
          videoType.onFinished()
        }
      } else {
        videoType.onFinished()
      }
    } else if (data.dvrEndDate < currentTime) {
      videoType.onFinished() // DVR終了
    } else {
      videoType.onFinished()
    }
    // A liveToDvrStartPosition of -1 marks that no DVR start position is pending, the same value
    // resetLiveToDVRStartPosition writes. The thumbnail is shown again for the new data.
    viewLifecycleCoroutineScope.launch {
      _viewStateFlow.emit(
        viewState.copy(
          playData = data,
          videoType = updatedVideoType,
          liveToDvrStartPosition = -1,
          isShowThumbnail = true
        )
      )
    }
  }

  fun setEPGEvent(event: STREPGEvent?) {
    viewLifecycleCoroutineScope.launch {
      _viewStateFlow.emit(viewState.copy(epgEvent = event))
    }
  }

  fun showController() {
    viewLifecycleCoroutineScope.launch {
      _viewStateFlow.emit(viewState.copy(_showController = true))
    }
  }

  fun hideController() {
    viewLifecycleCoroutineScope.launch {
      _viewStateFlow.emit(viewState.copy(_showController = false))
    }
  }

  /**
   * isLive is set to true here, while loadVideoDvr leaves it unchanged. The controller is hidden
   * while the player loads.
   */
  fun loadVideoLive(isRequestSkipPreRoll: Boolean) {
    isSkipPreRoll = isRequestSkipPreRoll
    isLive = true
    viewLifecycleCoroutineScope.launch {
      val updatedVideoType = viewState.videoType.loadLive()
      _viewStateFlow.emit(viewState.copy(
        _showController = false,
        videoType = updatedVideoType
      ))
    }
  }

  /**
   * startPosition defaults to 1 and is stored as liveToDvrStartPosition. stopSeek and
   * resetLiveToDVRStartPosition later replace it.
   */
  fun loadVideoDvr(startPosition: Long = 1, isSkipPreRoll: Boolean) {
    this.isSkipPreRoll = isSkipPreRoll
    viewLifecycleCoroutineScope.launch {
      val updatedVideoType = viewState.videoType.loadDvr()
      _viewStateFlow.emit(viewState.copy(
        _showController = false,
        videoType = updatedVideoType,
        liveToDvrStartPosition = startPosition
      ))
    }
  }

  fun playVideo() {
    isSkipPreRoll = false
    viewLifecycleCoroutineScope.launch {
      val updatedVideoType = viewState.videoType.playVideo()
      _viewStateFlow.emit(viewState.copy(
        videoType = updatedVideoType
      ))
    }
  }

  fun pauseVideo() {
    viewLifecycleCoroutineScope.launch {
      val updatedVideoType = viewState.videoType.pauseVideo()
      _viewStateFlow.emit(viewState.copy(
        videoType = updatedVideoType
      ))
    }
  }

  /**
   * プレイヤーの停止を通知する
   * @param isShowThumbnail MW Playerの停止時サムネイルを表示するかしないか。
   */
  fun stopVideo(isShowThumbnail: Boolean = true) {
    // With isShowThumbnail true, fullscreen is also left. With false, the current fullscreen
    // setting is kept and the thumbnail stays hidden. The ad link is disabled in both cases.
    viewLifecycleCoroutineScope.launch {
      val updatedVideoType = viewState.videoType.videoCompleted()
      _viewStateFlow.emit(viewState.copy(
        _showController = false,
        videoType = updatedVideoType,
        enabledAdLink = false,
        isFullScreen = if (isShowThumbnail) false else viewState.isFullScreen,
        isShowThumbnail = isShowThumbnail
      ))
    }
  }

  /**
   * DVR の再生可能最大位置を更新する(ミリ秒)
   *
   * @param durationMs 再生可能な最大再生位置
   */
  fun updateDvrDuration(durationMs: Long) {
    // Emits only when the value differs, so repeated reports of the same duration produce no new
    // state. isOverLiveEdgeAd reads this duration.
    viewLifecycleCoroutineScope.launch {
      val dvrDurationMs = viewState.playData?.dvrDurationMs
      if (dvrDurationMs != durationMs) {
        val updateData = viewState.playData?.copy(
          dvrDurationMs = durationMs
        )
        _viewStateFlow.emit(viewState.copy(
          playData = updateData
        ))
      }
    }
  }

  /**
   * Hides the controller during an ad and records whether the ad's link may be used. finishedAd
   * clears that flag again.
   */
  fun startedAd(enabledAdLink: Boolean) {
    viewLifecycleCoroutineScope.launch {
      val updatedVideoType = viewState.videoType.startedAd()
      _viewStateFlow.emit(viewState.copy(
        _showController = false,
        videoType = updatedVideoType,
        enabledAdLink = enabledAdLink
      ))
    }
  }

  fun finishedAd() {
    viewLifecycleCoroutineScope.launch {
      val updatedVideoType = viewState.videoType.finishedAd()
      _viewStateFlow.emit(viewState.copy(
        videoType = updatedVideoType,
        enabledAdLink = false
      ))
    }
  }

  /**
   * Called after a cast ends and by allCompleted once the DVR window has closed. It marks the
   * video finished, leaves fullscreen and shows the thumbnail.
   */
  fun castFinished() {
    viewLifecycleCoroutineScope.launch {
      val updatedVideoType = viewState.videoType.onFinished()
      _viewStateFlow.emit(viewState.copy(
        _showController = false,
        videoType = updatedVideoType,
        enabledAdLink = false,
        isFullScreen = false,
        isShowThumbnail = true
      ))
    }
  }

  /**
   * キャストの準備中
   */
  fun castPending() {
    // castPending and castDelayed both hide the controller and disable the ad link; only the
    // VideoType transition differs.
    viewLifecycleCoroutineScope.launch {
      val updatedVideoType = viewState.videoType.onPending()
      _viewStateFlow.emit(viewState.copy(
        _showController = false,
        videoType = updatedVideoType,
        enabledAdLink = false
      ))
    }
  }

  fun castDelayed() {
    viewLifecycleCoroutineScope.launch {
      val videoType = viewState.videoType.onDelayed()
      _viewStateFlow.emit(viewState.copy(
        _showController = false,
        videoType = videoType,
        enabledAdLink = false
      ))
    }
  }

  /**
   * With no play data, this falls back to stopVideo. Otherwise, while isDvrOnAir still holds, the
   * end is handled by stopVideo. Once the DVR window has closed, castFinished sets the type to
   * finished.
   */
  fun allCompleted() {
    val currentPlayData = viewState.playData
    if (currentPlayData == null) {
      stopVideo()
      return
    }

    val currentTime = TVer.getCurrentTime()
    if (currentPlayData.isDvrOnAir(currentTime)) {
      /* Completed */
      stopVideo()
    } else {
      /* DVR Completed */
      castFinished()
    }
  }

  fun startSeek() {
    viewLifecycleCoroutineScope.launch {
      _viewStateFlow.emit(viewState.copy(isSeeking = true))
    }
  }

  /**
   * The position reached by seeking becomes the pending DVR start position, in the same field that
   * loadVideoDvr fills.
   */
  fun stopSeek(startPosition: Long) {
    viewLifecycleCoroutineScope.launch {
      _viewStateFlow.emit(viewState.copy(
        isSeeking = false,
        liveToDvrStartPosition = startPosition
      ))
    }
  }

  /**
   * startPosition をリセットする。
   */
  fun resetLiveToDVRStartPosition() {
    viewLifecycleCoroutineScope.launch {
      _viewStateFlow.emit(viewState.copy(liveToDvrStartPosition = -1))
    }
  }

  fun updateQuality(videoQuality: VideoQuality) {
    viewLifecycleCoroutineScope.launch {
      _viewStateFlow.emit(viewState.copy(videoQuality = videoQuality))
    }
  }

  /**
   * Replaces the whole state with the initial one, keeping only the VideoType returned by
   * destroy(). playData, fullscreen, ad info and quality all return to their initial values until
   * setPlayerData runs again.
   */
  fun showError() {
    viewLifecycleCoroutineScope.launch {
      // 状態をリセットするためOFFを通知
      val videoType = viewState.videoType.destroy()
      _viewStateFlow.emit(
        OlympicLiveVideoControllerViewState.initialize().copy(videoType = videoType)
      )
    }
  }

  /**
   * 広告タブ再生位置
   */
  fun updateAdStatus(adGroupTimeMs: Array<LongArray>?) {
    // Stored as given. isOverLiveEdgeAd treats the last row as [start, end] of the break nearest
    // the live edge.
    viewLifecycleCoroutineScope.launch {
      _viewStateFlow.emit(viewState.copy(adInfo = adGroupTimeMs))
    }
  }

  /**
   * ライブ編集ポイントの広告が入っているか。
   * @param startMs : 広告ブレークの開始位置。単位はミリ秒
   * @return true: 入っている、false: 入っていない
   */
  fun isOverLiveEdgeAd(startMs: Long): Boolean {
    // Worked example: durationMs 60000 and last ad row [60000, 62000] with startMs 60000 give
    // 60000 + 1000 = 61000 < 62000, so true. An end of 61000 or a missing end (taken as 0) gives
    // false, as do a non-DVR type, a non-playing type, a zero duration or no ad info.
    if (viewState.videoType.isDvr && viewState.videoType.isPlaying) {
      val durationMs = viewState.playData?.dvrDurationMs ?: 0L
      val adGroupTimesUs = viewState.adInfo
      /* 広告情報が存在し、再生可能な領域の End がある */
      if (durationMs > 0 && adGroupTimesUs != null) {
        if (adGroupTimesUs.isNotEmpty()) {
          val lastAdGroupTimesUs = adGroupTimesUs.getOrNull(adGroupTimesUs.size - 1) /* ライブ編集ポイントの広告タブ */
          val startAdGroupTimeUs = lastAdGroupTimesUs?.getOrNull(0)?: return false /* 広告再生位置の Start */
          if (startAdGroupTimeUs == startMs) {
            val endAdGroupTimeUs = lastAdGroupTimesUs.getOrNull(1) ?: 0L /* 広告再生位置の End */
            if (durationMs + DVR_AD_LIVE_EDGE_DIFF < endAdGroupTimeUs) {
              return true
            }
          }
        }
      }
    }
    return false
  }

  /**
   * GAM用の広告パラメータ
   */
  suspend fun adFields(
    context: Context,
    adInfo: AdvertisingIdClient.Info,
    vrUUID: String,
    videoType: VideoType,
    additionalAdField: OlympicLiveAdFields
  ): Map<String, String?> {
    // Each value is a string or null. When isExclusion is true, personal values become "optout" or
    // an empty string.
    val params: MutableMap<String, String?> = mutableMapOf()
    val profile = TVer.getCurrentProfile()
    val encStorage = EncryptLocalStorageManager.instance
    /* 広告パーソナライズするかどうか */
    val tkHistory = getPrivacySettings(context)
    // A null privacy setting counts as opted out, because only an explicit true for
    // acceptPersonalizedAd turns exclusion off.
    val isExclusion = tkHistory?.acceptPersonalizedAd != true

    // additionalAdField
    params["medal"]       = additionalAdField.medal
    params["athlete"]     = additionalAdField.athlete
    params["japanese"]    = additionalAdField.japanese
    params["competition"] = additionalAdField.competition

    params["tvcu_pcode"] =
      if (isExclusion) {
        "optout"
      } else {
        // For a logged-in user, the profile's prefecture code is zero-padded to two digits, e.g. 3
        // becomes "03", and a null code gives "". Otherwise StringUtil pads the questionnaire
        // answer.
        val padPrefCode = if (TVer.isLoggedIn()) {
          val prefCode = profile.profilePrefCode
          if (prefCode != null) String.format("%02d", prefCode) else ""
        } else {
          StringUtil.padPrefCode(encStorage.getQuestionAnswerPrefCode())
        }
        padPrefCode
      }
    params["tvcu_ccode"] = if (isExclusion) "optout" else StringUtil.paddedCityCode(encStorage.getQuestionAnswerCityCode())
    params["tvcu_zcode"] = if (isExclusion) "optout" else (if (TVer.isLoggedIn()) profile.profileZipCode else encStorage.getQuestionAnswerZipCode()) ?: ""
    // The same login check picks the gender source. Code 1 maps to "m", 2 to "f", and anything
    // else to "".
    val gender = if (TVer.isLoggedIn()) profile.profileGender else encStorage.getQuestionAnswerGender()
    params["tvcu_gender"] = if (isExclusion) {
      "optout"
    } else {
      when (gender) {
        1 -> "m"
        2 -> "f"
        else -> ""
      }
    }
    // Sends the numeric gender code via toString rather than the letter used above.
    params["tvcu_gender_code"] = if (isExclusion) "optout" else gender.toString()

    // A logged-in birthday in yyyy-MM-dd form is cut to the first of its month, e.g. "1990-07-15"
    // gives "19900701". A questionnaire birthday is accepted only as exactly eight digits.
    // Anything else yields "".
    val birthday: String = if (TVer.isLoggedIn()) {
      val matchResult = "(\\d{4})-(\\d{2})-\\d{2}".toRegex().matchEntire(profile.birthday ?: "")
      if (matchResult?.groupValues != null) {
        val year = matchResult.groupValues[1]
        val month = matchResult.groupValues[2]
        "$year$month" + "01"
      } else {
        ""
      }
    } else {
      "\\d{8}".toRegex().matchEntire(encStorage.getQuestionAnswerBirthday() ?: "")?.value ?: ""
    }

    if (isExclusion) {
      params["tvcu_age"] = "optout"
      params["tvcu_agegrp"] = "optout"
    } else if (birthday.isEmpty()) {
      params["tvcu_age"] = ""
      params["tvcu_agegrp"] = ""
    } else {
      // Calculator derives the age and age group from the yyyyMMdd string. If parse returns null,
      // neither key is set.
      val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.JAPANESE)
      val date = simpleDateFormat.parse(birthday)
      if (date != null) {
        val age = Calculator.calculateAge(date)
        params["tvcu_age"] = age.toString()
        params["tvcu_agegrp"] = Calculator.calculateAgeGroup(age).toString()
      }
    }
    // Delivery type and is_dvr come from the videoType argument, not from viewState.
    params["delivery_type"] = if (videoType.isLive) "splive" else "spdvr"
    params["is_dvr"]   = if (videoType.isDvr) "1" else "0"
    var rdid = adInfo.id
    var rdidType = "adid"
    // The advertising ID becomes "optout" when either the app opt-out or the system
    // limit-ad-tracking flag is set. is_lat reflects only the system flag, while personalIsLat
    // below reflects only the app opt-out.
    if (isExclusion || adInfo.isLimitAdTrackingEnabled) {
      rdid = "optout"
      rdidType = "adid"
    }
    val personalIsLat = if (adInfo.isLimitAdTrackingEnabled) "1" else "0"
    params["rdid"]     = rdid
    params["idtype"]   = rdidType
    params["is_lat"]   = personalIsLat
    params["bundle"]   = "jp.miveza.hamiand1"
    // Prefers the first line of integralcore/uuid.txt. It falls back to the profile's
    // platformAdUUID when that line is null or empty, and is sent blank under opt-out.
    var iuid = FileUtil.readOneLineTextFromFile(context, "integralcore/uuid.txt")
    if (iuid.isNullOrEmpty()) iuid = profile.platformAdUUID
    params["iuid"]     = if (isExclusion || iuid == null) "" else iuid
    // The tutorial interest ID wins. The questionnaire answer is used only when it is null or
    // empty.
    val interest = SettingLocalStorageManager.getInstance().getTutorialInterestId().let {
      if (it.isNullOrEmpty()) {
        encStorage.getQuestionAnswerInterest()
      } else it
    }
    params["interest"] = if (isExclusion) "optout" else interest

    /* 動画ごとのパラメータ */
    params["video_id"]      = viewState.playData?.videoID
    // video_id above comes from viewState's playData and is null when there is none. The item_
    // keys are always sent empty.
    params["device"]        = "android"
    params["device_code"]   = "0003"
    params["tag_type"]      = "appl"
    params["item_eventid"]  = ""
    params["item_programkey"] = ""
    params["item_category"] = ""
    params["item_episodecode"] = ""
    params["item_originalmeta1"] = ""
    params["item_originalmeta2"] = ""

    /* PPID */
    params["ntv_ppid"]     = if (isExclusion) "" else "z75i3v2w" + profile.platformUid
    // Each *_ppid key is a fixed per-key prefix followed by platformUid, and an empty string under
    // opt-out.
    params["tbs_ppid"]     = if (isExclusion) "" else "f87wu4in" + profile.platformUid
    params["tx_ppid"]      = if (isExclusion) "" else "t87wrus6" + profile.platformUid
    params["ex_ppid"]      = if (isExclusion) "" else "n6dsf79v" + profile.platformUid
    params["cx_ppid_gam"]  = if (isExclusion) "" else "b8a35iwj" + profile.platformUid
    params["mbs_ppid_gam"] = if (isExclusion) "" else PREFIX_MBS + profile.platformUid
    params["abc_ppid"]     = if (isExclusion) "" else PREFIX_ABC + profile.platformUid
    params["tvo_ppid"]     = if (isExclusion) "" else PREFIX_TVO + profile.platformUid
    params["ktv_ppid"]     = if (isExclusion) "" else PREFIX_KTV + profile.platformUid
    params["ytv_ppid"]     = if (isExclusion) "" else PREFIX_YTV + profile.platformUid

    /* VR_UUID追加*/
    params["vr_uuid"]      = vrUUID

    /* personalIsLat追加*/
    params["personalIsLat"] = if (isExclusion) "1" else "0"

    /* データ提供に関する広告ID */
    params["platformAdUid"] = if (isExclusion) "optout" else profile.platformAdUUID
    /* データ提供用のUUID */
    params["platformUid"]   = if (isExclusion) "optout" else profile.platformUid
    // A null memberIdHash is sent as "". platformVrUid below, like vr_uuid, is sent whether or not
    // the user opted out.
    params["memberId"]      = if (isExclusion) "optout" else profile.memberIdHash ?: ""
    /* データ提供用のVRUUID */
    params["platformVrUid"] = TVer.getCurrentProfile().platformVRUID

    // The *_ppid2 keys use the same prefixes, joined to platformAdUUID with an underscore; e.g. a
    // prefix "p" and ID "a" give "p_a".
    params["ntv_ppid2"]     = if (isExclusion) "" else "z75i3v2w_" + profile.platformAdUUID
    params["tbs_ppid2"]     = if (isExclusion) "" else "f87wu4in_" + profile.platformAdUUID
    params["tx_ppid2"]      = if (isExclusion) "" else "t87wrus6_" + profile.platformAdUUID
    params["ex_ppid2"]      = if (isExclusion) "" else "n6dsf79v_" + profile.platformAdUUID
    params["cx_ppid2"]      = if (isExclusion) "" else "b8a35iwj_" + profile.platformAdUUID
    params["mbs_ppid2"]     = if (isExclusion) "" else PREFIX_MBS + "_" + profile.platformAdUUID
    params["abc_ppid2"]     = if (isExclusion) "" else PREFIX_ABC + "_" + profile.platformAdUUID
    params["tvo_ppid2"]     = if (isExclusion) "" else PREFIX_TVO + "_" + profile.platformAdUUID
    params["ktv_ppid2"]     = if (isExclusion) "" else PREFIX_KTV + "_" + profile.platformAdUUID
    params["ytv_ppid2"]     = if (isExclusion) "" else PREFIX_YTV + "_" + profile.platformAdUUID

    // Only the opt-out state is logged. The map goes back to the caller unchanged.
    val exclusionInt = if (isExclusion) 1 else 0
    Timber.d("Opt-Out=$isExclusion, personalIsLat=$exclusionInt")
    return params
  }

  /**
   * DVR_AD_LIVE_EDGE_DIFF is the millisecond margin used by isOverLiveEdgeAd. The PREFIX_
   * constants are prepended to profile IDs for their matching *_ppid and *_ppid2 keys in adFields.
   */
  companion object {
    private const val DVR_AD_LIVE_EDGE_DIFF = 1000L

    // submit ppid prefix
    private const val PREFIX_MBS = "x32ck84s"
    private const val PREFIX_ABC = "c2fq84em"
    private const val PREFIX_TVO = "i3wtqjey"
    private const val PREFIX_KTV = "g9byn7re"
    private const val PREFIX_YTV = "g8kusm76"
  }
}
