package jp.miveza.hamiand1.tver.ui.fragments.container.iface

/**
 * バックキーの処理が必要なViewに設定するインターフェース
 */
interface INeedBackKeyView {
    /**
     * バックキーが押された場合に呼び出される
     *
     * @return true:本Viewが処理した場合 false:本Viewでは処理しない場合
     */
    fun onBackPressed(): Boolean
}
