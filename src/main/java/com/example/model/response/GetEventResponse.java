/*
 * Reply of the event list: a status and a list of Events, each field kept as the string the server
 * sent. Events implements Serializable, so a whole entry can be handed to another screen in an
 * Intent.
 */
package com.example.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * The user's calendar events.
 */
public class GetEventResponse {
    private int status;
    /**
     * Null when the reply has no data key, so check it before iterating.
     */
    private List<Events> data;

    public int getStatus() {
        return status;
    }

    public List<Events> getData() {
        return data;
    }

    /**
     * One event; event_id is the device calendar row, date "yyyy-MM-dd", time "HH:mm:ss", reminder in minutes.
     */
    public static class Events implements Serializable {
        private String id;
        private String event_id;
        private String subject;
        private String description;
        private String date;
        private String time;
        /**
         * A string of minutes, so a caller that needs a number has to parse it first.
         */
        private String reminder;

        public String getId() {
            return id;
        }

        public String getEvent_id() {
            return event_id;
        }

        public String getSubject() {
            return subject;
        }

        public String getDescription() {
            return description;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getReminder() {
            return reminder;
        }
    }
}
