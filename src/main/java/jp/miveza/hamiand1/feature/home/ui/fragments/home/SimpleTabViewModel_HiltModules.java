package jp.miveza.hamiand1.feature.home.ui.fragments.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SimpleTabViewModel_HiltModules {
  private SimpleTabViewModel_HiltModules() {
  }

  /**
   * This module is used to bind keys to values in a map.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds SimpleTabViewModel to the ViewModel map under its class key, so Hilt's ViewModel
     * factory can look it up by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SimpleTabViewModel.class)
    public abstract ViewModel binds(SimpleTabViewModel vm);
  }

  /**
   * This module is used to provide keys used to bind keys to values in a map.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registers the same class key in a separate map. Only the key's presence matters here, and
     * the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SimpleTabViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
