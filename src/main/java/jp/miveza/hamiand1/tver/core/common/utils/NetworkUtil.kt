/*
 * Reads the active network's link bandwidth from ConnectivityManager and returns two labels in
 * whole Mbps, falling back to "0 Mbps" for each value when the service, the active network or its
 * capabilities are unavailable.
 */
package jp.miveza.hamiand1.tver.core.common.utils

import android.content.Context
import android.net.ConnectivityManager

@Suppress("DEPRECATION")
fun getNetworkSpeed(context: Context): Pair<String, String> {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    manager?.let {
        val nc = manager.getNetworkCapabilities(manager.activeNetwork)
        // Integer division drops the remainder, so 15,500 kbps becomes "15 Mbps" and anything
        // under 1,000 kbps becomes "0 Mbps".
        val upMbps = nc?.linkDownstreamBandwidthKbps?.div(1000)
        val downMbps = nc?.linkUpstreamBandwidthKbps?.div(1000)
        return Pair("${upMbps ?: 0} Mbps", "${downMbps ?: 0} Mbps")
    }
    return Pair("0 Mbps", "0 Mbps")
}
