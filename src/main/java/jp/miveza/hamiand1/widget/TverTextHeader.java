/*
 * A header bar with a title and a back button. A back click calls onBackPressed on the host when
 * it is a MainTabActivity or an OMainActivity; for any other activity the click does nothing.
 */
package jp.miveza.hamiand1.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.olympic.OMainActivity;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;

public class TverTextHeader extends FrameLayout implements View.OnClickListener {
    private Context context;

    private View headerLayout;
    private TextView tvTitle;
    private ImageView imvBack;

    public TverTextHeader(Context context) {
        this(context, null);
    }

    public TverTextHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TverTextHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        this.context = context;
        initiateView();
        initStyle(attrs, defStyle);
    }

    private void initiateView() {
        // With attachToRoot true, inflate returns this view, so headerLayout is this header
        // itself.
        headerLayout = LayoutInflater.from(context).inflate(R.layout.header_title_bar, this, true);
        tvTitle = (TextView) headerLayout.findViewById(R.id.tv_title);
        imvBack = (ImageView) headerLayout.findViewById(R.id.imv_back);
        imvBack.setOnClickListener(this);
    }

    public void setTitle(String title){
        tvTitle.setText(title);
    }

    private void initStyle(AttributeSet attrs, int defStyle) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                // The cast needs the context to be an Activity; any other context throws here on
                // click.
                Activity activity = (Activity) context;
                if (activity instanceof MainTabActivity) {
                    ((MainTabActivity) context).onBackPressed();
                } else if (activity instanceof OMainActivity) {
                    ((OMainActivity) context).onBackPressed();
                }
                break;
        }
    }

    public void showBack(boolean show) {
        if(!show){
            // INVISIBLE keeps the button's space, so the title does not move when the button is
            // hidden.
            imvBack.setVisibility(INVISIBLE);
        }else{
            imvBack.setVisibility(VISIBLE);
        }
    }
}
