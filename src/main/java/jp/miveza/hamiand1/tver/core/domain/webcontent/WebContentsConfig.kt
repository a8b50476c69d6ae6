/*
 * Moshi root object grouping the lists of deeplink and page entries.
 */
package jp.miveza.hamiand1.tver.core.domain.webcontent

import com.squareup.moshi.Json

data class WebContentsConfig(
    @Json(name = "deeplink") val deeplink: List<Deeplink>,
    @Json(name = "pages") val pages: List<Page>
)
