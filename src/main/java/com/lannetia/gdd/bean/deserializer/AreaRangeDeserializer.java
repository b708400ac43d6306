/*
 * Builds a tree of ActRangeBean from a JSON array whose objects carry id, label and optional
 * children. deserialize starts parseRanges with -1 as the parent id. For each object, parseRanges
 * makes a bean, stamps it with the parent's id, and then recurses into children using the item's
 * own id as the new parent. Each call returns a new list, so a missing or non-array children value
 * gives an empty list, not null.
 */
package com.lannetia.gdd.bean.deserializer;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lannetia.gdd.bean.promotion.ActRangeBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AreaRangeDeserializer implements JsonDeserializer<List<ActRangeBean>> {
    /**
     * Returns an empty list when json is null or not an array. If id or label is missing, get
     * returns null and the getAsInt or getAsString call throws NullPointerException. A non-object
     * element makes getAsJsonObject throw. Both exceptions go up to deserialize.
     */
    private List<ActRangeBean> parseRanges(JsonElement json,int parentId) {
        List<ActRangeBean> list = new ArrayList<>();
        if (json != null && json.isJsonArray()) {
            JsonArray jsonArray = json.getAsJsonArray();
            if (jsonArray != null) {
                Iterator it = jsonArray.iterator();
                while (it.hasNext()) {
                    JsonElement e = (JsonElement) it.next();
                    JsonObject itemObject = e.getAsJsonObject();
                    if (itemObject != null) {
                        JsonElement id = itemObject.get("id");
                        JsonElement label = itemObject.get("label");
                        JsonElement children=itemObject.get("children");
                        ActRangeBean bean = new ActRangeBean();
                        int itemId=id.getAsInt();
                        String labelStr=label.getAsString();
                        bean.setId(itemId);
                        bean.setLabel(labelStr);
                        bean.setParentId(parentId);
                        list.add(bean);
                        // Example: [{id:5,label:"A",children:[{id:7,label:"B"}]}] yields one top
                        // bean with id 5 and parentId -1. Its children list holds a bean with id 7
                        // and parentId 5.
                        List<ActRangeBean> childrenBean=parseRanges(children,itemId);
                        bean.setChildren(childrenBean);
                    }
                }
            }
        }
        return list;
    }

    @Override
    public List<ActRangeBean> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Any exception in parseRanges discards the whole tree, so the result is then the empty list
        // created here.
        List<ActRangeBean> list = new ArrayList<>();
        try {
            list = parseRanges(json,-1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
    }
