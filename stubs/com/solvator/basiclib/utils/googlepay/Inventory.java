package com.solvator.basiclib.utils.googlepay;

import java.util.HashMap;
import java.util.Map;

/**
 * The purchases the user owns, by SKU.
 */
public class Inventory {
    public final Map<String, Purchase> mPurchaseMap = new HashMap<>();
}
