/*
 * Creates and registers eighteen component items, six material tiers for each of the head, arm and
 * leg groups, and adds them to one item group. Each static field calls register on a fresh
 * component at class load, so the items exist as soon as ModItems is first used; init then hooks
 * the item group so the same items appear there.
 */
package io.example.yourname.yourmod.utils;

import io.example.yourname.yourmod.ExampleMod;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModItems {

    private ModItems() {}

    // -------------------- TIERED COMPONENT ITEMS ---------------------

    // HEAD components
    public static final class_1792 HEAD_STONE     = register("head_stone",     component(25));
    /**
     * The integer is each item's durability cap: stone 25, iron 50, gold 55, redstone 65, amethyst
     * 75, diamond 100; arm and leg parts repeat the same numbers.
     */
    public static final class_1792 HEAD_IRON      = register("head_iron",      component(50));
    public static final class_1792 HEAD_GOLD      = register("head_gold",      component(55));
    public static final class_1792 HEAD_DIAMOND   = register("head_diamond",   component(100));
    public static final class_1792 HEAD_REDSTONE  = register("head_redstone",  component(65));
    public static final class_1792 HEAD_AMETHYST  = register("head_amethyst",  component(75));

    // ARM components
    public static final class_1792 ARM_STONE      = register("arm_stone",      component(25));
    public static final class_1792 ARM_IRON       = register("arm_iron",       component(50));
    public static final class_1792 ARM_GOLD       = register("arm_gold",       component(55));
    public static final class_1792 ARM_DIAMOND    = register("arm_diamond",    component(100));
    public static final class_1792 ARM_REDSTONE   = register("arm_redstone",   component(65));
    public static final class_1792 ARM_AMETHYST   = register("arm_amethyst",   component(75));

    // LEG components
    public static final class_1792 LEG_STONE    = register("leg_stone",    component(25));
    public static final class_1792 LEG_IRON     = register("leg_iron",     component(50));
    public static final class_1792 LEG_GOLD     = register("leg_gold",     component(55));
    public static final class_1792 LEG_DIAMOND  = register("leg_diamond",  component(100));
    public static final class_1792 LEG_REDSTONE = register("leg_redstone", component(65));
    public static final class_1792 LEG_AMETHYST = register("leg_amethyst", component(75));

    /**
     * Passes maxDurability into fresh item settings through method_7895 and builds a new
     * ComponentItem, so each field gets its own instance.
     */
    private static class_1792 component(int maxDurability) {
        return new ComponentItem(new class_1792.class_1793().method_7895(maxDurability));
    }

    /**
     * Registers the item under this mod's namespace with the given path, such as head_iron, and
     * returns the value of the registry call so it can initialize the field.
     */
    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, ExampleMod.identifier(id), item);
    }

    // -------------------- ITEM-GROUP HOOK --------------------

    public static void init() {
        // Because init is a static method of ModItems, calling it guarantees the static
        // registrations above have run before this callback exists. The callback adds items in
        // listing order, head, arm, leg, each running stone, iron, gold, diamond, redstone,
        // amethyst, which is not ascending durability since diamond's 100 comes before redstone's
        // 65.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            entries.method_45421(HEAD_STONE);
            entries.method_45421(HEAD_IRON);
            entries.method_45421(HEAD_GOLD);
            entries.method_45421(HEAD_DIAMOND);
            entries.method_45421(HEAD_REDSTONE);
            entries.method_45421(HEAD_AMETHYST);

            entries.method_45421(ARM_STONE);
            entries.method_45421(ARM_IRON);
            entries.method_45421(ARM_GOLD);
            entries.method_45421(ARM_DIAMOND);
            entries.method_45421(ARM_REDSTONE);
            entries.method_45421(ARM_AMETHYST);

            entries.method_45421(LEG_STONE);
            entries.method_45421(LEG_IRON);
            entries.method_45421(LEG_GOLD);
            entries.method_45421(LEG_DIAMOND);
            entries.method_45421(LEG_REDSTONE);
            entries.method_45421(LEG_AMETHYST);
        });
    }
}
