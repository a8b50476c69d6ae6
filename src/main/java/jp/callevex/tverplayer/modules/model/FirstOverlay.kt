package jp.callevex.tverplayer.modules.model

/**
 * プレイヤーコントロール制御を行うイベントを識別するクラス
 */
class FirstOverlay : PlayerControllerEvent()
