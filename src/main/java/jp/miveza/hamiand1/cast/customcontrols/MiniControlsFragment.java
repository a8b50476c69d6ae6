/*
 * Mini controller that, once the base view exists, takes button slot 1, adds 20 px of top and
 * bottom padding and binds it to a 10-second rewind.
 */
package jp.miveza.hamiand1.cast.customcontrols;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment;

public class MiniControlsFragment extends MiniControllerFragment {
    /**
     * Rewind step in milliseconds, 10 seconds.
     */
    private final int EXTRA_SKIP_STEP_MS = 10000;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        ImageView rewindButtonView = getButtonImageViewAt(1);
        //1番目のボタンを巻き戻しボタンとしてUIMediaControllerに登録する
        rewindButtonView.setPadding(0,20,0,20);
        getUIMediaController().bindViewToRewind(rewindButtonView, EXTRA_SKIP_STEP_MS);
    }
}
