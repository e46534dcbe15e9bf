package net.minecraft;

/** Stand-in for Minecraft's ItemGroups: the ingredients tab, by its id. */
public class class_7706 {
    public static final class_2960 field_41062 = new class_2960("minecraft", "ingredients");
}
