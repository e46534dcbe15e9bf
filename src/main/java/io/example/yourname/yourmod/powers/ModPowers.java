/*
 * Registers the factories of both custom power types so power definitions can use their
 * identifiers.
 */
package io.example.yourname.yourmod.powers;

public class ModPowers {

    public static void register() {
        ApoliRegistryHelper.registerPowerFactory(OverlayPower.createFactory());
        ApoliRegistryHelper.registerPowerFactory(DamageRedirectToComponentsPower.createFactory());
    }
}
