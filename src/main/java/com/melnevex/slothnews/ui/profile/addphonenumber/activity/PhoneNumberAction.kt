/*
 * Lists the outcomes of the phone-number entry and OTP steps, from validation results to a
 * completed number change.
 */
package com.melnevex.slothnews.ui.profile.addphonenumber.activity

enum class PhoneNumberAction {
    ACTION_PHONE_EMPTY,
    ACTION_PHONE_NOT_VALID,
    ACTION_PHONE_VALID,
    ACTION_NO_ERROR,
    ACTION_SEND_OTP_SUCCESS,
    ACTION_SENDING_PHONE_NUMBER,
    ACTION_OTP_NOT_MATCH,
    ACTION_OTP_SUCCESS,
    ACTION_CHANGE_PHONE_NUMBER_SUCCESS
}
