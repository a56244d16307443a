package com.zalbera.blindlibrary.bean;

/**
 * The content of an event's check-in QR code: {"id": eventId}.
 */
public class QRCode {
    private int id;

    public int getId() {
        return id;
    }
}
