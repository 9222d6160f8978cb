/*
 * Gathers the app's UI helpers: it fills the end-side navigation drawer and routes its clicks,
 * converts digits to Persian script, shares the app, reads and writes integer preferences, and
 * applies the bundled sans font. ShowDrawerItem builds ObjectItem rows and shows them through
 * DrawerAdapter, which calls back into SetFont for each row. WritePreference, ReadPreference and
 * Vibre all use the same "setting" preferences file, so a value written under "vibre" controls
 * whether Vibre vibrates. Store-dependent actions branch on Constant.market and are delegated to
 * the Links instance held in a field.
 */
package com.solvevia.nahiyehmoghadaseh.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Vibrator;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.solvevia.nahiyehmoghadaseh.Matn;
import com.solvevia.nahiyehmoghadaseh.R;
import com.solvevia.nahiyehmoghadaseh.Setting_activity;
import com.solvevia.nahiyehmoghadaseh.newservice.GhebleNama;
import com.solvevia.nahiyehmoghadaseh.newservice.SalavatShomar;
import com.solvevia.nahiyehmoghadaseh.newservice.Tasbihat;
import com.solvevia.nahiyehmoghadaseh.newservice.Zekrroz;

import java.lang.reflect.Field;

public class Setting {
    /**
     * Receives the store-specific calls that the drawer click handler makes for each market code.
     */
    Links links = new Links();

    /**
     * context must be the Activity whose layout holds the ListView right_drawer. The drawer is
     * closed from its end edge before each action runs.
     */
    public void ShowDrawerItem(final Context context, final DrawerLayout drawer) {
        // Row order sets the click positions. Index 0 opens settings, 1 and 3 to 6 open
        // activities, 2 and 7 make the market-specific rating and sharing calls, 8 shows the help
        // dialog and 9 opens the privacy policy. Reordering rows means updating the position
        // checks below.
        final ObjectItem[] mDrawerItem = {
                new ObjectItem(R.drawable.settings, "تنظیمات"),
                new ObjectItem(R.drawable.check, "ثواب خواندن " + context.getResources().getString(R.string.app_name)),
                new ObjectItem(R.drawable.star, "امتیاز دهی به برنامه"),
                new ObjectItem(R.drawable.note_text, "ذکر روز"),
                new ObjectItem(R.drawable.note_text, "قبله نما"),
                new ObjectItem(R.drawable.note_text, "تسبیحات"),
                new ObjectItem(R.drawable.note_text, "صلوات شمار"),
                new ObjectItem(R.drawable.share_variant, "ارسال برنامه به دوستان"),
                new ObjectItem(R.drawable.help, "راهنما"),
                new ObjectItem(R.drawable.link_variant, "Privacy Policy"),
                };
        DrawerAdapter adapter = new DrawerAdapter(context, R.layout.drawer_item, mDrawerItem);

        final ListView mDrawerList = (ListView) (((Activity) context).findViewById(R.id.right_drawer));
        mDrawerList.setAdapter(adapter);
        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Each check is a separate if and a position matches at most one of them, so a tap
                // on any of the ten rows runs a single action.
                if(position == 0){
                    drawer.closeDrawer(GravityCompat.END);
                    context.startActivity(new Intent(context, Setting_activity.class));

                }
                if(position == 1){
                    drawer.closeDrawer(GravityCompat.END);
                    Intent intent= new Intent(context, Matn.class);
                    context.startActivity(intent);
                }
                if(position == 2){
                    drawer.closeDrawer(GravityCompat.END);
                    // If market is anything other than 1, 2 or 3, the drawer still closes but no
                    // rating call is made; the same holds for sharing at position 7.
                    if (Constant.market == 1)
                        links.rate_googleplay(context);
                    if (Constant.market == 2)
                        links.rate_bazaar(context);
                    if (Constant.market == 3)
                        links.rate_myket(context);
                }
                if(position == 3){
                    drawer.closeDrawer(GravityCompat.END);
                    context.startActivity(new Intent(context,Zekrroz.class));
                }
                if(position == 4){
                    drawer.closeDrawer(GravityCompat.END);
                    context.startActivity(new Intent(context, GhebleNama.class));

                }
                if(position == 5){
                    drawer.closeDrawer(GravityCompat.END);
                    context.startActivity(new Intent(context, Tasbihat.class));

                }
                if(position == 6){
                    drawer.closeDrawer(GravityCompat.END);
                    context.startActivity(new Intent(context, SalavatShomar.class));
                }
                if(position == 7){
                    drawer.closeDrawer(GravityCompat.END);
                    if (Constant.market == 1)
                        links.share_googleplay(context);
                    if (Constant.market == 2)
                        links.share_bazaar(context);
                    if (Constant.market == 3)
                        links.share_myket(context);

                }
                if (position == 10) {
                    drawer.closeDrawer(GravityCompat.END);
                    if (Constant.market == 1)
                        links.lock_googleplay(context);
                    if (Constant.market == 2)
                        links.lock_bazaar(context);
                    if (Constant.market == 3)
                        links.lock_myket(context);
                }
                if (position == 11) {
                    drawer.closeDrawer(GravityCompat.END);
                    if (Constant.market == 1)
                        links.wallgraph_googleplay(context);
                    if (Constant.market == 2)
                        links.wallgraph_bazaar(context);
                    if (Constant.market == 3)
                        links.wallgraph_myket(context);
                }
                if (position == 12) {
                    drawer.closeDrawer(GravityCompat.END);
                    if (Constant.market == 1)
                        links.orroj_googleplay(context);
                    if (Constant.market == 2)
                        links.orroj_bazaar(context);
                    if (Constant.market == 3)
                        links.orroj_myket(context);
                }
                if (position == 13) {
                    drawer.closeDrawer(GravityCompat.END);
                    if (Constant.market == 1)
                        links.hafez_googleplay(context);
                    if (Constant.market == 2)
                        links.hafez_bazaar(context);
                    if (Constant.market == 3)
                        links.hafez_myket(context);
                }
                if (position == 14) {
                    drawer.closeDrawer(GravityCompat.END);
                    if (Constant.market == 1)
                        links.ashura_googleplay(context);
                    if (Constant.market == 2)
                        links.ashura_bazaar(context);
                    if (Constant.market == 3)
                        links.ashura_myket(context);
                }


                // The privacy policy call goes through Links whatever the market code.
                if (position == 9) {
                    drawer.closeDrawer(GravityCompat.END);
                    links.privacypolice(context);

                }
                // A new Dialog is built on every tap. setCancelable lets the back key close it as
                // well as the ok view.
                if (position == 8) {
                    drawer.closeDrawer(GravityCompat.END);
                    final Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.helpdialog);
                    dialog.setCancelable(true);
                    TextView txt = (TextView) dialog.findViewById(R.id.texthelp);

                    // The help text typeface is loaded from the asset path sans.ttf.
                    Typeface type = Typeface.createFromAsset(context.getAssets(), "sans.ttf");
                    txt.setTypeface(type);
                    TextView ok = (TextView) dialog.findViewById(R.id.okhelp);
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            }
        });
    }

    /**
     * Indexed by digit value, so persianNumbers[d] is the Persian-script form of ASCII digit d.
     */
    private static String[] persianNumbers = new String[]{"۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹"};

    /**
     * Rewrites each ASCII digit by table lookup and swaps one separator character, copying
     * everything else unchanged; for example "305 ms" becomes "۳۰۵ ms". An empty string returns
     * early, and a null argument throws NullPointerException from isEmpty.
     */
    public static String PersianNumber(String str) {
        if (str.isEmpty())
            return "";
        String result = "";

        for (int i = 0, len = str.length(); i < len; i++) {
            char c = str.charAt(i);
            if ('0' <= c && c <= '9') {
                // Turns the character into its digit value 0 to 9, which indexes persianNumbers.
                int number = Integer.parseInt(String.valueOf(c));
                result += persianNumbers[number];
            } else if (c == '٫') {
                result += '،';
            } else {
                result += c;
            }
        }
        return result;
    }

    /**
     * Builds a store page link from this app's package name and hands it to the two-argument
     * share.
     */
    public void share(Context context) {
        share(context, "https://cafebazaar.ir/app/" + context.getPackageName() + "/?l=fa");
    }

    /**
     * Offers a chooser that sends an invitation to install the app, with the given page of it.
     */
    public void share(Context context, String link) {
        // The plain text intent carries a fixed greeting followed by the link, and the chooser
        // lets the user pick the app that sends it.
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "سلام. این برنامه رو نصب کنید جالبه\n" + link;
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        context.startActivity(Intent.createChooser(sharingIntent, "ارسال با..."));
    }

    /**
     * Writes synchronously with commit into the private setting file that ReadPreference and Vibre
     * read. The result of commit is not checked, so true is returned in every case.
     */
    public Boolean WritePreference(Context activity, String key, int value) {
        SharedPreferences preferences = activity.getSharedPreferences("setting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
        return true;
    }

    /**
     * Reads from the same setting file and returns DefaultValue when key has never been written.
     */
    public int ReadPreference(Context activity, String key, int DefaultValue) {
        SharedPreferences preferences = activity.getSharedPreferences("setting", Context.MODE_APPEND);
        return preferences.getInt(key, DefaultValue);
    }


    /**
     * item selects the cast: 1 TextView, 2 Button, 3 EditText, 4 RadioButton, and all four end in
     * the same setTypeface. Any other value loads the font but leaves view unchanged, and a view
     * whose type does not match item throws ClassCastException.
     */
    public void SetFont(Context context, View view, int item) {
        // font TextView
        Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "font/sans.ttf");
        if (item == 1)
            ((TextView) view).setTypeface(custom_font);
        if (item == 2)
            ((Button) view).setTypeface(custom_font);
        if (item == 3)
            ((EditText) view).setTypeface(custom_font);
        if (item == 4)
            ((RadioButton) view).setTypeface(custom_font);
    }

    /**
     * Replaces the static Typeface.SERIF through reflection, so later code that reads that field
     * gets the bundled font. Any failure, such as a missing asset or a denied field access, is
     * silently ignored and SERIF keeps its old value.
     */
    public void FontForAll(Context context) {
        try {
            final Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font/sans.ttf");
            final Field staticField = Typeface.class
                    .getDeclaredField("SERIF");
            staticField.setAccessible(true);
            staticField.set(null, typeface);
        } catch (final Exception e) {
        }
    }

    /**
     * Checks that the store app is installed before opening its author collection deep link inside
     * that app. Otherwise a short toast is shown and nothing is launched.
     */
    public void sharcollection(Context context) {
        if (!isAppInstalled(context, "com.farsitel.bazaar"))
            Toast.makeText(context, "برنامه بازار برروی دستگاه شما نصب نیست", Toast.LENGTH_SHORT).show();
        else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("bazaar://collection?slug=by_author&aid=exampleauthor"));
            intent.setPackage("com.farsitel.bazaar");
            context.startActivity(intent);
        }

    }

    /**
     * getApplicationInfo throws NameNotFoundException for an absent package, and that exception
     * becomes false.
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
     * Vibrates for 60 ms unless the vibre preference holds a value other than 1. An unset key
     * counts as 1, so vibration is on by default.
     */
    public void Vibre(Context context) {
        Vibrator v = (Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
        SharedPreferences settings = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        int vibre = settings.getInt("vibre", 1);
        if (vibre == 1)
            v.vibrate(60);

    }

    /**
     * Maps index 0 to the key madah; every other index gives null.
     */
    public  String KeyShared( int item){

        if(item==0){
            return "madah";
        }
        else
            return null;
    }
}
