package jp.miveza.hamiand1.listener;

import android.view.View;

/**
 * インターフェイスを作成（コレクションタイプ）
 */
public interface CollectionClickListener {
    /**
     *  Home > コレクションタイプ「see all」押下
     * @param view
     * @param title
     */
    void onclick(View view, String title);
}
