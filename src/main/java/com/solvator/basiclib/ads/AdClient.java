/*
 * Keeps the device advertising ID in static fields. init fetches it once and also stores it in
 * SharedPreferences under google_aaid, so reads made before init can fall back to the saved value.
 */
package com.solvator.basiclib.ads;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class AdClient  {

  private static String advertisingId = "";
  private static boolean initialized = false;

  /**
   * Makes a blocking call, which the library rejects on the main thread. Any failure leaves the ID
   * empty, and initialized is set either way.
   */
  public static void init(Context context) {

    try {
      AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
      advertisingId = adInfo.getId();
      SPUtils.getInstance().put("google_aaid", advertisingId);
    } catch (Exception e) {
      e.printStackTrace();
      advertisingId = "";
    }
    initialized = true;
  }


  public String getAdvertisingId() {
    if(initialized){
      return advertisingId;
    }else{
      // Before init has run, the last saved ID is used when one exists; otherwise the static value
      // is returned.
      if(!TextUtils.isEmpty(SPUtils.getInstance().getString("google_aaid"))){
        advertisingId = SPUtils.getInstance().getString("google_aaid","");
      }
      return advertisingId;
    }

  }
}
