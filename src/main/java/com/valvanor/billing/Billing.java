/*
 * Holds one constant, the SKU string for the premium product.
 */
package com.valvanor.billing;

public class Billing {

    public static final String SKU_PREMIUM = "premium1";
}
