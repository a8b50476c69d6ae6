/*
 * Declares a single no-argument callback, onVideoDestroy, for implementers to handle.
 */
package jp.miveza.hamiand1.tver.ui.top.live;

public interface IPlayvideoDestroy {

    public void onVideoDestroy();
}
