package com.solvator.basiclib.net.model.newmodel.request;

public class TraderDetailTransferBean {
    private boolean normalAccount;

    public boolean isNormalAccount() {
        return normalAccount;
    }

    public void setNormalAccount(boolean normalAccount) {
        this.normalAccount = normalAccount;
    }
}
