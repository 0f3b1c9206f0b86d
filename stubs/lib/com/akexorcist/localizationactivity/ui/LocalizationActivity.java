// Stand-in for the akexorcist Localization library's LocalizationActivity: no registry serves it; written from this project's callers.
package com.akexorcist.localizationactivity.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.akexorcist.localizationactivity.core.LanguageSetting;
import com.akexorcist.localizationactivity.core.OnLocaleChangedListener;

import java.util.Locale;

/**
 * An activity shown in the chosen language. setLanguage stores a new language and recreates the
 * activity; onAfterLocaleChanged then fires when the recreated activity resumes (or, when
 * onBeforeLocaleChanged relaunched the screen itself, when the relaunched one resumes).
 */
public abstract class LocalizationActivity extends AppCompatActivity implements OnLocaleChangedListener {
    private static final String KEY_ACTIVITY_LOCALE_CHANGED = "activity_locale_changed";

    // True in the instance that asked for the switch, so only the recreated one gets onAfterLocaleChanged.
    private boolean isRecreating = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageSetting.wrap(newBase, LanguageSetting.getLanguage(newBase)));
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (getBaseContext() == null) {
            return resources;
        }
        return LanguageSetting.apply(resources, LanguageSetting.getLanguage(getBaseContext()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        boolean changed = intent != null && intent.getBooleanExtra(KEY_ACTIVITY_LOCALE_CHANGED, false);
        if (!isRecreating && (changed || LanguageSetting.isChangePending(this))) {
            if (changed) {
                intent.removeExtra(KEY_ACTIVITY_LOCALE_CHANGED);
            }
            LanguageSetting.setChangePending(this, false);
            onAfterLocaleChanged();
        }
    }

    public Locale getCurrentLanguage() {
        return LanguageSetting.getLanguage(this);
    }

    public void setLanguage(String language) {
        setLanguage(new Locale(language));
    }

    public void setLanguage(Locale locale) {
        if (locale.equals(getCurrentLanguage())) {
            return;
        }
        LanguageSetting.setLanguage(this, locale);
        Locale.setDefault(locale);
        LanguageSetting.setChangePending(this, true);
        onBeforeLocaleChanged();
        getIntent().putExtra(KEY_ACTIVITY_LOCALE_CHANGED, true);
        isRecreating = true;
        // Recreated once the current lifecycle step is over, unless the activity is finishing by then.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!isFinishing() && !isDestroyed()) {
                recreate();
            }
        });
    }

    @Override
    public void onBeforeLocaleChanged() {
    }

    @Override
    public void onAfterLocaleChanged() {
    }
}
