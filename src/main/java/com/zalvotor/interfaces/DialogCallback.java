package com.zalvotor.interfaces;

/**
 * Answer of a CommonUtils.showDialog: the entered or chosen value.
 */
public interface DialogCallback {
    void onYes(String value);
}
