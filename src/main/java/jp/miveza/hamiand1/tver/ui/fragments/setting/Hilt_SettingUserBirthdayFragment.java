package jp.miveza.hamiand1.tver.ui.fragments.setting;

import dagger.hilt.internal.UnsafeCasts;
import javax.annotation.processing.Generated;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
@Generated("dagger.hilt.android.processor.internal.androidentrypoint.FragmentGenerator")
public abstract class Hilt_SettingUserBirthdayFragment extends AbstractMvpFragment {
  private boolean injected = false;

  Hilt_SettingUserBirthdayFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SettingUserBirthdayFragment_GeneratedInjector) this.generatedComponent()).injectSettingUserBirthdayFragment(UnsafeCasts.<SettingUserBirthdayFragment>unsafeCast(this));
    }
  }
}
