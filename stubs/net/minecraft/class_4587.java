package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/** Stand-in for Minecraft's MatrixStack: a real stack of translations and scales. */
public class class_4587 {
    private final Deque<float[]> stack = new ArrayDeque<>(List.of(new float[] {0, 0, 0, 1, 1, 1}));

    public void method_22903() { stack.push(stack.peek().clone()); }
    public void method_22909() { stack.pop(); }
    /** isEmpty: nothing pushed beyond the base entry. */
    public boolean method_22911() { return stack.size() == 1; }

    public void method_46416(float x, float y, float z) {
        float[] m = stack.peek();
        m[0] += m[3] * x;
        m[1] += m[4] * y;
        m[2] += m[5] * z;
    }

    public void method_22905(float x, float y, float z) {
        float[] m = stack.peek();
        m[3] *= x;
        m[4] *= y;
        m[5] *= z;
    }
}
