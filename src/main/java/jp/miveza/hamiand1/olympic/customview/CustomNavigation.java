/*
 * Draws a five-slot bottom navigation bar and turns taps into slot positions 0 to 4. Each slot has
 * a container, an icon and a label, and all fifteen views share one click handler that maps the
 * view id to its position and passes it to OnNavChangeListener. Tapping does not change the
 * highlight by itself: the caller must call setCurrentPosition, which first resets every slot to
 * its off icon and disabled colour. addModel must run before setCurrentPosition or resetBehavior,
 * since both read icon resources from the stored models.
 */
package jp.miveza.hamiand1.olympic.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.miveza.hamiand1.R;

public class CustomNavigation extends FrameLayout implements View.OnClickListener{

    private LinearLayout lnHome, lnCompetition, lnGorin, lnLive, lnMedal;
    private ImageView ivHome, ivCompetition, ivGorin, ivLive, ivMedal;
    private List<ImageView> listImage;
    private TextView tvHome, tvCompetition, tvGorin, tvLive, tvMedal;
    private List<TextView> listText;

    private List<NavModel> models;

    private Context context;

    private OnNavChangeListener listener;

    public CustomNavigation(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CustomNavigation(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public CustomNavigation(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated into this FrameLayout itself with attachToRoot true, so the
        // returned view is this one and the lookups below search its children.
        View view = inflater.inflate(R.layout.bottom_nav_olympic_view, this, true);

        lnHome = view.findViewById(R.id.nav_home);
        lnCompetition = view.findViewById(R.id.nav_competition);
        lnGorin = view.findViewById(R.id.nav_gorin);
        lnLive = view.findViewById(R.id.nav_live);
        lnMedal = view.findViewById(R.id.nav_metal);

        ivHome = view.findViewById(R.id.nav_home_image);
        ivCompetition = view.findViewById(R.id.nav_competition_image);
        ivGorin = view.findViewById(R.id.nav_gorin_image);
        ivLive = view.findViewById(R.id.nav_live_image);
        ivMedal = view.findViewById(R.id.nav_metal_image);

        // Icons and labels are kept in slot order, so index i in these lists is the same slot as
        // position i in onClick and in the models list.
        listImage = new ArrayList<ImageView>(Arrays.asList(ivHome, ivCompetition, ivGorin, ivLive, ivMedal));

        tvHome = view.findViewById(R.id.nav_home_txt);
        tvCompetition = view.findViewById(R.id.nav_competition_txt);
        tvGorin = view.findViewById(R.id.nav_gorin_txt);
        tvLive = view.findViewById(R.id.nav_live_txt);
        tvMedal = view.findViewById(R.id.nav_metal_txt);

        listText = new ArrayList<TextView>(Arrays.asList(tvHome, tvCompetition, tvGorin, tvLive, tvMedal));

        initEvent();

    }

    public void addModel(List<NavModel> models ) {
        this.models = models;

        // Models beyond the fifth are ignored; with fewer than five models the remaining slots
        // keep their layout defaults.
        for (int i = 0; i < models.size(); i++) {
            if (i >= listText.size())
                break;
            if (i >= listImage.size())
                break;
            listImage.get(i).setImageResource(models.get(i).getImgOff());
            listText.get(i).setText(models.get(i).getTitle());
        }
    }

    private void initEvent() {
        lnHome.setOnClickListener(this);
        lnCompetition.setOnClickListener(this);
        lnGorin.setOnClickListener(this);
        lnLive.setOnClickListener(this);
        lnMedal.setOnClickListener(this);

        // Icons and labels get the same listener as their container, so a tap anywhere in a slot
        // reports that slot's position.
        for (ImageView iv: listImage) {
            iv.setOnClickListener(this);
        }

        for (TextView tv: listText) {
            tv.setOnClickListener(this);
        }
    }

    public void addOnNavSelected(OnNavChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Starts at 0, so an id not in the table reports the first slot.
        int position = 0;
        switch (id) {
            case R.id.nav_home:
            case R.id.nav_home_image:
            case R.id.nav_home_txt:
                position = 0;
                break;
            case R.id.nav_competition:
            case R.id.nav_competition_image:
            case R.id.nav_competition_txt:
                position = 1;
                break;
            case R.id.nav_gorin:
            case R.id.nav_gorin_image:
            case R.id.nav_gorin_txt:
                position = 2;
                break;
            case R.id.nav_live:
            case R.id.nav_live_image:
            case R.id.nav_live_txt:
                position = 3;
                break;
            case R.id.nav_metal:
            case R.id.nav_metal_image:
            case R.id.nav_metal_txt:
                position = 4;
                break;
        }
        onChange(position);
    }

    public void setCurrentPosition(int position) {
        resetBehavior();
        // The chosen slot gets the model's on icon and the olympic_navigation colour; a position
        // of 5 or more gets only the reset.
        if (position < listImage.size())
            listImage.get(position).setImageResource(models.get(position).getImgOn());
        if (position < listText.size())
            listText.get(position).setTextColor(ContextCompat.getColor(context, R.color.olympic_navigation));
    }

    private void onChange(int postion) {
        if (listener != null) {
            listener.onChange(postion);
        }
    }

    public void resetBehavior() {

        // Walks all five slots and reads models.get(i) for each, so the model list must hold at
        // least five entries when this runs.
        for (int i = 0; i < listImage.size(); i++) {
            listImage.get(i).setImageResource(models.get(i).getImgOff());
            listText.get(i).setTextColor(ContextCompat.getColor(context, R.color.tab_disenabled_common_color));
        }
    }


    public interface OnNavChangeListener {
        void onChange( int postion);
    }

}
