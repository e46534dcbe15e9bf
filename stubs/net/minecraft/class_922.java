/*
 * Draws the model once, in white, with its texture's layer, between a matrix push and pop.
 */
package net.minecraft;

/** Stand-in for Minecraft's LivingEntityRenderer (no game renderer): draws its model once with the entity's texture. */
public class class_922<T extends class_1309, M extends class_583<T>> {
    protected M field_4737;
    private final class_2960 texture;

    public class_922(M model, class_2960 texture) {
        this.field_4737 = model;
        this.texture = texture;
    }

    public void method_4054(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        int overlay = method_23622(entity, method_23185(entity, tickDelta));
        field_4737.method_2828(matrices, vertexConsumers.getBuffer(class_1921.method_23580(texture)), light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
        matrices.method_22909();
    }

    protected float method_23185(T entity, float tickDelta) { return 0.0F; }
    protected float method_4044(T entity, float tickDelta) { return 0.0F; }
    protected float method_4045(T entity, float tickDelta) { return tickDelta; }
    protected void method_4058(T entity, class_4587 matrices, float animationProgress, float bodyYaw, float tickDelta) { }
    protected void method_4042(T entity, class_4587 matrices, float amount) { }
    protected boolean method_4056(T entity) { return true; }
    public static boolean method_38563(class_1309 entity) { return false; }
    /**
     * Always 0 here, unlike Minecraft, which returns a packed overlay value.
     */
    public static int method_23622(class_1309 entity, float whiteOverlayProgress) { return 0; }
}
