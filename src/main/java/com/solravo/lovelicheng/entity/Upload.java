package com.solravo.lovelicheng.entity;

/**
 * Response model of the avatar upload. Its code is read as a number, so it does not extend BaseModel.
 */
public class Upload {

    private int code;
    private String msg;
    private UploadData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UploadData getData() {
        return data;
    }

    public static class UploadData {

        private String file;

        public String getFile() {
            return file;
        }
    }
}
