/*
 * Application class that, on creation, stores itself in a companion field, plants a debug Timber
 * tree and starts Koin with the base and API modules. The companion uses that stored instance to
 * give drawables, strings and service starts to code that has no Context. None of those helpers
 * may run before onCreate sets sInstance, or the lateinit access throws. ScreenSize holds mutable
 * screen metrics shared across the app.
 */
package com.melnevex.slothnews

import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.akexorcist.localizationactivity.ui.LocalizationApplication
import com.melnevex.slothnews.di.apiModule
import com.melnevex.slothnews.di.baseKoinModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import timber.log.Timber
import java.util.Locale
import kotlin.system.exitProcess

class NewsApplication : LocalizationApplication() {
    override fun onCreate() {
        super.onCreate()
        // The instance is stored first so that the companion helpers already work during the rest
        // of startup.
        sInstance = this
        Timber.plant(Timber.DebugTree())

        startKoin {
            androidLogger(Level.ERROR)
            androidContext(this@NewsApplication)
            modules(baseKoinModule)
            modules(apiModule)
        }
    }

    /**
     * Checks if the device's default locale is set to Thai. If it is, it returns a Locale object
     * representing the Thai locale. Otherwise, it returns a Locale object representing the US locale.
     *
     * @return The default Locale.
     */
    override fun getDefaultLanguage(): Locale {
        val locale = Locale.getDefault()
        return if (locale.language == "th") {
            Locale("th", "TH")
        } else {
            Locale.US
        }
    }

    private fun initDefaultExceptionHandler() {
        Thread.setDefaultUncaughtExceptionHandler(object : Thread.UncaughtExceptionHandler {
            override fun uncaughtException(t: Thread, e: Throwable) {
                handleUncaughtException(e)
            }
        })
    }

    private fun handleUncaughtException(throwable: Throwable) {
        throwable.printStackTrace()
        exitProcess(1)
    }

    companion object {
        lateinit var sInstance: NewsApplication

        fun getDrawableResource(@DrawableRes resId: Int): Drawable? {
            // The !! throws NullPointerException if the id resolves to no drawable. Building a
            // copy from the constant state and mutating it lets a caller change tint or bounds
            // without affecting other drawables loaded from the same resource. Null is returned
            // when there is no constant state.
            val drawable = ContextCompat.getDrawable(sInstance, resId)!!.constantState
            if (drawable != null) {
                val originalDrawable = drawable.newDrawable()
                if (originalDrawable != null) {
                    return originalDrawable.mutate()
                }
            }
            return null
        }

        fun getStringResource(@StringRes resId: Int): String {
            return sInstance.resources.getString(resId)
        }

        /**
         * formatArgs are spread into the resource's format placeholders in order.
         */
        fun getStringResource(@StringRes resId: Int, vararg formatArgs: Any): String {
            return sInstance.resources.getString(resId, *formatArgs)
        }

        fun startService(intent: Intent) {
            sInstance.startService(intent)
        }

        /**
         * Every field starts at 0 and stays 0 until some code writes a measured value.
         */
        object ScreenSize {
            var statusBarH: Int = 0
            var screenH: Int = 0
            var screenW: Int = 0
            var navBarH: Int = 0
            var mainMenuW: Int = 0
        }
    }
}
