/*
 * Acts as a container that owns the `root_layout` area. `onCreate` places a
 * `TverSearchTabFragment` there, built from this fragment's own arguments. `showFragment` later
 * stacks further screens in the same area on the child back stack.
 */
package jp.miveza.hamiand1.tver.ui.search;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.tver.ui.FragmentUtils;

public class TVerSearchRootFragment extends AbsBaseFragment{

	private int rootId = R.id.root_layout;

	/**
	 * The `year`, `term` and `kind` parameters are stored under the service, genre and date keys.
	 * `onCreate` reads those same keys and forwards them unchanged, so they must stay in step with
	 * `TverSearchTabFragment.newInstance`.
	 */
	public static TVerSearchRootFragment newInstance(String year, String term,
													 String kind, int fragment_tab_position)
	{
		TVerSearchRootFragment fragment = new TVerSearchRootFragment();
		Bundle args = new Bundle();
		args.putString("search_service_condition",year);
		args.putString("search_genre_condition",term);
		args.putString("search_date_condition",kind);
		args.putInt("search_tab_position",fragment_tab_position);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// `getArguments()` is only set through `newInstance`; a fragment created any other way
		// throws a `NullPointerException` here. The child is added with the child fragment manager
		// into `rootId`.
		FragmentUtils.showFragment(getChildFragmentManager(), null, TverSearchTabFragment.newInstance(getArguments().getString("search_service_condition"),
																										  getArguments().getString("search_genre_condition"),
																										  getArguments().getString("search_date_condition"),
																										  getArguments().getInt("search_tab_position")), rootId);
	}

	@Override
	protected int setLayout() {
		return R.layout.fragment_root_layout;
	}

	@Override
	protected void initView(View view) {

    }

	@Override
	protected void initData() {

	}

	@Override
	public void showFragment(final Fragment fragment) {
		// Each fragment shown here goes onto the child back stack, so pressing back returns to the
		// screen beneath it.
		FragmentUtils.addFragmentToBackStack(getChildFragmentManager(), fragment, rootId);
	}
}
