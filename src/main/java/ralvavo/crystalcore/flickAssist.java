package ralvavo.crystalcore;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import ralvavo.shared.AimCoordinator;

public class flickAssist implements ClientModInitializer {
    public static boolean withinRangeTick = false;
    public static Vec3 targetPos = null;
    public static Vec3 targetPosQueue = null;
    public static boolean anchorQueuePart1 = false;
    public static boolean lookingAtAnchor = false;
    public static int aimAssistSpeed = 25;
    public static int swapToSwordDelay = -1;

    @Override
    public void onInitializeClient() {

        ClientTickEvents.START_CLIENT_TICK.register(game -> {
            if (game.player != null) {
                rememberCurrentAim(game.player);
            }

            if (coreMainClient.totemUseInventory) {
                return;
            }

            if (!coreMainClient.crystalCoreON) {
                return;
            }
            if (compatLayer.disableAA) {
                return;
            }

            swapToSwordDelay -= 1;

            if (game.level != null) {

                if(TargetBlockCheck.getTargetedBlockNbt().toString().contains("charges:")){
                    lookingAtAnchor = true;
                } else {
                    lookingAtAnchor = false;
                }

                if (swapToSwordDelay == 0) {
                    assert game.player != null;
                    coreMainClient.swapAnchorReboundItem(game.player);
                }
            }
            if (targetPos != null && game.player != null) {
                if (!AimCoordinator.claim("crystalcore", AimCoordinator.PRIORITY_CRYSTALCORE, game.player.tickCount)) {
                    return;
                }
                flickAssistInterface lastAim = (flickAssistInterface) game.player;
                Vec3 toTarget = targetPos.subtract(game.player.getEyePosition());
                float yawLeft = Mth.wrapDegrees((float) Math.toDegrees(Math.atan2(toTarget.z, toTarget.x)) - 90.0F - lastAim.getLastYaw());
                float pitchLeft = (float) -Math.toDegrees(Math.atan2(toTarget.y, Math.sqrt(toTarget.x * toTarget.x + toTarget.z * toTarget.z))) - lastAim.getLastPitch();
                float yaw = lastAim.getLastYaw() + Mth.clamp(yawLeft, -aimAssistSpeed, aimAssistSpeed);
                float pitch = lastAim.getLastPitch() + Mth.clamp(pitchLeft, -aimAssistSpeed, aimAssistSpeed);

                game.player.setYRot(yaw);
                game.player.setXRot(pitch);
                rememberCurrentAim(game.player);
                if (Math.abs(yawLeft) <= aimAssistSpeed && Math.abs(pitchLeft) <= aimAssistSpeed) {
                    targetPos = null; // The view has reached the target.
                }
            } else if (game.level != null) {
                rememberCurrentAim(game.player);
            }
        });
    }

    private static void rememberCurrentAim(LocalPlayer player) {
        flickAssistInterface localPlayer = (flickAssistInterface) player;
        localPlayer.setLastYaw(player.getYRot());
        localPlayer.setLastPitch(player.getXRot());
    }
}
