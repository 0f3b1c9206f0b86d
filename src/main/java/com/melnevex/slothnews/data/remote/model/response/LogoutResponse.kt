/*
 * Empty response type with an explicit no-argument constructor and no properties.
 */
package com.melnevex.slothnews.data.remote.model.response

class LogoutResponse()
