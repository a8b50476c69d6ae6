/*
 * Builds one card view for each Catchup in a section by wrapping a freshly inflated card layout in
 * a TVerLiveCardFragment. getView also records the first current card on the root
 * TVerLiveRootFragment, which it reaches through the parent section fragment, and it hides play
 * icons on cards after the current one. The adapter and the root fragment share the
 * currentSection, currentCard, currentCardHeight and the two reached flags as state. setParent and
 * setDatas must be called before cards are drawn.
 */
package jp.miveza.hamiand1.tver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.BaseGridAdapter;
import jp.miveza.hamiand1.listener.OnLikeStatusListener;
import jp.miveza.hamiand1.tver.ui.top.live.TVerLiveCardFragment;
import jp.miveza.hamiand1.tver.ui.top.live.TVerLiveRootFragment;
import jp.miveza.hamiand1.tver.ui.top.live.TVerLiveSectionFragment;

/**
 * ライブ番組用グリッドリストアダプタ.
 */
public class GridItemLiveSectionAdapter extends BaseGridAdapter {

    /**
     * Holder for the card built by the latest getView call; it is replaced on every call.
     */
    private ViewHolder viewHolder = null;
    /**
     * コンテキスト.
     */
    private Context context = null;
    /**
     * 親フラグメント設定.
     */
    private TVerLiveSectionFragment parentFragment = null;
    /**
     * データリスト.
     */
    private List<Catchup> dataList = null;

    /**
     * コンストラクタ.
     *
     * @param context  コンテキスト
     * @param owner    フラグメント
     * @param listener お気に入りステータス更新リスナー
     */
    public GridItemLiveSectionAdapter(Context context, Fragment owner, OnLikeStatusListener listener) {
        super(context, owner, listener);
        this.context = context;
    }

    @Override
    public int getProgressStatus(Object item) {
        // The item must be a Catchup; its reference id is passed to the base class lookup and the
        // long result is narrowed to int.
        return (int) this.getProgressStatus(this.context,
                ((Catchup) item).getReferenceId());

    }

    /**
     * 親フラグメント設定.
     *
     * @param parentFragment 親フラグメント
     */
    public void setParent(TVerLiveSectionFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    /**
     * 画面データセット.
     *
     * @param dataList データリスト
     */
    public void setDatas(List<Catchup> dataList) {
        // Stores the caller's list and asks the grid to redraw; a null list means zero cards.
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.dataList == null ? 0 : this.dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.dataList == null ? null : this.dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        private ImageView card_image;
        private TextView live_card_title;
        private TextView live_card_time;
        private LinearLayout live_card_layout;
    }

    @Override
    public View getView(final int currentCard, View convertView, ViewGroup parent) {

        viewHolder = new ViewHolder();

        // Each call inflates a new card layout, ignoring convertView. The fragment receives the
        // context before its parent and data are set.
        TVerLiveCardFragment fragment = new TVerLiveCardFragment(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_live_delivery_card, parent, false),
                eventListener);

        fragment.setContext(context);

        fragment.setParent(this.parentFragment);
        fragment.setData(this.dataList.get(currentCard));
        View view = fragment.getView();

        // ViewHolder保存
        viewHolder.live_card_layout = (LinearLayout) view.findViewById(R.id.live_card_layout);
        viewHolder.card_image = (ImageView) view.findViewById(R.id.live_card_image);
        viewHolder.live_card_title = (TextView) view.findViewById(R.id.live_card_title);
        viewHolder.live_card_time = (TextView) view.findViewById(R.id.live_card_time);

        // The root fragment is reached through the section fragment, so parentFragment must
        // already be set.
        TVerLiveRootFragment rootFragment = parentFragment.getParent();
        // Only the first current card is recorded while isCurrentPositionReached is false; after
        // that, later current cards leave currentCard unchanged.
        if(fragment.isCurrent && !rootFragment.isCurrentPositionReached) {
            rootFragment.currentCard = currentCard;
            // The height is read from the card layout's layout params; when it is 0, the fixed
            // value 201 is stored instead.
            if(viewHolder.live_card_layout.getLayoutParams().height != 0) {
                rootFragment.currentCardHeight = viewHolder.live_card_layout.getLayoutParams().height;
            } else {
                rootFragment.currentCardHeight = 201;
            }
            rootFragment.isCurrentPositionReached = true;
        }

        // Once the current section has been reached, play icons are hidden on later cards. For
        // example, with currentSection 2 and currentCard 1, every card in section 3 is hidden,
        // card 4 of section 2 is hidden, and cards in section 1 keep their icon.
        if(rootFragment.isCurrentSectionReached) {
            if (parentFragment.sectionNo > rootFragment.currentSection) {
                fragment.live_card_playIcon.setVisibility(View.INVISIBLE);
            } else if (parentFragment.sectionNo == rootFragment.currentSection && rootFragment.isCurrentPositionReached && rootFragment.currentCard < currentCard) {
                fragment.live_card_playIcon.setVisibility(View.INVISIBLE);
            }
        }

        // The holder is attached as the view's tag so that the card's child views stay reachable
        // from it.
        view.setTag(viewHolder);

        return view;
    }
}
