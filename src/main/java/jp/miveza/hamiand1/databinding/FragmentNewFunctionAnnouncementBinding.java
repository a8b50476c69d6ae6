/*
 * Gives typed access to the nine required views of the fragment_new_function_announcement layout:
 * a ViewPager2, a TabLayoutIndicator, two buttons and five Space views under a ConstraintLayout
 * root. Both inflate overloads create the tree and pass its root to bind. bind finds the views in
 * alphabetical id order and builds the instance through the private constructor. A binding
 * therefore exists only when every view was found; the first absent id instead becomes a
 * NullPointerException naming it.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.view.TabLayoutIndicator;

public final class FragmentNewFunctionAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Space buttonSpace;

  @NonNull
  public final Space contentSpace;

  /**
   * The indicator must be a TabLayoutIndicator; findChildViewById does not check the type, so a
   * different class fails with ClassCastException where bind assigns it.
   */
  @NonNull
  public final TabLayoutIndicator indicator;

  @NonNull
  public final Space indicatorSpace;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button skipBtn;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentNewFunctionAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull Space buttonSpace, @NonNull Space contentSpace,
      @NonNull TabLayoutIndicator indicator, @NonNull Space indicatorSpace,
      @NonNull Button nextButton, @NonNull Button skipBtn, @NonNull Space topSpace,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.buttonSpace = buttonSpace;
    this.contentSpace = contentSpace;
    this.indicator = indicator;
    this.indicatorSpace = indicatorSpace;
    this.nextButton = nextButton;
    this.skipBtn = skipBtn;
    this.topSpace = topSpace;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewFunctionAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewFunctionAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent, which is what
    // bind must receive. When attachToParent is true the root is added afterwards, and a null
    // parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_new_function_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewFunctionAnnouncementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup sets id first, so a break always leaves it on the failing view. If only skip_btn
    // is absent, the six views before it are found, id equals R.id.skip_btn, and nothing after it
    // is looked up.
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.button_space;
      Space buttonSpace = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpace == null) {
        break missingId;
      }

      id = R.id.content_space;
      Space contentSpace = ViewBindings.findChildViewById(rootView, id);
      if (contentSpace == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabLayoutIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicator_space;
      Space indicatorSpace = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSpace == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.skip_btn;
      Button skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Only reached once all nine lookups returned non-null; the cast requires the view given to
      // bind to be a ConstraintLayout.
      return new FragmentNewFunctionAnnouncementBinding((ConstraintLayout) rootView, bottomSpace,
          buttonSpace, contentSpace, indicator, indicatorSpace, nextButton, skipBtn, topSpace,
          viewpager);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
