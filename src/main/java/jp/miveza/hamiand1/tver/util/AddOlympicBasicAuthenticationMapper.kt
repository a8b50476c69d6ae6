/*
 * Implements UrlMapper as a pass-through: map returns the given URL unchanged.
 */
package jp.miveza.hamiand1.tver.util

class AddOlympicBasicAuthenticationMapper : UrlMapper {
    override fun map(url: String): String {
        return url
    }
}
