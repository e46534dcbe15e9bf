package io.github.apace100.apoli.power.factory;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.calio.data.SerializableData;

import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.class_1309;
import net.minecraft.class_2960;

/** Stand-in for Apoli's PowerFactory: an id, the fields a power file gives, and how those make a power. */
public class PowerFactory<P extends Power> {
    private final class_2960 id;
    private final SerializableData data;
    private final Function<SerializableData.Instance, BiFunction<PowerType<P>, class_1309, P>> constructor;
    private boolean hasConditions;

    public PowerFactory(class_2960 id, SerializableData data,
                        Function<SerializableData.Instance, BiFunction<PowerType<P>, class_1309, P>> constructor) {
        this.id = id;
        this.data = data;
        this.constructor = constructor;
    }

    public PowerFactory<P> allowCondition() {
        hasConditions = true;
        return this;
    }

    public class_2960 getSerializerId() { return id; }

    /** A condition is read only where allowed; apoli:constant is the one condition type. */
    public PowerType<P> read(class_2960 typeId, JsonObject json) {
        boolean active = true;
        // This stub reads the condition once as a fixed flag and accepts only apoli:constant;
        // Apoli checks any registered entity condition against the entity each time it tests
        // whether the power is active.
        if (hasConditions && json.has("condition")) {
            JsonObject condition = json.getAsJsonObject("condition");
            if (!condition.get("type").getAsString().equals("apoli:constant")) {
                throw new JsonSyntaxException("Condition type \"" + condition.get("type") + "\" is not registered");
            }
            active = condition.get("value").getAsBoolean();
        }
        return new PowerType<>(typeId, constructor.apply(data.read(json)), active);
    }
}
