/*
 * Holds one station's row of simulcast cards in a LockableViewPager, set up with swipeLock(true).
 * prevCard and nextCard move the index by one, report it to the parent TVerSimulFragment and
 * scroll the pager to that card. The caller should call setParent, setCurrentStationIndex and
 * setCardIndex before setDatas, because setDatas builds the adapter and jumps straight to
 * selectedCardIndex.
 */
package jp.miveza.hamiand1.tver.ui.top.simul;

import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.tver.adapter.SimulCardViewPagerAdapter;
import jp.miveza.hamiand1.widget.LockableViewPager;

public class TVerSimulPagerFragment extends AbsViewHolder implements View.OnClickListener {

    private SimulCardViewPagerAdapter pagerAdapter;
    public int currentStationIndex = 0;
    public int selectedCardIndex = 0;
    private List<Catchup> cards = new ArrayList<>();
    private LockableViewPager simul_viewpager;
    private RelativeLayout root_layout;
    private TVerSimulFragment parentFragment;
    private View view;

    public TVerSimulPagerFragment(View view, FragmentEventListener fragmentEventListener) {
        super(view, fragmentEventListener);
        this.view = view;
        root_layout = view.findViewById(R.id.root_layout);
        simul_viewpager = this.view.findViewById(R.id.simul_viewpager);
        simul_viewpager.swipeLock(true);
    }

    public View getView() {
        return view;
    }

    @Override
    public int getProgressStatus() {
        return 0;
    }

    @Override
    public void onClick(View v) {
    }

    public void setCurrentStationIndex(int station_index) {
        currentStationIndex = station_index;
    }

    public void setCardIndex(int card_index) {
        selectedCardIndex = card_index;
    }

    public void setParent(TVerSimulFragment parent){
        this.parentFragment = parent;
    }

    /**
     * Replaces the card list and rebuilds the pager adapter at once.
     */
    public void setDatas(List<Catchup> cards){
        this.cards = cards;
        initStationData();
    }

    public void initStationData(){
        // An empty list creates no adapter, so the pager keeps whatever it showed before.
        if(  cards.size() > 0 ) {
            pagerAdapter = new SimulCardViewPagerAdapter(view.getContext());
            simul_viewpager.setAdapter(pagerAdapter);
            pagerAdapter.setParent(this);
            pagerAdapter.setDatas( cards );
            // Passing false jumps to the saved card without animation.
            simul_viewpager.setCurrentItem(selectedCardIndex, false);
        }
    }

    /**
     * The index is decremented before it is reported, so the parent stores the new position;
     * parentFragment must already be set.
     */
    public void prevCard(View view) {
        selectedCardIndex --;
        parentFragment.setStationCardIndex(currentStationIndex, selectedCardIndex);
        // The given card view is removed from the pager before the animated move to the new index.
        simul_viewpager.removeView(view);
        simul_viewpager.setCurrentItem(selectedCardIndex, true);
    }


    /**
     * Works like prevCard, moving one card forward.
     */
    public void nextCard(View view) {
        selectedCardIndex ++;
        parentFragment.setStationCardIndex(currentStationIndex, selectedCardIndex);
        simul_viewpager.removeView(view);
        simul_viewpager.setCurrentItem(selectedCardIndex, true);
    }
}
