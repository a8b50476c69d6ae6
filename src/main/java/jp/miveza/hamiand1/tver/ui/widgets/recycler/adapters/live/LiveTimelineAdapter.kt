/*
 * Adapter for the live program timeline: it builds LiveProgramViewHolder rows for
 * BaseLiveTimelineAdapter and adds each new holder's alarm-event subscription to a shared
 * CompositeDisposable, so its owner can dispose of them together.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.live

import android.view.ViewGroup

import io.reactivex.disposables.CompositeDisposable

import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.live.LiveProgramViewHolder

/**
 * ライブ番組一覧用の[RecyclerView.Adapter]実装。
 *
 * @property adapterInterface この[RecyclerView.Adapter]からのイベントを処理する[AdapterInterface]
 * @property disposables ViewHolderが登録したアラームイベントの購読を保持する
 */
class LiveTimelineAdapter(
    adapterInterface: BaseLiveTimelineAdapter.AdapterInterface,
    private val disposables: CompositeDisposable
) : BaseLiveTimelineAdapter<LiveProgramViewHolder>(adapterInterface) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LiveProgramViewHolder(parent).apply {
            // This runs once per holder at creation, not at each bind, so a recycled holder does
            // not subscribe again.
            disposables.add(registerAlarmEvent())
        }
}
