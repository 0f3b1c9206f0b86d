/*
 * Response type with no properties, so Gson ignores any JSON fields it receives.
 */
package com.melnevex.slothnews.data.remote.model.response

class AcceptTermResponse
