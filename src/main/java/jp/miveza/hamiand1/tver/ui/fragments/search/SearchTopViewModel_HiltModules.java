/*
 * Holds two Dagger modules that register SearchTopViewModel under the same class key. BindsModule
 * puts the instance into a ViewModel map, and KeyModule puts a true flag into a Boolean map.
 */
package jp.miveza.hamiand1.tver.ui.fragments.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchTopViewModel_HiltModules {
  /**
   * The constructor is private, so this outer holder is never instantiated.
   */
  private SearchTopViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchTopViewModel.class)
    public abstract ViewModel binds(SearchTopViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchTopViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
