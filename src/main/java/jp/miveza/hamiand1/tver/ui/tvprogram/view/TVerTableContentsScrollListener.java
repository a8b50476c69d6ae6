/*
 * Callback with the same parameters as View.onScrollChanged, for scroll changes.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram.view;

import android.view.View;

public interface TVerTableContentsScrollListener {
    void onScrollChanged(View v, int l, int t, int oldl, int oldt);
}
