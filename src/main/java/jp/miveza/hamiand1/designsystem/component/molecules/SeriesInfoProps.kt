package jp.miveza.hamiand1.designsystem.component.molecules

/**
 * シリーズ情報プロパティ
 */
data class SeriesInfoProps(
    val clickableInfo: () -> Unit,
    val clickableShare: () -> Unit,
)
