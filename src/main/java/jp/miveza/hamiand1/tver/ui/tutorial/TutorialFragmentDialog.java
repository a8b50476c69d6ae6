/*
 * Shows a tutorial dialog listing default talents and programs that are not yet on the user's my
 * list, and adds the ones the user ticks. onCreate creates a MyListDataManager and registers this
 * fragment as its listener. onCreateView then requests the current list. When that
 * MyListDataResponse arrives in onRequestFinish, bindData fetches the defaults, filters out ids
 * already subscribed and builds one adapter per group. onItemClick keeps the checked flags and the
 * two id lists in step. The start button sends them as a single add request, whose completion
 * dismisses the dialog.
 */
package jp.miveza.hamiand1.tver.ui.tutorial;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.DefaultMyListDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.DefaultMyListDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataAddRequest;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataManager;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataResponse;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.Person;
import jp.co.calsazo.tver.basis.model.Program;
import jp.co.calsazo.tver.basis.model.config.DefaultProgram;
import jp.co.calsazo.tver.basis.model.config.DefaultTalent;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.widget.CustomProgressDialog;
import jp.miveza.hamiand1.widget.CustomScrollView;

public class TutorialFragmentDialog extends DialogFragment implements TutorialMyListAdapter.OnItemClickListener, DataManagerListener {

  private final static String TAG = "TutorialFragmentDialog";
  private ImageView tv_start;
  private CustomScrollView tv_guide_sl;
  /**
   * Holds the latest my-list response that was passed to bindData.
   */
  private MyListDataResponse response;
  private MyListDataManager myListDataManager;
  /**
   * Kept so the callbacks can tell the add request's result apart from list fetches by reference
   * comparison; it is cleared when that request fails.
   */
  private MyListDataAddRequest myListDataAddRequest;
  private ListView mDefaultTalentListView;
  private ListView mDefaultProgramListView;
  private TutorialMyListAdapter defaultTalentAdapter;
  private TutorialMyListAdapter defaultProgramAdapter;
  private CustomProgressDialog mProgressDialog;
  /**
   * Ids ticked in the talent list; onItemClick maintains this list and programIdList, and the
   * start button reads them.
   */
  List<String> personIdList;
  List<String> programIdList;

  public static TutorialFragmentDialog newInstance() {
    Bundle args = new Bundle();
    TutorialFragmentDialog fragment = new TutorialFragmentDialog();
    fragment.setArguments(args);
    return fragment;
  }

  public TutorialFragmentDialog() {
    personIdList = new ArrayList<>();
    programIdList = new ArrayList<>();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Every request from this manager reports back to this fragment through the
    // DataManagerListener callbacks below.
    myListDataManager = new MyListDataManager(getActivity().getApplicationContext());
    myListDataManager.addDataManagerListener(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dialog_tutorial, container, false);
    bindView(v);
    // Issued on every view creation; the adapters are built only when the response reaches
    // onRequestFinish.
    getMyListData();
    return v;
  }

  @Override
  public void onStart() {
    super.onStart();
    fitScreen();
  }

  private void fitScreen() {
    Dialog dialog = getDialog();
    // getDialog can be null when the fragment is not shown as a dialog, in which case sizing is
    // skipped.
    if (dialog != null) {
      DisplayMetrics dm = new DisplayMetrics();
      getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
      int height = dm.heightPixels;
      int dialogHeight = (int) dialog.getWindow().getWindowManager().getDefaultDisplay().getHeight();
      // Height is capped at 75% of the display height, e.g. 1920 gives 1440, unless dialogHeight
      // is smaller. Width is 75% of the display width, e.g. 1080 gives 810.
      int heightLayout = (height * 0.75 >= dialogHeight) ? dialogHeight : (int) (height * 0.75);
      dialog.getWindow().setLayout((int) (dm.widthPixels * 0.75), heightLayout);
    }
  }

  @Override
  public void onConfigurationChanged(Configuration configuration) {
    super.onConfigurationChanged(configuration);
    fitScreen();
  }

  private void bindView(View v) {
    mProgressDialog = new CustomProgressDialog(getActivity());
    // The root view's content description is set to the page6_next string for accessibility
    // services.
    v.setContentDescription(TVerApplication.getContext().getResources().getString(R.string.page6_next));
    tv_guide_sl = (CustomScrollView) v.findViewById(R.id.guide_sl);
    tv_start = (ImageView) v.findViewById(R.id.iv_start);
    mDefaultTalentListView = (ListView) v.findViewById(R.id.guide_list1);
    mDefaultProgramListView = (ListView) v.findViewById(R.id.guide_list2);
    tv_start.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // With nothing ticked, the dialog closes without sending any request.
        if ((programIdList.size() == 0) && (personIdList.size() == 0)) {
          dismiss();
        } else {
          // The progress dialog stays up until onRequestFinish, or an error callback for this same
          // request, removes it.
          mProgressDialog.showDialog();
          myListDataAddRequest = new MyListDataAddRequest(programIdList, personIdList);
          myListDataManager.request(myListDataAddRequest);
        }
      }
    });
  }

  private void bindAdapter() {
    mDefaultTalentListView.setAdapter(defaultTalentAdapter);
    mDefaultProgramListView.setAdapter(defaultProgramAdapter);
  }

  private void bindData(MyListDataResponse list) {
    // Fresh adapters are built for each my-list response that arrives.
    defaultTalentAdapter = new TutorialMyListAdapter(getActivity(), TutorialMyListAdapter.GROUP_TALENT);
    defaultProgramAdapter = new TutorialMyListAdapter(getActivity(), TutorialMyListAdapter.GROUP_PROGRAM);
    // Uses the value returned directly by request for the defaults, rather than waiting for a
    // callback.
    DefaultMyListDataGetResponse responseDefaultMyListDataGetResponse = myListDataManager.request(new DefaultMyListDataGetRequest());
    defaultTalentAdapter.setData(clearTalentList(responseDefaultMyListDataGetResponse, list));
    defaultProgramAdapter.setData(clearProgramList(responseDefaultMyListDataGetResponse, list));
    defaultTalentAdapter.setOnItemClickListener(this);
    defaultProgramAdapter.setOnItemClickListener(this);
    bindAdapter();
  }

  /**
   * Keeps each default talent whose id matches no person id in the current list, in the original
   * order; e.g. defaults A, B, C with subscribed B give A, C.
   */
  private List clearTalentList(DefaultMyListDataGetResponse defaultMyListDataGetResponse, MyListDataResponse myListDataResponse) {
    List dataList = new ArrayList();
    for (DefaultTalent defaultTalent : defaultMyListDataGetResponse.getDefaultTalents()) {
      String id = defaultTalent.getId();
      boolean isSubcribe = false;
      for (Person person : myListDataResponse.getPersons()) {
        if (person.getPersonId().equals(id)) {
          isSubcribe = true;
          break;
        }
      }
      if (!isSubcribe) {
        dataList.add(defaultTalent);
      }
    }
    return dataList;
  }

  /**
   * Same filter as clearTalentList, comparing default program ids against the program ids in the
   * current list.
   */
  private List clearProgramList(DefaultMyListDataGetResponse defaultMyListDataGetResponse, MyListDataResponse myListDataResponse) {
    List dataList = new ArrayList();
    for (DefaultProgram defaultProgram : defaultMyListDataGetResponse.getDefaultPrograms()) {
      String id = defaultProgram.getId();
      boolean isSubcribe = false;
      for (Program program : myListDataResponse.getPrograms()) {
        if (program.getProgramId().equals(id)) {
          isSubcribe = true;
          break;
        }
      }
      if (!isSubcribe) {
        dataList.add(defaultProgram);
      }
    }
    return dataList;
  }

  public void getMyListData() {
    myListDataManager.request(new MyListDataGetRequest(), true);
  }

  @Override
  public void onItemClick(int group, Object object) {
    if (group == TutorialMyListAdapter.GROUP_TALENT) {
      DefaultTalent talent = (DefaultTalent) object;
      if (talent.isChecked()) {
        talent.setChecked(false);
        personIdList.remove(talent.getId());
      } else {
        talent.setChecked(true);
        personIdList.add(talent.getId());
      }
    } else if (group == TutorialMyListAdapter.GROUP_PROGRAM) {
      DefaultProgram program = (DefaultProgram) object;
      if (program.isChecked()) {
        program.setChecked(false);
        programIdList.remove(program.getId());
      } else {
        program.setChecked(true);
        programIdList.add(program.getId());
      }
    }
  }

  @Override
  public void onRequestFinish(DataRequest dataRequest, DataResponse dataResponse) {
    // Identity check: only the pending add request's completion closes the dialog. Any other
    // MyListDataResponse is treated as a list fetch and rebinds the lists.
    if (dataRequest == myListDataAddRequest) {
      mProgressDialog.removeDialog();
      dismiss();
    } else if (dataResponse instanceof MyListDataResponse) {
      response = (MyListDataResponse) dataResponse;
      bindData(response);
    }
  }

  @Override
  public void onRequestError(DataRequest dataRequest) {
    DebugLog.i(TAG, "On request error: " + dataRequest.toString());
    // The error dialog appears for any failed request, including the initial list fetch. Only an
    // add failure also hides the progress dialog and drops the reference, so the next tap builds a
    // new request.
    ErrorDialogUtil.showErrorDialog(getActivity().getApplicationContext(), null);
    if (dataRequest == myListDataAddRequest) {
      mProgressDialog.removeDialog();
      myListDataAddRequest = null;
    }
  }

  @Override
  public void onRequestErrorAndSessionExpire(DataRequest dataRequest) {
    // A session expiry is handled the same way as a plain request error.
    DebugLog.i(TAG, "On request error and session expired: " + dataRequest.toString());
    ErrorDialogUtil.showErrorDialog(getActivity().getApplicationContext(), null);
    if (dataRequest == myListDataAddRequest) {
      mProgressDialog.removeDialog();
      myListDataAddRequest = null;
    }
  }

}
