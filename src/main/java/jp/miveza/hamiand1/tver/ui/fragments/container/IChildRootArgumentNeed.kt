package jp.miveza.hamiand1.tver.ui.fragments.container

import android.content.Context
import android.os.Bundle

/**
 * Base fragments that receive the container's argument bundle after construction.
 */
interface IChildRootArgumentNeed {
    /**
     * デフォルト引数設定
     * @param context Context
     * @param arguments Bundle
     */
    fun setDefaultArguments(context: Context?, arguments: Bundle)
}
