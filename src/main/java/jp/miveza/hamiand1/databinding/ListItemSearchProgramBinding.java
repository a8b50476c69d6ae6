/*
 * Declares the data-binding base for a search-result program cell, exposing nineteen typed view
 * fields that include the thumbnail, title, dates, five score icons, ribbon and icon button. The
 * abstract class only holds the references, and a concrete subclass supplies the binding logic.
 * Every inflate and bind overload funnels into the ViewDataBinding helpers with the program layout
 * id. The overloads without a component argument pass DataBindingUtil's default component. Because
 * the views arrive through the protected constructor, callers obtain instances from these static
 * factories.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.view.RadiusTextView;

public abstract class ListItemSearchProgramBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final AppCompatTextView broadcastingDate;

  @NonNull
  public final AppCompatTextView endDate;

  @NonNull
  public final ImageButton icon;

  @NonNull
  public final AppCompatImageView liveLabelImageView;

  @NonNull
  public final AppCompatTextView newEpisode;

  @NonNull
  public final ShapeableImageView program;

  @NonNull
  public final ConstraintLayout programCell;

  @NonNull
  public final LinearLayout programType;

  @NonNull
  public final RadiusTextView ribbon;

  /**
   * scoreIcon1 to scoreIcon5 are five independent fields, not an array, so each icon has to be
   * addressed by its own name.
   */
  @NonNull
  public final AppCompatImageView scoreIcon1;

  @NonNull
  public final AppCompatImageView scoreIcon2;

  @NonNull
  public final AppCompatImageView scoreIcon3;

  @NonNull
  public final AppCompatImageView scoreIcon4;

  @NonNull
  public final AppCompatImageView scoreIcon5;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final AppCompatTextView scoreTitle;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the concrete binding tracks.
   * The view arguments arrive already resolved, in the same order in which the fields are
   * declared.
   */
  protected ListItemSearchProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView badge, AppCompatTextView broadcastingDate, AppCompatTextView endDate,
      ImageButton icon, AppCompatImageView liveLabelImageView, AppCompatTextView newEpisode,
      ShapeableImageView program, ConstraintLayout programCell, LinearLayout programType,
      RadiusTextView ribbon, AppCompatImageView scoreIcon1, AppCompatImageView scoreIcon2,
      AppCompatImageView scoreIcon3, AppCompatImageView scoreIcon4, AppCompatImageView scoreIcon5,
      LinearLayout scoreLayout, AppCompatTextView scoreTitle, AppCompatTextView subTitle,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.broadcastingDate = broadcastingDate;
    this.endDate = endDate;
    this.icon = icon;
    this.liveLabelImageView = liveLabelImageView;
    this.newEpisode = newEpisode;
    this.program = program;
    this.programCell = programCell;
    this.programType = programType;
    this.ribbon = ribbon;
    this.scoreIcon1 = scoreIcon1;
    this.scoreIcon2 = scoreIcon2;
    this.scoreIcon3 = scoreIcon3;
    this.scoreIcon4 = scoreIcon4;
    this.scoreIcon5 = scoreIcon5;
    this.scoreLayout = scoreLayout;
    this.scoreTitle = scoreTitle;
    this.subTitle = subTitle;
    this.title = title;
  }

  @NonNull
  public static ListItemSearchProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read at call time, so a component set later through DataBindingUtil
    // applies to later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSearchProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the program layout and returns the binding registered for it; root
    // and attachToRoot keep their usual LayoutInflater meaning.
    return ViewDataBinding.<ListItemSearchProgramBinding>inflateInternal(inflater, R.layout.list_item_search_program, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSearchProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSearchProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root receives no container layout params.
    return ViewDataBinding.<ListItemSearchProgramBinding>inflateInternal(inflater, R.layout.list_item_search_program, null, false, component);
  }

  public static ListItemSearchProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSearchProgramBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for the program layout id, and this cast relies on
    // that binding being a ListItemSearchProgramBinding.
    return (ListItemSearchProgramBinding)bind(component, view, R.layout.list_item_search_program);
  }
}
