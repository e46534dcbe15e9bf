package io.github.apace100.apoli.power;

import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.calio.data.SerializableData;

import java.util.Arrays;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

/** Stand-in for Apoli's InventoryPower, type apoli:inventory: nine item slots. */
public class InventoryPower extends Power {
    private final class_1799[] items = new class_1799[9];

    public InventoryPower(PowerType<?> type, class_1309 entity) {
        super(type, entity);
        Arrays.fill(items, class_1799.field_8037);
    }

    public int method_5439() { return items.length; }
    public class_1799 method_5438(int slot) { return items[slot]; }
    public void method_5447(int slot, class_1799 stack) { items[slot] = stack; }

    public static PowerFactory<InventoryPower> createFactory() {
        // This stub reads no fields, so every inventory has nine slots, unlike Apoli, where
        // container_type sets the size.
        return new PowerFactory<>(new class_2960("apoli", "inventory"), new SerializableData(), data -> InventoryPower::new);
    }
}
