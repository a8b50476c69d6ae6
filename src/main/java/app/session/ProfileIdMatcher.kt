/*
 * Predicate that is true for a profile whose id equals the given ID.
 */
package app.session

internal class ProfileIdMatcher(private val profileID: String) : (Profile) -> Boolean {
    override fun invoke(profile: Profile) = profile.id == profileID
}
