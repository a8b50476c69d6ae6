/*
 * Header of a search screen with nine text labels. Each label passes its click to the OnItemClick
 * callback supplied by the constructor. The header binds no data; the caller tells the labels
 * apart by the view id.
 */
package jp.miveza.hamiand1.tver.ui.top.home.holders;

import android.view.View;
import android.widget.TextView;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;

public class SearchHeaderViewHolder extends AbsViewHolder implements View.OnClickListener {

    /**
     * Each of these nine labels is wired to this holder in initListener. onClick lists all nine
     * ids.
     */
    private TextView moonTxt, fireTxt, waterTxt, woodTxt, goldTxt, soilTxt, dayTxt, specialTxt, otherTxt;
    private OnItemClick onItemClick;

    public SearchHeaderViewHolder(View view, OnItemClick onItemClick) {
        // The base class gets no FragmentEventListener; clicks go out through onItemClick instead.
        super(view, null);
        this.onItemClick = onItemClick;
        moonTxt = view.findViewById(R.id.search_head_item_txt_moon);
        fireTxt = view.findViewById(R.id.search_head_item_txt_fire);
        waterTxt = view.findViewById(R.id.search_head_item_txt_water);
        woodTxt = view.findViewById(R.id.search_head_item_txt_wood);
        goldTxt = view.findViewById(R.id.search_head_item_txt_gold);
        soilTxt = view.findViewById(R.id.search_head_item_txt_soil);
        dayTxt = view.findViewById(R.id.search_head_item_txt_day);
        specialTxt = view.findViewById(R.id.search_head_item_txt_special);
        otherTxt = view.findViewById(R.id.search_head_item_txt_other);
        // This must run after all nine findViewById calls, or setOnClickListener would be called
        // on null.
        initListener();
    }

    private void initListener() {
        moonTxt.setOnClickListener(this);
        fireTxt.setOnClickListener(this);
        waterTxt.setOnClickListener(this);
        woodTxt.setOnClickListener(this);
        goldTxt.setOnClickListener(this);
        soilTxt.setOnClickListener(this);
        dayTxt.setOnClickListener(this);
        specialTxt.setOnClickListener(this);
        otherTxt.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_head_item_txt_moon:
            case R.id.search_head_item_txt_fire:
            case R.id.search_head_item_txt_water:
            case R.id.search_head_item_txt_wood:
            case R.id.search_head_item_txt_gold:
            case R.id.search_head_item_txt_soil:
            case R.id.search_head_item_txt_day:
            case R.id.search_head_item_txt_special:
            case R.id.search_head_item_txt_other:
                // The clicked View itself is forwarded, so the callback can read getId() to learn
                // which label was tapped.
                onItemClick.onClick(view);
                break;
        }
    }

    @Override
    public int getProgressStatus() {
        return 0;
    }

    /**
     * The caller's hook for header taps. Its parameter is the clicked View, not a numeric id.
     */
    public interface OnItemClick {
        void onClick(View id);
    }
}
