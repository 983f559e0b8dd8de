// Stand-in for the Matisse album picker (com.zhihu.matisse): the entry point of the picker and the
// reader of its result. Picking itself is done by ui.MatisseActivity through the system picker.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class Matisse {

    /** The result extra of MatisseActivity: an ArrayList of the picked Uris. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";

    private Matisse() {
    }

    public static Matisse from(Activity activity) {
        return new Matisse();
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator();
    }

    /** The Uris picked, as MatisseActivity put them in its result; empty when there are none. */
    public static List<Uri> obtainResult(Intent data) {
        ArrayList<Uri> uris = data == null ? null : data.<Uri>getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
        return uris == null ? Collections.<Uri>emptyList() : uris;
    }
}
