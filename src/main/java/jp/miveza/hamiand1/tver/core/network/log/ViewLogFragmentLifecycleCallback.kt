/*
 * Sends a view log each time a listed fragment resumes, if that fragment reports a screen name.
 * The screen name, any query parameters and the entry point are read from the fragment when it
 * resumes. Query parameters are appended to the screen name before the log is sent. The callback
 * keeps no state of its own, so each resume of a matching fragment is logged on its own.
 */
package jp.miveza.hamiand1.tver.core.network.log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import jp.miveza.hamiand1.tver.core.common.ui.extension.popEntryPoint
import jp.miveza.hamiand1.tver.core.common.ui.extension.popQueryParams
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import kotlin.reflect.KClass

/**
 * FragmentLifecycleCallbacksでFragmentライフサイクルを監視してViewログを送信
 *
 * fragmentManager.registerFragmentLifecycleCallbacks()で登録
 *
 * 使い方:
 * fragmentManager.registerFragmentLifecycleCallbacks(
 *     ViewLogFragmentLifecycleCallback(listOf(HomeFragment::class, CategoryMenuFragment::class)),
 *     false
 * )
 */
class ViewLogFragmentLifecycleCallback(
    private val targetFragments: List<KClass<*>> = emptyList()
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        super.onFragmentResumed(fm, f)

        // 監視リストに登録されているFragmentのみ処理
        if (f::class !in targetFragments) return

        // IHasScreenNameを実装しているFragmentのみログ送信
        if (f is IHasScreenName) {
            val entryPoint = f.popEntryPoint()
            val queryParams = f.popQueryParams()
            // If query params are present they follow a question mark, e.g. name "home" and params
            // "a=1" give "home?a=1". Null params leave the name unchanged.
            val screenName = queryParams?.let { "${f.screenName}?$it" } ?: f.screenName
            TVerLog.sendTVerTagView(
                screenName = screenName,
                entryPoint = entryPoint
            )
        }
    }
}
