package net.minecraft;

/** Stand-in for Minecraft's Direction: its x and z offsets. */
public record class_2350(int method_10148, int method_10165) {
}
