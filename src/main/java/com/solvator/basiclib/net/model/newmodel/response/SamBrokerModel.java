/*
 * Holds a broker id and a broker name, both as text.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class SamBrokerModel {
    /**
     * The field and accessor names keep their underscores, as in getBroker_id, so any mapping by
     * name must use broker_id and broker_name exactly.
     */
    private String broker_id;
    private String broker_name;

    public String getBroker_id() {
        return broker_id;
    }

    public void setBroker_id(String broker_id) {
        this.broker_id = broker_id;
    }

    public String getBroker_name() {
        return broker_name;
    }

    public void setBroker_name(String broker_name) {
        this.broker_name = broker_name;
    }
}
