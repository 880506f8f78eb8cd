package com.zalvotor.interfaces;

/**
 * Row callbacks from the resource lists: a tap (onCall) and a confirmed delete (onDelete).
 */
public interface CalendarCall {
    void onCall(int pos);

    void onDelete(int pos);
}
