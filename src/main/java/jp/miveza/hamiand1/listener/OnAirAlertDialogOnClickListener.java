/*
 * Callback for a dialog button press, carrying a live-or-not flag.
 */
package jp.miveza.hamiand1.listener;

/**
 * インターフェイスを作成
 */
public interface OnAirAlertDialogOnClickListener {

    void dialogOnClick(boolean isLive);

}
