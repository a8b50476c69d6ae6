package api.member

/**
 * Endpoint of the analytics API that the event and audience logs are sent to. It is taken from
 * the SDK settings at init, or set by hand through TVer.Develop.setAnalyticsAPIEndpoint.
 */
object ApiHost {
    @JvmField
    var url: String? = null

    var endpoint: String?
        get() = url
        set(value) {
            url = value
        }
}
