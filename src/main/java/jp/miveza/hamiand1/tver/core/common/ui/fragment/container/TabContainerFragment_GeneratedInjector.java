package jp.miveza.hamiand1.tver.core.common.ui.fragment.container;

/**
 * Entry point that fills the injected fields of a TabContainerFragment the fragment manager has created.
 */
public interface TabContainerFragment_GeneratedInjector {
  void injectTabContainerFragment(TabContainerFragment tabContainerFragment);
}
