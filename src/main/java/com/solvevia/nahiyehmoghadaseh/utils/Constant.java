/*
 * Holds app-wide settings read by other classes. market picks which store branch Setting's drawer
 * clicks take for rating and sharing, using the codes 1, 2 and 3 listed below.
 */
package com.solvevia.nahiyehmoghadaseh.utils;

public class Constant {


    //market
    /*
    Change in your application:

    $markets default:
     1 - googleplay
     2 - cafebazaar
     3 - myket
    */

    public static int market = 1;

    /////////////////// googleplay////////////////////////

    public static String other_googleplay = "appmaker";
    public static String gift_googlpelay = "appmaker";
    //////////////////////// bazaar ///////////////////////
    public static String other_bazaar = "devstudio";
    public static String gift_bazaar = "devstudio";
    ////////////////////// PrivacyPolicy /////////////////
    public static String PrivacyPolicy = "http://privacy.example/pv/privacypolicy2.html";
}
