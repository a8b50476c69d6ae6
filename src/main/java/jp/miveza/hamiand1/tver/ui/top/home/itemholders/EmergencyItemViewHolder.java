/*
 * Shows an emergency notice with its text and href. The text is underlined and the row made
 * tappable only when an href is present. A tap rewrites one intent-style prefix, sets the
 * application's isBackFromBrowser flag and passes the href to toChromeCustomTab.
 */
package jp.miveza.hamiand1.tver.ui.top.home.itemholders;

import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.calsazo.tver.basis.model.notice.Emergency;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.tver.adapter.HomeItemListAdapter;

public class EmergencyItemViewHolder extends AbsViewHolder<Emergency> implements View.OnClickListener {

    public final View view;
    private LinearLayout emergency_layout;
    private TextView emergency_content;
    private TextView emergency_href;

    private Emergency data;
    HomeItemListAdapter adapter;

    public EmergencyItemViewHolder(View view, FragmentEventListener fragmentEventListener, HomeItemListAdapter adapter) {
        super(view, fragmentEventListener);
        this.view = view;

        emergency_layout = this.view.findViewById(R.id.emergency_item_layout);
        emergency_content = this.view.findViewById(R.id.emergency_item_content);
        emergency_href = this.view.findViewById(R.id.emergency_item_href);

        this.adapter = adapter;
    }

    @Override
    public int getProgressStatus() {
        return 0;
    }

    @Override
    public void bindData(Emergency model) {
        if (model == null) return;
        this.data = model;
        super.bindData(model);

        // Null contents or href become empty strings. This keeps the text views from showing
        // "null" and lets the check below treat a missing href as none.
        String contents = model.getContents() != null ? model.getContents() : "";
        String href = model.getHref() != null ? model.getHref() : "";

        emergency_content.setText(contents);
        emergency_href.setText(href);

        // Both branches reset the underline flag and the click listener, because a recycled holder
        // may still carry the state of an earlier notice.
        if (!href.isEmpty()) {
            emergency_content.setPaintFlags(emergency_content.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            emergency_layout.setOnClickListener(this);
        } else {
            emergency_content.setPaintFlags(emergency_content.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            emergency_layout.setOnClickListener(null);
        }
    }

    @Override
    public void onClick(View v) {
        // The listener is attached only when bindData saw a non-empty href, so this value is
        // expected to be non-empty here.
        String emergencyHref = data.getHref();

        if (!emergencyHref.isEmpty()) {
            // Only the leading "intent" scheme is swapped.
            if (emergencyHref.startsWith("intent://renmeto.jp")) {
                emergencyHref = "tverapp" + emergencyHref.substring("intent".length());
            }

            TVerApplication.isBackFromBrowser = true;
            toChromeCustomTab(emergencyHref);
        }
    }
}
