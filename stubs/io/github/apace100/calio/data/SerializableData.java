package io.github.apace100.calio.data;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2960;

/** Stand-in for Calio's SerializableData: named fields with their types and defaults, read from a JSON object. */
public class SerializableData {
    private final Map<String, SerializableDataType<?>> fields = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new HashMap<>();

    public <T> SerializableData add(String name, SerializableDataType<T> type) {
        fields.put(name, type);
        return this;
    }

    public <T> SerializableData add(String name, SerializableDataType<T> type, T defaultValue) {
        defaults.put(name, defaultValue);
        return add(name, type);
    }

    /** A field the JSON lacks takes its default; one without a default is refused. */
    public Instance read(JsonObject json) {
        Instance instance = new Instance();
        fields.forEach((name, type) -> {
            if (json.has(name)) instance.put(name, type.read(json.get(name)));
            else if (defaults.containsKey(name)) instance.put(name, defaults.get(name));
            else throw new JsonSyntaxException("JSON requires field: " + name);
        });
        return instance;
    }

    public static class Instance extends HashMap<String, Object> {
        public class_2960 getId(String name) { return (class_2960) get(name); }
        public int getInt(String name) { return (Integer) get(name); }
        public float getFloat(String name) { return (Float) get(name); }
    }
}
