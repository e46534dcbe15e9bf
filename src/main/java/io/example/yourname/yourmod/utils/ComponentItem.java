/*
 * Defines an item class whose only change to its base is that method_7870 returns false for every
 * stack.
 */
package io.example.yourname.yourmod.utils;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

/** Simple marker item for component slots. */
public class ComponentItem extends class_1792 {
    public ComponentItem(class_1792.class_1793 settings) { super(settings); }

    public boolean method_7870(class_1799 stack) {
        return false;
    }
}
