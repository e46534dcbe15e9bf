/*
 * Checks what the mod's start-up leaves behind once HostSession has run it before the tests load.
 * It covers the two power factories, the eighteen component items with their tier durabilities,
 * and the creative tab's contents. It also checks how power files are read into
 * DamageRedirectToComponentsPower and OverlayPower, including the defaults and the required
 * inventory_power field.
 */
package io.example.yourname.yourmod;

import static io.example.yourname.yourmod.TestPowers.entity;
import static io.example.yourname.yourmod.TestPowers.read;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonSyntaxException;

import io.example.yourname.yourmod.powers.DamageRedirectToComponentsPower;
import io.example.yourname.yourmod.powers.OverlayPower;
import io.github.apace100.apoli.component.PowerHolderComponent;
import io.github.apace100.apoli.registry.ApoliRegistries;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class ModStartTest {

    /**
     * Paired by index with DURABILITIES: stone 25, iron 50, gold 55, diamond 100, redstone 65,
     * amethyst 75.
     */
    static final List<String> TIERS = List.of("stone", "iron", "gold", "diamond", "redstone", "amethyst");
    static final List<Integer> DURABILITIES = List.of(25, 50, 55, 100, 65, 75);

    /**
     * Ids run part by part, heads first, each over all six tiers; the tab test relies on this
     * order.
     */
    static List<class_2960> componentIds() {
        return List.of("head", "arm", "leg").stream()
                .flatMap(part -> TIERS.stream().map(tier -> ExampleMod.identifier(part + "_" + tier)))
                .toList();
    }

    @Test
    void startRegistersPowerFactoriesAndItems() {
        assertTrue(ApoliRegistries.POWER_FACTORY.containsKey(new class_2960("yourmod:damage_redirect_to_components")));
        assertTrue(ApoliRegistries.POWER_FACTORY.containsKey(new class_2960("yourmod:skin_overlay")));
        // 3 parts × 6 tiers = 18, so the item registry holds nothing beyond the components.
        assertEquals(18, class_7923.field_41178.size());
    }

    @Test
    void componentItemsHaveTierDurabilityAndAreNotEnchantable() {
        List<class_2960> ids = componentIds();
        for (int i = 0; i < ids.size(); i++) {
            class_1799 stack = new class_1799(class_7923.field_41178.get(ids.get(i)));
            // i % 6 recovers the tier within a part; for example, i = 7 is arm_iron and expects
            // 50.
            assertEquals(DURABILITIES.get(i % 6), stack.method_7936(), ids.get(i).toString());
            assertFalse(stack.method_7909().method_7870(stack));
        }
    }

    @Test
    void creativeTabListsTheItemsInInitOrder() {
        List<class_1792> expected = componentIds().stream().map(class_7923.field_41178::get).toList();
        assertEquals(expected, ItemGroupEvents.entries(class_7706.field_41062));
    }

    @Test
    void redirectFileWithOnlyInventoryPowerGetsTheDefaults() {
        // Only the redirect power is granted; reading succeeds although test:inventory names no
        // held power.
        DamageRedirectToComponentsPower power = PowerHolderComponent.getPowers(entity(false, "test:redirect",
                "{type: 'yourmod:damage_redirect_to_components', inventory_power: 'test:inventory'}"),
                DamageRedirectToComponentsPower.class).get(0);
        assertEquals(new class_2960("test:inventory"), power.getInventoryPower());
        assertEquals(List.of(0, 1, 2, 3, 4), power.getSlots());
        assertEquals(1.0F, power.getDurabilityPerDamage());
        assertNull(power.getWetnessResource());
        assertEquals(100, power.getWetnessMax());
        assertEquals(0.35F, power.getMaxLeakFraction());
        assertEquals(0, power.getPriority());
    }

    @Test
    void redirectFileWithoutInventoryPowerIsRefused() {
        JsonSyntaxException refused = assertThrows(JsonSyntaxException.class,
                () -> read("test:redirect", "{type: 'yourmod:damage_redirect_to_components'}"));
        // The refusal must name the missing field, as SerializableData's required-field error
        // does.
        assertTrue(refused.getMessage().contains("inventory_power"));
    }

    @Test
    void overlayFileGivesTextureAndPriority() {
        OverlayPower power = PowerHolderComponent.getPowers(entity(false, "test:overlay",
                "{type: 'yourmod:skin_overlay', texture_location: 'test:textures/moss.png', priority: 3}"),
                OverlayPower.class).get(0);
        assertEquals(new class_2960("test:textures/moss.png"), power.getTexture());
        assertEquals(3, power.getPriority());
    }
}
