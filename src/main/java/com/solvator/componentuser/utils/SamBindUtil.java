/*
 * Turns an account's bind flag and app status into one of the four SamStatus values.
 */
package com.solvator.componentuser.utils;

import com.solvator.basiclib.net.model.newmodel.response.AccountListModel;

public class SamBindUtil {
    public enum SamStatus{
        BINDSUCCESS,
        BINDFAIL,
        PASSWORCHANGE,
        BINDING
    }

    /**
     * The model must be non-null. With flag 0, status -2 gives BINDFAIL and any other status gives
     * BINDING. With flag 1, status 3 or 5 gives BINDSUCCESS, -2 gives PASSWORCHANGE and any other
     * status gives BINDFAIL. For example, flag 1 with status 4 gives BINDFAIL, and any other flag
     * gives BINDING.
     */
    public static SamStatus resolveSamStatus(AccountListModel model){
        if(model.getBindFlag()==0){
            if(model.getAppStatus()==-2){
                return SamStatus.BINDFAIL;
            }else {
                return SamStatus.BINDING;
            }
        }else if(model.getBindFlag()==1){
            if(model.getAppStatus()==3||model.getAppStatus()==5){
                return SamStatus.BINDSUCCESS;
            }else if(model.getAppStatus()==-2){
                return SamStatus.PASSWORCHANGE;
            }else {
                return SamStatus.BINDFAIL;
            }
        }else {
            return SamStatus.BINDING;
        }
    }
}
