/*
 * Public-field holder for a boolean flag and a list of candidate name strings.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class RandomNickBean {

    /**
     * "result": [
     * "快乐的擅弄魂操",
     * "黑暗的灼翼裹复",
     * "快乐的妖梦源符"
     */
    public boolean isExist;
    public List<String> result;
}
