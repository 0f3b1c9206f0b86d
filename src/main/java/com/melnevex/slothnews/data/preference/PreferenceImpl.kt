/*
 * Keeps the app's settings and session data in one private SharedPreferences file named after the
 * package. The data covers language choices, auth tokens, device and user identity, guest
 * categories, article view and link modes, and an article draft. Nearly all of the code is in the
 * companion object. Each function there takes a Context, opens that same file, and reads or writes
 * one key or a small group of keys, so callers need no instance. Lists are stored as Gson JSON
 * strings and parsed back through a TypeToken. Writes use apply, which updates the in-memory
 * values at once and saves to disk in the background.
 */
package com.melnevex.slothnews.data.preference

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnevex.slothnews.data.remote.model.request.TermRequest
import com.melnevex.slothnews.data.remote.model.response.UserInforResponse
import com.melnevex.slothnews.data.remote.model.response.createarticle.HashTagItem
import java.util.UUID

/**
 * The instance only opens the file; all reads and writes go through the companion functions, which
 * reopen the same file from whatever Context they are given.
 */
class PreferenceImpl(context: Context) {
    /**
     * Opened with the package name and MODE_PRIVATE, so it refers to the same file as every
     * companion function.
     */
    private val sharedPreferences: SharedPreferences

    init {
        sharedPreferences =
            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    companion object {
        @JvmStatic
        fun saveLanguageCode(lang: String, context: Context) {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            sharedPreferences.edit().putString(
                LANGUAGE_CODE, lang
            ).apply()
        }

        /**
         * Returns null until saveLanguageCode has run, or after deleteAllSharedPrefs.
         */
        @JvmStatic
        fun getLanguageCode(context: Context): String? {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            return sharedPreferences.getString(LANGUAGE_CODE, null)
        }

        /**
         * The four values are written as four separate edits, each with its own apply, rather than
         * as one edit. The two expiry values are stored as plain Ints, just as passed in.
         */
        @JvmStatic
        fun saveAccessToken(
            token: String,
            refreshToken: String,
            expireIn: Int,
            refreshExpireIn: Int,
            context: Context,
        ) {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            sharedPreferences.edit().putString(
                ACCESS_TOKEN, token
            ).apply()
            sharedPreferences.edit().putString(
                REFRESH_TOKEN, refreshToken
            ).apply()
            sharedPreferences.edit().putInt(EXPIRE_IN, expireIn).apply()
            sharedPreferences.edit().putInt(
                REFRESH_EXPIRE_IN, refreshExpireIn
            ).apply()
        }

        /**
         * The whole list is saved as a single JSON string under one key, so each call replaces the
         * previous list. It does not merge with it.
         */
        @JvmStatic
        fun saveListTermIds(list: ArrayList<TermRequest>, context: Context) {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

            val json: String = Gson().toJson(list)
            sharedPreferences.edit().putString(
                LIST_TERM_IDS, json
            ).apply()
        }

        @JvmStatic
        fun getListTermIds(context: Context): ArrayList<TermRequest> {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            val gson = Gson()
            val json = sharedPreferences.getString(LIST_TERM_IDS, null)
            // The element type is nullable, so a stored JSON array that contains null gives null
            // entries in the returned list.
            val type = object : TypeToken<ArrayList<TermRequest?>?>() {
            }.type
            // With nothing saved, the JSON is null and Gson returns null, so an empty list is
            // returned instead.
            return gson.fromJson<ArrayList<TermRequest>>(json, type) ?: ArrayList()
        }

        /**
         * The value goes under MELNEVEX_ID and is read back by getMelnevexNumbericId. getDeviceId
         * uses its own DEVICE_ID key and never sees this value.
         */
        @JvmStatic
        fun saveDeviceId(melnevexId: String, context: Context) {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            sharedPreferences.edit().putString(
                MELNEVEX_ID, melnevexId
            ).apply()
        }

        /**
         * The categories are stored as one opaque string. Any encoding is the caller's job, and
         * getCategories returns the string unchanged.
         */
        @JvmStatic
        fun saveCategories(categories: String, context: Context) {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            sharedPreferences.edit().putString(
                GUEST_CATEGORIES, categories
            ).apply()
        }

        @JvmStatic
        fun getCategories(context: Context): String? {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            return sharedPreferences.getString(GUEST_CATEGORIES, null)
        }


        /**
         * This uses a different key from saveLanguageCode, so the two language values are stored
         * and cleared independently.
         */
        @JvmStatic
        fun saveDefaultLanguage(lang: String, context: Context) {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            sharedPreferences.edit().putString(
                SELECTED_LANGUAGE, lang
            ).apply()
        }

        @JvmStatic
        fun getDefaultLanguage(context: Context): String? {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            return sharedPreferences.getString(SELECTED_LANGUAGE, null)
        }

        /**
         * Returns "" when saveDeviceId has never run. The orEmpty call turns a null from getString
         * into "".
         */
        @JvmStatic
        fun getMelnevexNumbericId(context: Context): String {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            return sharedPreferences.getString(MELNEVEX_ID, "").orEmpty()
        }

        /**
         * Returns "" rather than null when no token is stored, so callers must treat an empty
         * string as "not logged in".
         */
        @JvmStatic
        fun getAccessToken(context: Context): String {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            return sharedPreferences.getString(ACCESS_TOKEN, "").orEmpty()
        }

        @JvmStatic
        fun getRefreshToken(context: Context): String {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            return sharedPreferences.getString(REFRESH_TOKEN, "").orEmpty()
        }

        /**
         * Writes the same key that saveUser uses for the display name, so whichever call runs last
         * wins.
         */
        @JvmStatic
        fun saveUserDisplayName(displayname: String, context: Context) {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            sharedPreferences.edit().putString(
                USER_DISPLAY_NAME, displayname
            ).apply()
        }

        /**
         * Stores true by default; HomeActivity clears it (false) once it has reloaded the list.
         */
        @JvmStatic
        fun savePushNotification(context: Context, received: Boolean = true) {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            sharedPreferences.edit().putBoolean(
                PUSH_NOTIFICATION, received
            ).apply()
        }

        /**
         * Returns false when nothing has been saved yet, and also after deleteAllSharedPrefs.
         */
        @JvmStatic
        fun isReceivePushNotification(context: Context): Boolean {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            return sharedPreferences.getBoolean(PUSH_NOTIFICATION, false)
        }

        @JvmStatic
        fun getUserDisplayName(context: Context): String {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            return sharedPreferences.getString(USER_DISPLAY_NAME, "").orEmpty()
        }

        /**
         * Writes the same USER_ID, USER_STATUS and USER_DISPLAY_NAME keys as saveUserId,
         * saveUserStatus and saveUserDisplayName. The four values go in as separate edits.
         */
        @JvmStatic
        fun saveUser(user: UserInforResponse, context: Context) {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            sharedPreferences.edit().putString(
                AVATAR_URL, user.avatarUrl
            ).apply()
            sharedPreferences.edit().putString(
                USER_DISPLAY_NAME, user.displayName
            ).apply()
            sharedPreferences.edit().putString(
                USER_ID, user.id
            ).apply()
            sharedPreferences.edit().putInt(
                USER_STATUS, user.status
            ).apply()
        }

        fun getUserAvatar(context: Context): String? {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            return sharedPreferences.getString(AVATAR_URL, "")
        }

        /**
         * Removes every key in the file, including DEVICE_ID. After this, the next getDeviceId
         * call creates and stores a new random id, and open-link modes go back to unset.
         */
        @JvmStatic
        fun deleteAllSharedPrefs(context: Context) {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            sharedPreferences.edit().clear().apply()
        }

        @JvmStatic
        fun saveIsReadViewMode(mode: Boolean, context: Context) {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            sharedPreferences.edit().putBoolean(ARTICLE_DETAIL_VIEW_MODE, mode).apply()
        }

        /**
         * Defaults to true, so a user who never chose a mode gets read view.
         */
        @JvmStatic
        fun getIsReadViewMode(context: Context): Boolean {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            return sharedPreferences.getBoolean(ARTICLE_DETAIL_VIEW_MODE, true)
        }

        /**
         * The resourceId itself is the preference key. A resourceId whose text matches one of the
         * constant keys below would overwrite that entry.
         */
        @JvmStatic
        fun setOpenLinkMode(resourceId: String, mode: Boolean, context: Context) {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            // Encodes true as 1 and false as 0, which getOpenLinkMode decodes back.
            val type = when (mode) {
                false -> {
                    0
                }
                true -> {
                    1
                }
                else -> {
                    -1
                }
            }
            sharedPreferences.edit().putInt(resourceId, type).apply()
        }

        /**
         * Returns a three-state result, where null means no choice has been stored for this
         * resourceId.
         */
        @JvmStatic
        fun getOpenLinkMode(resourceId: String, context: Context): Boolean? {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            // A missing key reads as -1 and gives null. For example, stored 1 gives true, stored 0
            // gives false, and any other stored number, such as 7, also gives null.
            val type = when (sharedPreferences.getInt(resourceId, -1)) {
                0 -> {
                    false
                }
                -1 -> {
                    null
                }
                1 -> {
                    true
                }
                else -> {
                    null
                }
            }
            return type
        }

        @JvmStatic
        fun saveUserId(id: String, context: Context) {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            sharedPreferences.edit().putString(USER_ID, id).apply()
        }

        @JvmStatic
        fun saveUserStatus(id: Int, context: Context) {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            sharedPreferences.edit().putInt(USER_STATUS, id).apply()
        }


        /**
         * The title, category, hashtags and content make up a draft, saved under four keys that
         * clearDraftArticle removes together.
         */
        @JvmStatic
        fun saveArticleTitle(title: String, context: Context) {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            sharedPreferences.edit().putString(ARTICLE_TITLE, title).apply()
        }

        @JvmStatic
        fun getArticleTitle(context: Context): String? {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            return sharedPreferences.getString(ARTICLE_TITLE, null)
        }

        @JvmStatic
        fun saveArticleCategory(categoryId: String, context: Context) {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            sharedPreferences.edit().putString(ARTICLE_CATEGORY, categoryId).apply()
        }

        @JvmStatic
        fun getArticleCategory(context: Context): String? {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            return sharedPreferences.getString(ARTICLE_CATEGORY, null)
        }

        @JvmStatic
        fun saveArticleHashTag(hashtag: ArrayList<HashTagItem>, context: Context) {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            val json: String = Gson().toJson(hashtag)
            sharedPreferences.edit().putString(ARTICLE_HASHTAG, json).apply()
        }

        /**
         * Returns null when no hashtags are saved, because Gson parses a null string to null.
         * Unlike getListTermIds, this does not fall back to an empty list.
         */
        @JvmStatic
        fun getArticleHashTag(context: Context): ArrayList<HashTagItem>? {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            val gson = Gson()
            val json = sharedPreferences.getString(ARTICLE_HASHTAG, null)
            val type = object : TypeToken<ArrayList<HashTagItem>>() {
            }.type
            return gson.fromJson(json, type)
        }

        @JvmStatic
        fun saveArticleContent(content: String, context: Context) {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            sharedPreferences.edit().putString(ARTICLE_CONTENT, content).apply()
        }

        @JvmStatic
        fun getArticleContent(context: Context): String? {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            return sharedPreferences.getString(ARTICLE_CONTENT, null)
        }

        /**
         * Removes only the content; the title, category and hashtags of the draft stay stored.
         */
        @JvmStatic
        fun clearArticleContent(context: Context) {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            sharedPreferences.edit().remove(ARTICLE_CONTENT).apply()
        }

        /**
         * Removes all four draft keys in one edit, so they are applied together.
         */
        @JvmStatic
        fun clearDraftArticle(context: Context) {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            sharedPreferences.edit().remove(ARTICLE_CATEGORY).remove(ARTICLE_HASHTAG)
                .remove(ARTICLE_CONTENT).remove(ARTICLE_TITLE).apply()
        }

        /**
         * Returns "" when no user id has been saved.
         */
        @JvmStatic
        fun getUserId(context: Context): String {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            return sharedPreferences.getString(USER_ID, null).orEmpty()
        }

        /**
         * Returns 0 when no status has been saved, the same value as an explicitly saved 0.
         */
        @JvmStatic
        fun getUserStatus(context: Context): Int {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            return sharedPreferences.getInt(USER_STATUS, 0)
        }

        /**
         * The id stays stable across calls until the file is cleared. The first call stores a new
         * UUID, and later calls return that stored value.
         */
        @JvmStatic
        fun getDeviceId(context: Context): String {
            val sharedPreferences =
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            var deviceId = sharedPreferences.getString(
                DEVICE_ID,
                ""
            )
            // Generate and persist a random id the first time
            if (deviceId.equals("")) {
                // A random UUID string, in the standard 36-character form with hyphens.
                deviceId = UUID.randomUUID().toString()
                sharedPreferences.edit().putString(
                    DEVICE_ID,
                    deviceId
                ).apply()
            }
            return deviceId.orEmpty()
        }

        /**
         * These strings are the names stored on disk. Changing one makes values already saved
         * under the old name unreachable.
         */
        private const val LIST_TERM_IDS = "List_Term_Ids"
        private const val USER_ID = "User_Id"
        /**
         * The stored key text includes its leading space. Reads and writes match only because both
         * go through this constant.
         */
        private const val USER_STATUS = " User_Status"
        private const val FILE_SHARED_PREFS = "shared_prefs"
        private const val USER_DISPLAY_NAME = "USER_DISPLAY_NAME"
        private const val AVATAR_URL = "avatarUrl"
        private const val ARTICLE_DETAIL_VIEW_MODE = "Article_Detail_View_Mode"
        private const val PUSH_NOTIFICATION = "PUSH_NOTIFICATION"
        private const val ARTICLE_TITLE = "ARTICLE_TITLE"
        private const val ARTICLE_CATEGORY = "ATICLE_CATEGORY"
        private const val ARTICLE_HASHTAG = "ARTICLE_HASHTAG"
        private const val ARTICLE_CONTENT = "ARTICLE_CONTENT"
        private const val KEY_LOGIN_RESPONSE = "login_response"
        private const val ACCESS_TOKEN = "access_token"
        private const val REFRESH_TOKEN = "refresh_token"
        private const val EXPIRE_DATE = "expire_date"
        private const val REFRESH_EXPIRE_IN = "refresh_expire_in"
        private const val EXPIRE_IN = "expire_in"
        private const val USER_ROLE = "user_role"
        private const val DEVICE_ID = "device_id"
        private const val MELNEVEX_ID = "melnevex_numberic_id"
        private const val LANGUAGE_CODE = "Language_Code"
        private const val SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"
        private const val GUEST_CATEGORIES = "guest_categories"
        private const val KEY_PROFILE = "profile"
        private const val KEY_MOVIE = "movie"
    }

    /**
     * Returns null for a null JSON string; otherwise Gson parses the string into an object of the
     * given class.
     */
    private fun <T> createPreferenceModel(modelJson: String?, modelClass: Class<T>?): T? {
        return if (modelJson != null)
            Gson().fromJson(modelJson, modelClass)
        else
            null
    }
}
