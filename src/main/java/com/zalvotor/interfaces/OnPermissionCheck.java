package com.zalvotor.interfaces;

import java.util.List;

/**
 * Outcome of the camera and storage permission checks in CommonUtils.
 */
public interface OnPermissionCheck {
    void onGranted();

    void onFail(List<String> perList);

    void onDialogOk();
}
