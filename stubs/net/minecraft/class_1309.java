package net.minecraft;

/**
 * Stand-in for Minecraft's LivingEntity (no game): health that damage lowers, its world and random,
 * and the state its renderer reads, for an entity standing still on foot.
 */
public class class_1309 extends class_1297 {
    public float field_6220, field_6283, field_6259, field_6241, field_6004;
    public final class_8080 field_42108 = new class_8080();
    private final class_1937 world;
    private final class_5819 random = new class_5819();
    private float health = 20.0F;

    public class_1309(class_1937 world) {
        this.world = world;
    }

    /** Damage: applyDamage once with the whole amount. */
    public boolean method_5643(class_1282 source, float amount) {
        method_6074(source, amount);
        return true;
    }

    /** applyDamage: lowers health, down to 0. */
    public void method_6074(class_1282 source, float amount) {
        health = Math.max(0.0F, health - amount);
    }

    public float method_6032() { return health; }
    public class_1937 method_37908() { return world; }
    public class_5819 method_6051() { return random; }
    public float method_36455() { return 0.0F; }
    public boolean method_5765() { return method_5854() != null; }
    public class_1297 method_5854() { return null; }
    public boolean method_6109() { return false; }
    public boolean method_41328(class_4050 pose) { return pose == class_4050.field_18076; }
    public class_2350 method_18401() { return null; }
    public float method_18381(class_4050 pose) { return 1.62F; }
    public boolean method_5805() { return health > 0.0F; }
    public boolean method_5756(class_1657 player) { return false; }
}
