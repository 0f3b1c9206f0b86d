/*
 * Formats an InetAddress as text, wrapping IPv6 addresses in square brackets.
 */
package com.melnevex.slothnews.util

import java.net.Inet6Address
import java.net.InetAddress

fun InetAddress.asString(): String {
    return if (this is Inet6Address) "[$hostAddress]" else this.hostAddress
}
