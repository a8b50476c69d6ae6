/*
 * Reads the active network's capabilities from the system connectivity service and turns them into
 * display strings, either the estimated link bandwidth or the transport kind. Both functions fall
 * back to fixed default strings when the service or the capabilities are unavailable, so callers
 * never receive null.
 */
package jp.miveza.hamiand1.tver.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * ネットワークのスピードを取得する
 *
 * @return 第1引数 Download、第2引数 Upload
 */
fun getNetworkSpeed(context: Context): Pair<String, String> {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    connectivityManager?.let {
        val nwInfo = connectivityManager.activeNetwork
        val nwCap = connectivityManager.getNetworkCapabilities(nwInfo)

        // Integer division by 1000 truncates kbps to whole Mbps, so 1500 kbps becomes 1 and
        // anything below 1000 kbps becomes 0.
        val down = nwCap?.linkDownstreamBandwidthKbps?.div(1000)
        val up = nwCap?.linkUpstreamBandwidthKbps?.div(1000)

        return Pair("${down ?: 0} Mbps", "${up ?: 0} Mbps")
    }

    // Reached only when the connectivity service cannot be cast to ConnectivityManager.
    return Pair("0 Mbps", "0 Mbps")
}

/**
 * 接続済みのネットワーク種別を取得する
 *
 * @return 接続済みネットワーク種別
 */
fun getDetectType(context: Context): String {
    var type = "Unknown"

    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    connectivityManager?.let {
        val nwInfo = connectivityManager.activeNetwork
        val nwCap = connectivityManager.getNetworkCapabilities(nwInfo)
        nwCap?.let {
            when {
                // Cellular is checked first, so a network reporting both transports is labelled
                // "Cellular". Any other transport keeps "Unknown".
                nwCap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> type = "Cellular"
                nwCap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> type = "Wi-Fi"
            }
        }
    }

    return type
}
