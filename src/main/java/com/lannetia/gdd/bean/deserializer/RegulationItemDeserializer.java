/*
 * Converts a JSON array of rule items into ActivityDetailBean.RegulationBean.ItemsBean objects,
 * reading fullAmount and deduction as doubles and fullUnit as an int. Input that is not an array
 * gives an empty list. A null input or a bad element raises an exception, which is caught and
 * printed; a bad element is one that is not an object, lacks a field or holds an unparseable
 * number. The list then holds only the items built before the failure.
 */
package com.lannetia.gdd.bean.deserializer;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lannetia.gdd.bean.activi.ActivityDetailBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RegulationItemDeserializer implements JsonDeserializer<List<ActivityDetailBean.RegulationBean.ItemsBean>> {
    @Override
    public List<ActivityDetailBean.RegulationBean.ItemsBean> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List<ActivityDetailBean.RegulationBean.ItemsBean> list = new ArrayList<>();
        try {
            if (json.isJsonArray()) {
                JsonArray jsonArray = json.getAsJsonArray().getAsJsonArray();
                if (jsonArray != null) {
                    Iterator it = jsonArray.iterator();
                    while (it.hasNext()) {
                        JsonElement e = (JsonElement) it.next();
                        JsonObject itemObject = e.getAsJsonObject();
                        if (itemObject != null) {
                            JsonElement fullAmount=itemObject.get("fullAmount");
                            JsonElement fullUnit=itemObject.get("fullUnit");
                            JsonElement deduction=itemObject.get("deduction");
                            // The three fields are read before the bean is created or added. A
                            // failing item therefore never enters the list half-filled, and
                            // reading stops at it.
                            double fullAmountD=fullAmount.getAsDouble();
                            int fullUnitI=fullUnit.getAsInt();
                            double deductionD=deduction.getAsDouble();
                            ActivityDetailBean.RegulationBean.ItemsBean bean=new ActivityDetailBean.RegulationBean.ItemsBean();
                            bean.setFullAmount(fullAmountD);
                            bean.setFullUnit(fullUnitI);
                            bean.setDeduction(deductionD);
                            list.add(bean);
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
