package jp.miveza.hamiand1.tver.core.common.ui.fragment.container;

/**
 * Entry point that fills the injected fields of a BaseFragment the fragment manager has created.
 */
public interface BaseFragment_GeneratedInjector {
  void injectBaseFragment(BaseFragment baseFragment);
}
