/*
 * Builds the adapter and then loads the data, right after the parent activity's creation.
 * Subclasses supply both steps, so the adapter always exists before any data arrives.
 */
package jp.miveza.hamiand1.base;

import android.os.Bundle;

public abstract class AbsBaseListActivity extends AbsBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAdapter();
        initData();
    }

    protected abstract void initAdapter();
    protected abstract void initData();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
