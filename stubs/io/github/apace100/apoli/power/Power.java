package io.github.apace100.apoli.power;

import net.minecraft.class_1309;

/** Stand-in for Apoli's Power: a power type held by an entity, active while the type's condition holds. */
public class Power {
    protected final PowerType<?> type;
    protected final class_1309 entity;

    public Power(PowerType<?> type, class_1309 entity) {
        this.type = type;
        this.entity = entity;
    }

    public PowerType<?> getType() { return type; }

    public boolean isActive() { return type.active; }
}
