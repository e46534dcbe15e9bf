package io.github.apace100.apoli.component;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1297;
import net.minecraft.class_1309;

/** Stand-in for Apoli's PowerHolderComponent: the powers each entity holds; lookups hand out the active ones. */
public final class PowerHolderComponent {
    private static final Map<class_1297, List<Power>> POWERS = new WeakHashMap<>();

    /** Grants the entity a power of this type. */
    public static void addPower(class_1309 entity, PowerType<?> type) {
        POWERS.computeIfAbsent(entity, e -> new ArrayList<>()).add(type.create(entity));
    }

    public static <T extends Power> List<T> getPowers(class_1297 entity, Class<T> powerClass) {
        return POWERS.getOrDefault(entity, List.of()).stream()
                .filter(power -> powerClass.isInstance(power) && power.isActive())
                .map(powerClass::cast)
                .toList();
    }

    public static boolean hasPower(class_1297 entity, Class<? extends Power> powerClass) {
        return !getPowers(entity, powerClass).isEmpty();
    }
}
