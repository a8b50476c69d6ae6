/*
 * Base for mappers that turn player log models into VR API log entries, keeping shared value
 * lookup and null checks out of each subclass. Most properties read the per-type config first and
 * fall back to the shared config when that value is null; subclasses may override any of them. The
 * required helpers convert a value to a String or throw IllegalArgumentException naming the mapper
 * and key. The optional helpers pass null through unchanged.
 */
package jp.melrovio.streaksplayer.beaconlib.data.source.vr.mapper

import jp.melrovio.streaksplayer.beaconlib.STRBeaconVrConfig

abstract class VrApiAbsLogMapper(
    private val name: String,
    protected val config: STRBeaconVrConfig,
    protected val typeConfig: STRBeaconVrConfig.TypeConfig,
) {
    protected open val accountId: String
        get() {
            return typeConfig.accountId ?: config.accountId
        }

    protected open val category: String
        get() {
            return typeConfig.category
        }

    protected open val tagType: String?
        get() {
            return typeConfig.tagType ?: config.tagType
        }

    /**
     * Read only from the shared config; the per-type config cannot override it.
     */
    protected open val applicationId: String?
        get() {
            return config.applicationId
        }

    protected open val deviceType: String?
        get() {
            return typeConfig.deviceType ?: config.deviceType
        }

    protected open val deviceOS: String?
        get() {
            return typeConfig.deviceOS ?: config.deviceOS
        }

    /**
     * Platform
     */
    protected open val platform: String?
        get() {
            return typeConfig.platform ?: config.platform
        }

    /**
     * Site
     */
    protected open val site: String?
        get() {
            return typeConfig.site ?: config.site
        }

    /**
     * Player
     */
    protected open val player: String?
        get() {
            return typeConfig.player ?: config.player
        }

    /**
     * u6, u7 and u8 come only from the per-type config, with no shared fallback.
     */
    protected open val u6: String?
        get() {
            return typeConfig.u6
        }

    protected open val u7: String?
        get() {
            return typeConfig.u7
        }

    protected open val u8: String?
        get() {
            return typeConfig.u8
        }

    /**
     * requireNotNull throws IllegalArgumentException; for example, the mapper named "VrPbLog" with
     * a null videoId fails with "VrPbLog: videoId is null".
     */
    protected fun required(key: String, value: String?): String =
        requireNotNull(value) { "$name: $key is null" }

    protected fun requiredInt(key: String, value: Int?): String =
        requireNotNull(value) { "$name: $key is null" }.toString()

    protected fun requiredLong(key: String, value: Long?): String =
        requireNotNull(value) { "$name: $key is null" }.toString()

    /**
     * getValue runs only after the null check, so it never receives null.
     */
    protected fun <T> requiredAny(key: String, obj: T?, getValue: (T) -> String): String =
        getValue(requireNotNull(obj) { "$name: $key is null" })

    protected fun optionalInt(key: String, value: Int?): String? = value?.toString()

    protected fun <T> optionalAny(key: String, obj: T?, getValue: (T) -> String): String? =
        obj?.let { getValue(it) }

    /**
     * The key is ignored, and null is returned as is.
     */
    protected fun optional(@Suppress("UNUSED_PARAMETER") key: String, value: String?): String? =
        value
}
