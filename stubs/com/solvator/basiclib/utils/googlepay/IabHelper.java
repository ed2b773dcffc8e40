package com.solvator.basiclib.utils.googlepay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the in-app billing helper: no store is connected, so every operation answers
 * "billing unavailable" and nothing is ever bought, owned or consumed.
 */
public class IabHelper {
    /** Billing response code for "billing unavailable". */
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    private static final String UNAVAILABLE = "Billing unavailable";

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    /**
     * What the store answers the next purchase flow, set only by a test's own call (the user cancelling, say);
     * unset, billing is unavailable. It carries no purchase, so nothing is ever bought.
     */
    public static IabResult nextPurchaseAnswer;

    public IabHelper(Context context, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable) {
    }

    private static IabResult unavailable() {
        return new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, UNAVAILABLE);
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        if (listener != null) {
            listener.onIabSetupFinished(unavailable());
        }
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener) {
        if (listener != null) {
            IabResult answer = nextPurchaseAnswer != null ? nextPurchaseAnswer : unavailable();
            nextPurchaseAnswer = null;
            listener.onIabPurchaseFinished(answer, null);
        }
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        if (listener != null) {
            listener.onQueryInventoryFinished(unavailable(), new Inventory());
        }
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        if (listener != null) {
            listener.onConsumeFinished(purchase, unavailable());
        }
    }

    /**
     * No purchase flow is ever started, so no result belongs to this helper.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void flagEndAsync() {
    }
}
