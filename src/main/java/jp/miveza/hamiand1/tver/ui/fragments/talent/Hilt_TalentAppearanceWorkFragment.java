package jp.miveza.hamiand1.tver.ui.fragments.talent;

import dagger.hilt.internal.UnsafeCasts;
import javax.annotation.processing.Generated;
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
@Generated("dagger.hilt.android.processor.internal.androidentrypoint.FragmentGenerator")
public abstract class Hilt_TalentAppearanceWorkFragment extends TVerBaseFragment {
  private boolean injected = false;

  Hilt_TalentAppearanceWorkFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TalentAppearanceWorkFragment_GeneratedInjector) this.generatedComponent()).injectTalentAppearanceWorkFragment(UnsafeCasts.<TalentAppearanceWorkFragment>unsafeCast(this));
    }
  }
}
