// Stand-in for the akexorcist Localization library's language store: no registry serves it; written from this project's callers.
package com.akexorcist.localizationactivity.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Keeps the chosen language and the application's default language in SharedPreferences, and
 * applies a locale to a context or its resources.
 */
public final class LanguageSetting {
    private static final String PREFERENCE_NAME = "pref_language";
    private static final String KEY_LANGUAGE = "key_language";
    private static final String KEY_DEFAULT_LANGUAGE = "key_default_language";
    private static final String KEY_CHANGE_PENDING = "key_locale_change_pending";

    private LanguageSetting() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    // Stored as "language_country", e.g. "th_TH", so that the Locale read back equals the one stored.
    private static String encode(Locale locale) {
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    private static Locale decode(String value) {
        int separator = value.indexOf('_');
        if (separator < 0) {
            return new Locale(value);
        }
        return new Locale(value.substring(0, separator), value.substring(separator + 1));
    }

    public static void setDefaultLanguage(Context context, Locale locale) {
        preferences(context).edit().putString(KEY_DEFAULT_LANGUAGE, encode(locale)).apply();
    }

    public static Locale getDefaultLanguage(Context context) {
        String value = preferences(context).getString(KEY_DEFAULT_LANGUAGE, null);
        return value != null ? decode(value) : Locale.ENGLISH;
    }

    public static void setLanguage(Context context, Locale locale) {
        preferences(context).edit().putString(KEY_LANGUAGE, encode(locale)).apply();
    }

    /** Marks that a language switch waits for the next activity to resume (and clears the mark). */
    public static void setChangePending(Context context, boolean pending) {
        preferences(context).edit().putBoolean(KEY_CHANGE_PENDING, pending).apply();
    }

    public static boolean isChangePending(Context context) {
        return preferences(context).getBoolean(KEY_CHANGE_PENDING, false);
    }

    /** The chosen language, else the application's default language, else English. */
    public static Locale getLanguage(Context context) {
        String value = preferences(context).getString(KEY_LANGUAGE, null);
        return value != null ? decode(value) : getDefaultLanguage(context);
    }

    /** A context whose resources use the given locale; the same context when they already do. */
    public static Context wrap(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        if (locale.equals(configuration.locale)) {
            return context;
        }
        Configuration localized = new Configuration(configuration);
        localized.setLocale(locale);
        return context.createConfigurationContext(localized);
    }

    /** Switches the given resources to the locale, when they use another one. */
    @SuppressWarnings("deprecation")
    public static Resources apply(Resources resources, Locale locale) {
        Configuration configuration = resources.getConfiguration();
        if (!locale.equals(configuration.locale)) {
            Configuration localized = new Configuration(configuration);
            localized.setLocale(locale);
            resources.updateConfiguration(localized, resources.getDisplayMetrics());
        }
        return resources;
    }
}
