/*
 * Stores the settings of a power read from JSON, namely an inventory power id, a slot list, a
 * wetness resource id and numeric tuning values, and finds matching live powers on the holder
 * entity. getComponentInventory and getWetnessValue each scan the holder's powers of one Apoli
 * type and match on the type identifier, so their results reflect whatever the entity holds at the
 * moment of the call. createFactory builds instances from parsed data.
 */
package io.example.yourname.yourmod.powers;

import io.example.yourname.yourmod.ExampleMod;
import io.github.apace100.apoli.component.PowerHolderComponent;
import io.github.apace100.apoli.power.InventoryPower;
import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.power.ResourcePower;
import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.calio.data.SerializableData;
import io.github.apace100.calio.data.SerializableDataTypes;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_2960;

public class DamageRedirectToComponentsPower extends Power {

    /**
     * Identifier of the InventoryPower type to look up; when null, getComponentInventory returns
     * null without scanning.
     */
    private final class_2960 inventoryPower;
    private final List<Integer> slots;
    private final class_2960 wetnessResource;
    private final int wetnessMax;
    private final float maxLeakFraction;
    private final float durabilityPerDamage;
    private final int priority;

    public DamageRedirectToComponentsPower(PowerType<?> type, class_1309 entity,
                                           class_2960 inventoryPower, List<Integer> slots,
                                           class_2960 wetnessResource, int wetnessMax, float maxLeakFraction,
                                           float durabilityPerDamage, int priority) {
        super(type, entity);
        this.inventoryPower = inventoryPower;
        this.slots = slots;
        this.wetnessResource = wetnessResource;
        this.wetnessMax = wetnessMax;
        this.maxLeakFraction = maxLeakFraction;
        this.durabilityPerDamage = durabilityPerDamage;
        this.priority = priority;
    }

    public class_2960 getInventoryPower() { return inventoryPower; }
    public List<Integer> getSlots() { return slots; }
    public class_2960 getWetnessResource() { return wetnessResource; }
    public int getWetnessMax() { return wetnessMax; }
    public float getMaxLeakFraction() { return maxLeakFraction; }
    public float getDurabilityPerDamage() { return durabilityPerDamage; }
    public int getPriority() { return priority; }

    /**
     * Returns the first InventoryPower on the entity whose type identifier equals inventoryPower,
     * or null when the id is unset or the entity holds no such power, so callers must handle null.
     */
    public InventoryPower getComponentInventory() {
        if (inventoryPower == null) return null;
        for (InventoryPower p : PowerHolderComponent.getPowers(entity, InventoryPower.class)) {
            class_2960 id = p.getType().getIdentifier();
            if (inventoryPower.equals(id)) return p;
        }
        return null;
    }

    /**
     * Reads the current value of the ResourcePower whose type id matches wetnessResource. It
     * returns 0 both when no resource is configured, which is the JSON default, and when the
     * entity lacks it, so a 0 result does not tell these cases apart.
     */
    public int getWetnessValue() {
        if (wetnessResource == null) return 0;
        for (ResourcePower p : PowerHolderComponent.getPowers(entity, ResourcePower.class)) {
            class_2960 id = p.getType().getIdentifier();
            if (wetnessResource.equals(id)) return p.getValue();
        }
        return 0;
    }

    /**
     * Declares the JSON schema: inventory_power has no default, unlike the other keys, while
     * omitted fields fall back, for example slots to 0 through 4, durability_per_damage to 1.0,
     * wetness_max to 100 and max_leak_fraction to 0.35.
     */
    public static PowerFactory<?> createFactory() {
        // The lambda passes each key to the constructor in the order the constructor declares
        // them, with slots taken through an unchecked cast of the raw list; allowCondition lets a
        // definition attach a condition to the power.
        return new PowerFactory<>(
            ExampleMod.identifier("damage_redirect_to_components"),
            new SerializableData()
                .add("inventory_power", SerializableDataTypes.IDENTIFIER)
                .add("slots", SerializableDataTypes.INTS, List.of(0, 1, 2, 3, 4))
                .add("durability_per_damage", SerializableDataTypes.FLOAT, 1.0F)
                .add("wetness_resource", SerializableDataTypes.IDENTIFIER, null)
                .add("wetness_max", SerializableDataTypes.INT, 100)
                .add("max_leak_fraction", SerializableDataTypes.FLOAT, 0.35F)
                .add("priority", SerializableDataTypes.INT, 0),
            data -> (type, player) -> new DamageRedirectToComponentsPower(
                type, player,
                data.getId("inventory_power"),
                (List<Integer>) data.get("slots"),
                data.getId("wetness_resource"),
                data.getInt("wetness_max"),
                data.getFloat("max_leak_fraction"),
                data.getFloat("durability_per_damage"),
                data.getInt("priority")
            )
        ).allowCondition();
    }
}
