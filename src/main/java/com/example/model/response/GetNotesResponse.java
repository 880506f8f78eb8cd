/*
 * Reply holding a status, a msg and a list of Notes; this one type serves both the list reply and
 * the update reply.
 */
package com.example.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * The user's notes; msg is also read after an update.
 */
public class GetNotesResponse {
    private int status;
    private String msg;
    /**
     * Null when the reply has no data key, so check it before iterating.
     */
    private List<Notes> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Notes> getData() {
        return data;
    }

    /**
     * One note; created_date is "yyyy-MM-dd HH:mm:ss".
     */
    public static class Notes implements Serializable {
        private String id;
        private String subject;
        private String description;
        /**
         * Kept as a string; a caller that sorts or formats notes by date must parse it first.
         */
        private String created_date;

        public String getId() {
            return id;
        }

        public String getSubject() {
            return subject;
        }

        public String getDescription() {
            return description;
        }

        public String getCreated_date() {
            return created_date;
        }
    }
}
