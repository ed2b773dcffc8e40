/*
 * Decides from the remote channel list whether this build counts as under market verification.
 * Only the first channel whose value equals the app's flavor market is used. It gives false when
 * its switch is "1" and its online version equals the running version name, and true otherwise. No
 * matching channel gives false.
 */
package com.solvator.basiclib.utils.umengonlineagentutils;

import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.net.model.newmodel.response.ConfigModel;
import com.solvator.basiclib.utils.VersionUtil;
import com.solvator.basiclib.utils.global.GlobalConfig;

import java.util.List;

public class UmengOnlineConfigAgentUtils {

    public static Boolean isMarketVerify(){
         List<ConfigModel.ChannelsBean> list=GlobalConfig.getSyncChannelAndroid();
        for (ConfigModel.ChannelsBean channelsBean:list) {
            if(FollowMeApp.getInstance().getFlavorMarket().equals(channelsBean.getChannel_value()))
            {
                // Example: switch "1" and the same version gives false; switch "0", or a different
                // version, gives true.
                if("1".equals(channelsBean.getSwitchX())&&(VersionUtil.getVersionName(FollowMeApp.getInstance())+"").equals(channelsBean.getOnline_version()))
                {
                    return false;
                }else {
                    return true;
                }
            }
        }
        return false;
    }
}
