/*
 * Builds a settings screen whose controls read and write the "setting" SharedPreferences file
 * under the keys "night", "tarjome", "font_type" and "vibre". onCreate opens that file into
 * shpSettinh, then hands off to one setup method per control group. Each switch method sets the
 * switch from the stored int and then attaches a listener that writes 0 or 1 back. The font method
 * does the same for six radio buttons, storing an asset file name and previewing it on a sample
 * text view. The night setting also recolours the screen's background and labels, once at startup
 * and again on every toggle.
 */
package com.solvevia.nahiyehmoghadaseh;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.solvevia.nahiyehmoghadaseh.utils.Constant;
import com.solvevia.nahiyehmoghadaseh.utils.Links;
import com.solvevia.nahiyehmoghadaseh.utils.Setting;

/**
 * Keeps shared helpers and the open preferences in fields, so that the listeners created inside
 * the setup methods can reach them after onCreate returns.
 */
public class Setting_activity extends AppCompatActivity {

    /**
     * Helper used for fonts (FontForAll, SetFont) and for the Vibre call made by several
     * listeners.
     */
    Setting setting =new Setting();
    /**
     * Link helper; only the gift and share buttons in showmenu use it, picking a method pair by
     * Constant.market.
     */
    Links lin=new Links();
    /**
     * Assigned in onCreate; every setup method except showmenu reads it, so it must be set before
     * they run.
     */
    SharedPreferences shpSettinh;

    ImageView tick1,tick2,tick3,tick4,tick5,tick6,tick7,tick8;
    public static boolean changemadah=false;
    Context context;
    CardView madah1,madah2,madah3,madah4,madah5,madah6,madah7,madah8;
    CircularImageView defaultmadah_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Stored for the anonymous listeners, which pass it to setting and lin and use it for
        // getAssets.
        context=this;

        // The header font comes from the "font/" asset folder, while the selectable fonts in
        // setfont are loaded by bare file name from the asset root.
        Typeface font = Typeface.createFromAsset(getAssets(), "font/sans.ttf");
        setting.FontForAll(context);
        TextView textView=(TextView)findViewById(R.id.textView);
        textView.setTypeface(font);

        // The preferences must be opened here, before the calls below, because setfont,
        // settarjomeh, setnight and switchvibrate read shpSettinh as soon as they run.
        shpSettinh=getSharedPreferences("setting",MODE_PRIVATE);

        // showmenu has no dependency on the preferences; the other four methods each wire one
        // independent group of controls, so their relative order does not matter.
        showmenu();
        setfont();
        settarjomeh();
        setnight();
        switchvibrate();


    }

    /**
     * Wires the night switch. The stored int means 0 for night and 1 for day, with 1 as the
     * default when the key is missing. A checked switch therefore corresponds to 0.
     */
    private void setnight() {
        SwitchCompat switchCompat=(SwitchCompat)findViewById(R.id.switch2);

        // The switch state is set before the listener is attached below, so restoring it here does
        // not fire onCheckedChanged, call Vibre or rewrite the preference.
        if(shpSettinh.getInt("night",1)==0)
            switchCompat.setChecked(true);
        else
            switchCompat.setChecked(false);

        // Applies the stored theme once at startup. A stored value other than 0 or 1 leaves the
        // switch unchecked and the layout's own colours untouched, because neither branch matches.
        if(shpSettinh.getInt("night",1)==1) {
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.mainbackground);
            linearLayout.setBackgroundColor(Color.WHITE);
            TextView textView1 = (TextView)findViewById(R.id.temp1);textView1.setTextColor(Color.BLACK);
            TextView textView2 = (TextView)findViewById(R.id.temp2);textView2.setTextColor(Color.BLACK);
            TextView textView3 = (TextView)findViewById(R.id.temp3);textView3.setTextColor(Color.BLACK);
            TextView textView4 = (TextView)findViewById(R.id.temp4);textView4.setTextColor(Color.BLACK);
            TextView textView6 = (TextView)findViewById(R.id.temp6);textView6.setTextColor(Color.BLACK);
            TextView textView7 = (TextView)findViewById(R.id.temp7);textView7.setTextColor(Color.BLACK);
            TextView textView8 = (TextView)findViewById(R.id.temp8);textView8.setTextColor(Color.BLACK);
            TextView textView9 = (TextView)findViewById(R.id.temp9);textView9.setTextColor(Color.BLACK);
            TextView textView10 = (TextView)findViewById(R.id.temp10);textView10.setTextColor(Color.BLACK);
            TextView textView11 = (TextView)findViewById(R.id.temp11);textView11.setTextColor(Color.BLACK);
            TextView textView5 = (TextView)findViewById(R.id.textView3);textView5.setTextColor(Color.BLACK);
            TextView textView15 = (TextView)findViewById(R.id.textView4);textView15.setTextColor(Color.BLACK);
            TextView textView16 = (TextView)findViewById(R.id.textView5);textView16.setTextColor(Color.BLACK);


        }
        else if(shpSettinh.getInt("night",1)==0) {
            // The night branch uses a background image resource rather than a colour and turns the
            // same thirteen labels white.
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.mainbackground);
            linearLayout.setBackgroundResource(R.mipmap.app_bg_night);
            TextView textView1 = (TextView)findViewById(R.id.temp1);textView1.setTextColor(Color.WHITE);
            TextView textView2 = (TextView)findViewById(R.id.temp2);textView2.setTextColor(Color.WHITE);
            TextView textView3 = (TextView)findViewById(R.id.temp3);textView3.setTextColor(Color.WHITE);
            TextView textView4 = (TextView)findViewById(R.id.temp4);textView4.setTextColor(Color.WHITE);
            TextView textView6 = (TextView)findViewById(R.id.temp6);textView6.setTextColor(Color.WHITE);
            TextView textView7 = (TextView)findViewById(R.id.temp7);textView7.setTextColor(Color.WHITE);
            TextView textView8 = (TextView)findViewById(R.id.temp8);textView8.setTextColor(Color.WHITE);
            TextView textView9 = (TextView)findViewById(R.id.temp9);textView9.setTextColor(Color.WHITE);
            TextView textView10 = (TextView)findViewById(R.id.temp10);textView10.setTextColor(Color.WHITE);
            TextView textView11 = (TextView)findViewById(R.id.temp11);textView11.setTextColor(Color.WHITE);
            TextView textView5 = (TextView)findViewById(R.id.textView3);textView5.setTextColor(Color.WHITE);
            TextView textView15 = (TextView)findViewById(R.id.textView4);textView15.setTextColor(Color.WHITE);
            TextView textView16 = (TextView)findViewById(R.id.textView5);textView16.setTextColor(Color.WHITE);
        }

        // The listener repeats the startup colouring for the new state, so the screen changes
        // immediately without recreating the activity.
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

              // Runs on every toggle, before the new value is stored.
              setting.Vibre(context);

                if(isChecked){

                    // For example, checking the switch stores night=0 and paints the night
                    // background with white text. Unchecking it stores 1 and restores a white
                    // background with black text.
                    shpSettinh.edit().putInt("night", 0).apply();
                    LinearLayout linearLayout= (LinearLayout) findViewById(R.id.mainbackground);
                    linearLayout.setBackgroundResource(R.mipmap.app_bg_night);
                    TextView textView1 = (TextView)findViewById(R.id.temp1);textView1.setTextColor(Color.WHITE);
                    TextView textView2 = (TextView)findViewById(R.id.temp2);textView2.setTextColor(Color.WHITE);
                    TextView textView3 = (TextView)findViewById(R.id.temp3);textView3.setTextColor(Color.WHITE);
                    TextView textView4 = (TextView)findViewById(R.id.temp4);textView4.setTextColor(Color.WHITE);
                    TextView textView6 = (TextView)findViewById(R.id.temp6);textView6.setTextColor(Color.WHITE);
                    TextView textView7 = (TextView)findViewById(R.id.temp7);textView7.setTextColor(Color.WHITE);
                    TextView textView8 = (TextView)findViewById(R.id.temp8);textView8.setTextColor(Color.WHITE);
                    TextView textView9 = (TextView)findViewById(R.id.temp9);textView9.setTextColor(Color.WHITE);
                    TextView textView10 = (TextView)findViewById(R.id.temp10);textView10.setTextColor(Color.WHITE);
                    TextView textView11 = (TextView)findViewById(R.id.temp11);textView11.setTextColor(Color.WHITE);
                    TextView textView5 = (TextView)findViewById(R.id.textView3);textView5.setTextColor(Color.WHITE);
                    TextView textView15 = (TextView)findViewById(R.id.textView4);textView15.setTextColor(Color.WHITE);
                    TextView textView16 = (TextView)findViewById(R.id.textView5);textView16.setTextColor(Color.WHITE);
                }
                else{
                    shpSettinh.edit().putInt("night", 1).apply();
                    LinearLayout linearLayout=(LinearLayout)findViewById(R.id.mainbackground);
                    linearLayout.setBackgroundColor(Color.WHITE);
                    TextView textView1 = (TextView)findViewById(R.id.temp1);textView1.setTextColor(Color.BLACK);
                    TextView textView2 = (TextView)findViewById(R.id.temp2);textView2.setTextColor(Color.BLACK);
                    TextView textView3 = (TextView)findViewById(R.id.temp3);textView3.setTextColor(Color.BLACK);
                    TextView textView4 = (TextView)findViewById(R.id.temp4);textView4.setTextColor(Color.BLACK);
                    TextView textView6 = (TextView)findViewById(R.id.temp6);textView6.setTextColor(Color.BLACK);
                    TextView textView7 = (TextView)findViewById(R.id.temp7);textView7.setTextColor(Color.BLACK);
                    TextView textView8 = (TextView)findViewById(R.id.temp8);textView8.setTextColor(Color.BLACK);
                    TextView textView9 = (TextView)findViewById(R.id.temp9);textView9.setTextColor(Color.BLACK);
                    TextView textView10 = (TextView)findViewById(R.id.temp10);textView10.setTextColor(Color.BLACK);
                    TextView textView11 = (TextView)findViewById(R.id.temp11);textView11.setTextColor(Color.BLACK);
                    TextView textView5 = (TextView)findViewById(R.id.textView3);textView5.setTextColor(Color.BLACK);
                    TextView textView15 = (TextView)findViewById(R.id.textView4);textView15.setTextColor(Color.BLACK);
                    TextView textView16 = (TextView)findViewById(R.id.textView5);textView16.setTextColor(Color.BLACK);
                }
            }
        });

    }

    /**
     * Wires the "tarjome" switch, which is a plain on/off preference with no visual effect on this
     * screen. It defaults to 1, so the switch starts checked.
     */
    private void settarjomeh() {
        SwitchCompat switchCompat=(SwitchCompat)findViewById(R.id.switch1);

        // Any stored value other than 0, including a missing key, shows the switch as checked. As
        // in setnight, the state is set before the listener exists, so no write happens at
        // startup.
        if(shpSettinh.getInt("tarjome",1)==0)
            switchCompat.setChecked(false);
        else
            switchCompat.setChecked(true);

        // Unlike the other two switches, this one does not call Vibre when it is toggled.
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked){
                    shpSettinh.edit().putInt("tarjome",1).apply();
                }
                else
                    shpSettinh.edit().putInt("tarjome",0).apply();

            }
        });



    }

    /**
     * Wires six radio buttons to the "font_type" preference, which holds an asset file name with
     * "Neirizi.ttf" as the default. A sample TextView previews the chosen font.
     */
    private void setfont() {

        final RadioButton font1=(RadioButton)findViewById(R.id.font1);
        final RadioButton font2=(RadioButton)findViewById(R.id.font2);
        final RadioButton font3=(RadioButton)findViewById(R.id.font3);
        final RadioButton font4=(RadioButton)findViewById(R.id.font4);
        final RadioButton font5=(RadioButton)findViewById(R.id.font5);
        final RadioButton font6=(RadioButton)findViewById(R.id.font6);
        final TextView test=(TextView)findViewById(R.id.testtext1);

        // Applies a font to each radio button's own label through the helper, using the same
        // argument 4 for all six.
        setting.SetFont(context,font1,4);
        setting.SetFont(context,font2,4);
        setting.SetFont(context,font3,4);
        setting.SetFont(context,font4,4);
        setting.SetFont(context,font5,4);
        setting.SetFont(context,font6,4);

        // Previews the stored font at startup. If the stored name is not an existing asset,
        // createFromAsset fails here.
        test.setTypeface(Typeface.createFromAsset(getAssets(), shpSettinh.getString("font_type", "Neirizi.ttf")));

        // At most one of these six comparisons can match, because each tests a different name. A
        // stored name matching none of them leaves every button unchecked while the preview still
        // uses it.
        if(shpSettinh.getString("font_type","Neirizi.ttf").equals("AlQalamQuran.ttf"))
            font1.setChecked(true);
        if(shpSettinh.getString("font_type","Neirizi.ttf").equals("Neirizi.ttf"))
            font2.setChecked(true);
        if(shpSettinh.getString("font_type","Neirizi.ttf").equals("Mj_Cordoba.ttf"))
            font3.setChecked(true);
        if(shpSettinh.getString("font_type","Neirizi.ttf").equals("Mj_Moshfegh.ttf"))
            font4.setChecked(true);
        if(shpSettinh.getString("font_type","Neirizi.ttf").equals("QuranTaha.ttf"))
            font5.setChecked(true);
        if(shpSettinh.getString("font_type","Neirizi.ttf").equals("PDMS_Saleem.ttf"))
            font6.setChecked(true);




        // Each click handler sets all six checked states itself, so after any click only the
        // clicked button stays checked. When adding a font, its handler and every existing handler
        // must all be extended.
        font1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                font1.setChecked(true);
                font2.setChecked(false);
                font3.setChecked(false);
                font4.setChecked(false);
                font5.setChecked(false);
                font6.setChecked(false);

                // Saves with apply, which returns at once and writes in the background, then
                // previews the same file name that was just stored.
                shpSettinh.edit().putString("font_type","AlQalamQuran.ttf" ).apply();
                // Loads from the same asset name that is stored in the preference, so the preview
                // matches what setfont will load on the next start.
                Typeface type = Typeface.createFromAsset(context.getAssets(),"AlQalamQuran.ttf");
                test.setTypeface(type);
            }
        });
        font2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                font1.setChecked(false);
                font2.setChecked(true);
                font3.setChecked(false);
                font4.setChecked(false);
                font5.setChecked(false);
                font6.setChecked(false);

                shpSettinh.edit().putString("font_type","Neirizi.ttf" ).apply();
                Typeface type = Typeface.createFromAsset(context.getAssets(),"Neirizi.ttf");
                test.setTypeface(type);
            }
        });
        font3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                font1.setChecked(false);
                font2.setChecked(false);
                font3.setChecked(true);
                font4.setChecked(false);
                font5.setChecked(false);
                font6.setChecked(false);

                shpSettinh.edit().putString("font_type","Mj_Cordoba.ttf" ).apply();
                Typeface type = Typeface.createFromAsset(context.getAssets(),"Mj_Cordoba.ttf");
                test.setTypeface(type);
            }
        });
        font4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                font1.setChecked(false);
                font2.setChecked(false);
                font3.setChecked(false);
                font4.setChecked(true);
                font5.setChecked(false);
                font6.setChecked(false);

                shpSettinh.edit().putString("font_type","Mj_Moshfegh.ttf" ).apply();
                Typeface type = Typeface.createFromAsset(context.getAssets(),"Mj_Moshfegh.ttf");
                test.setTypeface(type);
            }
        });
        font5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                font1.setChecked(false);
                font2.setChecked(false);
                font3.setChecked(false);
                font4.setChecked(false);
                font5.setChecked(true);
                font6.setChecked(false);

                shpSettinh.edit().putString("font_type","QuranTaha.ttf" ).apply();
                Typeface type = Typeface.createFromAsset(context.getAssets(),"QuranTaha.ttf");
                test.setTypeface(type);
            }
        });
        font6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                font1.setChecked(false);
                font2.setChecked(false);
                font3.setChecked(false);
                font4.setChecked(false);
                font5.setChecked(false);
                font6.setChecked(true);

                shpSettinh.edit().putString("font_type","PDMS_Saleem.ttf" ).apply();
                Typeface type = Typeface.createFromAsset(context.getAssets(),"PDMS_Saleem.ttf");
                test.setTypeface(type);
            }
        });
    }

    /**
     * Wires the header: a back button, an ad label, and gift and share buttons. The last three
     * each branch on Constant.market, where 1, 2 and 3 select the googleplay, bazaar and myket
     * link methods.
     */
    private void showmenu() {
        ImageView back=(ImageView)findViewById(R.id.menu);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this activity and does not start another one. All preference writes have
                // already been made by the listeners as each change happened.
                finish();
            }
        });


        // The label is shown only for market 1 and hidden, while keeping its space in the layout,
        // for 2 and 3. Any other value leaves the layout's own visibility in place.
        if(Constant.market==1)
            ((TextView) findViewById(R.id.ad)).setVisibility(View.VISIBLE);
        if(Constant.market==2)
            ((TextView) findViewById(R.id.ad)).setVisibility(View.INVISIBLE);
        if(Constant.market==3)
            ((TextView) findViewById(R.id.ad)).setVisibility(View.INVISIBLE);

        ((ImageView) findViewById(R.id.imageView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The feedback call runs before the market check, so with a market value outside 1
                // to 3 a click still reaches Vibre but opens no link.
                setting.Vibre(context);

                // The checks are separate ifs, not else-ifs. This still yields at most one call,
                // because market holds a single value.
                if(Constant.market==1)
                    lin.gift_googleplay(context);
                if(Constant.market==2)
                    lin.gift_bazaar(context);
                if (Constant.market==3)
                    lin.gift_myket(context);
            }
        });

        ((ImageView) findViewById(R.id.imageView2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the gift button's dispatch, using the share methods of the same three
                // markets.
                setting.Vibre(context);

                if(Constant.market==1)
                    lin.share_googleplay(context);
                if(Constant.market==2)
                    lin.share_bazaar(context);
                if (Constant.market==3)
                    lin.share_myket(context);
            }
        });


    }

    /**
     * Wires the "vibre" switch, which stores 1 when on and 0 when off and defaults to 1 when the
     * key is missing.
     */
    private void switchvibrate() {
        SwitchCompat switchCompat=(SwitchCompat)findViewById(R.id.switch3);

        // Only an exact 0 shows the switch off; a missing key or any other value shows it on.
        if(shpSettinh.getInt("vibre",1)==0)//0 yaane khamoosh
            switchCompat.setChecked(false);
        else
            switchCompat.setChecked(true);

        // Attached after the initial setChecked, so restoring the state does not trigger Vibre or
        // a write.
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Runs before the new value is stored below, so at this point the preference still
                // holds the state from before the toggle.
                setting.Vibre(context);

                if(isChecked){
                    shpSettinh.edit().putInt("vibre",1).apply();

                }
                else{
                    shpSettinh.edit().putInt("vibre",0).apply();
                }

            }
        });


    }

}
