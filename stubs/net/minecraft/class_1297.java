package net.minecraft;

/** Stand-in for Minecraft's Entity: the supertype of living entities and of what they ride. */
public class class_1297 {
}
