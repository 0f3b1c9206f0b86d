package com.melnevex.slothnews

import android.graphics.ImageDecoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowImageDecoder
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.InputStream

/**
 * Robolectric's (legacy graphics) ImageDecoder shadow has no entry for the file-descriptor form that SDK 31+ uses, so
 * ImageView.setImageURI on a file or content Uri would fail under the test; this reads the descriptor as a stream.
 */
@Implements(value = ImageDecoder::class, isInAndroidSdk = false, minSdk = 28)
class FdImageDecoderShadow : ShadowImageDecoder() {
    companion object {
        @JvmStatic
        @Implementation(minSdk = 31)
        fun nCreate(fd: FileDescriptor, length: Long, preferAnimation: Boolean, src: ImageDecoder.Source): ImageDecoder? {
            val fromStream = ShadowImageDecoder::class.java.getDeclaredMethod("nCreate", InputStream::class.java,
                ByteArray::class.java, Boolean::class.javaPrimitiveType, ImageDecoder.Source::class.java)
            fromStream.isAccessible = true
            return fromStream.invoke(null, FileInputStream(fd), ByteArray(16 * 1024), preferAnimation, src) as ImageDecoder?
        }
    }
}
