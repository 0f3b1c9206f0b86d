/*
 * Declares ContextId as another name for String, interchangeable with it.
 */
package com.melnevex.slothnews.util

typealias ContextId = String
