/*
 * Renders an entity with a vertex consumer that records each model pass as texture and alpha
 * instead of drawing. The tests check three cases: skin_overlay powers are drawn in ascending
 * priority in place of the entity's own texture; an overlay without a texture draws nothing and
 * leaves the matrix stack balanced; an entity without overlays draws its own texture.
 */
package io.example.yourname.yourmod;

import static io.example.yourname.yourmod.TestPowers.entity;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_583;
import net.minecraft.class_922;

import org.junit.jupiter.api.Test;

class OverlayRenderTest {

    /** Each model pass the renderer draws, as its texture and alpha. */
    static List<String> render(class_1309 entity, class_4587 matrices) {
        List<String> passes = new ArrayList<>();
        new class_922<>(new class_583<>(), new class_2960("test:own")).method_4054(entity, 0.0F, 1.0F, matrices,
                layer -> (red, green, blue, alpha) -> passes.add(layer.texture() + " " + alpha), 0);
        return passes;
    }

    @Test
    void overlaysAreDrawnLowestPriorityFirstInPlaceOfTheEntity() {
        class_1309 entity = entity(true,
                "test:high", "{type: 'yourmod:skin_overlay', texture_location: 'test:high', priority: 5}",
                "test:low", "{type: 'yourmod:skin_overlay', texture_location: 'test:low', priority: 1}");
        assertEquals(List.of("test:low 1.0", "test:high 1.0"), render(entity, new class_4587()));
    }

    @Test
    void overlayWithoutTextureDrawsNothingAndBalancesTheStack() {
        class_4587 matrices = new class_4587();
        assertEquals(List.of(), render(entity(true, "test:bare", "{type: 'yourmod:skin_overlay'}"), matrices));
        // The matrices must end as they began, so every push during rendering was popped.
        assertTrue(matrices.method_22911());
    }

    @Test
    void entityWithoutOverlaysRendersItsOwnTexture() {
        assertEquals(List.of("test:own 1.0"), render(new class_1309(new class_1937(true)), new class_4587()));
    }
}
