package jp.callevex.tverplayer.modules.model

/**
 * プレイヤーコントロール制御を行うイベントを識別するクラス
 */
sealed class PlayerControllerEvent {
    /** イベント処理済み */
    var isHandled = false
}
