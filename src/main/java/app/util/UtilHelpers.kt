/*
 * Small stateless helpers for string building, element access with a transform, arithmetic remaps,
 * bundles, view inflation and Koin scope lookup, plus two helpers for finally blocks. The
 * file-level suppression lets this code call internal members of Koin and kotlinx.coroutines, such
 * as the scope registry and cancelConsumed. The functions share no state and can be called in any
 * order. The UtilHelpers object exposes two of them as static methods for Java callers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.content.ComponentCallbacks
import android.graphics.Canvas
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.InlineMarker
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import org.koin.android.ext.android.getKoin
import org.koin.core.scope.Scope

// Restores the canvas inside a finally block, bracketed by the finally depth markers.
fun restoreCanvasToCount(
    before: Int, canvas: Canvas, saveCount: Int, after: Int
) {
    InlineMarker.finallyStart(before)
    canvas.restoreToCount(saveCount)
    InlineMarker.finallyEnd(after)
}

// Cancels a consumed channel inside a finally block, bracketed by the finally depth markers.
fun Throwable?.cancelConsumedChannel(
    before: Int, channel: ReceiveChannel<*>, after: Int
) {
    InlineMarker.finallyStart(before)
    channel.cancelConsumed(this@cancelConsumedChannel)
    InlineMarker.finallyEnd(after)
}

/**
 * Logs at verbose level. The message is the receiver followed directly by the fragment's toString,
 * with no separator.
 */
fun String.logFragment(frag: Fragment, tag: String) {
    Log.v(tag, this + frag)
}

/**
 * A negative num is reinterpreted as its two's-complement UInt, so the sum wraps modulo 2^32:
 * 5u.add(-1) gives 4u.
 */
fun UInt.add(num: Int): UInt = this + num.toUInt()


fun createStringBundle(key: String, value: String): Bundle {
    return Bundle().apply {
        putString(key, value)
    }
}

/**
 * The inflater comes from this group's context, but the parent comes only from root. Pass this as
 * root to attach the view to the receiver.
 */
fun ViewGroup.inflate(layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View {
    return LayoutInflater.from(context).inflate(layoutId, root, attachToRoot)
}

/**
 * A bad index throws IndexOutOfBoundsException before transform runs. Otherwise the result is
 * whatever transform maps the character to.
 */
fun <R> CharSequence.getLetterAt(index: Int, transform: (Char) -> R): R = transform(this[index])

fun <R> UByteArray.getUByteAt(index: Int, transform: (UByte) -> R): R = transform(this[index])

fun <R> UIntArray.getUIntAt(index: Int, transform: (UInt) -> R): R = transform(this[index])

/**
 * This is a linear remap: 0.5f.applyOpaque(0f, 10f, 5f) gives (0.5 - 0) * 10 + 5 = 10.
 */
inline fun Float.applyOpaque(mapMin: Float, newRange: Float, newOrigin: Float): Float {
    return (this - mapMin) * newRange + newOrigin
}

/**
 * mapMin is added before scaling: 2.calculateTheta(3, 4, 1) gives (2 + 3) * 4 + 1 = 21. Int
 * overflow wraps silently.
 */
fun Int.calculateTheta(mapMin: Int, range: Int, pieceSize: Int): Int {
    return (this + mapMin) * range + pieceSize
}

fun <R> ULongArray.getULongAt(index: Int, transform: (ULong) -> R): R = transform(this[index])

fun <R> UShortArray.getUShortAt(index: Int, transform: (UShort) -> R): R = transform(this[index])

/**
 * initialCapacity only presizes the builder and does not limit or pad the result.
 */
fun buildStringWithInt(initialCapacity: Int, prefix: String, id: Int): String {
    val builder = StringBuilder(initialCapacity)
    builder.append(prefix)
    builder.append(id)
    return builder.toString()
}

fun buildStringWithIntsAndStrings(
    initialCapacity: Int,
    prefix: String,
    id1: Int,
    separator: String,
    id2: Int
): String {
    val builder = StringBuilder(initialCapacity)
    builder.append(prefix)
    builder.append(id1)
    builder.append(separator)
    builder.append(id2)
    return builder.toString()
}

fun buildStringFromThree(
    initialCapacity: Int,
    prefix: String,
    middle: String,
    suffix: String
): String {
    val builder = StringBuilder(initialCapacity)
    builder.append(prefix)
    builder.append(middle)
    builder.append(suffix)
    return builder.toString()
}

fun StringBuilder.appendExceptionLabel(recyclerView: RecyclerView): String {
    // exceptionLabel is package-private in RecyclerView, so it is reached through reflection.
    // The returned string includes everything already in the builder.
    val method = RecyclerView::class.java.getDeclaredMethod("exceptionLabel")
    // Without this call, invoking the non-public method throws IllegalAccessException.
    method.isAccessible = true
    append(method.invoke(recyclerView))
    return toString()
}

fun String.concatWithInt(id: Int): String {
    return this + id
}

fun String.concatWithId(id: Int, suffix: String): String {
    return this + id + suffix
}

fun String.concatWithLong(value: Long): String {
    return this + value
}

fun String.concatFragParentId(parentId: Fragment, frag: String): String {
    return this + parentId + frag
}

/**
 * Integer division truncates toward zero before the addend is added: 7.multiplyDivideAdd(3, 2, 1)
 * is 21 / 2 + 1 = 11. A zero divisor throws ArithmeticException.
 */
fun Int.multiplyDivideAdd(multiplier: Int, divisor: Int, addend: Int): Int {
    return (this * multiplier) / divisor + addend
}

/**
 * A null other is appended as the text null.
 */
fun String.concatWith(other: Any?): String {
    return this + other
}

fun String.concatWithString(other: String): String {
    return this + other
}

fun String.concatWithStrings(other2: String, other3: String): String {
    return this + other2 + other3
}

/**
 * This mutates the receiver and returns all of its contents, not just the part appended here.
 */
fun StringBuilder.appendIntAndChar(id: Int, char: Char): String {
    append(id)
    append(char)
    return toString()
}

fun StringBuilder.appendIntAndString(id: Int, suffix: String): String {
    append(id)
    append(suffix)
    return toString()
}

fun StringBuilder.appendTwoStrings(other2: String, other3: String): String {
    append(other2)
    append(other3)
    return toString()
}

/**
 * Returns the builder rather than a String so callers can keep appending.
 */
fun String.buildByAppending(): StringBuilder {
    return StringBuilder().append(this)
}

fun String.buildByAppendingIntAndString(id: Int, suffix: String): StringBuilder {
    return StringBuilder().append(this).append(id).append(suffix)
}

fun String.newBuilder(other: String): StringBuilder {
    return StringBuilder().append(this).append(other)
}

inline fun <K, V> LinkedHashMap<K, ArrayList<V>>.putNewListIfAbsent(key: K): ArrayList<V> {
    return ArrayList<V>().apply { put(key, this) }
}

// Length of the string as String.valueOf would print it ("null" for null), plus an offset.
fun String?.lengthPlus(extra: Int): Int {
    return this.toString().length + extra
}

fun <K, V> MutableMap<K, ArrayList<V>>.putEmptyListIfAbsent(key: K): ArrayList<V> {
    return ArrayList<V>().apply { put(key, this) }
}

/**
 * getKoin reads the global Koin context, so this fails if startKoin has not run yet.
 */
fun ComponentCallbacks.getKoinRootScope(): Scope {
    return this.getKoin()._scopeRegistry.rootScope
}

/**
 * Static forwarders so Java code can call two of the helpers without the generated file-class
 * name.
 */
object UtilHelpers {
    @JvmStatic
    fun concatStringObject(prefix: String, value: Any?): String = prefix + value

    @JvmStatic
    fun getKoinRootScope(callbacks: ComponentCallbacks): Scope = callbacks.getKoinRootScope()
}
