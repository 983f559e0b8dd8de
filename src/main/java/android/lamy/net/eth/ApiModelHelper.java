/*
 * Static pass-through helpers that build framework objects (job work items, shortcut builders,
 * camera input and output configurations) or forward a call to an object the caller supplies. Each
 * method hands its arguments on unchanged and returns the result directly. None of them keeps
 * state, so they can be called in any order.
 */
package android.lamy.net.eth;

import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.OutputConfiguration;
import android.util.AttributeSet;
import android.util.Size;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.ComponentDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Thin wrappers around framework and library calls.
 */
public final class ApiModelHelper {
    /**
     * Returns a new work item on every call; the intent goes straight to the constructor with no
     * check here.
     */
    public static JobWorkItem createJobWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }

    public static ShortcutInfo.Builder createShortcutInfoBuilder(Context context, String id) {
        // Returns an unbuilt builder, so the caller must still set its fields and call build().
        return new ShortcutInfo.Builder(context, id);
    }

    /**
     * Helper function to allow creation of a [InputConfiguration] in Java
     */
    public static InputConfiguration createInputConfiguration(int width,
            int height, int format) {
        return new InputConfiguration(width, height, format);
    }

    /**
     * Helper function to allow creation of a [OutputConfiguration] in Java.
     */
    public static OutputConfiguration createOutputConfiguration(Size sz,
            Class<?> klass) {
        return new OutputConfiguration(sz, klass);
    }

    /**
     * Returns the dialog's [OnBackInvokedDispatcher].
     */
    public static OnBackInvokedDispatcher getOnBackInvokedDispatcher(ComponentDialog dialog) {
        return dialog.getOnBackInvokedDispatcher();
    }

    /**
     * Assigns the public colorMode field on the given object in place; no copy is made and no
     * other field changes.
     */
    public static void setColorMode(Configuration configuration,
            int colorMode) {
        configuration.colorMode = colorMode;
    }

    /**
     * Saves the attribute data for the given styleable on the layout.
     */
    public static void saveAttributeDataForStyleable(
            CoordinatorLayout coordinatorLayout,
            Context context,
            int[] styleable,
            AttributeSet attrs,
            TypedArray typedArray,
            int defStyleAttr,
            int defStyleRes) {
        coordinatorLayout.saveAttributeDataForStyleable(
                context,
                styleable,
                attrs,
                typedArray,
                defStyleAttr,
                defStyleRes
        );
    }

    /**
     * Both no-op methods take no arguments and return at once, so calling them has no effect.
     */
    public static void noOp () {
    }

    public static void noOpAlternate () {
    }
}
