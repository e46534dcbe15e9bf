package io.example.yourname.yourmod;

import com.google.gson.JsonParser;

import io.github.apace100.apoli.component.PowerHolderComponent;
import io.github.apace100.apoli.power.PowerType;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2960;

/** Power files read and granted the way the host does it. */
final class TestPowers {

    static PowerType<?> read(String id, String json) {
        return PowerType.read(new class_2960(id), JsonParser.parseString(json).getAsJsonObject());
    }

    /** An entity holding powers given as id and power file pairs. */
    static class_1309 entity(boolean client, String... idsAndFiles) {
        class_1309 entity = new class_1309(new class_1937(client));
        for (int i = 0; i < idsAndFiles.length; i += 2) {
            PowerHolderComponent.addPower(entity, read(idsAndFiles[i], idsAndFiles[i + 1]));
        }
        return entity;
    }
}
