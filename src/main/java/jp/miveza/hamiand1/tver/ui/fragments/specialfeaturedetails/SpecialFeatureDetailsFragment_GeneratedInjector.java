/*
 * Declares the one method through which the injection graph fills a SpecialFeatureDetailsFragment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails;

public interface SpecialFeatureDetailsFragment_GeneratedInjector {
  void injectSpecialFeatureDetailsFragment(SpecialFeatureDetailsFragment specialFeatureDetailsFragment);
}
