package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's Registry: entries by id, in the order they were registered. */
public class class_2378<T> extends LinkedHashMap<class_2960, T> {

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.put(id, entry);
        return entry;
    }

    /** getId: the id an entry was registered under. */
    public class_2960 method_10221(T entry) {
        for (Map.Entry<class_2960, T> e : entrySet()) if (e.getValue() == entry) return e.getKey();
        return null;
    }
}
