/*
 * Checks how DamageRedirectToComponentsPower spreads a hit over items in an inventory power. Each
 * test builds an entity through TestPowers, puts a component item in slot 0, hits it and reads the
 * stack's damage and the entity's health. The expectations assume 20 health at the start, as the
 * unaffected cases show.
 */
package io.example.yourname.yourmod;

import static io.example.yourname.yourmod.TestPowers.entity;
import static org.junit.jupiter.api.Assertions.*;

import io.github.apace100.apoli.component.PowerHolderComponent;
import io.github.apace100.apoli.power.InventoryPower;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class DamageRedirectTest {

    static final String INVENTORY = "{type: 'apoli:inventory'}";
    /**
     * Left unclosed so each test can append its own fields and the closing brace.
     */
    static final String REDIRECT = "{type: 'yourmod:damage_redirect_to_components', inventory_power: 'test:inventory', ";

    /** An entity with an inventory and a redirect power given the extra fields. */
    static class_1309 golem(boolean client, String fields) {
        return entity(client, "test:inventory", INVENTORY, "test:redirect", REDIRECT + fields + "}");
    }

    /** Puts the item into slot 0 of the entity's inventory power with that index. */
    static class_1799 put(class_1309 entity, int inventory, String item) {
        class_1799 stack = new class_1799(class_7923.field_41178.get(new class_2960(item)));
        // The index counts only active inventory powers, in the order they were granted.
        PowerHolderComponent.getPowers(entity, InventoryPower.class).get(inventory).method_5447(0, stack);
        return stack;
    }

    static void hit(class_1309 entity, float amount) {
        entity.method_5643(new class_1282(), amount);
    }

    @Test
    void hitIsPaidInComponentDurability() {
        class_1309 golem = golem(false, "durability_per_damage: 2");
        class_1799 stack = put(golem, 0, "yourmod:head_iron");
        hit(golem, 3);
        // 3 points at 2 durability per point cost 6, and health stays at 20 since none of the hit
        // gets through.
        assertEquals(6, stack.method_7919());
        assertEquals(20.0F, golem.method_6032());
    }

    @Test
    void brokenItemIsEmptiedAndLeftoverBecomesHealthDamage() {
        class_1309 golem = golem(false, "durability_per_damage: 2");
        put(golem, 0, "yourmod:arm_stone");
        // arm_stone has 25 durability, so at 2 per point it absorbs only 12.5 of the 20 points;
        // the other 7.5 reach health, leaving 12.5.
        hit(golem, 20);
        assertTrue(PowerHolderComponent.getPowers(golem, InventoryPower.class).get(0).method_5438(0).method_7960());
        assertEquals(12.5F, golem.method_6032());
    }

    @Test
    void wetnessLeaksPartOfTheHitWhileItemsPayInFull() {
        class_1309 golem = entity(false, "test:inventory", INVENTORY,
                "test:wetness", "{type: 'apoli:resource', min: 0, max: 10, start_value: 5}",
                "test:redirect", REDIRECT + "wetness_resource: 'test:wetness', wetness_max: 10, max_leak_fraction: 0.4}");
        class_1799 stack = put(golem, 0, "yourmod:leg_diamond");
        // The item takes all 10 points, while the expected 18 health matches a leak of 10 × 0.4 ×
        // 5/10 = 2 points from wetness 5 of 10.
        hit(golem, 10);
        assertEquals(10, stack.method_7919());
        assertEquals(18.0F, golem.method_6032());
    }

    @Test
    void entityTakesTheDamageAsUsualWhenNothingRedirects() {
        // A client-side entity whose item must stay undamaged while the full hit reaches health.
        class_1309 client = golem(true, "priority: 0");
        class_1309 inactive = golem(false, "condition: {type: 'apoli:constant', value: false}");
        // Slot 0 stays empty here and slot 20 lies past the inventory's slots, so no listed slot
        // holds an item.
        class_1309 noUsableItem = golem(false, "slots: [0, 20]");
        class_1799 clientStack = put(client, 0, "yourmod:head_gold");
        class_1799 inactiveStack = put(inactive, 0, "yourmod:head_gold");
        // The fourth entity holds no powers at all; every case must lose exactly the 4 points.
        for (class_1309 entity : new class_1309[] {client, inactive, noUsableItem, new class_1309(new class_1937(false))}) {
            hit(entity, 4);
            assertEquals(16.0F, entity.method_6032());
        }
        assertEquals(0, clientStack.method_7919());
        assertEquals(0, inactiveStack.method_7919());
    }

    @Test
    void onlyTheHighestPriorityRedirectIsUsed() {
        class_1309 golem = entity(false, "test:low", INVENTORY, "test:high", INVENTORY,
                "test:redirect_low", "{type: 'yourmod:damage_redirect_to_components', inventory_power: 'test:low', priority: 1}",
                "test:redirect_high", "{type: 'yourmod:damage_redirect_to_components', inventory_power: 'test:high', priority: 2}");
        class_1799 low = put(golem, 0, "yourmod:head_iron");
        class_1799 high = put(golem, 1, "yourmod:head_iron");
        // 3 points at the default 1 durability per damage land only on the priority-2 inventory's
        // item.
        hit(golem, 3);
        assertEquals(0, low.method_7919());
        assertEquals(3, high.method_7919());
    }
}
