package jp.miveza.hamiand1.tver.core.design.component.labels

/**
 * ラベルのサイズタイプ
 */
sealed interface LabelSize {

    /**
     * 大サイズ
     */
    data object L : LabelSize

    /**
     * 小サイズ
     */
    data object S : LabelSize
}
