package jp.miveza.hamiand1.tver.olympic.data.domain

/**
 * テレビ番組情報
 */
data class OlympicProgram(
    val contentsId: Int,
    val channelId: String,
    val channelName: String,
    val broadcastType: String,
    val startDate: String,
    val endDate: String,
    val title: String,
    val titleS: String,
    val description: String,
    val status: OlympicLiveProgramStatus,
)
