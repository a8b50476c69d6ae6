package network

import android.net.Uri

class SafeDomainChecker(
    @JvmField val safeFirstPartyDomains: List<String>,
    @JvmField val replacements: Map<String, String?>,
) {
    fun isSafeFirstParty(url: String): Boolean {
        // Extract the registrable .jp domain (e.g. example.co.jp) from the host
        val host = Uri.parse(url).host ?: return false
        // This matches the end of the host, so news.example.co.jp yields example.co.jp. Hosts not
        // ending in jp return false.
        val domainPattern = "(?<![^.])[a-z]+" + Regex.escape(".") + "((ad|co|ne|ac|or|go)+" + Regex.escape(".") + ")?(jp)$"
        val domain = Regex(domainPattern).find(host)?.value ?: return false

        return safeFirstPartyDomains.contains(domain)
    }

    /**
     * Fills each placeholder of replacements into the url; an unset value becomes empty.
     */
    fun safeFirstParty(url: String): String =
        replacements.entries.fold(url) { acc, (key, value) -> acc.replace(key, value.orEmpty()) }
}
