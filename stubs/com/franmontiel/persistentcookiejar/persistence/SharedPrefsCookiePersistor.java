// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar): the SharedPreferences
// cookie store. The project only creates it and calls none of its members, so it keeps nothing.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;

public class SharedPrefsCookiePersistor implements CookiePersistor {

    public SharedPrefsCookiePersistor(Context context) {
    }
}
