package net.minecraft;

/** Stand-in for Minecraft's LimbAnimator, for limbs at rest. */
public class class_8080 {
    public float method_48570(float tickDelta) { return 0.0F; }
    public float method_48572(float tickDelta) { return 0.0F; }
}
