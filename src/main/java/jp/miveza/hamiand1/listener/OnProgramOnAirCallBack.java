/*
 * Callback that hands an OnAirAlert value to its listener.
 */
package jp.miveza.hamiand1.listener;

import jp.co.calsazo.tver.basis.model.OnAirAlert;

/**
 * インターフェイスを作成
 */
public interface OnProgramOnAirCallBack {
    void onProgramOnAirCallBackListener(OnAirAlert onAirAlert);
}
