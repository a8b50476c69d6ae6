/*
 * Callback contract with one method, invoked on a confirm action.
 */
package jp.miveza.hamiand1.tver.ui.player;

public interface IConfirmEvent {

    void onClickConfirm();
}
