package jp.miveza.hamiand1.tver.ui.activities

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.miveza.hamiand1.tver.domain.usecase.SelectVodPlayerUseCase

/**
 * VideoActivity の ViewModel。どの VOD プレイヤーを使うかの判定を持つ。
 */
@HiltViewModel
class VideoActivityViewModel @Inject constructor(
    private val selectVodPlayerUseCase: SelectVodPlayerUseCase,
) : ViewModel()
