/*
 * Saves a bitmap either as a PNG file at a given path or into the device image gallery through
 * MediaStore. Both return a path or URI string on success and null on failure. The file writer
 * catches any Exception and logs it, while the gallery writer passes on MediaStore's own result.
 */
package com.melnevex.slothnews.util

import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import timber.log.Timber

object StorageUtil {
    fun writeImageToExternalStorage(image: Bitmap, filePath: String): String? {
        try {
            val file = File(filePath)
            // FileOutputStream fails when the parent directories are missing, so they are created
            // first.
            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }
            // use closes the stream even if compress throws; PNG is lossless, so quality 100 has
            // no effect.
            FileOutputStream(file).use { out ->
                image.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            }
            return file.path
        } catch (e: Exception) {
            Timber.w("writeImageToExternalStorage() fail exception = $e")
        }
        return null
    }

    fun writeImageToGallery(context: Context, image: Bitmap, imageTitle: String): String? {
        val bytes = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // Returns the string MediaStore gives for the inserted image, or null when it fails.
        return MediaStore.Images.Media.insertImage(context.contentResolver, image, imageTitle, null)
    }
}
