/*
 * Outcomes the forgot-password flow posts, plus a cleared NO_ERROR state.
 */
package com.melnevex.slothnews.ui.forgot

enum class ForgotPasswordAction {
    FORGOT_PASSWORD_SUCCESS,
    FORGOT_PASSWORD_FAILED,
    EMAIL_REQUIRED,
    EMAIL_INVALID,
    NO_ERROR
}
