/*
 * Registers a client-side entry point whose initializer does nothing when the client starts.
 */
package io.example.yourname.yourmod;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

public class ExampleModClient implements ClientModInitializer {

	@Override
	@Environment(EnvType.CLIENT)
	public void onInitializeClient() {
	}

}
