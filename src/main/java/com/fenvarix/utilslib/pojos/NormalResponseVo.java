package com.fenvarix.utilslib.pojos;

/**
 * The plain server answer: a status and a message.
 */
public class NormalResponseVo {

    /**
     * Gson fills these from "status" and "message". If a field is missing, it stays false or null.
     */
    private boolean status;
    private String message;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
