/*
 * Counts taps through three phases of 34, 33 and 33 taps, showing the current phrase, its target
 * and the tap count in Persian digits. onCreate sets the layout, then showView styles the header,
 * applies the store-specific buttons and resets the display through setZero. TasbihShomar then
 * wires the tap area, the reset icon and the vibration toggle. counter and maincount are shared by
 * the tap handler and setZero: counter counts taps in the current phase and maincount counts taps
 * since the last reset. On the hundredth tap a dialog opens, and its OK button resets everything.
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

public class Tasbihat extends AppCompatActivity {
    Context context = this;
    Links lin = new Links();
    Setting setting = new Setting();
    Bundle extras;
    /**
     * Taps in the current phase, shown in numzekr; it drops to 0 at each phase change and then
     * rises to 1 on that same tap.
     */
    int counter = 0;
    /**
     * Taps since the last reset; the values 34, 67 and 99 mark the phase boundaries.
     */
    int maincount = 0;
    Vibrator vib;
    /**
     * Set only by the vibrate_icon handler and not saved, so every new instance of the activity
     * starts with vibration on.
     */
    Boolean vibrate = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before showView and TasbihShomar look up their views.
        setContentView(R.layout.activity_tasbihat);
        extras = getIntent().getExtras();
        vib = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);

        TextView txt_page = (TextView) findViewById(R.id.textView);
        txt_page.setText("تسبیحات حضرت زهرا (س)");
        showView();
        TasbihShomar();
    }

    private void TasbihShomar() {
        ((ImageView) findViewById(R.id.zekr)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vibrate)
                    vib.vibrate(60);

                // maincount is tested before it is incremented, so a new phase begins on the tap
                // after the limit. Tap 35 sees 34, resets counter and leaves it at 1 after the
                // increment below. Phase one covers taps 1–34, phase two 35–67 and phase three
                // 68–100.
                if (maincount == 34) {
                    ((TextView) findViewById(R.id.text1)).setText("اَلحَمدالله");
                    ((TextView) findViewById(R.id.text2)).setText(setting.PersianNumber("33"));
                    counter = 0;

                } else if (maincount == 67) {
                    ((TextView) findViewById(R.id.text1)).setText("سبحانَ الله");
                    ((TextView) findViewById(R.id.text2)).setText(setting.PersianNumber("33"));
                    counter = 0;

                } else if (maincount >= 99) {

                    final Dialog dialog = new Dialog(Tasbihat.this);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.dialogsefr);
                    TextView_custom title = (TextView_custom) dialog.findViewById(R.id.title);
                    TextView_custom okbtn = (TextView_custom) dialog.findViewById(R.id.okbtn);

                    title.setText("التماس دعا");
                    ((TextView_custom) dialog.findViewById(R.id.message)).setText("تسبیحات حضرت زهرا سلام الله کامل شد");

                    okbtn.setText("خب");
                    okbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (vibrate)
                                vib.vibrate(60);
                            if (vibrate)
                                vib.vibrate(60);
                            setZero();
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                // This also runs on boundary taps and on the tap that opens the dialog, because
                // show() returns without waiting for the user.
                counter = counter + 1;
                maincount = maincount + 1;
                ((TextView) findViewById(R.id.numzekr)).setText(setting.PersianNumber("" + counter));
            }
        });

        ((ImageView) findViewById(R.id.refresh_icon)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reset asks for confirmation first; cancelling this dialog leaves both counts
                // as they are.
                setting.Vibre(context);
                final Dialog dialog = new Dialog(Tasbihat.this);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialogsefr);
                TextView_custom title = (TextView_custom) dialog.findViewById(R.id.title);
                TextView_custom okbtn = (TextView_custom) dialog.findViewById(R.id.okbtn);
                title.setText("بازگشت به ابتدا");
                ((TextView_custom) dialog.findViewById(R.id.message)).setText("آیا از شروع دوباره مطمئنید؟");
                okbtn.setText("بله");
                okbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (vibrate)
                            vib.vibrate(60);
                        if (vibrate)
                            vib.vibrate(60);

                        setZero();
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        ((ImageView) findViewById(R.id.vibrate_icon)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turning vibration back on gives one short pulse as feedback; turning it off is
                // silent.
                if (vibrate) {
                    vibrate = false;
                    ((ImageView) findViewById(R.id.vibrate_icon)).setImageResource(R.mipmap.vibrate_icon_off);
                } else {
                    vibrate = true;
                    ((ImageView) findViewById(R.id.vibrate_icon)).setImageResource(R.mipmap.vibrate_icon_on);
                    vib.vibrate(60);
                }
            }
        });
    }

    private void showView() {
        Typeface tf = Typeface.createFromAsset(this.getAssets(), "Neirizi.ttf");
        ((TextView) findViewById(R.id.text1)).setTypeface(tf);
        // The initial phrase, the count 0 and the target 34 come from setZero, not from the
        // layout.
        setZero();
        // Constant.market picks the store: 1 shows the ad text, 2 and 3 hide it, and any other
        // value keeps the visibility set in the layout.
        if (Constant.market == 1) {
            ((TextView) findViewById(R.id.ad)).setVisibility(View.VISIBLE);
        }

        if (Constant.market == 2) {
            ((TextView) findViewById(R.id.ad)).setVisibility(View.INVISIBLE);
        }

        if (Constant.market == 3) {
            ((TextView) findViewById(R.id.ad)).setVisibility(View.INVISIBLE);
        }
        ((ImageView) findViewById(R.id.ic_share)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setting.Vibre(context);
                // Each store value calls its own Links share method; for a market value outside
                // 1–3 the button only calls Vibre.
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
        ((ImageView) findViewById(R.id.imageView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setting.Vibre(context);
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

        ((ImageView) findViewById(R.id.ic_menu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setting.Vibre(context);
                onBackPressed();
            }
        });

    }

    /**
     * Returns to the start of phase one: both counts are set to zero, text1 gets the first phrase
     * and text2 its target of 34.
     */
    private void setZero() {
        counter = 0;
        maincount = 0;
        ((TextView) findViewById(R.id.text1)).setText("الله اَکبر");
        ((TextView) findViewById(R.id.numzekr)).setText(setting.PersianNumber("0"));
        ((TextView) findViewById(R.id.text2)).setText(setting.PersianNumber("34"));
    }


}
