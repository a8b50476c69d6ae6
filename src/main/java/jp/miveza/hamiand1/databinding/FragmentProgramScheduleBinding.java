/*
 * Declares the data-binding base type for the fragment_program_schedule layout. It exposes 41 view
 * fields: 17 named views plus tvHour00 through tvHour23. The static inflate and bind overloads
 * pass R.layout.fragment_program_schedule to ViewDataBinding, which builds the instance. The
 * overloads without a component delegate to the deprecated ones, using DataBindingUtil's default
 * component, so both paths end in the same library call.
 */
package jp.miveza.hamiand1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.widgets.programschedule.PresentTouchEventRecyclerView;
import jp.miveza.hamiand1.tver.ui.widgets.programschedule.ProgramScheduleTableContentsScrollView;

/**
 * Abstract: it only declares the fields and factory methods, and a concrete subclass built by the
 * data binding library supplies the binding logic.
 */
public abstract class FragmentProgramScheduleBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarContainer;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatButton bs;

  @NonNull
  public final TextView btnDate;

  @NonNull
  public final AppCompatButton choiceArea;

  @NonNull
  public final AppCompatTextView genrePopBtn;

  @NonNull
  public final FrameLayout loadingLayout;

  /**
   * newsroomRecyclerView and programScheduleTableRecyclerView share the
   * PresentTouchEventRecyclerView type, so code holding either one can rely on that class's
   * behavior rather than plain RecyclerView.
   */
  @NonNull
  public final PresentTouchEventRecyclerView newsroomRecyclerView;

  @NonNull
  public final FrameLayout nowTime;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View nowTimeLine;

  @NonNull
  public final LinearLayout oneDayHour;

  /**
   * Same class as newsroomRecyclerView; mixing the two up when passing constructor arguments would
   * still compile.
   */
  @NonNull
  public final PresentTouchEventRecyclerView programScheduleTableRecyclerView;

  @NonNull
  public final ConstraintLayout programTop;

  /**
   * Typed as ProgramScheduleTableContentsScrollView, so any layout change to this view's class
   * must keep that type or this field's cast fails at bind time.
   */
  @NonNull
  public final ProgramScheduleTableContentsScrollView scrollViewLayout;

  @NonNull
  public final AppCompatButton terrestrialDigital;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final LinearLayout top2Button;

  /**
   * tvHour00 through tvHour23 are 24 separate AppCompatTextView fields, not an array. Code that
   * walks them must list each name, and the numeric suffix matches the id order.
   */
  @NonNull
  public final AppCompatTextView tvHour00;

  @NonNull
  public final AppCompatTextView tvHour01;

  @NonNull
  public final AppCompatTextView tvHour02;

  @NonNull
  public final AppCompatTextView tvHour03;

  @NonNull
  public final AppCompatTextView tvHour04;

  @NonNull
  public final AppCompatTextView tvHour05;

  @NonNull
  public final AppCompatTextView tvHour06;

  @NonNull
  public final AppCompatTextView tvHour07;

  @NonNull
  public final AppCompatTextView tvHour08;

  @NonNull
  public final AppCompatTextView tvHour09;

  @NonNull
  public final AppCompatTextView tvHour10;

  @NonNull
  public final AppCompatTextView tvHour11;

  @NonNull
  public final AppCompatTextView tvHour12;

  @NonNull
  public final AppCompatTextView tvHour13;

  @NonNull
  public final AppCompatTextView tvHour14;

  @NonNull
  public final AppCompatTextView tvHour15;

  @NonNull
  public final AppCompatTextView tvHour16;

  @NonNull
  public final AppCompatTextView tvHour17;

  @NonNull
  public final AppCompatTextView tvHour18;

  @NonNull
  public final AppCompatTextView tvHour19;

  @NonNull
  public final AppCompatTextView tvHour20;

  @NonNull
  public final AppCompatTextView tvHour21;

  @NonNull
  public final AppCompatTextView tvHour22;

  @NonNull
  public final AppCompatTextView tvHour23;

  /**
   * The argument order must match the field list exactly. Runs of same-typed parameters, such as
   * the 24 AppCompatTextView hour views, the three AppCompatButton views and the two FrameLayout
   * views, would compile even if swapped, and each field would then point at the wrong view.
   */
  protected FragmentProgramScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarContainer, AppCompatImageView backImage, AppCompatButton bs, TextView btnDate,
      AppCompatButton choiceArea, AppCompatTextView genrePopBtn, FrameLayout loadingLayout,
      PresentTouchEventRecyclerView newsroomRecyclerView, FrameLayout nowTime, View nowTimeLine,
      LinearLayout oneDayHour, PresentTouchEventRecyclerView programScheduleTableRecyclerView,
      ConstraintLayout programTop, ProgramScheduleTableContentsScrollView scrollViewLayout,
      AppCompatButton terrestrialDigital, AppCompatTextView timeText, LinearLayout top2Button,
      AppCompatTextView tvHour00, AppCompatTextView tvHour01, AppCompatTextView tvHour02,
      AppCompatTextView tvHour03, AppCompatTextView tvHour04, AppCompatTextView tvHour05,
      AppCompatTextView tvHour06, AppCompatTextView tvHour07, AppCompatTextView tvHour08,
      AppCompatTextView tvHour09, AppCompatTextView tvHour10, AppCompatTextView tvHour11,
      AppCompatTextView tvHour12, AppCompatTextView tvHour13, AppCompatTextView tvHour14,
      AppCompatTextView tvHour15, AppCompatTextView tvHour16, AppCompatTextView tvHour17,
      AppCompatTextView tvHour18, AppCompatTextView tvHour19, AppCompatTextView tvHour20,
      AppCompatTextView tvHour21, AppCompatTextView tvHour22, AppCompatTextView tvHour23) {
    // _localFieldCount is forwarded unchanged; it tells the base class how many observed fields
    // the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarContainer = appBarContainer;
    this.backImage = backImage;
    this.bs = bs;
    this.btnDate = btnDate;
    this.choiceArea = choiceArea;
    this.genrePopBtn = genrePopBtn;
    this.loadingLayout = loadingLayout;
    this.newsroomRecyclerView = newsroomRecyclerView;
    this.nowTime = nowTime;
    this.nowTimeLine = nowTimeLine;
    this.oneDayHour = oneDayHour;
    this.programScheduleTableRecyclerView = programScheduleTableRecyclerView;
    this.programTop = programTop;
    this.scrollViewLayout = scrollViewLayout;
    this.terrestrialDigital = terrestrialDigital;
    this.timeText = timeText;
    this.top2Button = top2Button;
    this.tvHour00 = tvHour00;
    this.tvHour01 = tvHour01;
    this.tvHour02 = tvHour02;
    this.tvHour03 = tvHour03;
    this.tvHour04 = tvHour04;
    this.tvHour05 = tvHour05;
    this.tvHour06 = tvHour06;
    this.tvHour07 = tvHour07;
    this.tvHour08 = tvHour08;
    this.tvHour09 = tvHour09;
    this.tvHour10 = tvHour10;
    this.tvHour11 = tvHour11;
    this.tvHour12 = tvHour12;
    this.tvHour13 = tvHour13;
    this.tvHour14 = tvHour14;
    this.tvHour15 = tvHour15;
    this.tvHour16 = tvHour16;
    this.tvHour17 = tvHour17;
    this.tvHour18 = tvHour18;
    this.tvHour19 = tvHour19;
    this.tvHour20 = tvHour20;
    this.tvHour21 = tvHour21;
    this.tvHour22 = tvHour22;
    this.tvHour23 = tvHour23;
  }

  @NonNull
  public static FragmentProgramScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The plain overload exists so callers need not pass a component; it forwards
    // DataBindingUtil's current default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgramScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument of inflateInternal is inferred from the return type here, whereas the
    // privacy policy binding spells it out; both compile to the same call.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_program_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProgramScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Unlike the three-argument form, this path always inflates with a null root and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgramScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the root element's layout_ attributes are not turned into LayoutParams, so
    // the caller must supply them when adding the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_program_schedule, null, false, component);
  }

  public static FragmentProgramScheduleBinding bind(@NonNull View view) {
    // Binds an already inflated view rather than inflating, for views created elsewhere from this
    // same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProgramScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind looks up the binding for the given layout id; the cast narrows it, and
    // it assumes the view really came from fragment_program_schedule.
    return (FragmentProgramScheduleBinding)bind(component, view, R.layout.fragment_program_schedule);
  }
}
