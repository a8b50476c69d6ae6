package app.session

/**
 * The result numbers that ErrorCodes knows, 1 to count.
 */
internal object ErrorCodeList {
    fun getCodes(count: Int): IntRange = 1..count
}

/**
 * The questionnaire calls name the profile MemberProfile.
 */
internal typealias MemberProfile = Profile
