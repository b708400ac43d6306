/*
 * Payload of getMessageList: a list of Info entries, each holding its id, kind flag, content, date
 * text and read state, all as strings.
 */
package com.lannetia.gdd.bean.message;

import java.util.List;

/**
 * A message list answer: the messages of one type for the user.
 */
public class MyMessageBean {

    /**
     * Stays null when the answer has no info field.
     */
    private List<Info> info;

    public List<Info> getInfo() {
        return info;
    }

    /**
     * read is the only field with a setter, so the read state is the one value that can change
     * after parsing.
     */
    public static class Info {
        private String id;
        /** "1" a notice, "2" a feedback reply */
        private String flag;
        private String content;
        private String dateStr;
        /** "0" unread, "1" read */
        private String read;

        public String getId() {
            return id;
        }

        public String getFlag() {
            return flag;
        }

        public String getContent() {
            return content;
        }

        public String getDateStr() {
            return dateStr;
        }

        public String getRead() {
            return read;
        }

        public void setRead(String read) {
            this.read = read;
        }
    }
}
