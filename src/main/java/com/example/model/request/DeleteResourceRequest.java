package com.example.model.request;

/**
 * Deletes the row id from tablename; image_url names a single image to remove, or is "".
 */
public class DeleteResourceRequest {
    private String id;
    private String method_name;
    private String tablename;
    private String image_url;

    public void setId(String id) {
        this.id = id;
    }

    public void setMethod_name(String method_name) {
        this.method_name = method_name;
    }

    public void setTablename(String tablename) {
        this.tablename = tablename;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
