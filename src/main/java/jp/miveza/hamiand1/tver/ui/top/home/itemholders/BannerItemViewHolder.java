/*
 * Builds the home banner area from the first Banner in the home data. It keeps the banner's link
 * cards that have a usable first image and passes them to a BannerChildAdapter shown in a vertical
 * RecyclerView. When no link qualifies, both the header and the list are hidden.
 */
package jp.miveza.hamiand1.tver.ui.top.home.itemholders;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.model.Image;
import jp.co.calsazo.tver.basis.model.Link;
import jp.co.calsazo.tver.basis.model.section.Banner;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.tver.adapter.BannerChildAdapter;
import jp.miveza.hamiand1.tver.bean.HomeData;
import jp.miveza.hamiand1.util.UIUtil;
import jp.miveza.hamiand1.util.Utils;

public class BannerItemViewHolder extends AbsViewHolder<HomeData> {

    private RecyclerView mBannerRecycler;
    private String mHref;

    private View headerLinear;
    private final BannerChildAdapter mBannerChildAdapter;
    private ArrayList<Link> mLinkArrayList = new ArrayList<>();

    public BannerItemViewHolder(View view, FragmentEventListener fragmentEventListener) {
        super(view, fragmentEventListener);
        headerLinear = view.findViewById(R.id.header_linear);
        mBannerRecycler = view.findViewById(R.id.banner_recyler);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(UIUtil.getContext());
        mBannerRecycler.setLayoutManager(mLayoutManager);

        // The fragment listener given to this holder is handed to the child adapter as well.
        mBannerChildAdapter = new BannerChildAdapter(UIUtil.getContext());
        mBannerChildAdapter.setFragmentEventListener(fragmentEventListener);
        mBannerRecycler.setAdapter(mBannerChildAdapter);
    }

    @Override
    public int getProgressStatus() {
        return 0;
    }

    @Override
    public void bindData(HomeData data) {

        // The list is cleared first, so a rebind replaces the earlier links instead of adding to
        // them. The data and its banner list must be non-null, since neither is checked. An empty
        // banner list or link list simply leaves the list empty.
        mLinkArrayList.clear();
        List<Banner> datas = data.getBannerList();

        if (datas.size() > 0) {
            List<Link> links = datas.get(0).getLinkCards();
            if (links.size() > 0) {
                // Only links whose first image passes checkNotNull are admitted; links without
                // images are skipped.
                for (int i = 0; i < links.size(); i++) {
                    List<Image> images = links.get(i).getImages();
                    if (images.size() > 0 && Utils.checkNotNull(images.get(0).getImage())) {
                        mLinkArrayList.add(links.get(i));
                    }
                }
            }
        }

        if (mLinkArrayList.size() > 0) {
            mBannerRecycler.setVisibility(View.VISIBLE);
            headerLinear.setVisibility(View.VISIBLE);
        } else {
            headerLinear.setVisibility(View.GONE);
            mBannerRecycler.setVisibility(View.GONE);
        }
        // The same list instance is handed over on every bind, after visibility has been set from
        // its size.
        mBannerChildAdapter.setDatas(mLinkArrayList);
    }
}
