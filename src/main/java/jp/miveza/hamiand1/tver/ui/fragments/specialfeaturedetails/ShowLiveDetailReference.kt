package jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails

/**
 * Function value forwarding both arguments unchanged to receiver.showLiveDetail, in the same
 * order.
 */
private class ShowLiveDetailReference(private val receiver: SpecialMainFragment) : (String, Int) -> Unit {
    override fun invoke(p1: String, p2: Int) {
        receiver.showLiveDetail(p1, p2)
    }
}
