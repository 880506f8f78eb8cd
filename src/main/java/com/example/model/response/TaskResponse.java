/*
 * Reply of a category's task list. TaskData keeps every field as a string, and only status is
 * writable, so the client can toggle a task in place.
 */
package com.example.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * Tasks of one milestone category.
 */
public class TaskResponse {
    private int status;
    /**
     * Null when the reply has no data key, so check it before iterating.
     */
    private List<TaskData> data;

    public int getStatus() {
        return status;
    }

    public List<TaskData> getData() {
        return data;
    }

    /**
     * One task; user_id "0" marks a built-in task, and value holds the four amounts, comma-separated.
     */
    public static class TaskData implements Serializable {
        private String id;
        private String name;
        /**
         * Compare with the string "0" to tell a built-in task from one the user added.
         */
        private String user_id;
        private String milestone_cat_id;
        private String calculation;
        private String status;
        /**
         * Splitting on commas gives the amounts; for example, "10,20,30,40" splits into four
         * parts.
         */
        private String value;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getMilestone_cat_id() {
            return milestone_cat_id;
        }

        public String getCalculation() {
            return calculation;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getValue() {
            return value;
        }
    }
}
