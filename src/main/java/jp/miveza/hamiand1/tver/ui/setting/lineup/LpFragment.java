/*
 * Opens with an href, asks DetailDataManager for that href's detail data, and on a redirect answer
 * closes itself and opens the matching detail screen. onCreate sends the request and registers
 * this fragment as the listener, so the work happens later in onRequestFinish. Failures,
 * unsuccessful responses and expired sessions all close the screen through onRequestError.
 */
package jp.miveza.hamiand1.tver.ui.setting.lineup;

import android.os.Bundle;
import android.view.View;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.data.api.v4.detail.DetailDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.detail.DetailDataManager;
import jp.co.calsazo.tver.basis.data.api.v4.detail.lp.LPDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v4.detail.lp.LPDataGetResponse;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.Program;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;

public class LpFragment extends AbsBaseFragment implements DataManagerListener {

    public LpFragment() {
    }

    public static LpFragment newInstance(String href) {
        LpFragment fragment = new LpFragment();
        Bundle args = new Bundle();
        // The href travels in the arguments Bundle, which onCreate reads back.
        args.putString("href", href);


        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_lp;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments no request is sent and the screen stays as laid out.
        if (bundle != null) {
            String href = bundle.getString("href");
            DetailDataManager dataManager = new DetailDataManager(getActivity().getApplicationContext());
            dataManager.addDataManagerListener(this);
            dataManager.request(new DetailDataGetRequest(href));

        }

    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRequestFinish(DataRequest request, DataResponse response) {
        // Drops callbacks that arrive after the fragment has left its activity, when getActivity
        // can be null.
        if (!isAdded()) {
            return;
        }
        if (request instanceof DetailDataGetRequest) {
            if (response instanceof LPDataGetResponse) {
                LPDataGetResponse lpResponse = (LPDataGetResponse) response;

                if (lpResponse.isSuccess()) {
                    if (lpResponse.getRedirect() instanceof Catchup) {
                        Catchup catchup = (Catchup) lpResponse.getRedirect();
                        String href = catchup.getHref();
                        // The activity's back action runs first, then the Catchup detail for the
                        // redirect's href is opened.
                        getActivity().onBackPressed();
                        toCatchupDetail(href);

                    } else if (lpResponse.getRedirect() instanceof Program) {
                        Program program  = (Program) lpResponse.getRedirect();
                        String href = program.getHref();
                        getActivity().onBackPressed();
                        // A Program redirect also passes its start time; a redirect of any other
                        // type leaves this screen open.
                        toProgramDetail(href, program.getStartTime());

                    }

                } else {
                    // An unsuccessful response takes the same path as a request error and closes
                    // the screen.
                    onRequestError(request);
                }
            }


        }


    }

    @Override
    public void onRequestError(DataRequest request) {
        if (!isAdded()) {
            return;
        }
        // Only a DetailDataGetRequest leaves the screen on error.
        if (request instanceof DetailDataGetRequest) {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }

        }

    }

    @Override
    public void onRequestErrorAndSessionExpire(DataRequest request) {
        if (!isAdded()) {
            return;
        }
        // Session expiry gets no separate handling beyond the error path.
        onRequestError(request);
    }


}
