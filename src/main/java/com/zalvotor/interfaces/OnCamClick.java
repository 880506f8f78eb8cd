package com.zalvotor.interfaces;

/**
 * Picture list callbacks: add a picture, or remove the one at pos.
 */
public interface OnCamClick {
    void onCamClick();

    void onPicRemove(int pos);
}
