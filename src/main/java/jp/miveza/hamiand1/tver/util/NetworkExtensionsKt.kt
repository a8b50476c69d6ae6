/*
 * Turns the active network's capabilities into display strings: link speed and transport type.
 * Both functions fall back to "0 Mbps" or "Unknown" when the connectivity service or the
 * capabilities are unavailable.
 */
@file:JvmName("NetworkExtensionsKt")

package jp.miveza.hamiand1.tver.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

fun getNetworkSpeed(context: Context): Pair<String, String> {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        ?: return "0 Mbps" to "0 Mbps"

    val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    // Integer division turns Kbps into whole Mbps, so 2500 Kbps shows as 2 Mbps and anything under
    // 1000 shows as 0.
    val downstream = networkCapabilities?.linkDownstreamBandwidthKbps?.div(1000)
    val upstream = networkCapabilities?.linkUpstreamBandwidthKbps?.div(1000)

    return "${downstream ?: 0} Mbps" to "${upstream ?: 0} Mbps"
}

fun getDetectType(context: Context): String {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    val network = connectivityManager?.activeNetwork
    val actNetwork = connectivityManager?.getNetworkCapabilities(network)

    return if (actNetwork != null) {
        when {
            // Cellular is checked first, so a network reporting both cellular and Wi-Fi transports
            // is labelled Cellular.
            actNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Cellular"
            actNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "Wi-Fi"
            else -> "Unknown"
        }
    } else {
        "Unknown"
    }
}
