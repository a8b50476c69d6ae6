/*
 * Fills its parent with an inflated layout holding two setting buttons and reports which one was
 * tapped, as a button type constant, to one optional listener.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import jp.miveza.hamiand1.R;

public class MyProgramNoSettingRelativeLayout extends RelativeLayout implements View.OnClickListener{
    /**
     * Values passed to onClickedSettingButton: 0 for dttv_setting_button and 1 for
     * bs_setting_button.
     */
    public static final int DTTV_SETTING_BUTTON = 0;
    public static final int BS_SETTING_BUTTON = 1;

    private MyProgramNoSettingRelativeLayoutListener listener;
    public MyProgramNoSettingRelativeLayout(Context context) {
        this(context,null);
    }

    public MyProgramNoSettingRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as the root makes the layout's views its children, so the
        // findViewById calls below find the buttons.
        inflate(context, R.layout.view_myprogram_no_setting,this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        this.setLayoutParams(layoutParams);
        findViewById(R.id.dttv_setting_button).setOnClickListener(this);
        findViewById(R.id.bs_setting_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dttv_setting_button:
                // When no listener is set, taps on either button are ignored.
                if (listener != null) {
                    listener.onClickedSettingButton(DTTV_SETTING_BUTTON);
                }
                break;
            case R.id.bs_setting_button:
                if (listener != null) {
                    listener.onClickedSettingButton(BS_SETTING_BUTTON);
                }
                break;
        }
    }

    public interface MyProgramNoSettingRelativeLayoutListener {
        void onClickedSettingButton(int buttonType);
    }

    /**
     * Only one listener is kept. A later call replaces it, and null stops reporting.
     */
    public void setListener(MyProgramNoSettingRelativeLayoutListener listener) {
        this.listener = listener;
    }
}
