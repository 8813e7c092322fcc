// Stand-in for Play Billing (a billing service, not rebuilt): a store that answers unpaid. It
// offers no product and pays for nothing until a test's own call says so (offerProductForTest,
// payNextFlowForTest); nothing else sets either.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BillingClient {

    public interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private static final Map<String, String> offeredPrices = new HashMap<>();
    private static boolean payNextFlow;

    /** For tests only: the store offers this product at this price. */
    public static synchronized void offerProductForTest(String sku, String price) {
        offeredPrices.put(sku, price);
    }

    /** For tests only: the next purchase flow is paid. */
    public static synchronized void payNextFlowForTest() {
        payNextFlow = true;
    }

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Reports OK synchronously, before startConnection returns, and never calls
     * onBillingServiceDisconnected. The library connects to the Play service and reports later.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    /**
     * Answers before returning and takes no notice of the product type. The library answers
     * asynchronously.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> offered = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (String sku : params.skus) {
                if (offeredPrices.containsKey(sku)) {
                    offered.add(new SkuDetails(sku, offeredPrices.get(sku)));
                }
            }
        }
        responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), offered);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final boolean paid;
        synchronized (BillingClient.class) {
            paid = payNextFlow;
            payNextFlow = false;
        }
        final String sku = params.skuDetails.getSku();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    Purchase purchase = new Purchase(sku, UUID.randomUUID().toString());
                    listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK),
                            Collections.singletonList(purchase));
                } else {
                    listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
                }
            }
        });
        return new BillingResult(BillingResponseCode.OK);
    }

    /**
     * Reports OK for any token, before returning.
     */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        consumeListener.onConsumeResponse(new BillingResult(BillingResponseCode.OK), params.purchaseToken);
    }
}
