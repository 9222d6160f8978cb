/*
 * Shows a weekly list of daily remembrances with today's entry marked. onCreate sets the title,
 * then runs showView, CheckIconPardakht and CheckDate in that order, and all of them read views
 * from the inflated layout. showView wires the store-specific ad, share and gift controls and
 * seven day rows, each opening ZekrrozDetail with a "day" extra from 0 to 6. CheckIconPardakht
 * hides the seven cr views. CheckDate changes the image of today's item, using the same 0–6
 * numbering as the extras. The activity keeps no state of its own beyond helper objects.
 */
package com.solvevia.nahiyehmoghadaseh.newservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvevia.nahiyehmoghadaseh.R;
import com.solvevia.nahiyehmoghadaseh.utils.Constant;
import com.solvevia.nahiyehmoghadaseh.utils.Links;
import com.solvevia.nahiyehmoghadaseh.utils.Setting;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

public class Zekrroz extends AppCompatActivity {

    /**
     * Kept so the anonymous listeners can pass the activity as a Context to Intents and to the
     * Links and Setting calls.
     */
    Context context = this;
    Links lin = new Links();
    Setting setting = new Setting();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before any findViewById, including those inside showView and the two
        // Check methods.
        setContentView(R.layout.activity_zekrroz);

        ((ImageView) findViewById(R.id.ic_menu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ((TextView) findViewById(R.id.textView)).setText("ذکر روز");

        showView();
        CheckIconPardakht();
        CheckDate();
    }

    /**
     * Works out today's weekday index from the current Persian date and gives the matching item
     * view the item_doa1 image, so only today's entry differs from the layout.
     */
    private void CheckDate() {
        PersianDate pdate = new PersianDate();

        // The "w" pattern produces the weekday as text, which the switch below parses into an int.
        PersianDateFormat pdformater1 = new PersianDateFormat("w");
        String dateStr1 = pdformater1.format(pdate);
        Log.e("devtag=>", dateStr1);

        // Integer.valueOf throws NumberFormatException if the formatted text is not a plain
        // number. An index outside 0–6 matches no case and leaves every item image unchanged.
        // Index n updates item n+1; for example, 3 changes item4.
        switch (Integer.valueOf(dateStr1)) {
            case 0:
                ((ImageView) findViewById(R.id.item1)).setImageResource(R.mipmap.item_doa1);
                break;
            case 1:
                ((ImageView) findViewById(R.id.item2)).setImageResource(R.mipmap.item_doa1);
                break;
            case 2:
                ((ImageView) findViewById(R.id.item3)).setImageResource(R.mipmap.item_doa1);
                break;
            case 3:
                ((ImageView) findViewById(R.id.item4)).setImageResource(R.mipmap.item_doa1);
                break;
            case 4:
                ((ImageView) findViewById(R.id.item5)).setImageResource(R.mipmap.item_doa1);
                break;
            case 5:
                ((ImageView) findViewById(R.id.item6)).setImageResource(R.mipmap.item_doa1);
                break;
            case 6:
                ((ImageView) findViewById(R.id.item7)).setImageResource(R.mipmap.item_doa1);
                break;
        }
    }


    /**
     * INVISIBLE rather than GONE keeps each cr view's space in the layout, so the surrounding
     * views do not move.
     */
    private void CheckIconPardakht() {
        ((RelativeLayout) findViewById(R.id.cr1)).setVisibility(View.INVISIBLE);
        ((RelativeLayout) findViewById(R.id.cr2)).setVisibility(View.INVISIBLE);
        ((RelativeLayout) findViewById(R.id.cr3)).setVisibility(View.INVISIBLE);
        ((RelativeLayout) findViewById(R.id.cr4)).setVisibility(View.INVISIBLE);
        ((RelativeLayout) findViewById(R.id.cr5)).setVisibility(View.INVISIBLE);
        ((RelativeLayout) findViewById(R.id.cr6)).setVisibility(View.INVISIBLE);
        ((RelativeLayout) findViewById(R.id.cr7)).setVisibility(View.INVISIBLE);
    }


    private void showView() {

        // Constant.market selects the store: 1 shows the ad text, 2 and 3 hide it, and other
        // values keep the layout's own visibility.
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
                // Each store value calls its own Links share method; any other market value only
                // runs Vibre.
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
                // The gift button follows the same store mapping as the share button, calling the
                // matching gift method of Links.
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

        ((RelativeLayout) findViewById(R.id.shanbe)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setting.Vibre(context);
                Intent link = new Intent(context, ZekrrozDetail.class);
                link.putExtra("day", 0);
                startActivity(link);
                // This is called right after startActivity so that the enter and exit animations
                // replace the default transition for this launch.
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        ((RelativeLayout) findViewById(R.id.yekshanbe)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setting.Vibre(context);
                Intent link = new Intent(context, ZekrrozDetail.class);
                // The rows differ only in this index, which must stay in step with the CheckDate
                // switch.
                link.putExtra("day", 1);
                startActivity(link);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        ((RelativeLayout) findViewById(R.id.doshanbe)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setting.Vibre(context);
                Intent link = new Intent(context, ZekrrozDetail.class);
                link.putExtra("day", 2);
                startActivity(link);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        ((RelativeLayout) findViewById(R.id.seshanbe)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setting.Vibre(context);
                Intent link = new Intent(context, ZekrrozDetail.class);
                link.putExtra("day", 3);
                startActivity(link);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        ((RelativeLayout) findViewById(R.id.charshanbe)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setting.Vibre(context);
                Intent link = new Intent(context, ZekrrozDetail.class);
                link.putExtra("day", 4);
                startActivity(link);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        ((RelativeLayout) findViewById(R.id.panjshanbe)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setting.Vibre(context);
                Intent link = new Intent(context, ZekrrozDetail.class);
                link.putExtra("day", 5);
                startActivity(link);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        ((RelativeLayout) findViewById(R.id.jome)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setting.Vibre(context);
                Intent link = new Intent(context, ZekrrozDetail.class);
                // jome is the last row, with index 6, matching the highest case in CheckDate.
                link.putExtra("day", 6);
                startActivity(link);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

    }

}
