/*
 * Holds a nullable, mutable browser ID and device type, with equality and hashing based on the
 * pair of values.
 */
package app.session

class PlatformBrowser(browserID: String?, var deviceType: String?) {
    // 引数の browserID で初期化される
    var browserID: String? = browserID

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformBrowser) return false
        if (browserID != other.browserID) return false
        if (deviceType != other.deviceType) return false
        return true
    }

    /**
     * Nulls hash as 0, so (null, null) hashes to 0.
     */
    override fun hashCode(): Int {
        var result = browserID?.hashCode() ?: 0
        result = 31 * result + (deviceType?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "PlatformBrowser(browserID=$browserID, deviceType=$deviceType)"
}
