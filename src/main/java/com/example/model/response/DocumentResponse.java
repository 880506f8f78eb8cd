package com.example.model.response;

import java.util.List;

/**
 * The user's documents, told apart by file_type.
 */
public class DocumentResponse {
    private int status;
    private String msg;
    private List<DocImages> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DocImages> getData() {
        return data;
    }

    /**
     * One document; file_name is its URL and file_type is "image" or "pdf".
     */
    public static class DocImages {
        private String id;
        private String file_name;
        private String file_type;

        public String getId() {
            return id;
        }

        public String getFile_name() {
            return file_name;
        }

        public String getFile_type() {
            return file_type;
        }
    }
}
