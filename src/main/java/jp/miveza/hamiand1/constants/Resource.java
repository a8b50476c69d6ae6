/*
 * Holds lookup tables of Android drawable ids and labels: four ranking-badge arrays, one per cell
 * style, and a pair of parallel arrays for a TV station list. Each ranking array has 30 entries
 * where index i holds the badge for rank i + 1; rank 1 reads index 0 and rank 30 reads index 29,
 * while rank 0 or 31 throws ArrayIndexOutOfBoundsException, so a 1-based rank must be reduced by
 * one and kept within 1 to 30. The four arrays must keep the same length and order so switching
 * cell style for a rank picks the matching badge.
 */
package jp.miveza.hamiand1.constants;

import jp.miveza.hamiand1.R;

/**
 * The station image array and the station name array both have eight entries and line up by index:
 * index 0 pairs the ts_ntv_sample image with the first name, and index 7 pairs ts_ytv_sample with
 * the last. Adding, removing or reordering an entry in one array without the other shifts every
 * later pair out of step. Every array here is a final reference only; its elements can still be
 * overwritten, and such a write is seen by every other reader.
 */
public class Resource {
    /**
     * 角丸_順位Id
     */
    public final static int[] numImgIdArr = new int[]{
        R.drawable.ranking_1_cellwide,
        R.drawable.ranking_2_cellwide,
        R.drawable.ranking_3_cellwide,
        R.drawable.ranking_4_cellwide,
        R.drawable.ranking_5_cellwide,
        R.drawable.ranking_6_cellwide,
        R.drawable.ranking_7_cellwide,
        R.drawable.ranking_8_cellwide,
        R.drawable.ranking_9_cellwide,
        R.drawable.ranking_10_cellwide,
        R.drawable.ranking_11_cellwide,
        R.drawable.ranking_12_cellwide,
        R.drawable.ranking_13_cellwide,
        R.drawable.ranking_14_cellwide,
        R.drawable.ranking_15_cellwide,
        R.drawable.ranking_16_cellwide,
        R.drawable.ranking_17_cellwide,
        R.drawable.ranking_18_cellwide,
        R.drawable.ranking_19_cellwide,
        R.drawable.ranking_20_cellwide,
        R.drawable.ranking_21_cellwide,
        R.drawable.ranking_22_cellwide,
        R.drawable.ranking_23_cellwide,
        R.drawable.ranking_24_cellwide,
        R.drawable.ranking_25_cellwide,
        R.drawable.ranking_26_cellwide,
        R.drawable.ranking_27_cellwide,
        R.drawable.ranking_28_cellwide,
        R.drawable.ranking_29_cellwide,
        R.drawable.ranking_30_cellwide,
    };

    /**
     * Oblong_順位Id
     */
    public final static int[] numOblongImgIdArr = new int[]{
        R.drawable.ranking_1_oblongcell,
        R.drawable.ranking_2_oblongcell,
        R.drawable.ranking_3_oblongcell,
        R.drawable.ranking_4_oblongcell,
        R.drawable.ranking_5_oblongcell,
        R.drawable.ranking_6_oblongcell,
        R.drawable.ranking_7_oblongcell,
        R.drawable.ranking_8_oblongcell,
        R.drawable.ranking_9_oblongcell,
        R.drawable.ranking_10_oblongcell,
        R.drawable.ranking_11_oblongcell,
        R.drawable.ranking_12_oblongcell,
        R.drawable.ranking_13_oblongcell,
        R.drawable.ranking_14_oblongcell,
        R.drawable.ranking_15_oblongcell,
        R.drawable.ranking_16_oblongcell,
        R.drawable.ranking_17_oblongcell,
        R.drawable.ranking_18_oblongcell,
        R.drawable.ranking_19_oblongcell,
        R.drawable.ranking_20_oblongcell,
        R.drawable.ranking_21_oblongcell,
        R.drawable.ranking_22_oblongcell,
        R.drawable.ranking_23_oblongcell,
        R.drawable.ranking_24_oblongcell,
        R.drawable.ranking_25_oblongcell,
        R.drawable.ranking_26_oblongcell,
        R.drawable.ranking_27_oblongcell,
        R.drawable.ranking_28_oblongcell,
        R.drawable.ranking_29_oblongcell,
        R.drawable.ranking_30_oblongcell,
    };

    /**
     * 角正_順位Id
     */
    public final static int[] numSquareIdArr = new int[]{
        R.drawable.ranking_1_squarecell,
        R.drawable.ranking_2_squarecell,
        R.drawable.ranking_3_squarecell,
        R.drawable.ranking_4_squarecell,
        R.drawable.ranking_5_squarecell,
        R.drawable.ranking_6_squarecell,
        R.drawable.ranking_7_squarecell,
        R.drawable.ranking_8_squarecell,
        R.drawable.ranking_9_squarecell,
        R.drawable.ranking_10_squarecell,
        R.drawable.ranking_11_squarecell,
        R.drawable.ranking_12_squarecell,
        R.drawable.ranking_13_squarecell,
        R.drawable.ranking_14_squarecell,
        R.drawable.ranking_15_squarecell,
        R.drawable.ranking_16_squarecell,
        R.drawable.ranking_17_squarecell,
        R.drawable.ranking_18_squarecell,
        R.drawable.ranking_19_squarecell,
        R.drawable.ranking_20_squarecell,
        R.drawable.ranking_21_squarecell,
        R.drawable.ranking_22_squarecell,
        R.drawable.ranking_23_squarecell,
        R.drawable.ranking_24_squarecell,
        R.drawable.ranking_25_squarecell,
        R.drawable.ranking_26_squarecell,
        R.drawable.ranking_27_squarecell,
        R.drawable.ranking_28_squarecell,
        R.drawable.ranking_29_squarecell,
        R.drawable.ranking_30_squarecell,
    };

    /**
     * 角広_順位Id
     */
    public final static int[] numHugeImgIdArr = new int[]{
        R.drawable.ranking_1_hugecell,
        R.drawable.ranking_2_hugecell,
        R.drawable.ranking_3_hugecell,
        R.drawable.ranking_4_hugecell,
        R.drawable.ranking_5_hugecell,
        R.drawable.ranking_6_hugecell,
        R.drawable.ranking_7_hugecell,
        R.drawable.ranking_8_hugecell,
        R.drawable.ranking_9_hugecell,
        R.drawable.ranking_10_hugecell,
        R.drawable.ranking_11_hugecell,
        R.drawable.ranking_12_hugecell,
        R.drawable.ranking_13_hugecell,
        R.drawable.ranking_14_hugecell,
        R.drawable.ranking_15_hugecell,
        R.drawable.ranking_16_hugecell,
        R.drawable.ranking_17_hugecell,
        R.drawable.ranking_18_hugecell,
        R.drawable.ranking_19_hugecell,
        R.drawable.ranking_20_hugecell,
        R.drawable.ranking_21_hugecell,
        R.drawable.ranking_22_hugecell,
        R.drawable.ranking_23_hugecell,
        R.drawable.ranking_24_hugecell,
        R.drawable.ranking_25_hugecell,
        R.drawable.ranking_26_hugecell,
        R.drawable.ranking_27_hugecell,
        R.drawable.ranking_28_hugecell,
        R.drawable.ranking_29_hugecell,
        R.drawable.ranking_30_hugecell,
    };


    /**
     * TVステーションリスト
     * 画像Id
     */
    public final static int[] tvStationImgArr = new int[]{
        R.drawable.ts_ntv_sample,
        R.drawable.ts_ex_sample,
        R.drawable.ts_tbs_sample,
        R.drawable.ts_tx_sample,
        R.drawable.ts_cx_sample,
        R.drawable.ts_mbs_sample,
        R.drawable.ts_abc_sample,
        R.drawable.ts_ytv_sample,
    };


    /**
     * TVステーションリスト
     * 文字列
     */
    public final static String[] tvStationStrArr = new String[]{
        "日テレ",
        "テレビ朝日",
        "TBS",
        "テレビ東京",
        "フジテレビ",
        "MBS",
        "ABC",
        "YTV",
    };
}
