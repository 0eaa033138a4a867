package com.valvanor.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product's store listing: its SKU (productId) and its formatted price.
 */
public class SkuDetails {

    private final String mSku;
    private final String mPrice;

    SkuDetails(String jsonSkuDetails) throws JSONException {
        JSONObject o = new JSONObject(jsonSkuDetails);
        mSku = o.optString("productId");
        mPrice = o.optString("price");
    }

    String getSku() {
        return mSku;
    }

    public String getPrice() {
        return mPrice;
    }
}
