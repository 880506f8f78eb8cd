/*
 * Setter-only body for editing one note. A field left unset stays null, so set subject and
 * description both, even when only one of them changed.
 */
package com.example.model.request;

/**
 * Updates the subject and description of the note notes_id.
 */
public class NoteRequest {
    private String notes_id;
    private String subject;
    private String description;
    private String method_name;

    public void setNotes_id(String notes_id) {
        this.notes_id = notes_id;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMethod_name(String method_name) {
        this.method_name = method_name;
    }
}
