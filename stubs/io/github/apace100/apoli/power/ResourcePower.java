package io.github.apace100.apoli.power;

import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.calio.data.SerializableData;
import io.github.apace100.calio.data.SerializableDataTypes;

import net.minecraft.class_1309;
import net.minecraft.class_2960;

/** Stand-in for Apoli's ResourcePower, type apoli:resource: a value from min to max, starting at start_value or else min. */
public class ResourcePower extends Power {
    /**
     * The value is fixed at creation in this stub, whereas Apoli's resource value can be changed
     * afterwards by actions and commands.
     */
    private final int value;

    public ResourcePower(PowerType<?> type, class_1309 entity, int value) {
        super(type, entity);
        this.value = value;
    }

    public int getValue() { return value; }

    public static PowerFactory<ResourcePower> createFactory() {
        return new PowerFactory<>(new class_2960("apoli", "resource"),
                new SerializableData()
                        .add("min", SerializableDataTypes.INT)
                        .add("max", SerializableDataTypes.INT)
                        .add("start_value", SerializableDataTypes.INT, null),
                data -> (type, entity) -> new ResourcePower(type, entity,
                        data.get("start_value") == null ? data.getInt("min") : data.getInt("start_value")));
    }
}
