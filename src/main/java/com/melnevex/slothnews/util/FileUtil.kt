package com.melnevex.slothnews.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileUtil {

    /**
     * A new empty file for the camera to write into, in the app's pictures folder (the cache
     * folder when there is no external storage); both are shared through the FileProvider.
     */
    @Throws(IOException::class)
    fun createImageFile(context: Context): File? {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.cacheDir
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
    }

    /**
     * A file uri gives its own path. A content uri is copied into the cache folder under its
     * display name, and the copy's path is returned.
     */
    fun getPath(uri: Uri, context: Context): String {
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) {
            return uri.path.orEmpty()
        }
        val file = File(context.cacheDir, getDisplayName(uri, context) ?: "upload_${System.currentTimeMillis()}")
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        return file.absolutePath
    }

    private fun getDisplayName(uri: Uri, context: Context): String? {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return File(cursor.getString(0)).name
            }
        }
        return uri.lastPathSegment?.let { File(it).name }
    }
}
