/*
 * Shows one static text, the string resource text1, in a WebView. The text is wrapped in an HTML
 * page whose CSS loads the bundled sans.ttf font and lays it out right to left and justified. The
 * header shows a fixed Persian prefix followed by the app name, set in the same font. The menu
 * button closes the activity. The ad label and the gift and share buttons follow Constant.market
 * the same way MainActivity does.
 */
package com.solvevia.nahiyehmoghadaseh;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvevia.nahiyehmoghadaseh.utils.Constant;
import com.solvevia.nahiyehmoghadaseh.utils.Links;
import com.solvevia.nahiyehmoghadaseh.utils.Setting;

public class Matn extends AppCompatActivity {

    Setting setting=new Setting();
    Links lin=new Links();
    Context context=this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matn);
        getIntent().getExtras();
        Typeface font = Typeface.createFromAsset(getAssets(), "font/sans.ttf");
        WebView webView = (WebView) findViewById(R.id.webview1);
        webView.setVerticalScrollBarEnabled(false);
        TextView textView = (TextView) Matn.this.findViewById(R.id.textView);
        textView.setText("ثواب خواندن " + getResources().getString(R.string.app_name));
        textView.setTypeface(font);
        // A transparent background lets the activity layout show behind the text.
        webView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // The page is the three strings joined together, so startstyle must open the body and
        // endstyle close it. With a null base URL, the font is still reached through its absolute
        // android_asset URL.
        webView.loadDataWithBaseURL(null, startstyle() + getString(R.string.text1) + endstyle(), "text/html; charset=utf-8", "utf-8", null);

        ImageView menu=(ImageView)findViewById(R.id.menu);
        menu.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Finishes this activity and returns to the one that started it.
                        finish();
                    }
                }
        );
        // A market value of 1 shows the ad label; 2 and 3 hide it but keep its space.
        if (Constant.market==1){
            TextView ad=(TextView)findViewById(R.id.ad);
            ad.setVisibility(View.VISIBLE);
        }

        if (Constant.market==2){
            TextView ad=(TextView)findViewById(R.id.ad);
            ad.setVisibility(View.INVISIBLE);
        }

        if (Constant.market==3){
            TextView ad=(TextView)findViewById(R.id.ad);
            ad.setVisibility(View.INVISIBLE);
        }


        ImageView gift=(ImageView)findViewById(R.id.imageView);
        gift.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setting.Vibre(context);
                        // Chooses the gift link by Constant.market; any value other than 1, 2 or 3
                        // does nothing.
                        if (Constant.market==1){
                            lin.gift_googleplay(context);
                        }
                        if (Constant.market==2){
                            lin.gift_bazaar(context);
                        }
                        if (Constant.market==3){
                            lin.gift_myket(context);
                        }
                    }
                }
        );


        ImageView share=(ImageView)findViewById(R.id.imageView2);
        share.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setting.Vibre(context);
                        // Same dispatch for sharing.
                        if (Constant.market==1){
                            lin.share_googleplay(context);
                        }
                        if (Constant.market==2){
                            lin.share_bazaar(context);
                        }
                        if (Constant.market==3){
                            lin.share_myket(context);
                        }
                    }
                }
        );
    }
    /**
     * Closes the body and html elements that startstyle opens.
     */
    public static String endstyle() {
        return "</body>\n" +
                "</html>";
    }
    /**
     * Builds the page head. It declares MyFont from the asset and sets right-to-left direction, a
     * 40px line height, 12pt justified text. The line-height declaration has no trailing newline,
     * so it runs into the next declaration, which CSS still parses.
     */
    public String startstyle() {
        String style="<html>\n" +
                "<head>\n" +
                "<style type=\"text/css\">\n" +
                " @font-face {\n" +
                "    font-family: MyFont;\n" +
                "    src: url(\"file:///android_asset/font/sans.ttf\")\n" +
                "}\n" +
                "body {\n" +
                "    direction: rtl;\n" +
                "    line-height: 40px;" +
                "    font-family: MyFont;\n" +
                "    font-size: 12pt;\n" +
                "    text-align: justify;\n" +
                "}\n" +
                "</style>\n" +
                "</head>\n" +
                "<body>";
        return style;
    }

}
