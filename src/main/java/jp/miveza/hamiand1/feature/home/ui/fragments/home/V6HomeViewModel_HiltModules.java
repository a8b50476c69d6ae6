/*
 * Registers V6HomeViewModel with Hilt's view-model maps through two Dagger modules under the same
 * class key. BindsModule supplies the instance as a ViewModel, and KeyModule adds a true marker
 * entry.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class V6HomeViewModel_HiltModules {
  private V6HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds passes through the injected instance, typed as ViewModel, without creating a new
     * object.
     */
    @Binds
    @IntoMap
    @LazyClassKey(V6HomeViewModel.class)
    public abstract ViewModel binds(V6HomeViewModel homeViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the presence of the key matters here. The boolean is a fixed flag.
     */
    @Provides
    @IntoMap
    @LazyClassKey(V6HomeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
