// Stand-in for the akexorcist Localization library's LocalizationApplication: no registry serves it; written from this project's callers.
package com.akexorcist.localizationactivity.ui;

import android.app.Application;
import android.content.Context;

import com.akexorcist.localizationactivity.core.LanguageSetting;

import java.util.Locale;

/**
 * An Application that records its default language and runs in the chosen language.
 */
public abstract class LocalizationApplication extends Application {

    public abstract Locale getDefaultLanguage();

    @Override
    protected void attachBaseContext(Context base) {
        LanguageSetting.setDefaultLanguage(base, getDefaultLanguage());
        super.attachBaseContext(LanguageSetting.wrap(base, LanguageSetting.getLanguage(base)));
    }
}
