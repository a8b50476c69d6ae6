/*
 * Bridges the thumbnail loader's callbacks into a suspended coroutine by resuming its continuation
 * with a Result. A parse that yields no thumbnail or no cues, or that fails, becomes a failure;
 * otherwise the thumbnail is returned as success.
 */
package jp.callevex.tverplayer.ui.player

import jp.melrovio.streaksplayer.thumbnail.STRThumbnail
import jp.melrovio.streaksplayer.thumbnail.STRThumbnailLoader

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

import timber.log.Timber

private class ThumbVttListener(private val continuation: CancellableContinuation<Result<STRThumbnail>>) : STRThumbnailLoader.STRThumbnailListener {

  /**
   * サムネイルのパースが正常に終わると、呼ばれるリスナ
   */
  override fun onParseFinished(thumbnail: STRThumbnail?) {
    // パース結果が空の時はここで弾く
    val cues = thumbnail?.allCues
    // A non-null thumbnail with an empty cue list is treated the same as a null one.
    if (thumbnail == null || cues.isNullOrEmpty()) {
      // isActive is false after cancellation or an earlier resume, so this guard keeps the
      // continuation from being resumed twice.
      if (continuation.isActive) {
        val exception = IllegalStateException("サムネイルファイルのパース結果が空です。")
        // runCatching around a throw yields Result.failure holding this exception, so the caller
        // receives it instead of it being thrown here.
        continuation.resume(runCatching { throw exception })
      }
      return
    }

    if (continuation.isActive) {
      continuation.resume(runCatching { thumbnail })
    }
  }

  /**
   * パースに失敗した場合呼ばれる
   *
   * @param exception [Exception]
   * @param url サムネイルのURL
   */
  override fun onParseFailed(exception: Exception?, url: String?) {
    Timber.e(exception, "サムネイルファイルのパースに失敗しました url:$url")
    if (continuation.isActive) {
      // A null exception is replaced so the failure Result always carries a Throwable.
      val exp = exception ?: IllegalStateException("サムネイルファイルのパースに失敗しました。")
      continuation.resume(runCatching { throw exp })
    }
  }
}
