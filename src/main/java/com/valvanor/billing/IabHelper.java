/*
 * Wraps the store's billing service for one app and keeps the connection, the subscriptions flag,
 * a single busy flag and any pending purchase in its fields. startSetup must succeed first, since
 * it is the only place mService is set and every other public operation checks that field. A
 * purchase runs in two halves: launchSubscriptionPurchaseFlow stores the request code and listener
 * and opens the store's screen, then handleActivityResult, fed from the Activity's result, clears
 * them, checks the signature and reports. queryInventoryAsync fills an Inventory off the main
 * thread, page by page, and hands it back on the main looper.
 */
package com.valvanor.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

/**
 * In-app billing (API v3) helper: connects to the store, reads what the user owns and runs a
 * subscription purchase. A purchase counts only when its signature verifies against the app's
 * public key. One asynchronous operation at a time; starting another, or any operation before a
 * successful setup, throws IllegalStateException.
 */
public class IabHelper {

    /**
     * Called once, synchronously from startSetup on the calling thread, with the outcome of the
     * billing support check.
     */
    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    /**
     * Called on the main thread; the Inventory holds whatever was read before any failure, so
     * check the result first.
     */
    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    /**
     * Gets a null Purchase on every failure; only a success carries a parsed, verified one.
     */
    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    /**
     * Zero is the only success code, and the helper's own codes below are negative.
     * getResponseCode also treats a missing code as this value.
     */
    static final int BILLING_RESPONSE_RESULT_OK = 0;
    static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    static final int IABHELPER_BAD_RESPONSE = -1002;
    static final int IABHELPER_VERIFICATION_FAILED = -1003;
    static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    static final int IABHELPER_USER_CANCELLED = -1005;
    static final int IABHELPER_SUBSCRIPTIONS_NOT_AVAILABLE = -1009;

    private static final int API_VERSION = 3;
    private static final String ITEM_TYPE_INAPP = "inapp";
    private static final String ITEM_TYPE_SUBS = "subs";

    private final Context mContext;
    private final String mSignatureBase64;
    /**
     * Bound to the main looper, so inventory results and the clearing of the busy flag run on the
     * main thread, whatever thread did the work.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Stays null until the in-app check in startSetup returns OK. checkSetupDone treats null as
     * not set up, and startSetup refuses to run again once it is set.
     */
    private IInAppBillingService mService;
    private boolean mSubscriptionsSupported;
    /**
     * Set by flagStartAsync and cleared by flagEndAsync. A purchase keeps it set from launch until
     * handleActivityResult; an inventory query keeps it set until its main-thread callback.
     */
    private boolean mAsyncInProgress;
    private int mRequestCode;
    /**
     * Non-null only while a launched purchase waits for its activity result. handleActivityResult
     * uses it, together with mRequestCode, to decide whether a result belongs to this helper.
     */
    private OnIabPurchaseFinishedListener mPurchaseListener;

    public IabHelper(Context ctx, String base64PublicKey) {
        // Keeps the application context, so the helper holds no Activity between calls.
        mContext = ctx.getApplicationContext();
        mSignatureBase64 = base64PublicKey;
    }

    /**
     * Checks in-app support first and subscription support only after that passes, then calls the
     * listener before returning. If the check fails, the helper stays unset and startSetup may be
     * tried again.
     */
    public void startSetup(OnIabSetupFinishedListener listener) {
        if (mService != null) {
            throw new IllegalStateException("IAB helper is already set up.");
        }
        IInAppBillingService service = IInAppBillingService.connect(mContext);
        String packageName = mContext.getPackageName();
        IabResult result;
        try {
            int response = service.isBillingSupported(API_VERSION, packageName, ITEM_TYPE_INAPP);
            if (response == BILLING_RESPONSE_RESULT_OK) {
                mService = service;
                // A failed subscriptions check does not fail setup. It only makes
                // launchSubscriptionPurchaseFlow report subscriptions unavailable and makes
                // queryInventoryAsync skip subscription items.
                mSubscriptionsSupported = service.isBillingSupported(API_VERSION, packageName, ITEM_TYPE_SUBS)
                        == BILLING_RESPONSE_RESULT_OK;
                result = new IabResult(response, "Setup successful.");
            } else {
                result = new IabResult(response, "Error checking for billing v3 support.");
            }
        } catch (RemoteException e) {
            result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "RemoteException while setting up in-app billing.");
        }
        listener.onIabSetupFinished(result);
    }

    /**
     * Asks the store for the subscription's buy intent and starts it; the result comes back through
     * handleActivityResult. A refused request ends the flow at once with a failed result.
     */
    public void launchSubscriptionPurchaseFlow(Activity act, String sku, int requestCode,
                                               OnIabPurchaseFinishedListener listener, String extraData) {
        // The setup check comes before the subscriptions check, so calling this before setup
        // throws rather than reporting through the listener.
        checkSetupDone("launchSubscriptionPurchaseFlow");
        // This early return comes before flagStartAsync, so it leaves the busy flag unset and
        // needs no cleanup.
        if (!mSubscriptionsSupported) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_SUBSCRIPTIONS_NOT_AVAILABLE,
                    "Subscriptions are not available."), null);
            return;
        }
        flagStartAsync("launchSubscriptionPurchaseFlow");
        IabResult failure;
        try {
            Bundle buyIntentBundle = mService.getBuyIntent(API_VERSION, mContext.getPackageName(), sku,
                    ITEM_TYPE_SUBS, extraData);
            int response = getResponseCode(buyIntentBundle);
            PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
            if (response == BILLING_RESPONSE_RESULT_OK && pendingIntent != null) {
                // Both values are stored before the store screen opens so that
                // handleActivityResult can match the result. Returning here leaves the busy flag
                // set until that result arrives.
                mRequestCode = requestCode;
                mPurchaseListener = listener;
                act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
                return;
            }
            failure = new IabResult(response, "Unable to buy item");
        } catch (IntentSender.SendIntentException e) {
            failure = new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent.");
        } catch (RemoteException e) {
            failure = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while starting purchase flow");
        }
        // Every failure path arrives here. It undoes what the try may have set, so a later
        // activity result with this code is ignored and another operation can start.
        mPurchaseListener = null;
        flagEndAsync();
        listener.onIabPurchaseFinished(failure, null);
    }

    /**
     * Ends a purchase flow started with this request code; returns false for any other result.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for another request code, or any result while no purchase is pending (including
        // a second delivery of the same result), is left for the caller to handle.
        if (requestCode != mRequestCode || mPurchaseListener == null) {
            return false;
        }
        OnIabPurchaseFinishedListener listener = mPurchaseListener;
        mPurchaseListener = null;
        // The flag and listener are cleared before the listener runs, so the listener can start
        // the next operation.
        flagEndAsync();

        IabResult result;
        Purchase purchase = null;
        if (data == null) {
            result = new IabResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result");
        } else {
            int response = getResponseCode(data.getExtras());
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
            // Cancellation takes precedence over the response code: RESULT_CANCELED reports user
            // cancelled even if the extras carry an error code.
            if (resultCode == Activity.RESULT_CANCELED) {
                result = new IabResult(IABHELPER_USER_CANCELLED, "User canceled.");
            } else if (resultCode != Activity.RESULT_OK || response != BILLING_RESPONSE_RESULT_OK) {
                result = new IabResult(response, "Problem purchasing item.");
            } else if (!verify(purchaseData, signature)) {
                result = new IabResult(IABHELPER_VERIFICATION_FAILED, "Signature verification failed.");
            } else {
                try {
                    purchase = new Purchase(purchaseData);
                    result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Success");
                } catch (JSONException e) {
                    result = new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data.");
                }
            }
        }
        listener.onIabPurchaseFinished(result, purchase);
        return true;
    }

    /**
     * Reads the owned products (and their listings) on a worker thread; the listener is called on
     * the main thread.
     */
    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
        checkSetupDone("queryInventory");
        flagStartAsync("queryInventory");
        // The worker reads mService and mSubscriptionsSupported as setup left them. The Inventory
        // reaches the main thread only after the worker has finished writing it.
        new Thread(() -> {
            final Inventory inv = new Inventory();
            IabResult result;
            try {
                int response = queryOwned(inv, ITEM_TYPE_INAPP);
                // Subscriptions are queried only after the in-app query succeeds. The result
                // carries the last response, so an in-app failure skips subscriptions entirely.
                if (response == BILLING_RESPONSE_RESULT_OK && mSubscriptionsSupported) {
                    response = queryOwned(inv, ITEM_TYPE_SUBS);
                }
                result = new IabResult(response, response == BILLING_RESPONSE_RESULT_OK
                        ? "Inventory refresh successful." : "Error refreshing inventory.");
            } catch (RemoteException e) {
                result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.");
            } catch (JSONException e) {
                result = new IabResult(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.");
            }
            final IabResult finalResult = result;
            mHandler.post(() -> {
                // The busy flag is cleared on the main thread just before the listener runs, so
                // the listener may start another query.
                flagEndAsync();
                listener.onQueryInventoryFinished(finalResult, inv);
            });
        }).start();
    }

    /** Adds the verified purchases of one item type and their listings; returns the response code. */
    private int queryOwned(Inventory inv, String itemType) throws RemoteException, JSONException {
        String packageName = mContext.getPackageName();
        // Collects SKUs across all pages, so a single listing request covers every owned item of
        // this type.
        ArrayList<String> ownedSkus = new ArrayList<>();
        String continueToken = null;
        // Pages through the owned items: each reply may carry a continuation token, and the loop
        // stops when the token is null or empty. Example: a first page with a token and a second
        // page without one take two getPurchases calls.
        do {
            Bundle ownedItems = mService.getPurchases(API_VERSION, packageName, itemType, continueToken);
            int response = getResponseCode(ownedItems);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                return response;
            }
            List<String> dataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            List<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            if (dataList == null || signatureList == null) {
                return IABHELPER_BAD_RESPONSE;
            }
            for (int i = 0; i < dataList.size(); i++) {
                // One bad signature ends the whole query with a verification failure; purchases
                // added from earlier items stay in the Inventory.
                if (!verify(dataList.get(i), signatureList.get(i))) {
                    return IABHELPER_VERIFICATION_FAILED;
                }
                Purchase purchase = new Purchase(dataList.get(i));
                inv.addPurchase(purchase);
                ownedSkus.add(purchase.getSku());
            }
            continueToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
        } while (!TextUtils.isEmpty(continueToken));

        // With nothing owned, no listing request is made; the Inventory stays empty and the result
        // is OK.
        if (ownedSkus.isEmpty()) {
            return BILLING_RESPONSE_RESULT_OK;
        }
        Bundle query = new Bundle();
        query.putStringArrayList("ITEM_ID_LIST", ownedSkus);
        Bundle skuDetails = mService.getSkuDetails(API_VERSION, packageName, itemType, query);
        int response = getResponseCode(skuDetails);
        if (response != BILLING_RESPONSE_RESULT_OK) {
            return response;
        }
        List<String> details = skuDetails.getStringArrayList("DETAILS_LIST");
        if (details == null) {
            return IABHELPER_BAD_RESPONSE;
        }
        // A listing that is not valid JSON throws JSONException, which queryInventoryAsync turns
        // into a bad-response result.
        for (String json : details) {
            inv.addSkuDetails(new SkuDetails(json));
        }
        return BILLING_RESPONSE_RESULT_OK;
    }

    /** Checks the store's SHA1withRSA signature of the purchase data against the app's key. */
    private boolean verify(String signedData, String signature) {
        // Empty data, an empty signature or an empty key all count as unverified, so a helper
        // built without a key rejects every purchase.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature) || TextUtils.isEmpty(mSignatureBase64)) {
            return false;
        }
        try {
            // The key is decoded from Base64 as an X.509 RSA public key again on each call.
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(mSignatureBase64, Base64.DEFAULT)));
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            sig.update(signedData.getBytes());
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    /** A missing response code means OK, as the store leaves it out then. */
    private static int getResponseCode(Bundle b) {
        Object o = b == null ? null : b.get("RESPONSE_CODE");
        if (o == null) {
            return BILLING_RESPONSE_RESULT_OK;
        }
        // Example: an Integer 7 gives 7, a Long is narrowed to an int, and a String "7" is not a
        // Number and gives IABHELPER_BAD_RESPONSE.
        return o instanceof Number ? ((Number) o).intValue() : IABHELPER_BAD_RESPONSE;
    }

    private void checkSetupDone(String operation) {
        if (mService == null) {
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }

    private void flagStartAsync(String operation) {
        // Throws rather than queueing, so a caller must wait for the previous listener before
        // starting another operation.
        if (mAsyncInProgress) {
            throw new IllegalStateException("Can't start async operation (" + operation
                    + ") because another async operation is in progress.");
        }
        mAsyncInProgress = true;
    }

    private void flagEndAsync() {
        mAsyncInProgress = false;
    }
}
