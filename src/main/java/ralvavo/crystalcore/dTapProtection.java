package ralvavo.crystalcore;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class dTapProtection implements ClientModInitializer {
  private boolean useKeyHeld = false;
  private boolean swappedDtap = false;
  public static int crystalSlotMem = -1;

  public static @NotNull Identifier entityTargetingBlock(Minecraft client, Player target) {
   if (coreMainClient.targetPlayerEntity instanceof Player targetPlayer) {
    double reach = targetPlayer.blockInteractionRange();
    Vec3 eyePos = targetPlayer.getEyePosition(1.0f);
    Vec3 lookVec = targetPlayer.getViewVector(1.0f);
    Vec3 targetPos = eyePos.add(lookVec.scale(reach));
    BlockHitResult hit;

    hit = client.level.clip(new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, target));
    
    BlockState state = client.level.getBlockState(hit.getBlockPos());
    return BuiltInRegistries.BLOCK.getKey(state.getBlock());
   } else {
    BlockState state = client.level.getBlockState(client.player.blockPosition());
    return BuiltInRegistries.BLOCK.getKey(state.getBlock());
   }
  }
  public Vec3 targetPlayerTargetBlock(Minecraft client, LivingEntity target) {
   if (coreMainClient.targetPlayerEntity instanceof Player targetPlayer) {
    double reach = targetPlayer.blockInteractionRange();
    Vec3 eyePos = targetPlayer.getEyePosition(1.0f);
    Vec3 lookVec = targetPlayer.getViewVector(1.0f);
    Vec3 targetPos = eyePos.add(lookVec.scale(reach));
    BlockHitResult hit;

    hit = client.level.clip(new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, target));

    return Vec3.atCenterOf(hit.getBlockPos());
   } else {
    return Vec3.atCenterOf(client.player.blockPosition());
   }
  }
  @Override
  public void onInitializeClient() {
   Minecraft client = Minecraft.getInstance();
   ClientTickEvents.START_CLIENT_TICK.register(minecraftClient -> {
    if (!coreMainClient.crystalCoreON) return; // bypass entirely when the mod is off.
    if (!coreMainClient.clientConfig.dTapProtection) return;
    if (client.level == null) {
     return;
    }

    // Release the use key once the shield is no longer held
    if (client.level != null && useKeyHeld && client.player.getMainHandItem().getItem() != Items.SHIELD) {
     client.options.keyUse.setDown(false);
     useKeyHeld = false;
    }
    if (coreMainClient.targetPlayerEntity == null) {
     return;
    }
    if (coreMainClient.targetPlayerEntity.getPosition(1.0f).distanceTo(targetPlayerTargetBlock(client, coreMainClient.targetPlayerEntity)) >= 3.0) {
     return;
    }
    if (!(coreMainClient.targetPlayerEntity instanceof Player targetPlayer)) { return; }
    if (coreMainClient.targetPlayerEntity.getPosition(1.0f).y < client.player.getPosition(1.0f).y) { // Only when the target is below the player
     Identifier blockId = entityTargetingBlock(client, targetPlayer);
     Identifier obsidianID = BuiltInRegistries.BLOCK.getKey(Blocks.OBSIDIAN);
     if (blockId.equals(obsidianID)) {
      if (!swappedDtap) {
       if (coreMainClient.swapSlot(client.player, "totem_of_undying")) {
        coreMainClient.playSound(SoundEvents.CONDUIT_ATTACK_TARGET, client);
        coreMainClient.playSound(SoundEvents.CONDUIT_DEACTIVATE, client);
        swappedDtap = true;
        return;
       }
       crystalSlotMem = client.player.getInventory().getSelectedSlot();
       coreMainClient.swapSlotWithDelay(client.player, "shield", 1);
       swappedDtap = true;
       coreMainClient.playSound(SoundEvents.CONDUIT_ATTACK_TARGET, client);
       coreMainClient.playSound(SoundEvents.CONDUIT_DEACTIVATE, client);
       client.options.keyUse.setDown(true);
       useKeyHeld = true;
      }
     } else {
      swappedDtap = false;
      if (crystalSlotMem >= 0 && client.player.getMainHandItem().getItem() == Items.SHIELD) {
       client.player.getInventory().setSelectedSlot(crystalSlotMem);
       crystalSlotMem = -1; // Reset the memory after restoring
      }
     }
    } else {
     if (crystalSlotMem >= 0 && client.player.getMainHandItem().getItem() == Items.SHIELD) {
      client.player.getInventory().setSelectedSlot(crystalSlotMem);
      crystalSlotMem = -1; // Reset the memory after restoring
     }
    }
   });
  }
}
