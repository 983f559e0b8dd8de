// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar): a cookie store; the
// project calls none of its members.
package com.franmontiel.persistentcookiejar.persistence;

public interface CookiePersistor {
}
