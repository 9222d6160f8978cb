package com.solvevia.nahiyehmoghadaseh.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Swaps one of Typeface's static default fonts for a font from the assets.
 */
public class Typefaceutil {

    /**
     * defaultFontNameToOverride names a static Typeface field such as "SERIF"; the font file is a
     * path under assets. A failure is logged and the default stays.
     */
    public static void overrideFont(Context context, String defaultFontNameToOverride, String customFontFileNameInAssets) {
        try {
            // A missing asset throws here, before the field is looked up, so the default font is
            // left untouched.
            final Typeface customFontTypeface = Typeface.createFromAsset(context.getAssets(), customFontFileNameInAssets);
            final Field defaultFontTypefaceField = Typeface.class.getDeclaredField(defaultFontNameToOverride);
            defaultFontTypefaceField.setAccessible(true);
            // The field is static, hence the null target. Views that already hold the old Typeface
            // keep it, so this has to run before they are built.
            defaultFontTypefaceField.set(null, customFontTypeface);
        } catch (Exception e) {
            Log.e("Typefaceutil", "Can not set custom font " + customFontFileNameInAssets + " instead of " + defaultFontNameToOverride);
        }
    }
}
