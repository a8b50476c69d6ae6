/*
 * Binds the special-main layout. inflate builds the tree, and bind resolves a contents recycler, a
 * generic guard view, a titles view and a tool bar, then wraps them with the ConstraintLayout
 * root. An absent ID aborts bind with an exception carrying that ID's resource name, so an
 * existing binding always has all four views.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar;
import jp.miveza.hamiand1.tver.ui.widgets.specialfeaturedetails.SpecialFeatureDetailsTitlesView;

public final class FragmentSpecialMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentsRecycler;

  /**
   * guardView is typed as View, the broadest type, so any widget carrying R.id.guard_view
   * satisfies bind.
   */
  @NonNull
  public final View guardView;

  @NonNull
  public final SpecialFeatureDetailsTitlesView titlesView;

  @NonNull
  public final CustomToolBar toolBar;

  private FragmentSpecialMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentsRecycler, @NonNull View guardView,
      @NonNull SpecialFeatureDetailsTitlesView titlesView, @NonNull CustomToolBar toolBar) {
    this.rootView = rootView;
    this.contentsRecycler = contentsRecycler;
    this.guardView = guardView;
    this.titlesView = titlesView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes from the XML are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_special_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialMainBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the missing view's ID.
    int id;
    // Lookups follow field order. With contents_recycler found and guard_view absent, the break
    // leaves id as R.id.guard_view and titles_view is never searched.
    missingId: {
      id = R.id.contents_recycler;
      RecyclerView contentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contentsRecycler == null) {
        break missingId;
      }

      id = R.id.guard_view;
      View guardView = ViewBindings.findChildViewById(rootView, id);
      if (guardView == null) {
        break missingId;
      }

      id = R.id.titles_view;
      SpecialFeatureDetailsTitlesView titlesView = ViewBindings.findChildViewById(rootView, id);
      if (titlesView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      CustomToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentSpecialMainBinding((ConstraintLayout) rootView, contentsRecycler,
          guardView, titlesView, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
