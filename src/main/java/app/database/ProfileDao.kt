/*
 * ProfileRepository reads, writes and deletes ProfilesEntity rows through these calls.
 */
package app.database

/**
 * Access to the profiles table.
 */
interface ProfileDao {
    fun insertProfile(entity: ProfilesEntity): Long?

    fun getProfile(id: String): ProfilesEntity?

    fun getAllProfiles(): List<ProfilesEntity>?

    fun deleteProfile(entity: ProfilesEntity): Int?
}
