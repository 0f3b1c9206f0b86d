/*
 * Validation results for the email and both password fields, plus the outcome of creating the
 * account.
 */
package com.melnevex.slothnews.ui.register

enum class RegisterAction {
    NO_ERRORS,
    EMAIL_REQUIRED,
    EMAIL_INVALID,
    PASSWORD_REQUIRED,
    PASSWORD_INVALID,
    CONFIRM_PASSWORD_REQUIRED,
    CONFIRM_PASSWORD_INVALID,
    PASSWORD_NOT_MATCH,

    CREATE_ACCOUNT_SUCCESS,
    CREATE_ACCOUNT_FAILED
}
