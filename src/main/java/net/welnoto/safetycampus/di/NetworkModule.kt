/*
 * Builds one OkHttpClient and one Retrofit API service for the application-wide component. The
 * client logs through the qualified interceptor, waits up to 30 seconds on reads, applies setCert
 * and stores cookies through the injected jar. The service is created from that same client and
 * converts bodies with Gson.
 */
package net.welnoto.safetycampus.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import net.caldara.isus.network.se.setCert
import net.caldara.isus.preference.PreferenceManager
import net.welnoto.safetycampus.api.PlatformApiService
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(
        @LoggerInterceptor loggerInterceptor: Interceptor,
        cookieJar: CookieJar
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(loggerInterceptor)
            .readTimeout(30, TimeUnit.SECONDS)
            .setCert()
            .cookieJar(cookieJar)
            .build()
    }

    @Provides
    @Singleton
    fun provideApiService(okHttpClient: OkHttpClient): PlatformApiService {
        return Retrofit.Builder()
            .baseUrl(PreferenceManager.getInstance().platformApi)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PlatformApiService::class.java)
    }
}
