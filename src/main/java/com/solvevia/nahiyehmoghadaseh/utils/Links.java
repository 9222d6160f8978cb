/*
 * Builds market addresses from this app's package name or from a maker id held in Constant, then
 * hands each address to Setting's share or to an ACTION_VIEW intent. The page_ and apps_ helpers
 * only format strings. view is where every non-share link starts its activity. The lock,
 * wallgraph, orroj, hafez and ashura methods all forward to the three other_ methods, so for a
 * given market those five entries open the same page.
 */
package com.solvevia.nahiyehmoghadaseh.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The market links behind the share, gift and rate buttons and the menu, one method for each
 * market that Constant.market can choose: Google Play, Bazaar and Myket. Each starts one intent
 * from the given context.
 */
public class Links {

    /**
     * Gives the Google Play page for this app, for example
     * details?id=com.solvevia.nahiyehmoghadaseh; both sharing and rating use it for that market.
     */
    private static String page_googleplay(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    /**
     * Myket's app page with the Persian-language query appended; both share_myket and rate_myket
     * use it.
     */
    private static String page_myket(Context context) {
        return "https://myket.ir/app/" + context.getPackageName() + "/?lang=fa";
    }

    /**
     * The maker's page of apps on each market, for the given id of the maker there.
     */
    private static String apps_googleplay(String id) {
        return "https://play.google.com/store/apps/developer?id=" + id;
    }

    private static String apps_bazaar(String id) {
        // Uses the bazaar: app scheme rather than https, so the address only opens if an installed
        // app handles that scheme.
        return "bazaar://collection?slug=by_author&aid=" + id;
    }

    private static String apps_myket(String id) {
        return "https://myket.ir/developer/" + id;
    }

    /**
     * Parses the string unchanged into an ACTION_VIEW intent and starts it from the caller's
     * context; no flags or chooser are added.
     */
    private void view(Context context, String uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    public void share_googleplay(Context context) {
        // Passes the store page as the link for Setting to put into the shared text.
        new Setting().share(context, page_googleplay(context));
    }

    public void share_bazaar(Context context) {
        // Calls Setting's one-argument share, so any link in the text shared for Bazaar comes from
        // Setting rather than from this class.
        new Setting().share(context);
    }

    public void share_myket(Context context) {
        new Setting().share(context, page_myket(context));
    }

    public void gift_googleplay(Context context) {
        // Gift buttons open the maker's apps page for the id in Constant, not this app's own page.
        view(context, apps_googleplay(Constant.gift_googlpelay));
    }

    public void gift_bazaar(Context context) {
        view(context, apps_bazaar(Constant.gift_bazaar));
    }

    public void gift_myket(Context context) {
        view(context, apps_myket(Constant.gift_bazaar));
    }

    public void rate_googleplay(Context context) {
        // Rating opens the same store page that sharing sends for this market.
        view(context, page_googleplay(context));
    }

    public void rate_bazaar(Context context) {
        // Bazaar rates through its app scheme with the package id, not through an https page.
        view(context, "bazaar://details?id=" + context.getPackageName());
    }

    public void rate_myket(Context context) {
        view(context, page_myket(context));
    }

    public void privacypolice(Context context) {
        // Constant.PrivacyPolicy is parsed as-is, so it must be a complete URI string.
        view(context, Constant.PrivacyPolicy);
    }

    // The maker's other apps, which the menu's rows 10 to 14 would open.

    private void other_googleplay(Context context) {
        view(context, apps_googleplay(Constant.other_googleplay));
    }

    private void other_bazaar(Context context) {
        view(context, apps_bazaar(Constant.other_bazaar));
    }

    private void other_myket(Context context) {
        view(context, apps_myket(Constant.other_bazaar));
    }

    public void lock_googleplay(Context context) {
        // These public methods exist so menu rows can reach the private other_ methods; the prefix
        // names the row, not the page, which is the same for all five.
        other_googleplay(context);
    }

    public void lock_bazaar(Context context) {
        other_bazaar(context);
    }

    public void lock_myket(Context context) {
        other_myket(context);
    }

    public void wallgraph_googleplay(Context context) {
        other_googleplay(context);
    }

    public void wallgraph_bazaar(Context context) {
        other_bazaar(context);
    }

    public void wallgraph_myket(Context context) {
        other_myket(context);
    }

    public void orroj_googleplay(Context context) {
        other_googleplay(context);
    }

    public void orroj_bazaar(Context context) {
        other_bazaar(context);
    }

    public void orroj_myket(Context context) {
        other_myket(context);
    }

    public void hafez_googleplay(Context context) {
        other_googleplay(context);
    }

    public void hafez_bazaar(Context context) {
        other_bazaar(context);
    }

    public void hafez_myket(Context context) {
        other_myket(context);
    }

    public void ashura_googleplay(Context context) {
        other_googleplay(context);
    }

    public void ashura_bazaar(Context context) {
        other_bazaar(context);
    }

    public void ashura_myket(Context context) {
        other_myket(context);
    }
}
