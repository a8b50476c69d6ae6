/*
 * Callbacks for choosing between continuing playback and starting over.
 */
package jp.miveza.hamiand1.tver.ui.player;

public interface ICheckPlayPre {
    //コンティニューを選択した場合
    void onClickContinue();

    //始まる場合
    void onClickStartNew();
}
