/*
 * Provides a TextView whose typeface comes from an asset named in layout XML. The attribute-taking
 * constructors read the first CustomTextView styleable value and load "font/" plus that name, and
 * setCustomFont can also be called directly.
 */
package com.solvevia.nahiyehmoghadaseh.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.solvevia.nahiyehmoghadaseh.R;

@SuppressLint("AppCompatCustomView")
public class TextView_custom extends TextView {

    /**
     * Created from code, the view gets no custom font until setCustomFont(Context, String) is
     * called.
     */
    public TextView_custom(Context context) {
        super(context);
    }

    public TextView_custom(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
    }

    public TextView_custom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomFont(context, attrs);
    }

    private void setCustomFont(Context context, AttributeSet attrs) {
        // If the attribute is absent, getString returns null and the asset path becomes font/null.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        String customFont = a.getString(0);
        setCustomFont(context, customFont);
        // recycle returns the TypedArray to the system pool, so it must not be read after this
        // call.
        a.recycle();
    }

    public boolean setCustomFont(Context context, String asset) {
        Typeface typeface;
        // On any exception the method returns false and the current typeface stays in place.
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), "font/"+asset);
        } catch (Exception e) {
            return false;
        }
        setTypeface(typeface);
        return true;
    }

    private static final String TAG = "CustomTextView";
}
