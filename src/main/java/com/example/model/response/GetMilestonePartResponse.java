/*
 * Reply listing the categories of a milestone. Each MilestonePartData keeps the server's id, name
 * and status, and adds a checked flag that is held on the client only.
 */
package com.example.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * Categories ("parts") of one milestone.
 */
public class GetMilestonePartResponse {
    private int status;
    private List<MilestonePartData> data;

    public int getStatus() {
        return status;
    }

    public List<MilestonePartData> getData() {
        return data;
    }

    /**
     * One category; checked is set on the client only.
     */
    public static class MilestonePartData implements Serializable {
        private String id;
        private String name;
        /**
         * Comes from the server and is never changed here; checked is the flag the client changes.
         */
        private String status;
        /**
         * false for every parsed entry until setChecked is called.
         */
        private boolean checked;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
