/*
 * Declares the typed view fields for list_item_question_series and the static factories that
 * produce a concrete binding. The views form three numbered slots, each a ConstraintLayout
 * container with three ImageViews. Every inflate overload ends in inflateInternal with this layout
 * id. bind hands the view to the data binding library, which supplies the subclass instance. The
 * class is abstract, and its fields are filled only through the protected constructor.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.miveza.hamiand1.R;

public abstract class ListItemQuestionSeriesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkImageFirst;

  @NonNull
  public final ImageView checkImageSecond;

  @NonNull
  public final ImageView checkImageThird;

  @NonNull
  public final ConstraintLayout firstIcon;

  @NonNull
  public final ConstraintLayout secondIcon;

  @NonNull
  public final ImageView selectImageFirst;

  @NonNull
  public final ImageView selectImageSecond;

  @NonNull
  public final ImageView selectImageThird;

  @NonNull
  public final ImageView seriesIconFirst;

  @NonNull
  public final ImageView seriesIconSecond;

  @NonNull
  public final ImageView seriesIconThird;

  @NonNull
  public final ConstraintLayout thirdIcon;

  /**
   * Takes the views in alphabetical field order, not layout order, so a subclass must pass each
   * view in the matching position. _localFieldCount tells the base class how many observable
   * fields it tracks.
   */
  protected ListItemQuestionSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkImageFirst, ImageView checkImageSecond, ImageView checkImageThird,
      ConstraintLayout firstIcon, ConstraintLayout secondIcon, ImageView selectImageFirst,
      ImageView selectImageSecond, ImageView selectImageThird, ImageView seriesIconFirst,
      ImageView seriesIconSecond, ImageView seriesIconThird, ConstraintLayout thirdIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkImageFirst = checkImageFirst;
    this.checkImageSecond = checkImageSecond;
    this.checkImageThird = checkImageThird;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.selectImageFirst = selectImageFirst;
    this.selectImageSecond = selectImageSecond;
    this.selectImageThird = selectImageThird;
    this.seriesIconFirst = seriesIconFirst;
    this.seriesIconSecond = seriesIconSecond;
    this.seriesIconThird = seriesIconThird;
    this.thirdIcon = thirdIcon;
  }

  @NonNull
  public static ListItemQuestionSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component; the overload that takes an explicit component is
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemQuestionSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the result is attached to root follows attachToRoot and is handled inside the
    // library, not here.
    return ViewDataBinding.<ListItemQuestionSeriesBinding>inflateInternal(inflater, R.layout.list_item_question_series, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemQuestionSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemQuestionSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the root gets no layout params from a container until it is added
    // to one.
    return ViewDataBinding.<ListItemQuestionSeriesBinding>inflateInternal(inflater, R.layout.list_item_question_series, null, false, component);
  }

  public static ListItemQuestionSeriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemQuestionSeriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type.
    return (ListItemQuestionSeriesBinding)bind(component, view, R.layout.list_item_question_series);
  }
}
