package ralvavo.crystalcore;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class dragRight implements ClientModInitializer {

    private int delayPlaceAnch = -1;
    public boolean canExplosionReach(Level world, BlockPos startPos, BlockPos endPos, Player player) {
        // Start a ray trace from the center of the start block to the center of the end block
        Vec3 start = new Vec3(startPos.getX() + 0.5, startPos.getY() + 0.5, startPos.getZ() + 0.5);
        Vec3 end = new Vec3(endPos.getX() + 0.5, endPos.getY() + 0.5, endPos.getZ() + 0.5);

        // Perform a ray trace to check if an explosion can reach the end block
        BlockHitResult hit = world.clip(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));

        // If the ray trace doesn't hit anything, the explosion can reach the end block
        return hit.getType() == HitResult.Type.MISS;
    }

    @Override
    public void onInitializeClient() {
        Minecraft client = Minecraft.getInstance();

        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {


            if (coreMainClient.clientConfig.shieldingBlockType.equals(crystalConfig.shieldingBlock.obsidian) && !coreMainClient.checkIfInHotbar(Minecraft.getInstance().player, "obsidian")) {
                return InteractionResult.PASS;
            } else if(coreMainClient.clientConfig.shieldingBlockType.equals(crystalConfig.shieldingBlock.glowstone) && !coreMainClient.checkIfInHotbar(Minecraft.getInstance().player, "glowstone")) {
                return InteractionResult.PASS;
            }
            // Get the position where the block would be placed
            BlockPos placePos = hitResult.getBlockPos().relative(hitResult.getDirection());
            if (placePos.getY() > client.player.getBlockY()) {
                if(flickAssist.targetPos != null) {
                    return InteractionResult.FAIL;
                }
            }

            boolean anchorCharged = false;

            if (coreMainClient.clientConfig.shieldingBlockType == crystalConfig.shieldingBlock.obsidian) {
                anchorCharged = TargetBlockCheck.getTargetedBlockNbt().toString().contains("charges:\"2\"") && client.player.getMainHandItem().getItem() == Items.GLOWSTONE;
            } else {
                anchorCharged = TargetBlockCheck.getTargetedBlockNbt().toString().contains("charges:\"2\"") && client.player.getMainHandItem().getItem() == Items.GLOWSTONE;
            }

            if (!anchorCharged) {
                return InteractionResult.PASS;
            } else {
                if (raycastExplode.rayClear(Vec3.atCenterOf(client.player.blockPosition()).add(0,-0.5,0), Vec3.atCenterOf(TargetBlockCheck.getTargetedBlockPos()), client)) {
                    InteractionResult result = coreMainClient.clientConfig.antiAnchorOvercharge ? InteractionResult.FAIL : InteractionResult.PASS;

                    client.execute(() -> {
                        if (coreMainClient.clientConfig.anchorFlickAssist) {
                            if ((Vec3.atCenterOf(TargetBlockCheck.getTargetedBlockPos()).y() + 0.5) < client.player.getEyePosition().y()) {
                                flickAssist.targetPos = Vec3.atCenterOf(TargetBlockCheck.getTargetedBlockPos()).subtract(0.0, 3.0, 0.0);
                                flickAssist.targetPosQueue = Vec3.atCenterOf(TargetBlockCheck.getTargetedBlockPos()).subtract(0.0, -0.5, 0.0);
                                if (coreMainClient.clientConfig.shieldingBlockType == crystalConfig.shieldingBlock.glowstone) {
                                    coreMainClient.sendLog("Anchor overcharge detected, automatically moving mouse downwards to better setup placing blocks between you and your opponent. §b(FLICK-ASSIST)", client.player);
                                    coreMainClient.playSoundSlow(SoundEvents.LUNGE_2.value(), client);
                                    coreMainClient.playSound(SoundEvents.LUNGE_3.value(), client);
                                    coreMainClient.playSound(SoundEvents.MACE_SMASH_GROUND, client);
                                    return;
                                } else if (coreMainClient.clientConfig.shieldingBlockType == crystalConfig.shieldingBlock.obsidian) {
                                    if (coreMainClient.floppaFish) {
                                        coreMainClient.sendLog("Anchor overcharge detected, automatically moving mouse downwards to better setup placing blocks between you and your opponent. Also swapped to obsidian§b(FLICK-ASSIST)", client.player);
                                        coreMainClient.swapSlotWithDelay(client.player, "obsidian", 1);
                                        coreMainClient.playSoundSlow(SoundEvents.LUNGE_2.value(), client);
                                        coreMainClient.playSound(SoundEvents.RESPAWN_ANCHOR_DEPLETE.value(), client);
                                        return;
                                    } else {
                                        coreMainClient.sendLog("You are attempted to shield with obsidian automatically, however you are NOT using crystalcore premium.", client.player);
                                    }
                                }
                            }
                        }

                        if (coreMainClient.clientConfig.antiAnchorOvercharge) {
                            coreMainClient.sendLog("Resisted charging an anchor past minimum capacity. §b(ANTI-ANCHOR-OVERCHARGE)", client.player);
                            coreMainClient.playSound(SoundEvents.MACE_SMASH_AIR, client);
                            coreMainClient.swapAnchorReboundItem(client.player);
                        }
                    });

                    return result;
                }
            }

            if (coreMainClient.clientConfig.antiAnchorOvercharge) {
                coreMainClient.swapAnchorReboundItem(client.player);
            }

            return InteractionResult.PASS;
        });


        ClientTickEvents.START_CLIENT_TICK.register(minecraftClient -> {

            if (coreMainClient.totemUseInventory) {
                return;
            }

            if (!coreMainClient.crystalCoreON) {
                return;
            }

            if (client.level != null) {

                coreMainClient.swapToDelay -= 1;

                if (coreMainClient.swapToDelay == 0 && coreMainClient.itemMemory > 0 && coreMainClient.itemMemory <= 8) {
                    Minecraft.getInstance().player.getInventory().setSelectedSlot(coreMainClient.itemMemory);
                }

                if (coreMainClient.clientConfig.autoSprint) {
                    client.options.keySprint.setDown(true);
                }
            }

            if(client.options.keyUse.isDown() && coreMainClient.clientConfig.dragRight){ //autoclicker functionality

                if(client.hitResult instanceof BlockHitResult hitResult && client.player != null){

                    BlockPos placePos = hitResult.getBlockPos().relative(hitResult.getDirection());
                    if(flickAssist.targetPos != null){
                        if(placePos.getY() <= client.player.getBlockY()){
                            if(client.player.getMainHandItem().getItem() instanceof BlockItem){
                                InputConstants.Key rightClickKey = InputConstants.Type.MOUSE.getOrCreate(InputConstants.MOUSE_BUTTON_RIGHT);
                                KeyMapping.click(rightClickKey);
                                KeyMapping.set(rightClickKey, true);
                                coreMainClient.playSound(SoundEvents.SCULK_BLOCK_CHARGE, client);
                            }
                        }
                    } else {
                        if(client.player.getMainHandItem().getItem() instanceof BlockItem){
                            InputConstants.Key rightClickKey = InputConstants.Type.MOUSE.getOrCreate(InputConstants.MOUSE_BUTTON_RIGHT);
                            KeyMapping.click(rightClickKey);
                            KeyMapping.set(rightClickKey, true);
                            coreMainClient.playSound(SoundEvents.SCULK_BLOCK_CHARGE, client);
                        }
                    }
                }
            }
        });

        ClientTickEvents.END_CLIENT_TICK.register(minecraftClient -> {
            if (client.level != null) {

                if (keyBinding.TOGGLE_CRYSTALCORE.consumeClick()) {
                    if (!coreMainClient.crystalCoreON) {
                        coreMainClient.crystalCoreON = true;
                        coreMainClient.sendLog("Crystalcore has been enabled.", client.player);
                        coreMainClient.playSoundSlow(SoundEvents.ELDER_GUARDIAN_CURSE, client);
                    } else {
                        coreMainClient.crystalCoreON = false;
                        coreMainClient.sendLog("Crystalcore has been disabled.", client.player);
                        coreMainClient.playSoundSlow(SoundEvents.ELDER_GUARDIAN_CURSE, client);
                    }
                }

                if (!coreMainClient.crystalCoreON) {
                    return;
                }

                Identifier blockId = getTargetBlockID(client);
                Identifier respawnAnchorId = BuiltInRegistries.BLOCK.getKey(Blocks.RESPAWN_ANCHOR);

                if(blockId.equals(respawnAnchorId)){

                    String nbtString = TargetBlockCheck.getTargetedBlockNbt().toString();

                    if(nbtString.contains("charges:\"0\"")){
                        if(coreMainClient.clientConfig.glowstoneSwapping && coreMainClient.checkIfInHotbar(client.player, "glowstone")){
                            if (client.player.getMainHandItem().getItem() != Items.GLOWSTONE){

                                coreMainClient.glowstoneSlot(client.player, "glowstone");

                            }
                        }
                    } else if (client.player.getMainHandItem().getItem() == Items.GLOWSTONE) {
                    }
                }

            }
        });
    }

    @NotNull
    public static Identifier getTargetBlockID(Minecraft client) {
        double reach = client.player.blockInteractionRange();
        Vec3 eyePos = client.player.getEyePosition(1.0F);
        Vec3 lookVec = client.player.getViewVector(1.0F);
        Vec3 targetPos = eyePos.add(lookVec.scale(reach));

        BlockHitResult hit = client.level.clip(new ClipContext(
                eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, client.player));

        BlockState state = client.level.getBlockState(hit.getBlockPos());
        return BuiltInRegistries.BLOCK.getKey(state.getBlock());
    }
}
