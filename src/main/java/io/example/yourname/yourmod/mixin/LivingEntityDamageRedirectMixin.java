package io.example.yourname.yourmod.mixin;

import io.example.yourname.yourmod.powers.DamageRedirectToComponentsPower;
import io.github.apace100.apoli.component.PowerHolderComponent;
import io.github.apace100.apoli.power.InventoryPower;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Replaces the final damage application so configured inventory items lose durability in place of
 * health.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityDamageRedirectMixin {

    /**
     * Guard to prevent recursive damage redirection (e.g., if equipment damage routes back into LivingEntity#applyDamage).
     */
    @Unique
    private boolean cavernGolem$redirecting = false;

    /**
     * Redirect the final {@code LivingEntity#applyDamage(DamageSource, float)} call inside LivingEntity#damage.
     *
     * <p>If any {@link DamageRedirectToComponentsPower} is present with a valid inventory, incoming damage is converted
     * into durability loss distributed across the configured slots. Any residual damage (if all designated items break)
     * is then applied directly to the entity's health.
     */
    @Redirect(
            method = "damage(Lnet/minecraft/entity/damage/DamageSource;F)Z",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/entity/LivingEntity;applyDamage(Lnet/minecraft/entity/damage/DamageSource;F)V"
            )
    )
    private void cavernGolem$redirectDamage(class_1309 self, class_1282 source, float finalAmount) {
        // Never redirect on the client; durability changes must be authoritative.
        if (self.method_37908().method_8608()) {
            self.method_6074(source, finalAmount);
            return;
        }

        // The flag lives on this entity, so only damage re-entering the same entity passes
        // straight through.
        if (this.cavernGolem$redirecting) {
            // Prevent recursion if our equipment damage path re-enters applyDamage.
            self.method_6074(source, finalAmount);
            return;
        }

        List<DamageRedirectToComponentsPower> powers = PowerHolderComponent.getPowers(self, DamageRedirectToComponentsPower.class);
        if (powers.isEmpty()) {
            self.method_6074(source, finalAmount);
            return;
        }

        // Only the highest-priority power is used; any others are ignored for this hit.
        DamageRedirectToComponentsPower power = powers.stream()
                .max(Comparator.comparingInt(DamageRedirectToComponentsPower::getPriority))
                .orElse(null);
        
        if (power == null) {
            self.method_6074(source, finalAmount);
            return;
        }

        if (!power.isActive()) {
            self.method_6074(source, finalAmount);
            return;
        }

        InventoryPower componentInventory = power.getComponentInventory();
        if (componentInventory == null) {
            self.method_6074(source, finalAmount);
            return;
        }

        // Pick eligible slots (non-empty and damageable with durability remaining).
        List<Integer> eligibleSlots = new ArrayList<>();
        for (int slot : power.getSlots()) {
            // Slot indices outside the inventory are skipped without error.
            if (slot < 0 || slot >= componentInventory.method_5439()) continue;
            class_1799 st = componentInventory.method_5438(slot);
            if (st.method_7960() || !st.method_7963()) continue;
            if (st.method_7936() - st.method_7919() <= 0) continue;
            eligibleSlots.add(slot);
        }

        if (eligibleSlots.isEmpty()) {
            // If we have no usable components, immediately fall back to normal damage.
            self.method_6074(source, finalAmount);
            return;
        }

        // Convert incoming damage to durability points via durability-per-damage.
        float durPerDmg = Math.max(0.0001f, power.getDurabilityPerDamage());
        // Example: 3 damage at 2 durability per damage costs 6 durability points.
        int durabilityToSpend = class_3532.method_15386(finalAmount * durPerDmg);

        // Optional wetness-based leak: fraction of the *incoming* damage that still hits the entity.
        float directDamage = computeWetLeak(power, finalAmount);

        // The wet leak is added on top of the redirect: items are still charged for the full
        // incoming amount.
        class_5819 rng = self.method_6051();
        int remaining = durabilityToSpend;

        // Set before any item is damaged and cleared in finally, so a throw cannot leave the
        // entity passing all damage straight through.
        this.cavernGolem$redirecting = true;
        try {
            while (remaining > 0) {
                // Recompute which slots are still alive (things can break during iteration).
                eligibleSlots.removeIf(slotIndex -> {
                    class_1799 s = componentInventory.method_5438(slotIndex);
                    return s.method_7960() || !s.method_7963() || (s.method_7936() - s.method_7919()) <= 0;
                });

                // Leftover points convert back to damage at the same rate: 3 points at 2 per
                // damage is 1.5 damage. The rate's 0.0001 floor keeps this from dividing by zero.
                if (eligibleSlots.isEmpty()) {
                    // All components that could take durability are broken; convert remaining spend into direct damage.
                    directDamage += (remaining / durPerDmg);
                    break;
                }

                // Random distribution across eligible components.
                int slot = eligibleSlots.get(rng.method_43048(eligibleSlots.size()));
                class_1799 stack = componentInventory.method_5438(slot);

                // Spend as much durability as possible on this item.
                int remainingItem = stack.method_7936() - stack.method_7919();
                // The picked item absorbs as much as it can, so the random pick only sets the
                // order items are drained in, not an even spread.
                int toApply = Math.min(remaining, remainingItem);

                damageStack(stack, toApply, self);

                // If the item broke, remove it so it can no longer receive durability.
                if (stack.method_7960() || stack.method_7919() >= stack.method_7936()) {
                    componentInventory.method_5447(slot, class_1799.field_8037);
                } else {
                    componentInventory.method_5447(slot, stack);
                }

                // toApply is at least 1 here, so the loop always ends, even if the stack did not
                // take the damage.
                remaining -= toApply;
            }

            if (directDamage > 0f) {
                self.method_6074(source, directDamage);
            } else {
                // Still pass through applyDamage with zero when fully redirected.
                self.method_6074(source, 0f);
            }
        } finally {
            this.cavernGolem$redirecting = false;
        }
    }

    @Unique
    private static float computeWetLeak(DamageRedirectToComponentsPower power, float finalAmount) {
        class_2960 wetId = power.getWetnessResource();
        // No wetness resource means no leak.
        if (wetId == null) return 0f;

        int wet = power.getWetnessValue();
        // The floor of 1 avoids dividing by zero; the ratio is then clamped to 0..1.
        int wetMax = Math.max(1, power.getWetnessMax());
        float wet01 = class_3532.method_15363((float) wet / wetMax, 0f, 1f);

        // Example: wetness 5 of 10 with a max leak of 0.4 gives 0.2, so 10 damage leaks 2.
        float leakFrac = class_3532.method_15363(power.getMaxLeakFraction() * wet01, 0f, 1f);
        return finalAmount * leakFrac;
    }

    @Unique
    private static void damageStack(class_1799 stack, int amount, class_1309 wearer) {
        if (amount <= 0) return;
        if (stack.method_7960() || !stack.method_7963()) return;

        // Wearers that are not class_3222 pass null for the player argument.
        class_3222 serverPlayer = (wearer instanceof class_3222 sp) ? sp : null;
        stack.method_7970(amount, wearer.method_6051(), serverPlayer);
    }
}
