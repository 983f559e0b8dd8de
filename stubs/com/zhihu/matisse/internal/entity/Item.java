// Stand-in for the Matisse album picker (com.zhihu.matisse): one media item (its content Uri, MIME type and byte size).
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

public class Item {

    public final String mimeType;
    public final long size;
    private final Uri uri;

    public Item(Uri uri, String mimeType, long size) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.size = size;
    }

    public Uri getContentUri() {
        return uri;
    }
}
