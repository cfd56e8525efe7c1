/*
 * A Gson deserializer that builds a CustomerServiceConfig from four nested JSON objects. Each one
 * is handed to the context's deserializer as its own entity type, and the mall field is given a
 * default.
 */
package com.drasavel.fantasy.util;

import com.drasavel.fantasy.model.entity.CServiceAppConfig;
import com.drasavel.fantasy.model.entity.CServiceContactUs;
import com.drasavel.fantasy.model.entity.ConfMall;
import com.drasavel.fantasy.model.entity.CustomerServiceConfig;
import com.drasavel.fantasy.model.entity.UpdateConfig;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public final class CustomerServiceConfigDeserializer implements JsonDeserializer<CustomerServiceConfig> {

    public CustomerServiceConfigDeserializer() {

    }

    @Override
    public CustomerServiceConfig deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        CustomerServiceConfig data = new CustomerServiceConfig();

        // A null json or a null context gives null fields instead of an exception; getAsJsonObject
        // still throws when json is not an object.
        JsonObject jsonObject = json!=null?json.getAsJsonObject():null;
        JsonElement attr = null;

        // A missing key leaves attr null; Gson's context.deserialize returns null for null input,
        // so the matching field becomes null.
        attr = jsonObject!=null?jsonObject.get("appConfig"):null;
        data.setAppConfig(context!=null?(CServiceAppConfig)context.deserialize(attr, CServiceAppConfig.class):null);

        attr = jsonObject!=null?jsonObject.get("contactUs"):null;
        data.setContactUs(context!=null?(CServiceContactUs)context.deserialize(attr, CServiceContactUs.class):null);

        attr = jsonObject!=null?jsonObject.get("androidConfig"):null;
        data.setAndroidConfig(context!=null?(UpdateConfig)context.deserialize(attr, UpdateConfig.class):null);

        attr = jsonObject!=null?jsonObject.get("mall"):null;
        data.setMall(context!=null?(ConfMall)context.deserialize(attr, ConfMall.class):null);
        // mall is never left null: an empty ConfMall takes the place of a missing one, so callers
        // can use getMall() without a null check.
        if (data.getMall() == null) {
            data.setMall(new ConfMall());
        }

        return data;
    }

}
