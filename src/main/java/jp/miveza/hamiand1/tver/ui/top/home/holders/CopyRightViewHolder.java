package jp.miveza.hamiand1.tver.ui.top.home.holders;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.data.api.v4.search.CatchupDataSearchResponse;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.section.SectionsSection;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.tver.adapter.HomeItemListAdapter;
import jp.miveza.hamiand1.tver.bean.HomeData;

public class CopyRightViewHolder extends AbsViewHolder {

    public final View view;
    public final TextView copyRightTxt;
    public final TextView ranking_bottom_txt;
    public HomeItemListAdapter adapter;
    private int type;

    public CopyRightViewHolder(View view) {
        // -1 matches none of the special types, so no heading is added and ranking_bottom_txt
        // keeps its layout visibility.
        this(view, -1);
    }

    public CopyRightViewHolder(View view, int viewType) {
        // This holder passes no FragmentEventListener to the base class.
        super(view, null);
        this.view = view;
        this.type = viewType;
        copyRightTxt = this.view.findViewById(R.id.copyRightTxt);

        ranking_bottom_txt = this.view.findViewById(R.id.ranking_bottom_txt);
        // Only type 4 shows ranking_bottom_txt. Other types leave it as the layout defines it.
        if (viewType == 4) {
            ranking_bottom_txt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getProgressStatus() {
        return 0;
    }

    @Override
    public void bindData(Object obj) {
        super.bindData(obj);
        String copyRight = "";
        int type = this.type;
        // The element type of a list is judged by its first item alone. An empty list leaves the
        // text as "".
        if (obj instanceof List) {
            if ((((List) obj)).size() != 0) {
                if (((List) obj).get(0) instanceof SectionsSection) {
                    for (SectionsSection data : ((List<SectionsSection>) obj)) {
                        copyRight += Catchup.makeCopyRightFromList(data.getCards());
                    }
                } else {
                    copyRight = Catchup.makeCopyRightFromList((List<Catchup>) obj);
                }
            }
        } else if (obj instanceof HomeData) {
            HomeData data = (HomeData) obj;
            copyRight = "";
            // The order is my list, then recommend, then services, each taken from its first entry
            // only, followed by every section. A null list adds nothing, because an empty list is
            // passed in its place.
            copyRight += Catchup.makeCopyRightFromList(data.getMyList() != null
                    ? data.getMyList().get(0).getProgramCards() : new ArrayList<>());

            copyRight += Catchup.makeCopyRightFromList(data.getRecommend() != null
                    ? data.getRecommend().get(0).getCatchupCards() : new ArrayList<>());

            copyRight += Catchup.makeCopyRightFromList(data.getServices() != null
                    ? data.getServices().get(0).getServiceCards() : new ArrayList<>());

            if (data.getSections() != null) {
                for (int i = 0; i < data.getSections().size(); i++) {
                    copyRight += Catchup.makeCopyRightFromList(data.getSections().get(i).getCards());
                }
            }
        } else if (obj instanceof CatchupDataSearchResponse) {
            CatchupDataSearchResponse response = ((CatchupDataSearchResponse) obj);
            List<SectionsSection> sectionsSections = response.getSections();
            List<Catchup> catchups = response.getCatchups();
            // All section cards come first, then the plain catchup list.
            for (SectionsSection sectionsSection : sectionsSections) {
                copyRight += Catchup.makeCopyRightFromList(sectionsSection.getCards());
            }
            copyRight += Catchup.makeCopyRightFromList(catchups);
        }

        // Type 100 yields "\n" + lineup heading + " \n \n \n" + the joined text. Type 102 does the
        // same with the search heading.
        if (type == 100) {
            copyRight = "\n" + copyRightTxt.getContext().getResources().getText(R.string.search_lineup_copyright) + " \n \n \n" + copyRight;
        } else if (type == 102) {
            copyRight = "\n" + copyRightTxt.getContext().getResources().getText(R.string.search_copyright) + " \n \n \n" + copyRight;
        }
        copyRightTxt.setText(copyRight);
    }
}
