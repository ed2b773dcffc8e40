package com.solvator.basiclib.constants;

/**
 * Deposit pages of the brokers, cached for the process once the SAM config has been loaded; empty
 * until then.
 */
public final class UpgradeInvestorConstants {

    private UpgradeInvestorConstants() {
    }

    /** one broker's cached deposit entry: the URL (or name) and a description */
    public static final class Entry {
        public String value = "";
        public String content = "";
    }

    public static final Entry PICO = new Entry();
    public static final Entry FUHUI = new Entry();
    public static final Entry KVB = new Entry();
    public static final Entry KVB_MINI = new Entry();
    public static final Entry FX_PRO = new Entry();
    public static final Entry KVB_PRIME_8 = new Entry();
    public static final Entry KVB_PRIME_ECN = new Entry();
    public static final Entry RISEHILLS = new Entry();
    /** the KVB deposit dialog: value is the broker name, content its text */
    public static final Entry KVBDEPOSIT = new Entry();
}
