/*
 * One request type shared by the note, event and document calls, filled only through setters. A
 * field a caller never sets stays null, so one instance can carry any subset of the fields. There
 * are no getters, so the values are written out and never read back on the client.
 */
package com.example.model.request;

/**
 * Shared body of the note, calendar event and document calls; each caller sets only the fields its method_name needs.
 */
public class CalendarEventRequest {
    /**
     * id and event_id are separate fields; GetEventResponse.Events carries the same pair, so copy
     * each one into its own field.
     */
    private String id;
    private String user_id;
    private String task_id;
    private String method_name;
    private String subject;
    private String description;
    /**
     * date and time are free strings; nothing here checks their format.
     */
    private String date;
    private String time;
    private String reminder;
    private String event_id;

    public void setId(String id) {
        this.id = id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public void setMethod_name(String method_name) {
        this.method_name = method_name;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }
}
