/*
 * Binds one Link as a row: the title is always shown, and the Link's current value decides whether
 * the row is highlighted or clickable.
 */
package jp.miveza.hamiand1.tver.ui.catchupdetail;

import android.view.View;
import android.widget.TextView;

import jp.co.calsazo.tver.basis.model.Link;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.listener.FragmentEventListener;

public class CatchupSwitchesViewHolder extends AbsViewHolder<Link> {

    private TextView mTitleText;
    private View mCurrentHighlight;

    public CatchupSwitchesViewHolder(View itemView, FragmentEventListener eventListener) {
        super(itemView, eventListener);
        mTitleText = itemView.findViewById(R.id.tv_link_title);
        mCurrentHighlight = itemView.findViewById(R.id.highlight_line_selected_title);
    }

    @Override
    public void bindData(final Link bean) {
        mTitleText.setText(bean.getTitle());
        // The highlight and the click listener are reset first, because a recycled holder still
        // carries the state of the last Link it bound.
        mCurrentHighlight.setVisibility(View.VISIBLE);
        itemView.setOnClickListener(null);
        // Only a current value equal to "1" keeps the highlight and leaves the row without a
        // listener. Any other value hides the highlight and makes a tap open the Link's href
        // through toCatchupDetailSpecial.
        if (!bean.getCurrent().equals("1")) {
            mCurrentHighlight.setVisibility(View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toCatchupDetailSpecial(bean.getHref());
                }
            });
        }
    }

    @Override
    public int getProgressStatus() {
        return 0;
    }
}
