package io.github.apace100.apoli.power;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.apoli.registry.ApoliRegistries;

import java.util.function.BiFunction;

import net.minecraft.class_1309;
import net.minecraft.class_2960;

/** Stand-in for Apoli's PowerType: one power file, read into its id, condition and how its powers are made. */
public class PowerType<T extends Power> {
    private final class_2960 id;
    private final BiFunction<PowerType<T>, class_1309, T> constructor;
    final boolean active;

    public PowerType(class_2960 id, BiFunction<PowerType<T>, class_1309, T> constructor, boolean active) {
        this.id = id;
        this.constructor = constructor;
        this.active = active;
    }

    public class_2960 getIdentifier() { return id; }

    public T create(class_1309 entity) { return constructor.apply(this, entity); }

    /** Apoli's reading of a power file: its type picks the factory in the registry. */
    public static PowerType<?> read(class_2960 id, JsonObject json) {
        PowerFactory<?> factory = ApoliRegistries.POWER_FACTORY.get(new class_2960(json.get("type").getAsString()));
        if (factory == null) throw new JsonSyntaxException("Power type \"" + json.get("type") + "\" is not registered");
        return factory.read(id, json);
    }
}
