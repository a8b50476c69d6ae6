/*
 * Registration callback that ignores the reported flag and does nothing.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

internal object UpdatingLaterRegistrationCallback : (Boolean) -> Unit {
  override fun invoke(registered: Boolean) = Unit
}
