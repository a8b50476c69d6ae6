package jp.miveza.hamiand1.listener;

/**
 * インターフェイスを作成
 */
public interface SearchViewPagerListener {

    /**
     * 定義スクロールステータス
     *
     * @param position       値を表す1スクリーンページの定義状態の最初の位置
     * @param positionOffset 0から1（0は0％を表し、1は100％を表します）
     */
    void positionOffset(int position, float positionOffset);

}
