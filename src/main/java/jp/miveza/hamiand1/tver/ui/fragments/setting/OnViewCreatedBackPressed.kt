/*
 * Wraps a bound reference to SettingTopFragment.backPressed as a no-argument callback that runs it
 * and drops its Boolean result.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import kotlin.jvm.internal.AdaptedFunctionReference

/** [SettingTopFragment.onViewCreated]
 */
internal class OnViewCreatedBackPressed(
    receiver: Any?
) : AdaptedFunctionReference(0, receiver, SettingTopFragment::class.java, "backPressed", "backPressed()Z", 8),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as SettingTopFragment).backPressed()
    }
}
