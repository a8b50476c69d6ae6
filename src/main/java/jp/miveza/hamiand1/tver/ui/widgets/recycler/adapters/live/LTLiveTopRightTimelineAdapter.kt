/*
 * Each live program holder created here subscribes to alarm events.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.live

import android.view.ViewGroup

import io.reactivex.disposables.CompositeDisposable

import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.live.LTRightColumnLiveProgramViewHolder

/**
 * ライブ番組一覧(タブレット横向きの右カラム)用の[RecyclerView.Adapter]実装。
 *
 * @property adapterInterface この[RecyclerView.Adapter]からのイベントを処理する[AdapterInterface]
 * @property disposables ViewHolderが登録したアラームイベントの購読を保持する
 */
class LTLiveTopRightTimelineAdapter(
    adapterInterface: BaseLiveTimelineAdapter.AdapterInterface,
    private val disposables: CompositeDisposable
) : BaseLiveTimelineAdapter<LTRightColumnLiveProgramViewHolder>(adapterInterface) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LTRightColumnLiveProgramViewHolder(parent).apply {
            // The subscription goes into the caller's composite, so its lifetime follows the
            // caller rather than the holder's recycling.
            disposables.add(registerAlarmEvent())
        }
}
