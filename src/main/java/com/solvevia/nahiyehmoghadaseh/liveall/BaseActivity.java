/*
 * Screen that lists live video streams and hands the chosen stream to an external player app.
 * onCreate inflates the layout and attaches a click handler to each stream row. Each handler
 * checks the network first and then whether the player package is installed, and then either
 * launches the stream or shows AlertNotMXPlayer, which offers a store download. The store-specific
 * parts (ad label, share and gift actions, download button text and store link) are chosen by
 * Constant.market values 1, 2 and 3. A permission check runs during onCreate, and its outcome
 * returns through onRequestPermissionsResult.
 */
package com.solvevia.nahiyehmoghadaseh.liveall;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvevia.nahiyehmoghadaseh.R;
import com.solvevia.nahiyehmoghadaseh.liveall.Utils.AppAssistant;
import com.solvevia.nahiyehmoghadaseh.liveall.Utils.TinyDB;
import com.solvevia.nahiyehmoghadaseh.liveall.Utils.VideoStructure;
import com.solvevia.nahiyehmoghadaseh.utils.Constant;
import com.solvevia.nahiyehmoghadaseh.utils.Links;
import com.solvevia.nahiyehmoghadaseh.utils.Setting;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseActivity extends AppCompatActivity {

    DrawerLayout drawer;
    Context context;

    /**
     * Request code passed to requestPermissions in checkPermissions and matched again in
     * onRequestPermissionsResult, so the two values must stay equal.
     */
    public static final int MULTIPLE_PERMISSIONS = 10;
    /**
     * checkPermissions tests every entry here, but it requests only the ones not yet granted.
     */
    String[] permissions = { Manifest.permission.ACCESS_NETWORK_STATE
    };

    Links   lin      = new Links();
    Setting setting  = new Setting();
    List<VideoStructure> list     = new ArrayList<>();
    /**
     * Created in onCreate from the base context. It supplies the font, the network and install
     * checks, the network-failure handling and toasts used by every handler.
     */
    AppAssistant appAssistant;
    TinyDB       tinyDB;
    RecyclerView video_recycler;
    TextView     title_main, download_alert, text_download_btn, video_alert;
    CardView     download_btn;
    /**
     * Static, so it is shared across instances of this activity. Each tap on the layou4 row
     * replaces it with a new sheet.
     */
    public static BottomSheetDialogFragment bottomSheetDialogFragment;

    /**
     * Package name used both for the install check and as the intent target. Because the target is
     * set, the view intent goes only to that app, never to a chooser.
     */
    public final static String packageMXPlayer = "com.mxtech.videoplayer.ad";
    /**
     * LINK1, LINK2, LINK3 and LINK6 are played by rows layou1, layou2, layou3 and layou2_1 through
     * StartLinkWithMXPlayer. LINK5 is launched directly by layou5.
     */
    public final static String LINK1  = "https://wpc.55d6d.deltacdn.net/3055D6D/teb002/55D6D-channel7/1.m3u8?v=2769304959";
    public final static String LINK2  = "https://wpc.55d6d.deltacdn.net/3055D6D/teb002/55D6D-channel8/1.m3u8?v=92059363";
    public final static String LINK3  = "https://stream.alkafeel.net/live/alkafeel/rAa5PGot5/chunklist_w1283713766.m3u8";
    public final static String LINK4_1  = "http://185.23.131.61/hls/rozeh_2.m3u8";
    public final static String LINK4_2  = "http://185.23.131.61/hls/enghelab_2.m3u8";
    public final static String LINK4_3  = "http://185.23.131.61/hls/azadi_2.m3u8";
    public final static String LINK4_4  = "http://185.23.131.61/hls/jame_2.m3u8";
    public final static String LINK4_5  = "http://185.23.131.61/hls/jomhori_2.m3u8";
    public final static String LINK4_6  = "http://185.23.131.61/hls/tv_2.m3u8";
    public final static String LINK5  = "rtmp://live.jamkaran.ir:1935/live/cam";
    public final static String LINK6  = "https://stream.alkafeel.net/live/alkafeel/rAa5PGot4/manifest.m3u8";


    @SuppressLint("WrongViewCast")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before every findViewById below. Without the layout those lookups return null
        // and the following setter calls throw.
        setContentView(R.layout.video_fragment);

        // Keeps the activity itself, not the application context, so anonymous listeners can build
        // dialogs with it and cast it to FragmentActivity at layou4.
        context = this;

        ImageView back = (ImageView) findViewById(R.id.menu);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Has to be set before the header typeface line and before any listener can run, since all
        // of them read appAssistant.
        appAssistant = new AppAssistant(getBaseContext());
        tinyDB = new TinyDB(getBaseContext());
        title_main = (TextView) findViewById(R.id.header);
        title_main.setTypeface(appAssistant.FONT);

        // Runs on every onCreate, including recreation. A request dialog appears only when some
        // permission is still missing, and the boolean result is not read here.
        checkPermissions();

        // Market 1 shows the ad label and markets 2 and 3 hide it. Any other value leaves the
        // visibility defined in the layout.
        if(Constant.market == 1) {
            TextView ad = (TextView) findViewById(R.id.ad);
            ad.setVisibility(View.VISIBLE);
        }

        if(Constant.market == 2) {
            TextView ad = (TextView) findViewById(R.id.ad);
            ad.setVisibility(View.INVISIBLE);
        }

        if(Constant.market == 3) {
            TextView ad = (TextView) findViewById(R.id.ad);
            ad.setVisibility(View.INVISIBLE);
        }

        // Share action dispatched on the market value. For a value outside 1 to 3 the tap does
        // nothing.
        ImageView imageView2 = (ImageView) findViewById(R.id.imageView2);
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constant.market == 1) {
                    lin.share_googleplay(context);
                }
                if (Constant.market == 2) {
                    lin.share_bazaar(context);
                }
                if (Constant.market == 3) {
                    lin.share_myket(context);
                }
            }
        });

        // Same market dispatch as the share icon, calling the gift helpers instead.
        ImageView imageView = (ImageView) findViewById(R.id.imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constant.market == 1) {
                    lin.gift_googleplay(context);
                }
                if (Constant.market == 2) {
                    lin.gift_bazaar(context);
                }
                if (Constant.market == 3) {
                    lin.gift_myket(context);
                }
            }
        });

        download_btn = (CardView) findViewById(R.id.download_btn);
        text_download_btn = (TextView) findViewById(R.id.text_download_btn);
        text_download_btn.setTypeface(appAssistant.FONT);
        // Button label per store. Other market values keep the text from the layout.
        if(Constant.market == 1)
            text_download_btn.setText("دانلود ام ایکس پلیر از گوگل پلی");
        if(Constant.market == 2)
            text_download_btn.setText("دانلود ام ایکس پلیر از بازار");
        if(Constant.market == 3)
            text_download_btn.setText("دانلود ام ایکس پلیر از مایکت");

        // intent stays null when the market value is outside 1 to 3, and the null check then skips
        // startActivity instead of passing null.
        download_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                if (Constant.market == 1) {
                    intent = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad&hl=en"));
                }
                if (Constant.market == 2) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=com.mxtech.videoplayer.ad"));
                }
                if (Constant.market == 3) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://myket.ir/app/com.mxtech.videoplayer.ad/?lang=fa"));
                }
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });

        // Stream rows follow one order: network check, then install check, then launch. For
        // example, online without the player shows AlertNotMXPlayer, and offline calls
        // failedNetwork whether or not the player is installed.
        RelativeLayout layou1 = (RelativeLayout) findViewById(R.id.layou1);
        layou1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(appAssistant.isNetworkAvailable(context)) {
                    if (appAssistant.isAppInstalled(context, packageMXPlayer)) {
                        StartLinkWithMXPlayer(LINK1);
                    }
                    else{
                        AlertNotMXPlayer();
                    }
                }
                else{
                    appAssistant.failedNetwork(context);
                }
            }
        });

        RelativeLayout layou2 = (RelativeLayout) findViewById(R.id.layou2);
        layou2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(appAssistant.isNetworkAvailable(context)) {
                    if (appAssistant.isAppInstalled(context, packageMXPlayer)) {
                        StartLinkWithMXPlayer(LINK2);
                    }
                    else{
                        AlertNotMXPlayer();
                    }
                }
                else {
                    appAssistant.failedNetwork(context);
                }
            }
        });

        // This row plays LINK6 under the same network and install checks as the others.
        RelativeLayout layou2_1 = (RelativeLayout) findViewById(R.id.layou2_1);
        layou2_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(appAssistant.isNetworkAvailable(context)) {
                    if (appAssistant.isAppInstalled(context, packageMXPlayer)) {
                        StartLinkWithMXPlayer(LINK6);
                    }
                    else{
                        AlertNotMXPlayer();
                    }
                }
                else {
                    appAssistant.failedNetwork(context);
                }
            }
        });

        RelativeLayout layou3 = (RelativeLayout) findViewById(R.id.layou3);
        layou3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(appAssistant.isNetworkAvailable(context)) {
                    if (appAssistant.isAppInstalled(context, packageMXPlayer)) {
                        StartLinkWithMXPlayer(LINK3);
                    }
                    else{
                        AlertNotMXPlayer();
                    }
                }
                else {
                    appAssistant.failedNetwork(context);
                }
            }
        });

        // Unlike the other rows, this one checks only the network, not the player install, and
        // opens a BottomsheetDialog instead of launching a stream.
        RelativeLayout layou4 = (RelativeLayout) findViewById(R.id.layou4);
        layou4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(appAssistant.isNetworkAvailable(context)) {
                    bottomSheetDialogFragment = new BottomsheetDialog();
                    // The cast holds because context is this activity, and AppCompatActivity
                    // extends FragmentActivity.
                    bottomSheetDialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
                }
                else {
                    appAssistant.failedNetwork(context);
                }
            }
        });

        // LINK5 is launched with setData only, so no MIME type is attached, unlike
        // StartLinkWithMXPlayer, which sets video/h264.
        RelativeLayout layou5 = (RelativeLayout) findViewById(R.id.layou5);
        layou5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(appAssistant.isNetworkAvailable(context)) {
                    if (appAssistant.isAppInstalled(context, packageMXPlayer)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setPackage(packageMXPlayer);
                        intent.setData(Uri.parse(LINK5));
                        startActivity(intent);
                        Toast.makeText(context, "امکان قطع بودن سرورهای پخش در برخی ساعات شبانه روز وجود دارد.", Toast.LENGTH_LONG).show();
                    }
                    else{
                        AlertNotMXPlayer();
                    }
                }
                else {
                    appAssistant.failedNetwork(context);
                }
            }
        });
    }

    /**
     * Builds a view intent bound to the player package with the stream URI and an h264 type,
     * starts it, and then shows the long toast. Callers must confirm the package is installed
     * first, since an intent with a package set and no matching activity fails in startActivity.
     */
    private void StartLinkWithMXPlayer(String Link){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(packageMXPlayer);
        intent.setDataAndType(Uri.parse(Link), "video/h264");
        startActivity(intent);
        Toast.makeText(context, "امکان قطع بودن سرورهای پخش در برخی ساعات شبانه روز وجود دارد.", Toast.LENGTH_LONG).show();
    }

    /**
     * Shown when the player app is missing. The positive button opens the store page picked by
     * Constant.market, the same way download_btn does.
     */
    private void AlertNotMXPlayer(){
        AlertDialog alert = new AlertDialog.Builder(context)
                .setMessage("برای پخش زنده اماکن مذهبی می بایست اپلیکیشن قدرتمند Mx Player را بر روی دستگاه خود نصب نمایید")
                .setPositiveButton("دانلود میکنم", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = null;
                        if (Constant.market == 1) {
                            intent = new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad&hl=en"));
                        }
                        if (Constant.market == 2) {
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=com.mxtech.videoplayer.ad"));
                        }
                        if (Constant.market == 3) {
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://myket.ir/app/com.mxtech.videoplayer.ad/?lang=fa"));
                        }
                        if (intent != null) {
                            startActivity(intent);
                        }
                    }
                })
                .setCancelable(false)
                .setNegativeButton("بیخیال", new DialogInterface.OnClickListener() {
                    // Empty on purpose in effect: builder buttons dismiss the dialog on their own,
                    // so this choice just closes it.
                    public void onClick(DialogInterface dialog, int id) {

                    }
                })
                .show();

        // The message and button views exist only after show(), so these lookups must follow it.
        // The app font is then applied to each.
        TextView textView = (TextView) alert.findViewById(android.R.id.message);
        TextView button1 = (TextView) alert.findViewById(android.R.id.button1);
        TextView button2 = (TextView) alert.findViewById(android.R.id.button2);

        textView.setTypeface(appAssistant.FONT);
        button1.setTypeface(appAssistant.FONT);
        button2.setTypeface(appAssistant.FONT);
    }

    /**
     * Wraps every base context so Calligraphy can apply fonts to views inflated in this activity.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Collects each permission whose check is not PERMISSION_GRANTED and requests all of them in
     * one call under MULTIPLE_PERMISSIONS. Returns true only when nothing was missing. For
     * example, if ACCESS_NETWORK_STATE is already granted, the list stays empty, no request is
     * made and the result is true.
     */
    private boolean checkPermissions() {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            result = ContextCompat.checkSelfPermission(this, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            // The list is converted to an array sized to its contents, because requestPermissions
            // takes a String array.
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only MULTIPLE_PERMISSIONS is handled. Results for any other request code fall through
        // with no action.
        switch (requestCode) {
            case MULTIPLE_PERMISSIONS: {
                // The length guard covers an interrupted request, which delivers empty arrays.
                // Only the first result is read; with a single-entry permissions array it is the
                // only one. A denial produces no message.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    appAssistant.ShowToast(getApplicationContext(), "دسترسی ها با موفقیت داده شدند", 1);
                }
                return;
            }
        }
    }
}
