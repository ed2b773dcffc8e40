/*
 * Nests channels and jobs: the top list holds channel entries, each with a channel id and a list
 * of job statuses that pair a job id with a closed flag. The fields are public and also have
 * accessors, so a field write and a setter call have the same effect.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/**
 * Push switches per channel: for each channel, which jobs are closed.
 */
public class PushSettingBean {
    public List<ChannelJobsBean> ChannelJobs;

    public List<ChannelJobsBean> getChannelJobs() {
        return ChannelJobs;
    }

    public void setChannelJobs(List<ChannelJobsBean> ChannelJobs) {
        this.ChannelJobs = ChannelJobs;
    }

    public static class ChannelJobsBean {
        public int ChannelId;
        /**
         * To find one switch, match the channel id in ChannelJobs, then the job id in this list;
         * neither list is indexed or checked for duplicates.
         */
        public List<JobStatussBean> JobStatuss;

        public int getChannelId() {
            return ChannelId;
        }

        public void setChannelId(int ChannelId) {
            this.ChannelId = ChannelId;
        }

        public List<JobStatussBean> getJobStatuss() {
            return JobStatuss;
        }

        public void setJobStatuss(List<JobStatussBean> JobStatuss) {
            this.JobStatuss = JobStatuss;
        }

        public static class JobStatussBean {
            public int JobId;
            /**
             * Reads as false when unset.
             */
            public boolean Closed;

            public int getJobId() {
                return JobId;
            }

            public void setJobId(int JobId) {
                this.JobId = JobId;
            }

            public boolean isClosed() {
                return Closed;
            }

            public void setClosed(boolean Closed) {
                this.Closed = Closed;
            }
        }
    }
}
