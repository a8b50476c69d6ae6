/*
 * Lets the component inject dependencies into a TalentAppearanceWorkFragment instance.
 */
package jp.miveza.hamiand1.tver.ui.fragments.talent;

public interface TalentAppearanceWorkFragment_GeneratedInjector {
  void injectTalentAppearanceWorkFragment(TalentAppearanceWorkFragment talentAppearanceWorkFragment);
}
