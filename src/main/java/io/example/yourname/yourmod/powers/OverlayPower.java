/*
 * Holds a texture identifier and an integer priority read from a power definition and exposes both
 * through getters; the power adds no behavior beyond storing them.
 */
package io.example.yourname.yourmod.powers;

import io.example.yourname.yourmod.ExampleMod;
import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.calio.data.SerializableData;
import io.github.apace100.calio.data.SerializableDataTypes;

import net.minecraft.class_1309;
import net.minecraft.class_2960;

public class OverlayPower extends Power {

    private final class_2960 texture;
    private int priority;

    public OverlayPower(PowerType<?> type, class_1309 entity, class_2960 texture, int priority) {
        super(type, entity);
        this.texture = texture;
        this.priority = priority;
    }

    public class_2960 getTexture() {
        return texture;
    }

    public int getPriority() {
        return priority;
    }


    /**
     * The texture_location key defaults to null, so getTexture returns null when a definition
     * omits it. Priority defaults to 0, and allowCondition lets the definition add a condition.
     */
    public static PowerFactory<?> createFactory() {
        return new PowerFactory<>(ExampleMod.identifier("skin_overlay"),
                new SerializableData()
                        .add("texture_location",SerializableDataTypes.IDENTIFIER, null)
                        .add("priority", SerializableDataTypes.INT, 0),
                data -> (type, player) -> new OverlayPower(type, player,
                        data.getId("texture_location"),  data.getInt("priority"))
        ).allowCondition();
    }
}
