/*
 * Holds typed references to the views of the list_item_my_page_program layout that carry an id,
 * and offers static factories that inflate that layout or attach to an already inflated copy. Each
 * non-deprecated inflate and bind overload passes DataBindingUtil's default component to the
 * matching deprecated overload, which does the work through ViewDataBinding. The fields are final
 * and set once in the constructor, so a binding always refers to the views of one inflated layout.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

/**
 * Abstract so that ListItemMyPageProgramBindingImpl can supply the dirty-flag and binding logic
 * while callers use only this type.
 */
public abstract class ListItemMyPageProgramBinding extends ViewDataBinding {
  public final AppCompatImageView badge;

  public final AppCompatTextView broadcastingDate;

  public final AppCompatTextView endDate;

  public final ImageButton icon;

  public final View imageOpacityView;

  public final AppCompatTextView likeSumTextView;

  public final AppCompatImageView liveLabelImageView;

  public final AppCompatTextView newEpisode;

  public final ImageView program;

  public final ConstraintLayout programCell;

  public final LinearLayout programType;

  public final LinearLayout resumeBar;

  public final View resumeIndicator;

  public final AppCompatImageView scoreIcon1;

  public final AppCompatImageView scoreIcon2;

  public final AppCompatImageView scoreIcon3;

  public final AppCompatImageView scoreIcon4;

  public final AppCompatImageView scoreIcon5;

  public final LinearLayout scoreLayout;

  public final AppCompatTextView scoreTitle;

  public final AppCompatTextView stimulateTextView;

  public final AppCompatTextView subTitle;

  public final CardView thumbnailCard;

  public final AppCompatTextView title;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the views must arrive in this
   * parameter order, and because many share a type (scoreIcon1 to scoreIcon5 are all
   * AppCompatImageView) a swapped argument still compiles but points a field at the wrong view.
   */
  protected ListItemMyPageProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView badge, AppCompatTextView broadcastingDate, AppCompatTextView endDate,
      ImageButton icon, View imageOpacityView, AppCompatTextView likeSumTextView,
      AppCompatImageView liveLabelImageView, AppCompatTextView newEpisode, ImageView program,
      ConstraintLayout programCell, LinearLayout programType, LinearLayout resumeBar,
      View resumeIndicator, AppCompatImageView scoreIcon1, AppCompatImageView scoreIcon2,
      AppCompatImageView scoreIcon3, AppCompatImageView scoreIcon4, AppCompatImageView scoreIcon5,
      LinearLayout scoreLayout, AppCompatTextView scoreTitle, AppCompatTextView stimulateTextView,
      AppCompatTextView subTitle, CardView thumbnailCard, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.broadcastingDate = broadcastingDate;
    this.endDate = endDate;
    this.icon = icon;
    this.imageOpacityView = imageOpacityView;
    this.likeSumTextView = likeSumTextView;
    this.liveLabelImageView = liveLabelImageView;
    this.newEpisode = newEpisode;
    this.program = program;
    this.programCell = programCell;
    this.programType = programType;
    this.resumeBar = resumeBar;
    this.resumeIndicator = resumeIndicator;
    this.scoreIcon1 = scoreIcon1;
    this.scoreIcon2 = scoreIcon2;
    this.scoreIcon3 = scoreIcon3;
    this.scoreIcon4 = scoreIcon4;
    this.scoreIcon5 = scoreIcon5;
    this.scoreLayout = scoreLayout;
    this.scoreTitle = scoreTitle;
    this.stimulateTextView = stimulateTextView;
    this.subTitle = subTitle;
    this.thumbnailCard = thumbnailCard;
    this.title = title;
  }

  /**
   * root supplies the parent used to resolve the layout's root layout parameters; with
   * attachToRoot true the inflated view is also added to root.
   */
  public static ListItemMyPageProgramBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMyPageProgramBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates list_item_my_page_program and returns the binding created for that
    // layout, cast to this type.
    return ViewDataBinding.<ListItemMyPageProgramBinding>inflateInternal(inflater, R.layout.list_item_my_page_program, root, attachToRoot, component);
  }

  /**
   * With no parent, the root view's layout_ attributes have no parent to be resolved against, so
   * callers that need them should use the three-argument overload.
   */
  public static ListItemMyPageProgramBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMyPageProgramBinding inflate(LayoutInflater inflater, Object component) {
    // Equivalent to the four-argument overload with a null root and attachToRoot false, so the
    // view is never attached.
    return ViewDataBinding.<ListItemMyPageProgramBinding>inflateInternal(inflater, R.layout.list_item_my_page_program, null, false, component);
  }

  /**
   * view must be the root of an inflated list_item_my_page_program layout.
   */
  public static ListItemMyPageProgramBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMyPageProgramBinding bind(View view, Object component) {
    // ViewDataBinding.bind looks the binding up for this layout id, and the result is cast to this
    // type.
    return (ListItemMyPageProgramBinding)bind(component, view, R.layout.list_item_my_page_program);
  }
}
