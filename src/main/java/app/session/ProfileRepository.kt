/*
 * Converts between Profile and ProfilesEntity and reaches the database through two DAOs:
 * getDataDao for profile rows and getLogDao for the single browser row. load fills ProfileStore,
 * and save and delete write changes back. TVerSDK.initSdk installs one shared instance through
 * setInstance when none is set, and every other caller fetches it with getInstance.
 */
package app.session

import app.database.BrowserEntity
import app.database.ProfilesEntity
import jp.co.renmeto.sdk.core.database.SDKDatabase

/**
 * Keeps ProfileStore in the SDK's Room database: the profiles table holds the profiles, the
 * browser table the current profile id. All calls block, so they run off the main thread.
 */
class ProfileRepository(val db: SDKDatabase) {

    /** Loads the stored profiles and the current profile id into ProfileStore. */
    fun load() {
        // A null list counts as empty. Rows are sorted by createdTime ascending, and a null time
        // counts as 0, so for example times 200, null and 100 load in the order null, 100, 200.
        val profiles = db.getDataDao().getAllProfiles().orEmpty()
            .sortedBy { it.createdTime ?: 0L }
            .map { toProfile(it) }
            .toMutableList()
        // With no browser row the current id is the empty string.
        val currentProfileId = db.getLogDao().getFirstBrowser()?.currentProfileId.orEmpty()
        ProfileStore.replaceAll(currentProfileId, profiles)
    }

    /** Writes the profile and records the store's current profile id. */
    fun save(profile: Profile) {
        // Reusing the stored createdTime keeps a profile in the same place in load's order each
        // time it is rewritten. Only an id with no row gets the current time.
        val stored = db.getDataDao().getProfile(profile.id)
        db.getDataDao().insertProfile(toEntity(profile, stored?.createdTime ?: System.currentTimeMillis()))
        // This records the store's current id, not the id of the profile being saved. Saving any
        // profile therefore also persists which profile is current.
        saveCurrentProfileId(ProfileStore.currentProfileID)
    }

    fun delete(profileId: String) {
        // An id with no row does nothing.
        db.getDataDao().getProfile(profileId)?.let { db.getDataDao().deleteProfile(it) }
    }

    private fun saveCurrentProfileId(profileId: String) {
        val browser = db.getLogDao().getFirstBrowser()
        // The browser table starts empty, so the first save inserts the row and later saves update
        // that same row.
        if (browser == null) {
            db.getLogDao().insertBrowser(BrowserEntity().apply { currentProfileId = profileId })
        } else {
            browser.currentProfileId = profileId
            db.getLogDao().updateBrowser(browser)
        }
    }

    /**
     * Only these fields are written. Profile fields absent here, such as email and userName, are
     * not restored by load and stay unset until fetched again.
     */
    private fun toEntity(profile: Profile, createdTime: Long) = ProfilesEntity(
        id = profile.id,
        platformUid = profile.platformUid,
        platformToken = profile.platformToken,
        platformAdUUID = profile.platformAdUUID,
        emailHash = profile.emailHash,
        tverIdHash = profile.tverIDHash,
        memberAdUUID = profile.memberAdUUID,
        memberSid = profile.memberSid,
        profileName = profile.profileName,
        profileGender = profile.profileGender,
        profileBirthday = profile.profileBirthday,
        profileZipCode = profile.profileZipCode,
        profilePrefCode = profile.profilePrefCode,
        profileType = profile.profileType,
        profileImageNo = profile.profileImageNo,
        createdTime = createdTime,
    )

    /**
     * createdTime is dropped here; load uses it only for sorting.
     */
    private fun toProfile(entity: ProfilesEntity) = Profile(
        id = entity.id,
        platformUid = entity.platformUid,
        platformToken = entity.platformToken,
        platformAdUUID = entity.platformAdUUID,
        emailHash = entity.emailHash,
        tverIDHash = entity.tverIdHash,
        memberAdUUID = entity.memberAdUUID,
        memberSid = entity.memberSid,
        profileName = entity.profileName,
        profileGender = entity.profileGender,
        profileBirthday = entity.profileBirthday,
        profileZipCode = entity.profileZipCode,
        profilePrefCode = entity.profilePrefCode,
        profileType = entity.profileType,
        profileImageNo = entity.profileImageNo,
    )

    companion object {
        // Null until setInstance runs, and getInstance throws IllegalStateException until then.
        private var instance: ProfileRepository? = null

        @JvmStatic
        fun getInstance(): ProfileRepository =
            instance ?: throw IllegalStateException("TVer SDK is not initialised")

        @JvmStatic
        fun setInstance(repository: ProfileRepository) {
            instance = repository
        }

        // initSdk checks this so a repeated init keeps the existing repository instead of building
        // a second database.
        internal fun isSet(): Boolean = instance != null
    }
}
