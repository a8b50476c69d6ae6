/*
 * True when the media status is None or Loading; any other status gives false.
 */
package jp.callevex.tverplayer.ui.player

private inline val PlayerViewModel.MediaStatus.isNoneOrLoading: Boolean
    get() = this is PlayerViewModel.MediaStatus.None ||
        this is PlayerViewModel.MediaStatus.Loading
