package com.example.model.response;

import java.util.List;

/**
 * Every image of the user's properties; msg "Data Not Found !" means none.
 */
public class GalleryResponse {
    private int status;
    private String msg;
    private List<Images> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Images> getData() {
        return data;
    }

    /**
     * One image; id is its property.
     */
    public static class Images {
        private String id;
        private String image;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }
    }
}
