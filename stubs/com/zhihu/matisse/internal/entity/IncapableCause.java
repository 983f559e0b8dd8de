// Stand-in for the Matisse album picker (com.zhihu.matisse): why a filter refuses an item, and how to show it.
package com.zhihu.matisse.internal.entity;

public class IncapableCause {

    public static final int DIALOG = 1;

    public final int form;
    public final String message;

    public IncapableCause(int form, String message) {
        this.form = form;
        this.message = message;
    }
}
