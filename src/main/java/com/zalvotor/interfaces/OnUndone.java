package com.zalvotor.interfaces;

/**
 * Outcome of undoing a milestone part.
 */
public interface OnUndone {
    void onOk();

    void onFail(String message);
}
