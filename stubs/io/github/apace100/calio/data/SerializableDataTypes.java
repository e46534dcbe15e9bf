package io.github.apace100.calio.data;

import com.google.gson.JsonElement;

import java.util.List;

import net.minecraft.class_2960;

/** Stand-in for Calio's SerializableDataTypes: the types the mod's power fields use. */
public final class SerializableDataTypes {
    public static final SerializableDataType<class_2960> IDENTIFIER = json -> new class_2960(json.getAsString());
    public static final SerializableDataType<Integer> INT = JsonElement::getAsInt;
    public static final SerializableDataType<List<Integer>> INTS = json -> json.getAsJsonArray().asList().stream().map(JsonElement::getAsInt).toList();
    public static final SerializableDataType<Float> FLOAT = JsonElement::getAsFloat;
}
