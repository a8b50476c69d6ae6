/*
 * Generic callback that delivers the clicked list item of type T.
 */
package jp.miveza.hamiand1.listener;

/**
 * インターフェイスを作成
 */
public interface OnListItemClickListener<T> {

    void onItemClick(T item);
}
