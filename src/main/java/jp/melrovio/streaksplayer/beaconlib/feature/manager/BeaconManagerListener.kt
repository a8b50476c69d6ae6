/*
 * Callback that BeaconManager invokes with each uuid the VR repository reports.
 */
package jp.melrovio.streaksplayer.beaconlib.feature.manager

interface BeaconManagerListener {
    fun onUuidChanged(uuid: String)
}
