package com.dorralin.lovecalculatormachine;

import android.graphics.Bitmap;
import android.net.Uri;

/** Values the screens hand on to each other: the names, the picked photos and the ad ids. */
public class Glob {
public static String get1, get2;
public static Uri photo, photo1;
public static Bitmap result, result1;
public static String app_name = "Love Calculator Machine";
public static String packge_name = "com.dorralin.lovecalculatormachine";
public static String AD_UNIT_ID = "INSERT_YOUR_INTERSTITIAL_AD_UNIT_ID_HERE";
public static String BANNER_AD_PUB_ID = "INSERT_YOUR_BANNER_AD_UNIT_ID_HERE";
}
