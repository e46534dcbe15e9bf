package net.minecraft;

/** Stand-in for Minecraft's RenderLayer: the texture it draws with; none without a texture. */
public record class_1921(class_2960 texture) {
    public static class_1921 method_23580(class_2960 texture) {
        return texture == null ? null : new class_1921(texture);
    }
}
