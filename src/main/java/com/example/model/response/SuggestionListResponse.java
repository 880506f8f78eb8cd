/*
 * Reply with the checklist items of one category.
 */
package com.example.model.response;

import java.util.List;

/**
 * Checklist items of one milestone category.
 */
public class SuggestionListResponse {
    private int status;
    /**
     * Null when the reply has no data key, so check it before iterating.
     */
    private List<SuggestionList> data;

    public int getStatus() {
        return status;
    }

    public List<SuggestionList> getData() {
        return data;
    }

    /**
     * One checklist item; status "1" means checked.
     */
    public static class SuggestionList {
        private String id;
        private String name;
        private String status;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        /**
         * The one mutable field: it lets the client flip an item between "0" and "1" in place, and
         * the change lives only in this object.
         */
        public void setStatus(String status) {
            this.status = status;
        }
    }
}
