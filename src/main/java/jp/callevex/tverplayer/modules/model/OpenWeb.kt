package jp.callevex.tverplayer.modules.model

import android.net.Uri

/**
 * プレイヤーコントロール制御を行うイベントを識別するクラス
 */
class OpenWeb(val url: Uri) : PlayerControllerEvent()
