/*
 * Binds one LiveSection to a section row. It shows the channel logo and title, builds a
 * GridItemLiveSectionAdapter holding the section's cards, and hides sections that come before the
 * current one. setParent must be called before setData, because setData, setAdapter and
 * manageSection all read the parent's context and its shared isCurrentSectionReached flag. Because
 * that flag is shared across sections, they must be bound in schedule order for the hiding to be
 * correct.
 */
package jp.miveza.hamiand1.tver.ui.top.live;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.section.LiveSection;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.tver.adapter.GridItemLiveSectionAdapter;
import jp.miveza.hamiand1.util.ImageLoader;

public class TVerLiveSectionFragment extends AbsViewHolder {

    private View view;
    private LinearLayout live_delivery_container;
    private ImageView channel_image;
    private TextView date_text;
    public LiveSection section = null;
    private List<Catchup> cards = new ArrayList<Catchup>();
    public int sectionNo;
    private GridItemLiveSectionAdapter gridItemLiveSectionAdapter;

    private TVerLiveRootFragment parentFragment;
    private TVerLiveSectionFragment thisFragment;



    public TVerLiveSectionFragment(View itemView, FragmentEventListener listener) {
        super(itemView, listener);
        view = itemView;
        live_delivery_container = (LinearLayout)view.findViewById(R.id.live_delivery_container);
        channel_image = (ImageView)view.findViewById(R.id.live_delivery_channel_image);
        date_text = (TextView)view.findViewById(R.id.live_delivery_date_text);
    }

    public View getView(){
        return view;
    }

    public Context getContext(){
        return view.getContext();
    }

    public TVerLiveRootFragment getParent(){
        return parentFragment;
    }

    public void setParent(TVerLiveRootFragment fragment){
        this.parentFragment = fragment;
    }

    public void setThis(TVerLiveSectionFragment fragment){
        this.thisFragment = fragment;
    }

    public void setData(LiveSection section){
        this.section = section;
        cards = section.getCatchupCards();
        //局ロゴ
        ImageLoader.LoadImage(parentFragment.getContext(), this.section.getLogo(), this.channel_image);
        this.date_text.setText(this.section.getTitle());


        // A fresh adapter is built on every bind, so setParent and setDatas must follow it.
        setAdapter();
        gridItemLiveSectionAdapter.setParent(this);
        this.gridItemLiveSectionAdapter.setDatas(cards);
        manageSection();
    }

    public void setAdapter(){
        gridItemLiveSectionAdapter = new GridItemLiveSectionAdapter(
                parentFragment.getContext(),
                parentFragment.thisFragment,
                null
        );
    }

    /**
     * For example, with sections A (not current), B (current) and C: A is hidden, B sets the flag
     * and stays visible, and C is left alone. Before any current section is reached, every section
     * gets hidden.
     */
    private void manageSection() {
        if (!parentFragment.isCurrentSectionReached) {
            //現在のセクションに達するまではセクションを隠す
            if (this.section.isCurrent()) {
                parentFragment.isCurrentSectionReached = true;
            } else {
                this.live_delivery_container.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getProgressStatus() {
        return 0;
    }
}
