/*
 * Gathers static UI and device helpers: toasts and alert dialogs restyled with a shared typeface,
 * one tracked progress dialog, package and connectivity checks, digit conversion between Latin and
 * Arabic-Indic or Persian forms, and string storage in the default SharedPreferences. Constructing
 * an instance loads sans.ttf into the static FONT, and the toast and alert helpers read FONT. So
 * an instance must exist before those helpers run, or they style text with a null typeface.
 * ShowProgressDialog and HideProgressDialog share the static dialog field and must be called in
 * that order.
 */
package com.solvevia.nahiyehmoghadaseh.liveall.Utils;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class AppAssistant extends Application {


    /**
     * Static and reassigned by every constructor call, so the last instance created decides the
     * font for all callers.
     */
    public static Typeface FONT;
    /**
     * Only one progress dialog is tracked. HideProgressDialog dismisses whichever one
     * ShowProgressDialog stored last.
     */
    public static ProgressDialog dialog;
    private Context context;
    TinyDB tinyDB;


    /**
     * Each construction reads the font asset again and overwrites FONT. It also stores the context
     * and creates a TinyDB for it.
     */
    public AppAssistant(Context context) {
        this.context = context;
        FONT = Typeface.createFromAsset(context.getAssets(), "sans.ttf");
        tinyDB = new TinyDB(context);

    }

    /**
     * Assumes the default toast view: a LinearLayout whose first child is the TextView to restyle.
     * A toast with a custom view would fail these casts.
     */
    public static void ShowToast(Context ctx, String message, int dur) {
        Toast toast = Toast.makeText(ctx, message, dur);
        LinearLayout toastLayout = (LinearLayout) toast.getView();
        TextView toastTV = (TextView) toastLayout.getChildAt(0);
        toastTV.setTypeface(FONT);
        toast.show();
    }

    /**
     * Works like ShowToast but also colours the text red; i is passed straight through as the
     * toast duration.
     */
    public static void ShowDanger(Context ctx, String message,int i) {
        Toast toast = Toast.makeText(ctx, message, i);
        LinearLayout toastLayout = (LinearLayout) toast.getView();
        final TextView toastTV = (TextView) toastLayout.getChildAt(0);
        toastTV.setTypeface(FONT);
        toastTV.setTextColor(Color.RED);
        toast.show();
    }


    /**
     * The whole message is wrapped in a span using iransans.ttf, loaded through Calligraphy's
     * TypefaceUtils, so this text does not use FONT. The spinner is indeterminate and not
     * cancelable, so only HideProgressDialog closes it. An empty message gives a 0..0 span.
     */
    public static void ShowProgressDialog(Context ctx, String message) {
        dialog = new ProgressDialog(ctx);
        SpannableString message0 = new SpannableString(message);
        message0.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(ctx.getAssets(),
                "iransans.ttf")), 0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialog.setMessage(message0);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Precondition: ShowProgressDialog has run, since dialog starts out null.
     */
    public static void HideProgressDialog() {
        dialog.dismiss();
    }

    /**
     * Alert shown after a failed login. ctx must be an Activity, because both buttons cast it.
     * Retry reruns the activity with its own launching intent, and exit finishes it.
     */
    public void GuestLoginError(final Context ctx) {
        final AlertDialog dialog = new AlertDialog.Builder(ctx)
                .setMessage("خطا در ورود به برنامه و ثبت اطلاعات در سرور !\n" +
                        "لطفا با پشتیبان برنامه تماس بگیرید")

                .setPositiveButton("تلاش مجدد", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The intent is read before finish(), so the restarted activity gets the
                        // same extras.
                        Intent intent = ((Activity) ctx).getIntent();
                        ((Activity) ctx).finish();
                        ctx.startActivity(intent);
                    }
                })
                .setCancelable(false)
                .setNegativeButton("خروج", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ((Activity) ctx).finish();
                    }
                })
                .show();
        TextView textView = dialog.findViewById(android.R.id.message);
        TextView textView1 = dialog.findViewById(android.R.id.button1);
        TextView textView2 = dialog.findViewById(android.R.id.button2);
        textView.setTypeface(FONT);
        textView1.setTypeface(FONT);
        textView2.setTypeface(FONT);
    }

    /**
     * getApplicationInfo throws NameNotFoundException for an unknown package, and that is turned
     * into false. For example, an uninstalled package name returns false and an installed one
     * returns true.
     */
    public static boolean isAppInstalled(Context context, String packageName) {

        try {

            context.getPackageManager().getApplicationInfo(packageName, 0);

            return true;

        } catch (PackageManager.NameNotFoundException e) {

            return false;

        }

    }

    /**
     * Same two-button structure as GuestLoginError. Retry restarts the activity, which then
     * repeats whatever network-dependent work it does on launch.
     */
    public static void failedNetwork(final Context ctx) {
        final AlertDialog dialog = new AlertDialog.Builder(ctx)
                .setMessage("خطا در اتصال به اینترنت !\n" +
                        "لطفا تنظیمات شبکه خود را بررسی کنید .")

                .setPositiveButton("تلاش مجدد", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = ((Activity) ctx).getIntent();
                        ((Activity) ctx).finish();
                        ctx.startActivity(intent);
                    }
                })
                .setCancelable(false)
                .setNegativeButton("خروج", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ((Activity) ctx).finish();
                    }
                })
                .show();
        TextView textView = dialog.findViewById(android.R.id.message);
        TextView textView1 = dialog.findViewById(android.R.id.button1);
        TextView textView2 = dialog.findViewById(android.R.id.button2);
        textView.setTypeface(FONT);
        textView1.setTypeface(FONT);
        textView2.setTypeface(FONT);

    }

    /**
     * Single-button notice. The button only dismisses, and since the dialog is not cancelable,
     * that button is the only way to close it.
     */
    public static void ShowDialog(Context ctx, String message) {

        final AlertDialog dialog = new AlertDialog.Builder(ctx)
                .setMessage(message)
                .setPositiveButton("باشه", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setCancelable(false).show();
        TextView textView = dialog.findViewById(android.R.id.message);
        TextView textView1 = dialog.findViewById(android.R.id.button1);


        textView.setTypeface(FONT);
        textView1.setTypeface(FONT);

    }

    /**
     * Returns "" for empty input. Otherwise it builds the result one character at a time, leaving
     * non-digits unchanged, so "a7" becomes "a۷".
     */
    public static String toPersianNumber(String text) {
        if (text.length() == 0)
            return "";

        String[] persianNumbers = new String[]{"۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹"};
        String persianString = "";

        for (int i = 0, l = text.length(); i < l; i++) {
            char c = text.charAt(i);
            // 48..57 are ASCII '0'..'9', and parseInt turns the character into the array index.
            // For example, '7' (55) picks persianNumbers[7]. An Arabic decimal separator becomes
            // an Arabic comma.
            if (48 <= c && c <= 57)
                persianString += persianNumbers[Integer.parseInt(String.valueOf(c))];
            else if (c == '٫')
                persianString += '،';
            else
                persianString += c;
        }
        return persianString;
    }


    /**
     * Reverse mapping that keeps the length. 1632..1641 are the Arabic-Indic digits and 1776..1785
     * the Persian ones, and subtracting 1584 or 1728 lands on ASCII 48..57. For example, 1781
     * minus 1728 gives 53, which is '5'. Separators are left as they are.
     */
    public static String toEnglishNumber(String mobileNo) {
        char[] chars = new char[mobileNo.length()];
        for (int i = 0; i < mobileNo.length(); i++) {
            char ch = mobileNo.charAt(i);
            if (ch >= 1632 && ch <= 1641)
                ch -= 1584;
            else if (ch >= 1776 && ch <= 1785)
                ch -= 1728;

            chars[i] = ch;
        }
        return new String(chars);
    }


    /**
     * True only when an active network exists and reports itself connected. Reading it needs the
     * ACCESS_NETWORK_STATE permission.
     */
    public static boolean isNetworkAvailable(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background.
     */
    public static void SaveString(Context context, String key, String input) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(key, input);
        editor.apply();
    }

    /**
     * Returns "" for an absent key, so callers cannot tell a missing value from a stored empty
     * one.
     */
    public static String LoadString(Context context, String key) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        return sharedPrefs.getString(key, "");
    }


}
