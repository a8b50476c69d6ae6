/*
 * One tutorial page, where the page index passed through newInstance's arguments picks the image
 * and decides whether a close button is shown. The close button appears only on page 1. It is
 * placed a screen-proportional distance above the bottom and finishes the hosting activity when
 * tapped.
 */
package jp.miveza.hamiand1.tver.ui.tutorial;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.util.ScreenUtils;
import jp.miveza.hamiand1.util.UIUtil;

public class TutorialForFIFAFragment extends AbsBaseFragment {

    public static final String PAGE = "page";

    private static final int[] images = new int[]{
            R.drawable.splash1,
            R.drawable.splash2
    };

    ImageView imageView;
    ImageView fifa_close;

    public static TutorialForFIFAFragment newInstance(int page) {
        TutorialForFIFAFragment fifaFragment = new TutorialForFIFAFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PAGE, page);
        fifaFragment.setArguments(bundle);
        return fifaFragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_tutorial_for_fifa;
    }

    @Override
    protected void initView(View view) {
        imageView = view.findViewById(R.id.imageView);
        fifa_close = view.findViewById(R.id.fifa_close);
        setFIFAClosePostion();
        int page = getArguments().getInt(PAGE);
        if (page == 1) {
            fifa_close.setVisibility(View.VISIBLE);
            fifa_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        } else {
            fifa_close.setVisibility(View.GONE);
        }
    }

    private void setFIFAClosePostion() {
        // The bottom margin is 8dp plus 0.070358306 of the screen height in portrait, or of the
        // width in landscape, truncated to int. For a height of 1920 px that part is 135, so if
        // 8dp converts to 24 px the margin is 159.
        int topMargin = ScreenUtils.dip2px(getContext(), 8.0F);
        int screenHeight = ScreenUtils.getScreenHeight(getContext());
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        // The cast assumes the button's parent in the layout is a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fifa_close.getLayoutParams();
        if (UIUtil.isLandscape()) {
            int margin = (int) (screenWidth * 0.070358306F);
            params.bottomMargin = margin + topMargin;
        } else {
            int margin = (int) (screenHeight * 0.070358306F);
            params.bottomMargin = margin + topMargin;
        }

        fifa_close.setLayoutParams(params);
    }

    @Override
    protected void initData() {
        int page = getArguments().getInt(PAGE);
        // Assumes initView has already assigned imageView. Page 0 maps to splash1 and page 1 to
        // splash2; any other index throws ArrayIndexOutOfBoundsException.
        imageView.setImageResource(images[page]);
    }
}
