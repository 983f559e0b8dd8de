/*
 * Supplies the HTTP client's cookie store, which keeps every cookie as an encoded string in one
 * MMKV string set under the key "cookies". Saving merges a response's cookies into that set,
 * replacing any stored cookie with the same name, domain and path. Loading decodes the whole set
 * and returns only unexpired cookies that match the request URL. A separate provider builds a
 * shared-preferences cookie persistor from the application context.
 */
package net.welnoto.safetycampus.di

import android.content.Context
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import com.franmontiel.persistentcookiejar.persistence.SerializableCookie
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.tencent.mmkv.MMKV
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

@Module
@InstallIn(SingletonComponent::class)
object CookieModule {

    @Provides
    fun provideCookieJar(): CookieJar {
        return object : CookieJar {
            override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                // Stored cookies that this response does not set again are kept.
                val kept = MMKV.defaultMMKV().decodeStringSet("cookies").orEmpty().filter { stored ->
                    SerializableCookie().decode(stored).let { old -> cookies.none { it.name == old.name && it.domain == old.domain && it.path == old.path } }
                }
                cookies
                    .filter {
                        // An old cookie that a response sets again has already been left out of
                        // kept, so dropping the new "deleted" copy removes it. For example, a
                        // stored sid on a.com with path / plus a response setting sid=deleted
                        // leaves no sid.
                        it.value != "deleted"
                    }
                    .map {
                        SerializableCookie().encode(it)
                    }
                    .toSet()
                    .also {
                        MMKV.defaultMMKV().encode("cookies", it + kept)
                    }
            }

            override fun loadForRequest(url: HttpUrl): List<Cookie> {
                val cookies = MMKV.defaultMMKV()
                    .decodeStringSet("cookies")
                    ?.map {
                        SerializableCookie().decode(it)
                    } ?: emptyList()
                // Requests whose path contains legacyLogin get no cookies at all, even unexpired
                // matching ones.
                if (url.encodedPath.contains("legacyLogin")) {
                    return emptyList()
                }
                return cookies.filter {
                    it.expiresAt > System.currentTimeMillis() && it.matches(url)
                }
            }
        }
    }
    @Provides
    fun provideCookiePersistor(
        @ApplicationContext context: Context
    ): CookiePersistor {
        return SharedPrefsCookiePersistor(context)
    }
}
