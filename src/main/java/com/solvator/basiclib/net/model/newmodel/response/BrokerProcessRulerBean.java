/*
 * Groups step definitions into two separately held lists, each element a RulesBean carrying an
 * index, a name and an action string.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/** the broker's account-opening steps, one list for traders and one for followers */
public class BrokerProcessRulerBean {
    /**
     * Both lists stay null until set, and nothing here sorts them by stepIndex, so they keep
     * whatever order they were given.
     */
    private List<RulesBean> traderRules;
    private List<RulesBean> followerRules;

    public List<RulesBean> getTraderRules() {
        return traderRules;
    }

    public void setTraderRules(List<RulesBean> traderRules) {
        this.traderRules = traderRules;
    }

    public List<RulesBean> getFollowerRules() {
        return followerRules;
    }

    public void setFollowerRules(List<RulesBean> followerRules) {
        this.followerRules = followerRules;
    }

    /**
     * One step; stepIndex is stored exactly as given and is not checked for gaps, duplicates or a
     * starting value.
     */
    public static class RulesBean {
        private int stepIndex;
        private String stepName;
        private String stepAction;

        public int getStepIndex() {
            return stepIndex;
        }

        public void setStepIndex(int stepIndex) {
            this.stepIndex = stepIndex;
        }

        public String getStepName() {
            return stepName;
        }

        public void setStepName(String stepName) {
            this.stepName = stepName;
        }

        public String getStepAction() {
            return stepAction;
        }

        public void setStepAction(String stepAction) {
            this.stepAction = stepAction;
        }
    }
}
