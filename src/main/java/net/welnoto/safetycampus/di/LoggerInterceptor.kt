/*
 * Qualifier that marks the Interceptor binding which logs HTTP traffic.
 */
package net.welnoto.safetycampus.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class LoggerInterceptor
