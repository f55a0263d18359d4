/*
 * Data holder for one message: five String properties with a no-argument constructor and
 * getter/setter pairs.
 */
package com.android.hjxx.huanbao.bean.mode;

import java.io.Serializable;

/**
 * One message to the user about a find. Serializable, so it is passed as an extra.
 */
public class MessageBean implements Serializable {

    /**
     * Every field is a String, so the whole object serializes by the default rules; with no
     * serialVersionUID declared, the id is computed from the class shape, so changing the fields
     * changes it.
     */
    private String id;
    /**
     * Links the message to its find by that find's id.
     */
    private String findId;
    private String messageTitle;
    private String messageContent;
    private String messageTime;

    public MessageBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFindId() {
        return findId;
    }

    public void setFindId(String findId) {
        this.findId = findId;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }
}
