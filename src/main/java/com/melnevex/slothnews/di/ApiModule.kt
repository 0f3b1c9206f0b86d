/*
 * Builds the app's networking graph as a Koin module: one disk cache, one authenticated OkHttp
 * client, one Retrofit instance, and the API services and repositories created from it. Requests
 * pass through a logger, then the authentication interceptor, and OkHttp hands failed-auth
 * responses to the token authenticator. Token refresh uses a second client with the same cache,
 * timeouts and interceptors but no authenticator.
 */
package com.melnevex.slothnews.di

import android.app.Application
import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.melnevex.slothnews.data.remote.api.AccountService
import com.melnevex.slothnews.data.remote.api.ArticleService
import com.melnevex.slothnews.data.remote.api.NotificationService
import com.melnevex.slothnews.data.remote.api.RefreshTokenService
import com.melnevex.slothnews.data.remote.api.RegisterService
import com.melnevex.slothnews.data.remote.repository.AccountRepository
import com.melnevex.slothnews.data.remote.repository.ArticleRepository
import com.melnevex.slothnews.data.remote.repository.RegisterRepository
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each single is created on first request and then reused; get() resolves by parameter type, so
 * the order of these declarations does not matter.
 */
val apiModule = module {
    single { AuthenticationInterceptor(androidApplication()) }
    single { provideCache(androidApplication()) }
    single { provideOkHttpClient(get(), get(), get()) }
    single { provideRetrofit(get()) }

    single { provideAccountService(get()) }
    single { provideNotificationService (get()) }
    single { provideAccountRepository (get(), get()) }

    single { provideRegisterService(get()) }
    single { provideRegisterRepository(get()) }

    single { provideArticleService(get()) }
    single { provideArticleRepository(get()) }

    // The refresh service gets its own client because the shared client needs the
    // TokenAuthenticator, which needs this service; reusing the shared client would create a
    // dependency cycle.
    single { provideRefreshTokenService(get(), get()) }

    single { provideTokenAuthenticator(get(), get()) }
}

fun provideCache(application: Application): Cache {
    // 10 * 1024 * 1024 = 10,485,760 bytes, the size limit of the cache directory under the app's
    // cacheDir.
    val cacheSize: Long = 10 * 1024 * 1024
    val httpCacheDirectory = File(application.cacheDir, "http-cache")
    return Cache(httpCacheDirectory, cacheSize)
}

fun provideOkHttpClient(cache: Cache, authInterceptor: AuthenticationInterceptor, tokenAuthenticator: TokenAuthenticator) : OkHttpClient{
    val client = OkHttpClient().newBuilder()
    client.cache(cache)
    // Connect and read timeouts are 30 seconds each.
    client.connectTimeout(30L, TimeUnit.SECONDS)
    client.readTimeout(30L, TimeUnit.SECONDS)

    val logging = HttpLoggingInterceptor()
    // The level is chosen once, when the client is built, so changing the log setting later has no
    // effect on this singleton.
    logging.setLevel(httpLogLevel())
    // Application interceptors run in the order added, so the logger sees each request before the
    // authentication interceptor acts on it.
    client.addInterceptor(logging)
    client.addInterceptor(authInterceptor)

    // OkHttp calls the authenticator when a response comes back with status 401.
    client.authenticator(tokenAuthenticator)

    return client.build()
}

fun provideRetrofit(okHttpClient: OkHttpClient) : Retrofit{
    // The base URL comes from the system property slothnews.api.url, with a fallback; Retrofit
    // rejects a base URL whose path does not end in "/". serializeNulls writes null fields as JSON
    // null instead of omitting them.
    return Retrofit.Builder()
        .baseUrl(System.getProperty("slothnews.api.url", "https://api.readerapp.example/"))
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls().create()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
}

/*_____________________________________ Account _______________________________________*/

fun provideAccountService(retrofit: Retrofit): AccountService{
    return retrofit.create(AccountService::class.java)
}

fun provideAccountRepository(accountService: AccountService, notificationService: NotificationService) : AccountRepository{
    return AccountRepository(accountService = accountService, notificationService = notificationService)
}

fun provideNotificationService(retrofit: Retrofit): NotificationService{
    return retrofit.create(NotificationService::class.java)
}

/*_____________________________________ Register _______________________________________*/

fun provideRegisterService(retrofit: Retrofit) : RegisterService{
    return retrofit.create(RegisterService::class.java)
}

fun provideRegisterRepository(registerService: RegisterService) : RegisterRepository{
    return RegisterRepository(registerService)
}

/*_____________________________________ Article _______________________________________*/
fun provideArticleService(retrofit: Retrofit) : ArticleService{
    return retrofit.create(ArticleService::class.java)
}

fun provideArticleRepository(articleService: ArticleService) : ArticleRepository{
    return ArticleRepository(articleService)
}

/* ______________________________Refresh token_______________________________*/

fun provideRefreshTokenService(cache: Cache, authInterceptor: AuthenticationInterceptor) : RefreshTokenService{
    // Uses the same cache instance, timeouts and interceptors as the main client, but sets no
    // authenticator.
    val client = OkHttpClient().newBuilder()
    client.cache(cache)
    client.connectTimeout(30L, TimeUnit.SECONDS)
    client.readTimeout(30L, TimeUnit.SECONDS)

    val logging = HttpLoggingInterceptor()
    logging.setLevel(httpLogLevel())
    client.addInterceptor(logging)
    client.addInterceptor(authInterceptor)

    return Retrofit.Builder()
        .baseUrl(System.getProperty("slothnews.api.url", "https://api.readerapp.example/"))
        .client(client.build())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls().create()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build().create(RefreshTokenService::class.java)
}

fun provideTokenAuthenticator(context: Context, tokenService: RefreshTokenService): TokenAuthenticator {
    return TokenAuthenticator(context, tokenService)
}

private fun httpLogLevel(): HttpLoggingInterceptor.Level {
    // BODY logs headers and bodies; it is used only when the "OkHttp" tag is loggable at DEBUG,
    // otherwise nothing is logged.
    return if (Log.isLoggable("OkHttp", Log.DEBUG)) HttpLoggingInterceptor.Level.BODY
    else HttpLoggingInterceptor.Level.NONE
}
