// Stand-in for the akexorcist Localization library's OnLocaleChangedListener: no registry serves it; written from this project's callers.
package com.akexorcist.localizationactivity.core;

/**
 * Told before a language switch recreates the activity, and after the recreated activity resumes.
 */
public interface OnLocaleChangedListener {
    void onBeforeLocaleChanged();

    void onAfterLocaleChanged();
}
