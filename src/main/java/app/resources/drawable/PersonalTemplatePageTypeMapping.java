/*
 * Switch lookup for PersonalTemplatePageType: only COLLECTION maps to case 1, and every other
 * constant stays 0, so it reaches a default branch.
 */
package app.resources.drawable;

import com.tencent.videocut.module.personal.model.PersonalTemplatePageType;

/**
 * Ordinal lookup table for switch statements over {@link PersonalTemplatePageType}.
 */
public final class PersonalTemplatePageTypeMapping {
  public static final int[] $SwitchMap$com$tencent$videocut$module$personal$model$PersonalTemplatePageType = new int[PersonalTemplatePageType.values().length];

  static {
    $SwitchMap$com$tencent$videocut$module$personal$model$PersonalTemplatePageType[PersonalTemplatePageType.COLLECTION.ordinal()] = 1;
  }
}
