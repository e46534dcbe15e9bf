package net.minecraft;

/** Stand-in for Minecraft's VertexConsumer: takes the colour a model is drawn with. */
public interface class_4588 {
    void method_22915(float red, float green, float blue, float alpha);
}
