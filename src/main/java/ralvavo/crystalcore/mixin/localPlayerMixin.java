/*
 * Gives the client's own player a stored yaw and pitch behind the flickAssistInterface accessors,
 * and reports how far the current rotation has turned since they were stored. The stored angles
 * start at 0 and change only through the setters, so callers must set them before the differences
 * mean anything.
 */
package ralvavo.crystalcore.mixin;

import net.minecraft.client.player.LocalPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

import ralvavo.crystalcore.flickAssistInterface;

@Mixin(LocalPlayer.class)
public abstract class localPlayerMixin implements flickAssistInterface {
    @Unique
    private float lastYaw;
    @Unique
    private float lastPitch;

    @Override
    public void setLastYaw(float value) {
        lastYaw = value;
    }

    @Override
    public float getLastYaw() {
        return lastYaw;
    }

    @Override
    public void setLastPitch(float value) {
        lastPitch = value;
    }

    @Override
    public float getLastPitch() {
        return lastPitch;
    }

    @Override
    public float yawDiff() {
        // This is plain subtraction with no wrap to ±180, so a turn from 170 to -170 gives -340,
        // not 20.
        return ((LocalPlayer) (Object) this).getYRot() - lastYaw;
    }

    @Override
    public float pitchDiff() {
        return ((LocalPlayer) (Object) this).getXRot() - lastPitch;
    }
}
