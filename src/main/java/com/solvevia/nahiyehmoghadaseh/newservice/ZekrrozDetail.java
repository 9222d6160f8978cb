/*
 * Shows one of seven fixed phrases, chosen by the integer "day" extra, with a tap counter that
 * counts down from 100 and asks before resetting. onCreate builds the layout and calls showView,
 * which fills the text and wires the share, gift and back icons, then ZeksShomar, which wires the
 * counter, reset and vibration icons. The click listeners share the counter and vibrate fields, so
 * a reset from either dialog is seen by the next counter tap. Which Links share and gift methods
 * run, and whether the ad view shows, depends on Constant.market being 1, 2 or 3.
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

public class ZekrrozDetail extends AppCompatActivity {

    Context context = this;
    Links lin = new Links();
    /**
     * Filled in onCreate before showView runs, because showView reads the "day" value from it.
     */
    Bundle extras;
    Setting setting = new Setting();
    /**
     * Remaining count; tapping lowers it from 100 to 0, and a confirmed reset sets it back to 100.
     */
    int counter = 100;
    Vibrator vib;
    /**
     * When false, the counter and reset-confirm taps skip their 60 ms buzz; the vibration icon
     * flips it.
     */
    Boolean vibrate = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zekrroz_detail);
        extras = getIntent().getExtras();
        // Fetched before any listener is attached, since the counter, confirm and toggle clicks
        // call vib.vibrate directly.
        vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        TextView title = (TextView) findViewById(R.id.textView);
        title.setText("ذکر روز");

        showView();
        ZeksShomar();

    }

    /**
     * Attaches the three counter listeners; it relies on vib and the layout already being set by
     * onCreate.
     */
    private void ZeksShomar() {

        TextView txt = (TextView) findViewById(R.id.numzekr);
        // Matches the starting value of counter so the first tap's display of 99 reads as one step
        // down.
        txt.setText(setting.PersianNumber("100"));

        // Counts down from 100; once it reaches zero, a tap offers to start over
        ImageView zekr_ic = (ImageView) findViewById(R.id.zekr);
        zekr_ic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (vibrate) {
                    vib.vibrate(60);
                }

                // The tap that takes the count from 1 to 0 only decrements; the dialog appears on
                // the next tap, when counter is already 0. For example, 100 taps bring it to 0 and
                // the 101st opens the dialog.
                if (counter != 0) {
                    counter--;
                } else {

                    // Cancelable, so dismissing it without pressing the button leaves counter at 0
                    // and each further tap opens another dialog.
                    final Dialog dialog = new Dialog(ZekrrozDetail.this);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.dialogsefr);
                    final TextView_custom title = (TextView_custom) dialog.findViewById(R.id.title);
                    final TextView_custom btn = (TextView_custom) dialog.findViewById(R.id.okbtn);
                    final TextView_custom msg = (TextView_custom) dialog.findViewById(R.id.message);
                    title.setText("بازگشت به ابتدا");
                    msg.setText("آیا از شروع دوباره مطمئنید؟");
                    btn.setText("بله");
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (vibrate) {
                                vib.vibrate(60);
                            }
                            // The number view is rewritten here because this click runs after the
                            // outer handler has already displayed 0.
                            counter = 100;

                            TextView zekr = (TextView) findViewById(R.id.numzekr);
                            zekr.setText(setting.PersianNumber("" + counter));
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }

                // Runs on every counter tap, including the one that opens the dialog, so the
                // display shows the current count, 0 in that case.
                TextView zekr = (TextView) findViewById(R.id.numzekr);
                zekr.setText(setting.PersianNumber("" + counter));
            }
        });

        ImageView cancel_ic = (ImageView) findViewById(R.id.refresh_icon);
        cancel_ic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // This icon calls setting.Vibre instead of checking the vibrate flag, so turning
                // vibration off does not affect this call.
                setting.Vibre(context);

                // Builds the same reset dialog as the counter's zero case, but lets the user reset
                // at any count; cancelling leaves counter unchanged.
                final Dialog dialog = new Dialog(ZekrrozDetail.this);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialogsefr);
                final TextView_custom title = (TextView_custom) dialog.findViewById(R.id.title);
                final TextView_custom btn = (TextView_custom) dialog.findViewById(R.id.okbtn);
                final TextView_custom msg = (TextView_custom) dialog.findViewById(R.id.message);
                title.setText("بازگشت به ابتدا");
                msg.setText("آیا از شروع دوباره مطمئنید؟");
                btn.setText("بله");
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (vibrate) {
                            vib.vibrate(60);
                        }
                        counter = 100;
                        TextView zekr = (TextView) findViewById(R.id.numzekr);
                        zekr.setText(setting.PersianNumber("" + counter));
                        dialog.dismiss();
                    }
                });
                dialog.show();


            }

        });

        ImageView vib_ic = (ImageView) findViewById(R.id.vibrate_icon);
        vib_ic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Toggles the flag and swaps the icon image so it shows the new state; the counter
                // and confirm buzzes read this flag on their next tap.
                if (vibrate) {
                    vibrate = false;
                    ImageView on_vibrateicon = (ImageView) findViewById(R.id.vibrate_icon);
                    on_vibrateicon.setImageResource(R.mipmap.vibrate_icon_off);
                } else {
                    vibrate = true;
                    ImageView off_vibrateicon = (ImageView) findViewById(R.id.vibrate_icon);
                    off_vibrateicon.setImageResource(R.mipmap.vibrate_icon_on);
                    // Buzzes only when vibration is turned back on, as feedback that it is active
                    // again.
                    vib.vibrate(60);
                }
            }
        });

    }

    /**
     * Sets the phrase, meaning and attribute texts for the chosen day and wires the share, gift
     * and back icons.
     */
    private void showView() {

        // The asset font is applied only to text1; text2 and text3 keep the layout's typeface.
        Typeface tf = Typeface.createFromAsset(getAssets(), "Neirizi.ttf");
        TextView txt1 = (TextView) findViewById(R.id.text1);
        txt1.setTypeface(tf);

        // "day" selects the zekr of the weekday
        switch (extras.getInt("day")) {
            // Cases run from 0 to 6; any other value matches no case, leaving the three views with
            // their layout text, though text1 still gets the asset font.
            case 0:
                txt1.setText("یا رَبَّ العالَمین");
                TextView txt2 = (TextView) findViewById(R.id.text2);
                txt2.setText("معنی: ای پروردگار جهانیان ");
                TextView txt3 = (TextView) findViewById(R.id.text3);
                txt3.setText("ویژگی:  بی نیازی");
                break;
            case 1:
                txt1.setText("یا ذَالْجَلالِ وَالْاِکْرام");
                TextView txt22 = (TextView) findViewById(R.id.text2);
                txt22.setText("معنی: ای صاحب شکوه و بزرگواری");
                TextView txt32 = (TextView) findViewById(R.id.text3);
                txt32.setText("ویژگی: فتح و نصرت ");
                break;
            case 2:
                txt1.setText("یا قاضِیَ الْحاجات");
                TextView txt222 = (TextView) findViewById(R.id.text2);
                txt222.setText("معنی : ای برآورنده حاجت ها");
                TextView txt322 = (TextView) findViewById(R.id.text3);
                txt322.setText("ویژگی: کثرت مال");
                break;
            case 3:
                txt1.setText("یا اَرْحَمَ الرّاحِمین");
                TextView txt2222 = (TextView) findViewById(R.id.text2);
                txt2222.setText("معنی : ای بخشنده ترین بخشندگان");
                TextView txt3222 = (TextView) findViewById(R.id.text3);
                txt3222.setText("ویژگی: روا شدن حاجت");
                break;
            case 4:
                txt1.setText("یا حَیُّ یا قَیّوم");
                TextView txt22222 = (TextView) findViewById(R.id.text2);
                txt22222.setText("معنی : ای زنده ، ای پاینده");
                TextView txt33 = (TextView) findViewById(R.id.text3);
                txt33.setText("ویژگی : عزت دائمی");
                break;
            case 5:
                txt1.setText("لا اِلهَ اِلّا اللهُ الْمَلِکُ الْحَقُّ الْمُبین");
                TextView txt44 = (TextView) findViewById(R.id.text2);
                txt44.setText("معنی : معبودی جز خدا نیست؛ پادشاه بر حق آشکار");
                TextView txt33333 = (TextView) findViewById(R.id.text3);
                txt33333.setText("ویژگی: رزق و روزی");
                break;
            case 6:
                txt1.setText("اَللّهُمَّ صَلِّ عَلی مُحَمَّدٍ وَ آلِ مُحَمَّدٍ وَ عَجِّلْ فَرَجَهُمْ");
                // Only this case sets sizes, shrinking text1 to 20 and text2 to 12 for the longest
                // phrase; the other cases keep the layout sizes.
                txt1.setTextSize(20);
                TextView txt4 = (TextView) findViewById(R.id.text2);
                txt4.setText("معنی: خدایا بر محمد و آل محمد درود فرست و در فرج ایشان تعجیل فرما");
                txt4.setTextSize(12);
                TextView txt333 = (TextView) findViewById(R.id.text3);
                txt333.setText("ویژگی: عزیز شدن");
                break;
        }

        // Only value 1 makes the ad view visible; any value other than 1, 2 or 3 leaves the
        // visibility set in the layout.
        if (Constant.market == 1) {
            TextView ads = (TextView) findViewById(R.id.ad);
            ads.setVisibility(View.VISIBLE);
        }
        if (Constant.market == 2) {
            TextView ads = (TextView) findViewById(R.id.ad);
            // INVISIBLE hides the view but keeps its space in the layout, unlike GONE.
            ads.setVisibility(View.INVISIBLE);
        }


        if (Constant.market == 3) {
            TextView ads = (TextView) findViewById(R.id.ad);
            ads.setVisibility(View.INVISIBLE);
        }

        ImageView ic_share = (ImageView) findViewById(R.id.ic_share);
        ic_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setting.Vibre(context);

                // The three checks are independent, so exactly one share method runs for values 1
                // to 3 and none for any other value.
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

        ImageView ic_gift = (ImageView) findViewById(R.id.imageView);
        ic_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setting.Vibre(context);
                // Same market selection as the share icon, with the matching gift method from
                // Links.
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

        ImageView Back_ic = (ImageView) findViewById(R.id.ic_menu);
        Back_ic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setting.Vibre(context);
                // Finishes the screen through the normal back handling, returning to whatever
                // opened it.
                onBackPressed();
            }
        });
    }
}
