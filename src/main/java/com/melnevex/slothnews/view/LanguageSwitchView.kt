/*
 * Thai/English radio toggle that switches the hosting activity's locale. init inflates the layout
 * and checks the button matching the current language when the host is a LocalizationActivity. It
 * also makes a click on the group flip the selection and blocks touches for the first 500 ms.
 * setLanguageChangeListener makes each checked-state change set the matching locale and then call
 * the supplied callback.
 */
package com.melnevex.slothnews.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.melnevex.slothnews.R
import com.melnevex.slothnews.constants.CommonConstant
import com.melnevex.slothnews.util.ButtonUtil
import java.util.Locale

class LanguageSwitchView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    /**
     * Created with no looper argument, so the delayed re-enable runs on the thread that built the
     * view.
     */
    private val changeLanguageHandler = Handler()
    companion object {
        // Delay in milliseconds before touches are accepted.
        private const val INTERVAL_LANGUAGE_CHANGE = 500L
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.language_toggle_view, this, true)
        // Null when the host is not a LocalizationActivity, leaving the checked states from the
        // layout.
        val language = if (context is LocalizationActivity) context.currentLanguage else null
        language?.let {
            // Any language other than LOCALE_TH checks English.
            if (language == CommonConstant.LOCALE_TH) {
                findViewById<AppCompatRadioButton>(R.id.radioTH).isChecked = true
                findViewById<AppCompatRadioButton>(R.id.radioEN).isChecked = false
            } else {
                findViewById<AppCompatRadioButton>(R.id.radioEN).isChecked = true
                findViewById<AppCompatRadioButton>(R.id.radioTH).isChecked = false
            }
        }

        // The lambda flips the two buttons, so a click on the group toggles to the other language.
        ButtonUtil.handleClickListener(findViewById<RadioGroup>(R.id.rgLanguages)) {
            if (findViewById<AppCompatRadioButton>(R.id.radioEN).isChecked) {
                findViewById<AppCompatRadioButton>(R.id.radioTH).isChecked = true
                findViewById<AppCompatRadioButton>(R.id.radioEN).isChecked = false
            } else {
                findViewById<AppCompatRadioButton>(R.id.radioEN).isChecked = true
                findViewById<AppCompatRadioButton>(R.id.radioTH).isChecked = false
            }
        }

        // Posted before the synchronous disable below, so touches are blocked first and enabled
        // again once the 500 ms have passed.
        changeLanguageHandler.postDelayed({
            setChangeLanguageEnabled(true) }, INTERVAL_LANGUAGE_CHANGE
        )
        setChangeLanguageEnabled(false)
    }

    fun setChangeLanguageEnabled(isEnabled: Boolean) {
        listOf<View>(
            findViewById<AppCompatRadioButton>(R.id.radioEN),
            findViewById<AppCompatRadioButton>(R.id.radioTH),
            findViewById<RadioGroup>(R.id.rgLanguages), this
        ).forEach { it.setOnTouchListener { _, _ -> !isEnabled } }
    }

    fun setLanguageChangeListener(onLanguageChangeListener:  () -> Unit) {
        findViewById<RadioGroup>(R.id.rgLanguages).setOnCheckedChangeListener { _, checkedId ->
            val localized = context as LocalizationActivity
            // Any checked id other than radioEN selects Thai.
            val locale = if (checkedId == R.id.radioEN) Locale.US else {
                Locale("th", "TH")
            }
            localized.setLanguage(locale)
            // The callback runs only after the new locale has been set.
            onLanguageChangeListener()
        }
    }
}
