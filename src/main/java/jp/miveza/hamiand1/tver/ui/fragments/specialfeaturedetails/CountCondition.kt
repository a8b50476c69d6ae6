package jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails

/**
 * Whether a special feature shows one content list or both.
 */
internal enum class CountCondition {
    ONE,
    BOTH
}
