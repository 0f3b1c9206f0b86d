/*
 * Boolean checks for form fields.
 */
package com.melnevex.slothnews.util

import android.text.TextUtils
import android.util.Patterns

import java.util.regex.Pattern

object ValidationUtil {

    fun isUrlValid(url: String): Boolean {
        // Empty input counts as valid, so a blank optional URL passes.
        return TextUtils.isEmpty(url) || Patterns.WEB_URL.matcher(url)
            .matches()
    }

    fun isPasswordValid(pass: String): Boolean {
        // Uses the trimmed length, so "  ab  " gives 2 and fails.
        return pass.trim().length >= 4
    }

    fun isEmailValid(emailStr: String): Boolean {
        val emailRegex = "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}\$"
        val matcher =
            Pattern.compile(emailRegex, Pattern.CASE_INSENSITIVE).matcher(emailStr)
        return matcher.find()
    }

    fun isPasswordMatch(pass: String, confirmPass: String): Boolean {
        return pass.trim() == confirmPass.trim()
    }
}
