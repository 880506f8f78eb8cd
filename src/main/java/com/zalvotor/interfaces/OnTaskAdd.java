package com.zalvotor.interfaces;

/**
 * Tells the task list owner that a task was added or deleted.
 */
public interface OnTaskAdd {
    void onAdd();
}
