package app.session

import api.member.PlatformUserApi

/**
 * Server time in epoch seconds: the device clock plus the offset measured against the
 * platform API's current_time.
 */
object ServerClock {
    @Volatile
    private var offsetSeconds: Long = 0L

    fun currentServerTime(): Long = System.currentTimeMillis() / 1000 + offsetSeconds

    /** Blocking; returns the server's epoch seconds, or null when the call failed. */
    fun sync(): Long? {
        val response = PlatformUserApi.getCurrentTime()
        val epoch = response.result?.epoch?.toLongOrNull()
        if (response.code != 0 || epoch == null) return null
        offsetSeconds = epoch - System.currentTimeMillis() / 1000
        return epoch
    }
}
