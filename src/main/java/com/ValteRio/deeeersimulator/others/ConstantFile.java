/*
 * Declares groups of public static String fields, one group per ad network plus a final group, and
 * most groups pair a Constant_ field with a string_ field that holds a different text. None of the
 * fields is final, so any code can reassign one while the app runs, and every later reader then
 * sees the new value.
 */
package com.ValteRio.deeeersimulator.others;

/**
 * Only static fields, so no instance is ever needed.
 */
public class ConstantFile {
   /**
    * Short lowercase labels for the four named ad networks, followed by one more value,
    * shared_pref_file_name.
    */
   public static String

         mAdmob ="admob",
         mApplovin ="applovin",
         mIron ="ironsource",
         mStartapp ="startapp",
           shared_pref_file_name = "ProGuideSharedFile";


   //new admob
    public static String  Constant_admob_banner="Admob_banner",
            Constant_admob_inter="Admob_interstitial",
            Constant_admob_native="Admob_native",
            string_admob_banner="strAdmob_banner",
            string_admob_inter="strAdmob_interstitial",
            string_admob_native="strAdmob_native";


    //new applovin
   public static String  Constant_applovin_banner="Applovin_banner",
            Constant_applovin_mrec="Applovin_mrec_id",
            Constant_applovin_interstitial="Applovin_interstitial",
            string_Applovin_Banner="applovin_banner",
            string_Applovin_Mrec="applovin_mrec",
            string_Applovin_Inters="applovin_inters";


    //new ironsource
    public static String  Constant_iron_banner_id="IronSource_banner",
            Constant_iron_interstitial_id="IronSource_interstitial",
            Constant_iron_app_id="IronSource_App_Key",
            string_iron_banner_id="strIronSource_banner",
            string_iron_interstitial_id="strIronSource_interstitial",
            string_iron_app_id="strIronSource_App_Key";


    //new startapp
    public static String  Constant_startapp="Startapp_id",
            string_startapp="strStartapp_id";


    //new Xs
    public static String  Constant_X_Inter_1="Interstitial__1",
            Constant_X_Inter_2="Interstitial__2",
            Constant_X_Inter_3="Interstitial__3",
            Constant_X_Banner="Banner__Ad",
            Constant_X_Native="Native__Ad",
            string_X_Inter_1="strConstant_X_Inter_1x",
            string_X_Inter_2="strConstant_X_Inter_2x",
            string_X_Inter_3="strConstant_X_Inter_3x",
            string_X_Banner="strConstant_X_Bannerx",
            string_X_Native="strConstant_X_Nativex";


    /**
     * The last group keeps the same pairing in two pairs: Constant_JsonCheck with
     * string_JsonCheck, and Constant_ActiveAds with string_activeads, each pair holding two
     * distinct texts.
     */
    public static String Constant_JsonCheck = "Json_Checker",
            string_JsonCheck="strJson_Checker",
            Constant_ActiveAds="ActiveAds",
                         string_activeads="strstring_activeads";




}
