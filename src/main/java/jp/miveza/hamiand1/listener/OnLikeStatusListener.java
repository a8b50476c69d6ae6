/*
 * Callback pair for adding or removing a like on a broadcast item at a list index.
 */
package jp.miveza.hamiand1.listener;

public interface OnLikeStatusListener {

    void add(String broadCastID, String quality, int index);

    void remove(String broadCastID, String quality, int index);

}
