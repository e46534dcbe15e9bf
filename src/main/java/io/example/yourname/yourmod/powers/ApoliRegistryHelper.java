package io.example.yourname.yourmod.powers;

import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.apoli.registry.ApoliRegistries;

import net.minecraft.class_2378;

public class ApoliRegistryHelper {

    /**
     * Puts the factory into Apoli's power-factory registry under its own id.
     */
    public static void registerPowerFactory(PowerFactory<?> factory) {
        class_2378.method_10230(ApoliRegistries.POWER_FACTORY, factory.getSerializerId(), factory);
    }
}
