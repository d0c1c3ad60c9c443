/*
 * Holds one analytics event, its name, category and action set through setters and a millisecond
 * timestamp that defaults to the moment of creation, and writes it out as a JSON object with short
 * keys.
 */
package com.ixreren.touch;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsEvent implements Serializable {

    private String name;    //事件名称
    private String category;//事件分类
    private String action;  //事件行为
    private long time = System.currentTimeMillis();

    /**
     * Keys en, ea, ec and et carry name, action, category and time; org.json drops a key whose
     * value is null, so unset fields are absent.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        try {
            object.put("en", name);
            object.put("ea", action);
            object.put("ec", category);
            object.put("et", time);
        }catch (Exception e){
            ErrorLogger.log(e);
        }
        return object;
    }

    @Override
    public String toString() {
        try{
            return toJson().toString();
        }catch (JSONException e){
            ErrorLogger.log(e);
        }
        return "";
    }

    //***********************************************************
    // setter
    //***********************************************************
    public void setAction(String action) {

        this.action = action;

    }

    public void setCategory(String category) {

        this.category = category;

    }

    public void setName(String name) {

        this.name = name;

    }

    public void setTime(long time) {

        this.time = time;

    }
}
