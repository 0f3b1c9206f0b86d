/*
 * Empty response type; Gson can parse any object into it, keeping nothing.
 */
package com.melnevex.slothnews.data.remote.model.response

class ChangePhoneNumberResponse
