/*
 * Hands out increasing ids from one shared AtomicInteger, starting at 1; the count restarts when
 * the process restarts.
 */
package com.melnevex.slothnews.service

import java.util.concurrent.atomic.AtomicInteger

class NotificationID {
    companion object {
        private val atomicInteger = AtomicInteger()
        fun genID(): Int = atomicInteger.incrementAndGet()
    }
}
