/*
 * Takes over the render call for any living entity holding at least one OverlayPower, drawing the
 * renderer's shared model once per power with that power's texture and then cancelling the normal
 * render. Powers are drawn in ascending priority, so the highest priority is drawn last. Each pass
 * pushes the matrix stack, computes yaw, pitch, sleeping offset, transforms and limb swing, poses
 * field_4737 through the shadowed methods, draws it, and pops the stack. Entities without the
 * power render unchanged.
 */
package io.example.yourname.yourmod.mixin;

import io.example.yourname.yourmod.powers.OverlayPower;
import io.github.apace100.apoli.component.PowerHolderComponent;

import java.util.Comparator;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4050;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_583;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_922.class)
public abstract class LivingEntityRendererMixin<T extends class_1309, M extends class_583<T>> {
    /**
     * Shared with the renderer: each overlay pass writes fields on it, poses it and draws from it,
     * so the values set here remain on it after the method returns.
     */
    @Shadow
    protected M field_4737;

    @Shadow
    protected abstract float method_23185(T entity, float tickDelta);

    @Shadow
    protected abstract float method_4044(T entity, float tickDelta);

    /**
     * Its result becomes animationProgress, which both method_4058 and method_2819 receive.
     */
    @Shadow
    protected abstract float method_4045(T entity, float tickDelta);

    @Shadow
    protected abstract void method_4058(T entity, class_4587 matrices, float animationProgress, float bodyYaw, float tickDelta);

    @Shadow
    protected abstract void method_4042(T entity, class_4587 matrices, float amount);

    /**
     * Its result, together with method_5756, decides whether the alpha is 0.15 or 1.0.
     */
    @Shadow
    protected abstract boolean method_4056(T entity);

    /**
     * Runs before anything else in render; being cancellable lets ci.cancel() skip the whole
     * render body, so only the overlay passes are drawn.
     */
    @Inject(method = "render(Lnet/minecraft/entity/LivingEntity;FFLnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;I)V", at = @At("HEAD"), cancellable = true)
    private void addOverlay(
            T livingEntity, float yaw, float tickDelta, class_4587 matrixStack,
            class_4597 vertexConsumerProvider, int light, CallbackInfo ci) {
        // ci is only cancelled inside this branch, so entities without an OverlayPower fall
        // through to the normal render.
        if (PowerHolderComponent.hasPower(livingEntity, OverlayPower.class)) {
            // Sorting is stable and ascending: with priorities 1 and 5, the priority-1 texture
            // draws first and the priority-5 texture draws over it, while equal priorities keep
            // the order that getPowers returned.
            List<OverlayPower> powers = PowerHolderComponent
                    .getPowers(livingEntity, OverlayPower.class)
                    .stream()
                    .sorted(Comparator.comparingInt(OverlayPower::getPriority))
                    .toList();

            // Render each overlay power
            for (OverlayPower power : powers) {
                // A fresh matrix frame per pass keeps translations and scales from one overlay
                // from piling onto the next.
                matrixStack.method_22903();
                this.field_4737.field_3447 = this.method_4044(livingEntity, tickDelta);
                this.field_4737.field_3449 = livingEntity.method_5765();
                this.field_4737.field_3448 = livingEntity.method_6109();
                float bodyYaw = class_3532.method_17821(tickDelta, livingEntity.field_6220, livingEntity.field_6283);
                float headYaw = class_3532.method_17821(tickDelta, livingEntity.field_6259, livingEntity.field_6241);
                // For example, a headYaw of 100 and a bodyYaw of 60 give a headYawDelta of 40.
                float headYawDelta = headYaw - bodyYaw;
                float lerpedPitch;
                float limitedYaw;

                // Limit the body yaw relative to the vehicle while riding
                if (livingEntity.method_5765() && livingEntity.method_5854() instanceof class_1309 vehicle) {
                    bodyYaw = class_3532.method_17821(tickDelta, vehicle.field_6220, vehicle.field_6283);
                    headYawDelta = headYaw - bodyYaw;
                    // Clamps to the range -85 to 85.
                    limitedYaw = class_3532.method_15393(headYawDelta);
                    if (limitedYaw < -85.0f) {
                        limitedYaw = -85.0f;
                    }
                    if (limitedYaw >= 85.0f) {
                        limitedYaw = 85.0f;
                    }
                    bodyYaw = headYaw - limitedYaw;
                    // 2500 is 50 squared, so when the clamped value exceeds 50 either way, bodyYaw
                    // is nudged by a fifth of it; for example, headYaw 80 gives limitedYaw 80 and
                    // bodyYaw 0, then bodyYaw 16 and headYawDelta 64.
                    if (limitedYaw * limitedYaw > 2500.0f) {
                        bodyYaw += limitedYaw * 0.2f;
                    }
                    headYawDelta = headYaw - bodyYaw;
                }

                lerpedPitch = class_3532.method_16439(tickDelta, livingEntity.field_6004, livingEntity.method_36455());
                // When this holds, pitch and head yaw delta are both negated, so 30 becomes -30.
                if (class_922.method_38563(livingEntity)) {
                    lerpedPitch *= -1.0f;
                    headYawDelta *= -1.0f;
                }

                // Offset sleeping entities along their sleeping direction
                class_2350 direction;
                if (livingEntity.method_41328(class_4050.field_18078) && (direction = livingEntity.method_18401()) != null) {
                    // The method_18381 value minus 0.1 scales the negated x and z of the
                    // direction; for example, x=1, z=0 and 0.6 translate by (-0.5, 0, 0).
                    float sleepOffset = livingEntity.method_18381(class_4050.field_18076) - 0.1f;
                    matrixStack.method_46416(-direction.method_10148() * sleepOffset, 0.0f, -direction.method_10165() * sleepOffset);
                }

                // Setup transforms and apply rotations
                float animationProgress = this.method_4045(livingEntity, tickDelta);
                this.method_4058(livingEntity, matrixStack, animationProgress, bodyYaw, tickDelta);
                // The (-1, -1, 1) scale flips x and y, and method_4042 and the -1.501 translate
                // then act in that flipped space.
                matrixStack.method_22905(-1.0f, -1.0f, 1.0f);
                this.method_4042(livingEntity, matrixStack, tickDelta);
                matrixStack.method_46416(0.0f, -1.501f, 0.0f);

                float limbSwing = 0.0f;
                float limbSwingAmount = 0.0f;
                // Limb values stay 0 when riding or when method_5805 is false; otherwise the swing
                // is tripled when method_6109 holds, and the amount is capped so 1.4 becomes 1.0.
                if (!livingEntity.method_5765() && livingEntity.method_5805()) {
                    limbSwingAmount = livingEntity.field_42108.method_48570(tickDelta);
                    limbSwing = livingEntity.field_42108.method_48572(tickDelta);
                    if (livingEntity.method_6109()) {
                        limbSwing *= 3.0f;
                    }
                    if (limbSwingAmount > 1.0f) {
                        limbSwingAmount = 1.0f;
                    }
                }

                // Both model calls must run before method_2828, which draws with whatever pose
                // they leave.
                this.field_4737.method_2816(livingEntity, limbSwing, limbSwingAmount, tickDelta);
                this.field_4737.method_2819(livingEntity, limbSwing, limbSwingAmount, animationProgress, headYawDelta, lerpedPitch);

                class_310 minecraftClient = class_310.method_1551();
                boolean visible = this.method_4056(livingEntity);
                // Translucent only when not visible and method_5756 is false for the client's
                // field_1724; it lowers the alpha from 1.0 to 0.15.
                boolean translucent = !visible && !livingEntity.method_5756(minecraftClient.field_1724);

                // Renders the overlay texture
                class_1921 renderLayer = class_1921.method_23580(power.getTexture());
                // A null layer skips the draw, but the frame is still popped.
                if (renderLayer != null) {
                    class_4588 vertexConsumer = vertexConsumerProvider.getBuffer(renderLayer);
                    int overlay = class_922.method_23622(livingEntity,
                            this.method_23185(livingEntity, tickDelta));
                    this.field_4737.method_2828(matrixStack, vertexConsumer, light, overlay, 1.0f, 1.0f, 1.0f, translucent ? 0.15f : 1.0f);
                }

                // Matches the push at the start of the pass, keeping the stack balanced before
                // cancellation.
                matrixStack.method_22909();
            }

            // Cancel rendering the entity
            ci.cancel();
        }
    }
}
