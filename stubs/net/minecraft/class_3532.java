/*
 * Static float helpers for ceiling, clamping, linear and angle interpolation, and wrapping
 * degrees.
 */
package net.minecraft;

/** Stand-in for Minecraft's MathHelper. */
public class class_3532 {
    public static int method_15386(float value) { return (int) Math.ceil(value); }

    public static float method_15363(float value, float min, float max) { return Math.min(Math.max(value, min), max); }

    public static float method_16439(float delta, float start, float end) { return start + delta * (end - start); }

    /** lerpAngleDegrees: along the shorter way round. */
    public static float method_17821(float delta, float start, float end) { return start + delta * method_15393(end - start); }

    /** wrapDegrees: into -180 (inclusive) to 180. */
    public static float method_15393(float degrees) {
        float wrapped = degrees % 360.0F;
        if (wrapped >= 180.0F) wrapped -= 360.0F;
        if (wrapped < -180.0F) wrapped += 360.0F;
        return wrapped;
    }
}
