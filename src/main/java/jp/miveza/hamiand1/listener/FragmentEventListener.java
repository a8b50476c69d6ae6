/*
 * Callback telling a host which titled fragment a page change now shows.
 */
package jp.miveza.hamiand1.listener;

import androidx.fragment.app.Fragment;

/**
 * インターフェイスを作成
 */
public interface FragmentEventListener {

    void onPageChanged(String title, Fragment fragment);
}
