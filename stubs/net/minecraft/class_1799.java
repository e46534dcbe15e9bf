package net.minecraft;

/** Stand-in for Minecraft's ItemStack: one item and the damage it has taken. */
public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null);
    private final class_1792 item;
    private int damage;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public class_1792 method_7909() { return item; }
    public boolean method_7960() { return item == null; }
    public boolean method_7963() { return item != null && item.maxDamage > 0; }
    public int method_7936() { return item == null ? 0 : item.maxDamage; }
    public int method_7919() { return damage; }

    /** Adds damage; true when the stack is now broken. */
    public boolean method_7970(int amount, class_5819 random, class_3222 player) {
        if (!method_7963()) return false;
        damage += amount;
        return damage >= method_7936();
    }
}
