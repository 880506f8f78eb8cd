/*
 * Reply of the milestone list: a status and a list of MilestoneData, each an id and a done flag.
 */
package com.example.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * The user's seven milestones, in display order.
 */
public class MilestoneResponse {
    private int status;
    private List<MilestoneData> data;

    public int getStatus() {
        return status;
    }

    public List<MilestoneData> getData() {
        return data;
    }

    /**
     * One milestone; status "1" means done.
     */
    public static class MilestoneData implements Serializable {
        private String id;
        /**
         * A string, so compare it with "1", not with the number 1.
         */
        private String status;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }
    }
}
