/*
 * Collects beacon configs. Each emission first passes the fragment's ad parameters to the player
 * proxy. A non-null config then replaces the beacon manager, releasing the old one before creating
 * the new one and attaching it to the player.
 */
package jp.callevex.tverplayer.ui.player

import androidx.appcompat.app.AppCompatActivity
import jp.melrovio.streaksplayer.beaconlib.STRBeaconConfig
import jp.melrovio.streaksplayer.beaconlib.STRBeaconManager
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class PlayerFragmentObserveFlowCollector(
  private val fragment: PlayerFragment
) : FlowCollector<STRBeaconConfig?> {
  override suspend fun emit(config: STRBeaconConfig?) {
    Timber.d("update strBeaconConfig")
    // Without a player proxy, the emission is ignored.
    val tppLayer = fragment.tpPlayerProxy ?: return
    tppLayer.setAdParams(fragment.adParams)

    config?.let {
      // 既存のビーコンハンドラーを解放
      STRBeaconManager.release()

      // ビーコンハンドラーを作成
      STRBeaconManager.create(
        fragment.activity as AppCompatActivity,
        it
      )

      // 既存のビーコンハンドラに代入
      tppLayer.setBeaconHandler("")
    }
  }
}
