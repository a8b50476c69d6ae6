/*
 * Runs a two-page tutorial pager with previous and next arrows and two indicator dots. Arrow taps
 * step the shared position field and move the pager. onPageScrolled writes the pager's page back
 * into that field and updates the arrows and dots, so swipes and taps stay in step. The bounds 0
 * and 1 used here match the adapter's count of two.
 */
package jp.miveza.hamiand1.tver.ui.tutorial;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseActivity;

public class TutorialForFIFAActivity extends AbsBaseActivity implements ViewPager.OnPageChangeListener {

    private ImageView iv_prev;
    private ImageView iv_next;
    private ImageView tutorial_pointone;
    private ImageView tutorial_pointtwo;
    ViewPager view_pager;
    private int position = 0;

    @Override
    protected int setLayout() {
        return R.layout.activity_tutorial_for_fifa;
    }

    @Override
    protected void initView() {
        iv_prev = findViewById(R.id.iv_prev);
        iv_next = findViewById(R.id.iv_next);
        tutorial_pointone = findViewById(R.id.tutorial_pointone);
        tutorial_pointtwo = findViewById(R.id.tutorial_pointtwo);

        view_pager = findViewById(R.id.view_pager);
        view_pager.setAdapter(new TutorialForFIFAAdapter(getSupportFragmentManager()));
        // The dots are set here because no scroll callback has fired yet when the first page
        // appears.
        setCurrentPointStyle(0);

        initListener();
    }

    private void initListener() {
        view_pager.addOnPageChangeListener(this);
        iv_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The decrement happens before the call, so from page 1 the pager moves to page 0;
                // on page 0 the tap does nothing.
                if (position > 0) {
                    setCurView(--position);
                }
            }
        });
        iv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position < 1) {
                    setCurView(++position);
                }
            }
        });
    }

    private void setCurView(int position) {
        // Guards the two-page range so setCurrentItem never receives an index outside the adapter.
        if (position < 0 || position > 1) {
            return;
        }
        view_pager.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // ViewPager reports the first visible page here, so during a drag from page 1 toward page
        // 0 the value is already 0 and the previous arrow hides.
        if (position == 0) {
            iv_prev.setVisibility(View.INVISIBLE);
        } else {
            iv_prev.setVisibility(View.VISIBLE);
        }

        if (position == 1) {
            iv_next.setVisibility(View.INVISIBLE);
        } else {
            iv_next.setVisibility(View.VISIBLE);
        }

        setCurrentPointStyle(position);

        this.position = position;
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Page 0 shows the selected drawable on tutorial_pointtwo and the normal one on
     * tutorial_pointone; any other page swaps them.
     */
    private void setCurrentPointStyle(int position) {
        if (position == 0) {
            tutorial_pointtwo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.point_select));
            tutorial_pointone.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.point_normal));
        } else {
            tutorial_pointtwo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.point_normal));
            tutorial_pointone.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.point_select));
        }
    }
}
