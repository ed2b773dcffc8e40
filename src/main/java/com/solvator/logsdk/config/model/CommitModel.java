/*
 * Immutable holder of the first and last ids of the custom logs and of the request logs in one
 * committed batch.
 */
package com.solvator.logsdk.config.model;

/** the id ranges of one committed batch; -1 marks a range that is not there */
public class CommitModel {

    private final long customStartId;
    private final long customEndId;
    private final long requestStartId;
    private final long requestEndId;

    /**
     * There is no check that a start is at most its end. The values are stored exactly as given.
     */
    public CommitModel(long customStartId, long customEndId, long requestStartId, long requestEndId) {
        this.customStartId = customStartId;
        this.customEndId = customEndId;
        this.requestStartId = requestStartId;
        this.requestEndId = requestEndId;
    }

    public long getCustomStartId() {
        return customStartId;
    }

    public long getCustomEndId() {
        return customEndId;
    }

    public long getRequestStartId() {
        return requestStartId;
    }

    public long getRequestEndId() {
        return requestEndId;
    }
}
