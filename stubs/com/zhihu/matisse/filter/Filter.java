// Stand-in for the Matisse album picker (com.zhihu.matisse): a rule that can refuse picked items.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {

    /** The MIME types this filter looks at. */
    protected abstract Set<MimeType> constraintTypes();

    /** Null accepts the item; a cause refuses it. */
    public abstract IncapableCause filter(Context context, Item item);

    /** Whether the item's MIME type is one of constraintTypes(). */
    protected boolean needFiltering(Context context, Item item) {
        if (item == null) {
            return false;
        }
        for (MimeType type : constraintTypes()) {
            if (type.getMimeType().equals(item.mimeType)) {
                return true;
            }
        }
        return false;
    }
}
