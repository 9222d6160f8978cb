/*
 * Activity that counts taps. Each tap on the zekr image adds one to counter, up to a cap of
 * 10,000,000, and shows the result through setting.PersianNumber. The refresh icon opens a
 * confirmation dialog whose button resets the count to 0. The vibrate icon toggles whether taps
 * vibrate. onCreate first runs showView, which sets the font, the fixed text, the ad visibility
 * and the market-dependent share, gift and back buttons. It then runs ZeksShomar, which wires the
 * counter controls. The count and the vibrate flag live only in fields, so every new instance
 * starts at 0 with vibration on.
 */
package com.solvevia.nahiyehmoghadaseh.newservice;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvevia.nahiyehmoghadaseh.R;
import com.solvevia.nahiyehmoghadaseh.utils.Constant;
import com.solvevia.nahiyehmoghadaseh.utils.Links;
import com.solvevia.nahiyehmoghadaseh.utils.Setting;
import com.solvevia.nahiyehmoghadaseh.utils.TextView_custom;

public class SalavatShomar extends AppCompatActivity {
    Context context = this;
    Links lin = new Links();
    Setting setting = new Setting();
    /**
     * Taps since start or since the last reset; it stays between 0 and 10,000,000.
     */
    int counter = 0;
    /**
     * Used directly for tap feedback (60 ms, or 30 ms when vibration is switched back on). The
     * header buttons use Setting.Vibre instead.
     */
    Vibrator vib;
    /**
     * Starts true and is flipped by the vibrate icon. It gates the vib calls on taps and on reset
     * confirmation, but not the Setting.Vibre call on the refresh icon.
     */
    Boolean vibrate = true;
    Bundle extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salavat_shomar);
        // Must be set before ZeksShomar attaches listeners that call vib.vibrate.
        vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        TextView title = (TextView) findViewById(R.id.textView);
        title.setText("صلوات شمار");
        showView();
        ZeksShomar();
    }

    private void ZeksShomar() {
        TextView numzekr = (TextView) findViewById(R.id.numzekr);
        // counter is still 0 at this point, so the display starts in step with it.
        numzekr.setText(setting.PersianNumber("0"));
        ImageView ins = (ImageView) findViewById(R.id.zekr);
        ins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vibrate)
                    vib.vibrate(60);
                // This is the cap. From 9,999,999 a tap gives 10,000,000, and later taps still
                // vibrate and redraw but leave the value unchanged.
                if (counter != 10000000)
                    counter = counter + 1;

                TextView numzekr = (TextView) findViewById(R.id.numzekr);
                // counter + "" gives the decimal string, which goes through setting.PersianNumber
                // before it is shown.
                numzekr.setText(setting.PersianNumber(counter + ""));
            }
        });
        ImageView refresh = (ImageView) findViewById(R.id.refresh_icon);
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setting.Vibre(context);
                // A new dialog is built on every click. Because it is cancelable, back or an
                // outside touch dismisses it without resetting; only the button below resets.
                final Dialog dialog = new Dialog(SalavatShomar.this);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialogsefr);
                TextView_custom title = (TextView_custom) dialog.findViewById(R.id.title);
                TextView_custom btn = (TextView_custom) dialog.findViewById(R.id.okbtn);
                title.setText("بازگشت به ابتدا");
                TextView_custom message = (TextView_custom) dialog.findViewById(R.id.message);
                message.setText("\u0622\u06cc\u0627 \u0627\u0632 \u0634\u0631\u0648\u0639 \u062f\u0648\u0628\u0627\u0631\u0647 \u0645\u0637\u0645\u0626\u0646\u06cc\u062f\u061f");
                btn.setText("بله");
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (vibrate)
                            vib.vibrate(60);
                        // The count and the display are cleared together so they stay in
                        // agreement, and then the dialog closes.
                        counter = 0;
                        TextView numzekr = (TextView) findViewById(R.id.numzekr);
                        numzekr.setText(setting.PersianNumber(counter + ""));
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        ImageView vibrate_icon = (ImageView) findViewById(R.id.vibrate_icon);
        vibrate_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click flips the flag and swaps the icon to match. Only switching vibration
                // on gives a 30 ms pulse as confirmation.
                if (vibrate) {
                    vibrate = false;
                    ImageView vibrate_icon = (ImageView) findViewById(R.id.vibrate_icon);
                    vibrate_icon.setImageResource(R.mipmap.vibrate_icon_off);
                } else {
                    vibrate = true;
                    ImageView vibrate_icon = (ImageView) findViewById(R.id.vibrate_icon);
                    vibrate_icon.setImageResource(R.mipmap.vibrate_icon_on);
                    vib.vibrate(30);
                }
            }
        });
    }

    private void showView() {
        Typeface tf = Typeface.createFromAsset(getAssets(), "Neirizi.ttf");
        TextView text1 = (TextView) findViewById(R.id.text1);
        text1.setTypeface(tf);
        // This is the same text1 view, so the fixed text below appears in the Neirizi font set
        // just above.
        TextView textSallaAllah = (TextView) findViewById(R.id.text1);
        textSallaAllah.setText("\u0627\u0644\u0651\u0644\u0647\u064f\u0645\u064e\u0651 \u0635\u064e\u0644\u0650\u0651 \u0639\u064e\u0644\u06cc \u0645\u064f\u062d\u064e\u0645\u064e\u0651\u062f \u0648\u064e\u0622\u0644\u0650 \u0645\u064f\u062d\u064e\u0645\u064e\u0651\u062f");
        // Same market rule as elsewhere: market 1 shows the ad, and 2 and 3 hide it while keeping
        // its space.
        if (Constant.market == 1){
            TextView ad = (TextView) findViewById(R.id.ad);
            ad.setVisibility(View.VISIBLE);
        }
        if (Constant.market == 2){
            TextView ad = (TextView) findViewById(R.id.ad);
            ad.setVisibility(View.INVISIBLE);
        }
        if (Constant.market == 3){
            TextView ad = (TextView) findViewById(R.id.ad);
            ad.setVisibility(View.INVISIBLE);
        }
        ImageView ic_share =  (ImageView) findViewById(R.id.ic_share);
        ic_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share and gift call the Links method for the current market. Any other market
                // value only vibrates.
                setting.Vibre(context);
                if (Constant.market == 1){
                    lin.share_googleplay(context);
                }
                if (Constant.market == 2){
                    lin.share_bazaar(context);
                }
                if (Constant.market == 3){
                    lin.share_myket(context);
                }
            }
        });
        ImageView gift =  (ImageView) findViewById(R.id.imageView);
        gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setting.Vibre(context);
                if (Constant.market == 1){
                    lin.gift_googleplay(context);
                }
                if (Constant.market == 2){
                    lin.gift_bazaar(context);
                }
                if (Constant.market == 3){
                    lin.gift_myket(context);
                }
            }
        });
        ImageView menu =  (ImageView) findViewById(R.id.ic_menu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setting.Vibre(context);
                // Routes the menu icon to the default back handling, which finishes this activity.
                onBackPressed();
            }
        });
    }

}
