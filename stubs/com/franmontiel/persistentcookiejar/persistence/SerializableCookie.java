// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar): turns an okhttp3.Cookie
// into a string and back. The string is Base64 of a DataOutputStream record of all the cookie's fields.
package com.franmontiel.persistentcookiejar.persistence;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import okhttp3.Cookie;

public class SerializableCookie {

    public String encode(Cookie cookie) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeUTF(cookie.name());
            out.writeUTF(cookie.value());
            out.writeLong(cookie.expiresAt());
            out.writeUTF(cookie.domain());
            out.writeUTF(cookie.path());
            out.writeBoolean(cookie.secure());
            out.writeBoolean(cookie.httpOnly());
            out.writeBoolean(cookie.hostOnly());
            out.writeBoolean(cookie.persistent());
        } catch (IOException e) {
            throw new IllegalStateException(e); // cannot happen: writing to memory
        }
        // PersistentCookieJar writes hex of a Java-serialized object instead, so its strings and
        // these cannot be read by each other.
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    /** Throws IllegalArgumentException if the string was not made by encode(). */
    public Cookie decode(String encoded) {
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(Base64.decode(encoded, Base64.NO_WRAP)))) {
            Cookie.Builder builder = new Cookie.Builder()
                    .name(in.readUTF())
                    .value(in.readUTF());
            long expiresAt = in.readLong();
            String domain = in.readUTF();
            builder.path(in.readUTF());
            if (in.readBoolean()) {
                builder.secure();
            }
            if (in.readBoolean()) {
                builder.httpOnly();
            }
            if (in.readBoolean()) {
                builder.hostOnlyDomain(domain);
            } else {
                builder.domain(domain);
            }
            if (in.readBoolean()) {
                builder.expiresAt(expiresAt);
            }
            return builder.build();
        } catch (IOException e) {
            // PersistentCookieJar's decode logs such a failure and returns null; this stub throws
            // instead.
            throw new IllegalArgumentException("not an encoded cookie", e);
        }
    }
}
