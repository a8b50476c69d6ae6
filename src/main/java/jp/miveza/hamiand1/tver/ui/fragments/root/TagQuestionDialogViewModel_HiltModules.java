/*
 * Registers TagQuestionDialogViewModel in two Dagger maps keyed by its class. BindsModule maps the
 * class to its Factory interface as an Object, since the view model takes an event screen name
 * when it is created. KeyModule puts true under the same key.
 */
package jp.miveza.hamiand1.tver.ui.fragments.root;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TagQuestionDialogViewModel_HiltModules {
  private TagQuestionDialogViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TagQuestionDialogViewModel.class)
    public abstract Object bind(TagQuestionDialogViewModel.Factory vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TagQuestionDialogViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
