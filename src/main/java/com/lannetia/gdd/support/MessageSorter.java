/*
 * Sorts message lists in place for display, comparing date strings as plain text.
 */
package com.lannetia.gdd.support;

import com.lannetia.gdd.bean.message.MyMessageBean;

import java.util.Collections;
import java.util.List;

public class MessageSorter {

    /**
     * 按日期降序
     * @param data
     */
    public static void sortByDate(List<MyMessageBean.Info> data) {

        // Passing the arguments in reverse puts the newest first. This holds only while all date
        // strings share one fixed-width format; a null date throws NullPointerException.
        Collections.sort(data, (info1, info2) -> info2.getDateStr().compareTo(info1.getDateStr()));
    }

    /**
     * 按已读/未读升序, 再按日期降序
     * @param data
     */
    public static void sortByReadThenDate(List<MyMessageBean.Info> data) {
        Collections.sort(data, (info1, info2) -> {
            // Read state orders ascending first; ties fall back to newest date, and
            // Collections.sort keeps the existing order of equal items.
            int compare = info1.getRead().compareTo(info2.getRead());
            if (compare == 0) {
                return info2.getDateStr().compareTo(info1.getDateStr());
            }
            return compare;
        });
    }


}
