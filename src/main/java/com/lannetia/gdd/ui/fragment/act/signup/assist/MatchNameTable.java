/*
 * Holds three lookup tables, each filled once from a string-array resource when the class loads.
 * Array entry i is stored under key i+1, and getName reads only the settle table.
 */
package com.lannetia.gdd.ui.fragment.act.signup.assist;

import android.util.SparseArray;

import com.lannetia.gdd.R;
import com.lannetia.utilslibrary.util.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class MatchNameTable {
    public static SparseArray<String> actNames = new SparseArray<>();
    public static SparseArray<String> shopNames = new SparseArray<>();
    public static SparseArray<String> settleNames = new SparseArray<>();
    private static List<String> cachedNames = new ArrayList<>();

    public static String getName(int id) {
        // An id with no entry, including 0, returns null.
        return settleNames.get(id);
    }

    static {
        // This runs at first use of the class, so AppInfo.getContext() must already return a
        // context holding these resources.
        int i = 0;
        String[] temp = AppInfo.getContext().getResources().getStringArray(R.array.act_id_match_name);
        for (; i < temp.length; ++i) {
            actNames.put(i + 1, temp[i]);
        }
        i = 0;
        temp = AppInfo.getContext().getResources().getStringArray(R.array.shop_id_match_name);
        for (; i < temp.length; ++i) {
            shopNames.put(i + 1, temp[i]);
        }
        i = 0;
        temp = AppInfo.getContext().getResources().getStringArray(R.array.settle_id_match_name);
        for (; i < temp.length; ++i) {
            settleNames.put(i + 1, temp[i]);
        }
    }
}
