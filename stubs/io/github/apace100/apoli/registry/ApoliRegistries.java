package io.github.apace100.apoli.registry;

import io.github.apace100.apoli.power.InventoryPower;
import io.github.apace100.apoli.power.ResourcePower;
import io.github.apace100.apoli.power.factory.PowerFactory;

import java.util.List;

import net.minecraft.class_2378;

/** Stand-in for Apoli's registries: the power-factory registry, holding Apoli's own inventory and resource types. */
public final class ApoliRegistries {
    public static final class_2378<PowerFactory<?>> POWER_FACTORY = new class_2378<>();

    static {
        for (PowerFactory<?> factory : List.of(InventoryPower.createFactory(), ResourcePower.createFactory())) {
            class_2378.method_10230(POWER_FACTORY, factory.getSerializerId(), factory);
        }
    }
}
