/*
 * Gives typed access to the special-feature-detail layout, whose root is a LinearLayout. inflate
 * creates the tree from R.layout.fragment_special_feature_detail and hands it to bind. bind
 * resolves six views, among them a collapsible description, a contents recycler, a titles view and
 * a tool bar, then builds the binding in one constructor call. Any absent ID stops bind with an
 * exception before an instance exists, so code holding a binding can use every field without null
 * checks.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar;
import jp.miveza.hamiand1.tver.ui.widgets.specialfeaturedetails.SpecialFeatureDetailsTitlesView;
import jp.miveza.hamiand1.tver.ui.widgets.view.CollapsibleDescriptionView2;

public final class FragmentSpecialFeatureDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Several fields use the app's own widget classes; their behaviour lives in those classes, and
   * the binding only stores the references.
   */
  @NonNull
  public final CollapsibleDescriptionView2 collapsibleDescription;

  @NonNull
  public final RecyclerView contentsRecycler;

  @NonNull
  public final TextView sortTitle;

  @NonNull
  public final AppCompatTextView specialMainTitle;

  @NonNull
  public final SpecialFeatureDetailsTitlesView titlesView;

  @NonNull
  public final CustomToolBar toolBar;

  private FragmentSpecialFeatureDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CollapsibleDescriptionView2 collapsibleDescription,
      @NonNull RecyclerView contentsRecycler, @NonNull TextView sortTitle,
      @NonNull AppCompatTextView specialMainTitle,
      @NonNull SpecialFeatureDetailsTitlesView titlesView, @NonNull CustomToolBar toolBar) {
    this.rootView = rootView;
    this.collapsibleDescription = collapsibleDescription;
    this.contentsRecycler = contentsRecycler;
    this.sortTitle = sortTitle;
    this.specialMainTitle = specialMainTitle;
    this.titlesView = titlesView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialFeatureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialFeatureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false keeps the returned view the inflated root, so
    // bind sees the LinearLayout and not the parent. A requested attach then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_special_feature_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialFeatureDetailBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the missing view's ID.
    int id;
    // Each lookup overwrites id before it runs, so at a break id names the view that failed. If
    // only tool_bar is absent, the five earlier lookups succeed and id is R.id.tool_bar.
    missingId: {
      id = R.id.collapsible_description;
      CollapsibleDescriptionView2 collapsibleDescription = ViewBindings.findChildViewById(rootView, id);
      if (collapsibleDescription == null) {
        break missingId;
      }

      id = R.id.contents_recycler;
      RecyclerView contentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contentsRecycler == null) {
        break missingId;
      }

      id = R.id.sort_title;
      // sortTitle is typed as a plain TextView, so any TextView subclass with that ID passes this
      // assignment.
      TextView sortTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortTitle == null) {
        break missingId;
      }

      id = R.id.special_main_title;
      AppCompatTextView specialMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (specialMainTitle == null) {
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

      // The cast to LinearLayout ties bind to this layout's root type.
      return new FragmentSpecialFeatureDetailBinding((LinearLayout) rootView,
          collapsibleDescription, contentsRecycler, sortTitle, specialMainTitle, titlesView,
          toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
