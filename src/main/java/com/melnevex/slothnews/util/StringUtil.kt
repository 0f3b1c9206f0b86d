/*
 * Gathers string helpers for null handling, resource lookup, HTML decoding, thumbnail URLs,
 * splitting, form errors, casing, word truncation and Thai text. Most are independent pure
 * functions. The exception is replaceSpecialThaiCharacter, which escapes text into Java escape
 * sequences and splits it at hyphens and en dashes. It runs each later piece through
 * detectAndReplaceThaiChar, unescapes the text and hands the result to a callback asynchronously.
 */
package com.melnevex.slothnews.util

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import com.google.android.material.textfield.TextInputLayout
import com.melnevex.slothnews.constants.CommonConstant
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.apache.commons.text.StringEscapeUtils
import timber.log.Timber
import java.util.Locale

object StringUtil {
    /**
     * Declared inside the object, so callers need StringUtil in scope to call it on a String?.
     */
    fun String?.getNullString(): String {
        return this ?: ""
    }

    fun isNullOrEmpty(data: String?): Boolean {
        // Only null and "" count as empty; whitespace such as " " returns false.
        return data == null || data == ""
    }

    fun getResourceIdByName(name: String?, context: Context): Int {
        // getIdentifier returns 0 when no string resource has that name, so an unknown name gives
        // 0 and only a null name gives -1.
        return if (name != null) context.resources.getIdentifier(name, "string", context.packageName) else -1
    }

    fun decodeHTML(html: String): String {
        // toString drops the spans, so tags are stripped and entities are decoded: "&amp;<b>x</b>"
        // gives "&x".
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(html)
        }
        return result.toString()
    }

    fun getThumbnailUrl(url: String): String {
        // Uses the first ".png" and drops everything after it, so "a/b.png?v=2" becomes "a/b" +
        // THUMBNAIL_SUFFIX + ".png". URLs that already hold the suffix, or have no ".png", come
        // back unchanged.
        return if (url.contains(".png") && !url.contains(CommonConstant.THUMBNAIL_SUFFIX)) {
            val extensionIndex = url.indexOf(".png")
            val firstPart = url.substring(0, extensionIndex)
            firstPart + CommonConstant.THUMBNAIL_SUFFIX + ".png"
        } else {
            url
        }
    }

    fun parseStringWithDelimiter(string: String, delimiter: String): List<String>? {
        // Returns null if either argument is empty. Otherwise Kotlin split keeps the empty pieces,
        // so "a,,b," with "," gives "a", "", "b", "".
        return if (!TextUtils.isEmpty(delimiter) && !TextUtils.isEmpty(string)) string.split(delimiter) else null
    }

    fun setErrorMessage(textInputLayout: TextInputLayout, errorString: String?): Unit = with(textInputLayout) {
        // TextUtils.isEmpty treats null and "" alike, so both turn the error display off.
        if (TextUtils.isEmpty(errorString)) {
            isErrorEnabled = false
        } else {
            isErrorEnabled = true
            error = errorString
        }
    }

    fun getEditableText(text : String?) : Editable{
        return Editable.Factory.getInstance().newEditable(text)
    }

    fun uppercaseFirstChar(text: String): String = with(text) {
        // The rest of the text is lowercased too, so "hELLO" gives "Hello". A single character is
        // only uppercased, and "" stays "".
        if (length > 1) substring(0, 1).uppercase(Locale.getDefault()) + substring(1, length).lowercase(Locale.getDefault())
        else if (length == 1) uppercase(Locale.getDefault())
        else ""
    }

    // Prefixes a zero-width space when the escaped text starts with one of the special Thai characters
    private fun detectAndReplaceThaiChar(data: String): String {
        if (isNullOrEmpty(data)) return ""
        if (data.length < 4) return data
        val firstFewChar = data.trim().replace("\\u", "")
            .let {
                if (it.length >= 4) {
                    it.substring(0, 4)
                } else {
                    ""
                }
            }
        return if (CommonConstant.SPECIAL_THAI_CHARS.contains(firstFewChar)) "\u200b$data" else data
    }

    // "--" is swapped for a placeholder token while single hyphens and en dashes are processed, then restored
    fun replaceSpecialThaiCharacter(text: String, handler: (String) -> Unit): Unit = with(text) {
        // For empty input, Rx is skipped and handler runs at once with "". Otherwise handler runs
        // later, after this function returns.
        if (!isNullOrEmpty(this)) {
            // Because observeOn(mainThread) comes before map, the escaping and splitting run on
            // the main thread, like the handler. On error only a log line is written and handler
            // is never called.
            Observable.just(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { original ->
                    val escaped = StringEscapeUtils.escapeJava(original)
                    var firstLevelReplaceText = ""
                    firstLevelReplaceText = escaped.replace("--", "SlothNews")

                    if (firstLevelReplaceText.contains("-")) {
                        // Each piece after the first gets the Thai check and is joined back with
                        // "-", so the hyphens stay in place and only a zero-width space may be
                        // added after them.
                        val splitSlash = firstLevelReplaceText.split("-")
                        if (splitSlash.isNotEmpty()) {
                            val firstLevelBuilder = StringBuffer()
                            for (i in splitSlash.indices) {
                                firstLevelBuilder.append(if (i != 0) "-" + detectAndReplaceThaiChar(splitSlash[i]) else splitSlash[i])
                            }
                            firstLevelReplaceText =
                                if (!isNullOrEmpty(firstLevelBuilder.toString())) firstLevelBuilder.toString() else ""
                        }
                    }

                    var secondLevelReplaceText = ""
                    val split = firstLevelReplaceText.split("\\u2013")
                    if (firstLevelReplaceText.contains("\\u2013") && split.isNotEmpty()) {
                        val builderResult = StringBuffer()
                        for (i in split.indices) {
                            builderResult.append(if (i != 0) "-" + detectAndReplaceThaiChar(split[i]) else split[i])
                        }
                        secondLevelReplaceText =
                            if (!isNullOrEmpty(builderResult.toString())) builderResult.toString() else ""
                    } else {
                        secondLevelReplaceText = firstLevelReplaceText
                    }
                    // Restores "--" from the token, then turns the remaining escapes back into
                    // characters; the zero-width spaces added earlier are already real characters
                    // and pass through unchanged.
                    StringEscapeUtils.unescapeJava(secondLevelReplaceText.replace("SlothNews", "--"))
                }.subscribeBy(
                    onNext = {
                        handler.invoke(it)
                    },
                    onError = {
                        Timber.d("=== error ${it.message}")
                    },
                    onComplete = {

                    }
                )

        } else {
            handler.invoke("")
        }
    }

    /**
     * Cuts text at a word boundary to at most length characters and appends "..."; text already
     * within the limit is only trimmed.
     */
    fun truncateWord(text: String, length: Int): String { with(text) {
        if (this.length <= length) return trim()
        // A space right at the cut index means the cut already falls between words: "hello world"
        // with 5 gives "hello...".
        return if (this[length].toString() == " ") {
            substring(0, length).trim() + "..."
        } else {
            val firstIndex = length - 1
            var lastIndexOfColon = 0
            // Scans backwards from length-1 down to index 1 for the nearest space. For "hello
            // world foo" with 8, index 8 is 'r', the scan finds the space at 5, and the result is
            // "hello...".
            for (i in firstIndex downTo lastIndexOfColon + 1) {
                if (this[i].toString() == " ") {
                    lastIndexOfColon = i
                    break
                }
            }
            // When no space is found the text is cut hard: "abcdefgh" with 4 gives "abcd...".
            if (lastIndexOfColon == 0) {
                substring(0, length).trim() + "..."
            } else {
                substring(0, lastIndexOfColon).trim() + "..."
            }
        }
    } }
}
