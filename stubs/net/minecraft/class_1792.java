package net.minecraft;

/** Stand-in for Minecraft's Item and its Settings: the max damage the settings give. */
public class class_1792 {
    final int maxDamage;

    public class_1792(class_1793 settings) {
        this.maxDamage = settings.maxDamage;
    }

    /** isEnchantable: a damageable stack is. */
    public boolean method_7870(class_1799 stack) { return stack.method_7963(); }

    public static class class_1793 {
        private int maxDamage;

        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }
    }
}
