package io.github.apace100.calio.data;

import com.google.gson.JsonElement;

/** Stand-in for Calio's SerializableDataType: reads one value from JSON. */
public interface SerializableDataType<T> {
    T read(JsonElement json);
}
