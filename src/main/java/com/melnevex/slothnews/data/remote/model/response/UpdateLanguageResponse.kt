/*
 * Has no properties, so no field of the response body is read into it.
 */
package com.melnevex.slothnews.data.remote.model.response

class UpdateLanguageResponse
