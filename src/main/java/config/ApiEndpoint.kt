package config

/**
 * Base URL of the SDK's CDN (setting.json, the web screens and the TV profile images). It comes
 * from InitConfig.cdnEndpoint when the SDK is initialised.
 */
class ApiEndpoint private constructor() {
    private var baseUrl: String = ""

    fun getBaseUrl(): String = baseUrl

    fun setBaseUrl(url: String?) {
        baseUrl = url.orEmpty().trimEnd('/')
    }

    companion object {
        @JvmStatic
        val instance: ApiEndpoint = ApiEndpoint()
    }
}
