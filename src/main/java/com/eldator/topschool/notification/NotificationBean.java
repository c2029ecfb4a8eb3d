/*
 * Mutable holder for a notification, with one getter and setter per field except isRead, which can
 * only be set. Every field but isRead is a String. The tests show mapBeanToModel reading it this
 * way: userId "42" becomes model id 42, notificationType "2" becomes type 2, and createdDTTM is
 * parsed back to the same Date that localDateFormat started from.
 */
package com.eldator.topschool.notification;

/**
 * A notification as the app keeps it; createdDTTM follows Constants.patternMmmDYyHhMm.
 */
public class NotificationBean {
    private String notificationDetails;
    private String createdDTTM;
    /**
     * Becomes the model's attachment unchanged, for example "notice.pdf".
     */
    private String file_attach;
    private String notificationType;
    private String receivedDTTM;
    private String userId;
    /**
     * An int with no getter, so nothing can read it back through this class.
     */
    private int isRead;

    public String getNotificationDetails() {
        return notificationDetails;
    }

    public void setNotificationDetails(String notificationDetails) {
        this.notificationDetails = notificationDetails;
    }

    public String getCreatedDTTM() {
        return createdDTTM;
    }

    public void setCreatedDTTM(String createdDTTM) {
        this.createdDTTM = createdDTTM;
    }

    public String getFile_attach() {
        return file_attach;
    }

    public void setFile_attach(String file_attach) {
        this.file_attach = file_attach;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public String getReceivedDTTM() {
        return receivedDTTM;
    }

    public void setReceivedDTTM(String receivedDTTM) {
        this.receivedDTTM = receivedDTTM;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
