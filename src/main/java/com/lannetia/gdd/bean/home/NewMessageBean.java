/*
 * Read-only payload of getNewMessageCount; Gson sets readStatus through the field, since there is
 * no setter.
 */
package com.lannetia.gdd.bean.home;

import java.io.Serializable;

/**
 * New-message state of the user: readStatus 1 while an unread message exists, 0 when all are read.
 */
public class NewMessageBean implements Serializable {
    private int readStatus;

    public int getReadStatus() {
        return readStatus;
    }
}
