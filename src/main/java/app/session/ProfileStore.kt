/*
 * Keeps the in-memory profile list and the current profile ID as a process-wide singleton.
 * currentProfile resolves that ID to a profile. If no profile matches, it falls back to the first
 * stored profile, and if none are stored it creates and stores a new one. It then writes the
 * chosen ID back, so reading it can change state. replaceAll swaps both the ID and the list at
 * once.
 */
package app.session

import java.util.UUID

internal object ProfileStore {

    var currentProfileID: String = ""
        private set
    private val profiles: MutableList<Profile> = mutableListOf()

    /**
     * Example: with currentProfileID "x" and stored [A, B], no match is found, so A is returned
     * and currentProfileID becomes A's id.
     */
    val currentProfile: Profile
        get() {
            // カレントプロファイルからの取得を試みる
            var profile: Profile? = findProfileById(currentProfileID)

            // 有効なカレントプロファイルが無い場合はリストから最初のプロファイルを選択する
            if (profile == null && profiles.isNotEmpty()) {
                profile = profiles.first()
            }

            // 有効なプロファイルが無い場合は新規プロファイルの生成を行う
            if (profile == null) {
                profile = Profile(generateProfileID())
                addProfile(profile)
            }
            currentProfileID = profile.id
            return profile

        }

    val completeProfiles: List<Profile>
        get() {
            val completeProfiles: MutableList<Profile> = mutableListOf()
            for (profile in profiles) {
                // Destructuring is positional, so this reads Profile's second and third components
                // as uid and token.
                val (_, platformUid, platformToken) = profile
                // A profile is kept only when both values are non-empty, and list order is
                // preserved.
                if (!platformUid.isNullOrEmpty() && !platformToken.isNullOrEmpty()) {
                    completeProfiles.add(profile)
                }
            }
            return completeProfiles
        }

    /**
     * プロファイルを追加する
     * @param profile 追加するプロファイル
     */
    fun addProfile(profile: Profile) {
        // A profile whose id is already present is silently skipped, so the earlier one stays.
        if (this.findProfileById(profile.id) == null) {
            this.profiles.add(profile)
        }
    }

    /**
     * 指定したプロファイルの有効性を確認し、それが重複しているならば重複しているプロファイルを返却する。
     * 重複しているプロファイルが無い場合はnullを返却する。
     * @param findProfile 対象となるプロファイル
     * @return profile 重複しているプロファイル(nullの場合は重複していない)
     */
    fun findDuplicate(findProfile: Profile): Profile? = profiles.firstOrNull {
        // Matches another profile with the same non-empty memberID. If findProfile has a null or
        // empty memberID, nothing matches and null is returned.
        it.id != findProfile.id && !it.memberID.isNullOrEmpty() && (findProfile.memberID).run { (!isNullOrEmpty() && it.memberID == this) }
    }

    /**
     * 指定IDのプロファイルを返す
     * @param profileID
     * @return Profile プロフィール
     */
    private fun findProfileById(profileID: String): Profile? =
        profiles.firstOrNull { it.id == profileID }

    /**
     * プロファイルの生成
     * @return Profile 新たに生成したプロファイル
     */
    fun createProfile(): Profile {
        // The new profile is not stored; only addProfile puts it in the list.
        return Profile(generateProfileID())
    }

    /**
     * IDを生成する
     * @return String 生成したプロファイルID
     */
    private fun generateProfileID(): String {
        val profileID = UUID.randomUUID().toString()
        // Generates a new ID recursively only when the UUID collides with a stored id.
        return findProfileById(profileID)?.let { return@let generateProfileID() } ?: profileID
    }

    /**
     * カレントプロファイルIDとプロファイル一覧を置き換える
     *
     * @return Unit
     */
    fun replaceAll(gotCurrentProfileID: String, gotProfiles: MutableList<Profile>) {
        // The ID is not checked against gotProfiles; if it does not match, the next read of
        // currentProfile falls back to the first profile.
        currentProfileID = gotCurrentProfileID
        profiles.clear()
        profiles.addAll(gotProfiles)
    }

}
