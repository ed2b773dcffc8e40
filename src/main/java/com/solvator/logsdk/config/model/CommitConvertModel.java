package com.solvator.logsdk.config.model;

import com.solvator.logsdk.config.FMLogBaseData;

import java.util.List;

/** the logs of one batch with the id ranges they came from */
public class CommitConvertModel extends CommitModel {

    private final List<FMLogBaseData> logs;

    public CommitConvertModel(List<FMLogBaseData> logs, long customStartId, long customEndId,
                              long requestStartId, long requestEndId) {
        super(customStartId, customEndId, requestStartId, requestEndId);
        this.logs = logs;
    }

    public List<FMLogBaseData> getLogs() {
        return logs;
    }
}
