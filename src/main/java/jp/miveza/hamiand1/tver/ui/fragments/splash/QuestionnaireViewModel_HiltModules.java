/*
 * Registers QuestionnaireViewModel with Hilt's view model lookup through two Dagger modules
 * sharing one class key.
 */
package jp.miveza.hamiand1.tver.ui.fragments.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuestionnaireViewModel_HiltModules {
  private QuestionnaireViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(QuestionnaireViewModel.class)
    public abstract ViewModel binds(QuestionnaireViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Records the class key in a boolean map; the value true only marks presence.
     */
    @Provides
    @IntoMap
    @LazyClassKey(QuestionnaireViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
