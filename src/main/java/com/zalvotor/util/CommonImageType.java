package com.zalvotor.util;

import android.net.Uri;

/**
 * A property picture: id 0 is a local image still to upload (uri), id 1 one already on the
 * server (url).
 */
public class CommonImageType {
    private int id;
    private Uri uri;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
