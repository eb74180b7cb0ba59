package com.garlano.mytuner.dataprovider.db.greendao;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Entity mapped to table "stream".
 */
public final class GDAOStream implements Serializable {

    /**
     * paramsJson is kept as raw text, and GDAOStreamDao binds it as a string at index 6.
     */
    public Long id;
    public String url;
    public Long rank;
    public Long quality;
    public Long radioId;
    public String paramsJson;

    public GDAOStream() {
    }

    public Long getId() {
        return id;
    }

    /** The address the stream plays; the catalogue this build ships stores it as it is. */
    public String deObfuscate() {
        return url;
    }

    /**
     * The query parameters the address takes, in the order params_json lists them; none when it
     * holds no JSON object.
     */
    public List<Map.Entry<String, String>> getOrderedParamsJson() {
        List<Map.Entry<String, String>> params = new ArrayList<>();
        if (paramsJson == null || paramsJson.trim().isEmpty()) {
            return params;
        }
        JsonElement json = JsonParser.parseString(paramsJson);
        if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                params.add(new AbstractMap.SimpleEntry<>(entry.getKey(), entry.getValue().getAsString()));
            }
        }
        return params;
    }
}
