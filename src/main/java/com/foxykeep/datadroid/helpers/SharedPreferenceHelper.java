/*
 * Saves SharedPreferences edits through Editor.apply when the runtime has it, looked up once by
 * reflection, and otherwise through commit.
 */
package com.foxykeep.datadroid.helpers;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SharedPreferenceHelper {
    public static final String TAG = "SharedPreferenceHelper";

    /**
     * Runs during class initialization, before the APPLY_STRING line. It still works because that
     * field is a compile-time constant inlined into findApplyMethod.
     */
    private static final Method sApplyMethod = findApplyMethod();
    private static final String APPLY_STRING = "apply";

    private static Method findApplyMethod() {
        try {
            Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
            return cls.getMethod(APPLY_STRING);
        } catch (NoSuchMethodException unused) {
            // fall through
        }
        return null;
    }

    /**
     * A failed reflective call also falls back to commit, so each call writes the edits one way or
     * the other.
     */
    public static void apply(SharedPreferences.Editor editor) {
        if (sApplyMethod != null) {
            try {
                sApplyMethod.invoke(editor);
                return;
            } catch (InvocationTargetException unused) {
                // fall through
            } catch (IllegalAccessException unused) {
                // fall through
            }
        }
        editor.commit();
    }
}
