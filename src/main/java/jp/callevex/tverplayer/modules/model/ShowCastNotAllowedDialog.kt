package jp.callevex.tverplayer.modules.model

//目印用
class ShowCastNotAllowedDialog : PlayerControllerEvent()
