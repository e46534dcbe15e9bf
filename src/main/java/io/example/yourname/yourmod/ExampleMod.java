package io.example.yourname.yourmod;

import io.example.yourname.yourmod.powers.ModPowers;
import io.example.yourname.yourmod.utils.ModItems;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

/**
 * Main entry point: registers the component items, their item-group entries and both power factories.
 */
public class ExampleMod implements ModInitializer {

	public static final String MOD_ID = "yourmod";

	public static class_2960 identifier(String path) {
		return new class_2960(MOD_ID, path);
	}

	@Override
	public void onInitialize() {
		ModItems.init();
		ModPowers.register();
	}

}
