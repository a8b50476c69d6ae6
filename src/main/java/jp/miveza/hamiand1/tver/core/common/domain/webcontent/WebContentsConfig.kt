/*
 * Root Moshi model of the web-contents config, holding the deeplink and page lists.
 */
package jp.miveza.hamiand1.tver.core.common.domain.webcontent

import com.squareup.moshi.Json

data class WebContentsConfig(
    @Json(name = "deeplink")
    val deeplink: List<Deeplink>,
    @Json(name = "pages")
    val pages: List<Page>
)
