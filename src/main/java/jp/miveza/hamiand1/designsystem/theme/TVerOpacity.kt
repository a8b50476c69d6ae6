package jp.miveza.hamiand1.designsystem.theme

/**
 * 透過度
 */
object TVerOpacity {

    /**
     * 0%
     */
    val S_00 = 0.0f

    /**
     * 10%
     */
    val S_10 = 0.1f

    /**
     * 20%
     */
    val S_20 = 0.2f

    /**
     * 30%
     */
    val S_30 = 0.3f

    /**
     * 40%
     */
    val S_40 = 0.4f

    /**
     * 50%
     */
    val S_50 = 0.5f

    /**
     * 60%
     */
    val S_60 = 0.6f

    /**
     * 70%
     */
    val S_70 = 0.7f

    /**
     * 80%
     */
    val S_80 = 0.8f

    /**
     * 90%
     */
    val S_90 = 0.9f

    /**
     * 100%
     */
    val S_100 = 1.0f
}
