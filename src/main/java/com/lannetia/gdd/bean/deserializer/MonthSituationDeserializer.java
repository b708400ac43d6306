/*
 * Turns a JSON array of objects with dates and taxAmount into MonthSituationBean.MonthlyInfo
 * items, reading dates as a string and taxAmount as a double. Input that is not an array yields an
 * empty list. An exception on any element is printed and ends the loop, so the returned list keeps
 * only the items read before the failure.
 */
package com.lannetia.gdd.bean.deserializer;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lannetia.gdd.bean.home.MonthSituationBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MonthSituationDeserializer implements JsonDeserializer<List<MonthSituationBean.MonthlyInfo>> {

    @Override
    public List<MonthSituationBean.MonthlyInfo> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List<MonthSituationBean.MonthlyInfo> list = new ArrayList<>();
        try {
            // A null json throws here, and the catch returns the empty list.
            if (json.isJsonArray()) {
                JsonArray jsonArray = json.getAsJsonArray().getAsJsonArray();
                if (jsonArray != null) {
                    Iterator it = jsonArray.iterator();
                    while (it.hasNext()) {
                        JsonElement e = (JsonElement) it.next();
                        JsonObject itemObject = e.getAsJsonObject();
                        if (itemObject != null) {
                            JsonElement dates=itemObject.get("dates");
                            JsonElement taxAmount=itemObject.get("taxAmount");
                            String dateStr=dates.getAsString();
                            double amountMoney=taxAmount.getAsDouble();
                            // MonthlyInfo is a non-static inner class, so a throwaway outer
                            // MonthSituationBean is built for each element just to create it.
                            MonthSituationBean.MonthlyInfo info =new MonthSituationBean().new MonthlyInfo();
                            info.setDates(dateStr);
                            info.setTaxAmount(amountMoney);
                            list.add(info);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
