/*
 * Automates placing obsidian and then an end crystal from one right click, using three client
 * hooks that share static counters. The use-block hook runs when the player uses a block while
 * holding an end crystal, the click-crystal option is on, and the target is neither obsidian nor
 * bedrock. It selects an obsidian hotbar slot, puts obsidian in the client's own copy of the level
 * on the clicked face, adds a client-side end crystal above it, and sets crystalClickTicks to 2.
 * The start-of-tick and end-of-tick hooks then each send a synthetic right click and select the
 * crystal slot while that counter is positive. Both hooks lower the counter, so the two clicks
 * come from consecutive hook runs.
 */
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class clickCrystal implements ClientModInitializer {
    private static String memoryName = "";
    /**
     * Set to 2 by each attempt and lowered once per end tick with no floor, so it keeps falling
     * below zero between attempts.
     */
    private static int antiDoubleDelay = -1;
    /**
     * Number of synthetic right clicks still due; a positive value makes either tick hook click,
     * and every hook run decrements it, including runs where it is already zero or below.
     */
    private static int crystalClickTicks = -1;
    /**
     * Remembers the position where obsidian was last put by this hook.
     */
    private static BlockPos blockPlacePos;

    @Override
    public void onInitializeClient() {
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
                    if (coreMainClient.clientConfig.clickCrystal) {
                        if (player.getMainHandItem().getItem() == Items.END_CRYSTAL) {
                            Minecraft mc = Minecraft.getInstance();

                            // End crystals can only sit on obsidian or bedrock, so a target
                            // already made of one of these is left to the vanilla click.
                            Identifier blockId = dragRight.getTargetBlockID(Minecraft.getInstance());
                            Identifier obsidianID = BuiltInRegistries.BLOCK.getKey(Blocks.OBSIDIAN);
                            Identifier bedrockID = BuiltInRegistries.BLOCK.getKey(Blocks.BEDROCK);

                            if (!blockId.equals(obsidianID) &&
                                    !blockId.equals(bedrockID)) {

                                // Selects the first of the nine hotbar slots whose item name
                                // contains "obsidian"; when none matches, nothing else happens and
                                // no clicks are armed.
                                if (coreMainClient.swapSlot(player, "obsidian")) {
                                    if (mc.hitResult instanceof BlockHitResult blockHit) {

                                        BlockPos pos = blockHit.getBlockPos();
                                        // The placement position is the neighbour on the clicked
                                        // face; clicking the top of a block at (0, 64, 0) gives
                                        // (0, 65, 0).
                                        BlockPos placePos = pos.relative(blockHit.getDirection());
                                        blockPlacePos = placePos;

                                        // Changing the client level only alters the local view;
                                        // the real placement is left to the synthetic right clicks
                                        // armed below.
                                        Minecraft.getInstance().level.setBlockAndUpdate(placePos, Blocks.OBSIDIAN.defaultBlockState());
                                        coreMainClient.playSound(SoundEvents.ENDER_EYE_LAUNCH, mc);

                                        if (mc.hitResult instanceof BlockHitResult placeHit) {
                                            // mc.hitResult is read again with nothing changing it
                                            // in between, so this is the same position as
                                            // placePos.
                                            BlockPos blockPos = placeHit.getBlockPos().relative(placeHit.getDirection());
                                            Vec3 obsidianCenter = Vec3.atCenterOf(blockPos);

                                            Entity entity = BuiltInRegistries.ENTITY_TYPE
                                                    .getValue(Identifier.withDefaultNamespace("end_crystal"))
                                                    .create(mc.level, EntitySpawnReason.COMMAND);


                                            coreMainClient.sendLog("A click crystal was attempted", mc.player);

                                            antiDoubleDelay = 2;
                                            // The crystal goes one block above the centre of the
                                            // obsidian: obsidian at (0, 65, 0) has centre (0.5,
                                            // 65.5, 0.5), so the crystal is put at (0.5, 66.5,
                                            // 0.5).
                                            entity.setPosRaw(obsidianCenter.x, obsidianCenter.y + 1, obsidianCenter.z);
                                            Minecraft.getInstance().level.addFreshEntity(entity);
                                        }
                                    }
                                    // Armed whenever the obsidian slot was found, even if the
                                    // crosshair was not on a block.
                                    crystalClickTicks = 2;
                                }
                            }
                        }
                    }
                    // PASS lets the game go on with its normal handling of the click.
                    return InteractionResult.PASS;
                }
        );


        ClientTickEvents.END_CLIENT_TICK.register(game -> {
            // Without a loaded level (for example on the title screen) the counters are not
            // touched, so pending clicks wait for the next world.
            if (game.level == null) {
                return;
            }

            antiDoubleDelay--;
            if (crystalClickTicks > 0) {
                // KeyMapping.click queues one press on the mappings bound to the right mouse
                // button, so the use action fires as if clicked; selecting the crystal slot right
                // after makes that use place a crystal.
                InputConstants.Key rightClickKey = InputConstants.Type.MOUSE.getOrCreate(InputConstants.MOUSE_BUTTON_RIGHT);
                KeyMapping.click(rightClickKey);
                coreMainClient.swapSlot(game.player, "end_crystal");
            }
            crystalClickTicks--;
        });

        ClientTickEvents.START_CLIENT_TICK.register(game -> {
            if (game.level == null) {
                return;
            }

            // Same step as the end-of-tick hook; with the counter at 2, one hook clicks and takes
            // it to 1, and the next hook run clicks and takes it to 0.
            if (crystalClickTicks > 0) {
                InputConstants.Key rightClickKey = InputConstants.Type.MOUSE.getOrCreate(InputConstants.MOUSE_BUTTON_RIGHT);
                KeyMapping.click(rightClickKey);
                coreMainClient.swapSlot(game.player, "end_crystal");
            }
            crystalClickTicks--;
        });
    }


}
