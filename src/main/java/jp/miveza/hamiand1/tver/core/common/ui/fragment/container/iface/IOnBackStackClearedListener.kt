package jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface

//backstack clear したことを親に伝えるためのIF
interface IOnBackStackClearedListener{
    /**
     * @param cause どこから呼ばれたかを文字列で指定
     */
    operator fun invoke(cause:String)
}
