/*
 * Plain holder for one note's title, description and date, all public Strings.
 */
package com.example.model.request;

public class NotesList {
    public String notesDescription;
    public String notestitle;
    public String date;
}
