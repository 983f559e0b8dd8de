/*
 * Binds the provided HTTP logging interceptor as a plain Interceptor under the LoggerInterceptor
 * qualifier, which the client provider asks for.
 */
package net.welnoto.safetycampus.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

@Module
@InstallIn(SingletonComponent::class)
interface InterceptorModule {
    @Binds
    @LoggerInterceptor
    fun bindLoggerInterceptor(loggerInterceptor: HttpLoggingInterceptor): Interceptor
}
