// Stand-in for the Tenjin attribution SDK: it sends nothing, and writes each call, with what it
// was given, to Android's log under the tag TenjinSDK.
package com.tenjin.android;

import android.content.Context;
import android.util.Log;

public class TenjinSDK {

    public enum AppStoreType { googleplay }

    private static final String TAG = "TenjinSDK";
    private static TenjinSDK instance;

    public static synchronized TenjinSDK getInstance(Context context, String apiKey) {
        if (instance == null) {
            instance = new TenjinSDK();
        }
        return instance;
    }

    public void connect() {
        Log.d(TAG, "connect");
    }

    public void setAppStore(AppStoreType type) {
        Log.d(TAG, "setAppStore " + type);
    }

    public void eventWithName(String name) {
        Log.d(TAG, "eventWithName " + name);
    }

    public void transaction(String productName, String currencyCode, int quantity, double unitPrice,
            String purchaseData, String dataSignature) {
        Log.d(TAG, "transaction " + productName + " " + currencyCode + " " + quantity + " " + unitPrice
                + " " + purchaseData + " " + dataSignature);
    }
}
