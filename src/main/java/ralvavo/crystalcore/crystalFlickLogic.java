package ralvavo.crystalcore;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.EndCrystalItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;

public class crystalFlickLogic implements ClientModInitializer {
    public static boolean crystalOverride = false; // Track the crystal override state. When set, flickAssist.targetPos is reset to null upon certain conditions.
    public static boolean obsidianBufferLogic = false; // Track whether the player is allowed to place obsidian again. This is to prevent the crystal from overwriting the players obsidian placement attempts.
    public static boolean antiDouble = false; // Alternates on each entity attack, so every second attack callback is skipped.
    private static int flickDelay = -1; // countdown in ticks for the amount of time before being able to flick again.
    private static boolean msgSent = false; // Whether the free-version notice has already been shown.
    public static int primeNull = -1; // Counts in ticks for the amount of time to wait until setting the target block at the player to null.
    public static KeyMapping keyLog;
    public static int primeTarget = -1; // Timer in ticks before a crystal override may reset flickAssist.targetPos to null.
    public static int bindQueue = -1;
    public static int attackKeyDisableDelay = -1; // Delay in the count of client ticks before the ability to attack is reinstated.

    public static BlockPos getClosestObsidian(Level world, BlockPos center) {
        BlockPos closest = null;
        double closestDistSq = Double.MAX_VALUE;
        int radius = 3; // Search within a 7x7x7 cube
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos pos = center.offset(x, y, z);
                    if (world.getBlockState(pos).is(Blocks.OBSIDIAN)) {
                        double distSq = center.distSqr(pos);
                        if (distSq < closestDistSq) {
                            closestDistSq = distSq;
                            closest = pos;
                        }
                    }
                }
            }
        }
        return closest;
    }

    public static EndCrystal getNearbyEndCrystal(Player player) {
        Level world = player.level();
        AABB box = player.getBoundingBox().inflate(4.0);

        List<EndCrystal> crystals = world.getEntitiesOfClass(EndCrystal.class, box, crystal -> crystal.distanceToSqr(player) <= 16.0);

        return crystals.isEmpty() ? null : crystals.get(0); // Return first found or null
    }

    @Override
    public void onInitializeClient() {
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if (antiDouble) {
                antiDouble = false;
                return InteractionResult.PASS;
            }
            if (!coreMainClient.crystalCoreON) {
                return InteractionResult.PASS;
            }
            antiDouble = true;
            if (entity instanceof Player targetPlayer) {
                Minecraft client = Minecraft.getInstance();
            }
            return InteractionResult.PASS;
        });

        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
            if (attackKeyDisableDelay > 0 && coreMainClient.crystalCoreON) {
                return InteractionResult.FAIL;
            } else {
                return InteractionResult.PASS;
            }
        });

        ClientTickEvents.START_CLIENT_TICK.register(game -> {
            if (coreMainClient.totemUseInventory) {
                return;
            }
            if (game.level != null && !coreMainClient.floppaFish && !msgSent) {
                coreMainClient.sendLog("§cYou are using the free version of Crystalcore§7. This version has the limitation of not being able to disable logs or visual effects, no obsidian shielding, and is vulnerable to servers that specifically target the free version of crystalcore or use my anti-cheat. You can bypass this by getting §r crystalcore premium §r§7for just $3. Those who get it from my patreon also get access to in-dev & advanced features entirely free. Get it on my Patreon at https://creator.example/crystalcore.", game.player);
                msgSent = true;
            }

            if (!coreMainClient.crystalCoreON) {
                return;
            }

            primeNull--;
            primeTarget--;
            attackKeyDisableDelay--;

            if (game.level != null) {
                if (primeNull == 0) {
                    flickAssist.targetPos = null;
                }

                // Find the nearest player within 12 blocks and target them internally.
                LivingEntity nearestPlayer = null;
                double maxDistanceSq = 144.0; // 12 blocks squared

                for (LivingEntity player : game.level.players()) {
                    if (player == game.player) continue; // Skip self
                    if (player.isSpectator()) continue; // Skip Spectators
                    double distanceSq = player.distanceToSqr(game.player);
                    if (distanceSq <= maxDistanceSq) {
                        if (nearestPlayer == null || distanceSq < nearestPlayer.distanceToSqr(game.player)) {
                            nearestPlayer = player;
                        }
                    }
                }

                // if should that fail then we try one more time but after including custom entities.
                if (nearestPlayer == null) {
                    AABB box = new AABB(Minecraft.getInstance().player.blockPosition()).inflate(20);
                    for (Entity player : game.level.getEntitiesOfClass(Entity.class, box)) {
                        if (player == game.player) continue; // Skip self
                        if (player.isSpectator()) continue; // Skip Spectators
                        double distanceSq = player.distanceToSqr(game.player);
                        if (distanceSq <= maxDistanceSq) {
                            if (nearestPlayer == null || distanceSq < nearestPlayer.distanceToSqr(game.player)) {
                                if (player instanceof LivingEntity living) {
                                    nearestPlayer = living;
                                }
                            }
                        }
                    }
                }

                if (nearestPlayer != null && coreMainClient.targetPlayerEntity != nearestPlayer) {
                    coreMainClient.sendLog("Internally targeting player " + nearestPlayer.getName().getString() + ", they are within 12 blocks of you, and are within range of a crystal.", game.player);
                    coreMainClient.playSound(SoundEvents.ENDER_EYE_DEATH, game);
                    coreMainClient.targetPlayerEntity = nearestPlayer;
                }

                obsidianBuffer: if (obsidianBufferLogic) { // Placed inside a tick event listener to check if the player can place again after crystal overriding has been set.
                    Minecraft client = Minecraft.getInstance();
                    if (client.player == null || client.level == null) break obsidianBuffer;
                    if (!(client.hitResult instanceof BlockHitResult hitResult)) break obsidianBuffer;
                    ItemStack stack = client.player.getMainHandItem();
                    Block block = Block.byItem(stack.getItem());
                    if (block == Blocks.AIR) break obsidianBuffer;

                    BlockPlaceContext context = new BlockPlaceContext(client.player, InteractionHand.MAIN_HAND, stack, hitResult);
                    BlockState state = block.getStateForPlacement(context);

                    // Validate placement conditions
                    boolean canPlace = state != null && state.canSurvive(client.level, context.getClickedPos()) && client.level.isUnobstructed(state, context.getClickedPos(), CollisionContext.of(client.player));

                    if (canPlace) {
                        flickAssist.targetPos = null;
                        obsidianBufferLogic = false;
                    }
                }


                if (coreMainClient.targetPlayerEntity != null) {
                    if (!(coreMainClient.targetPlayerEntity.onGround())) {
                        if (!coreMainClient.targetPlayerEntity.isAlive()) {
                            if (crystalOverride && primeTarget <= 0) {
                                flickAssist.targetPos = null;
                                crystalOverride = false;
                            }
                        }
                    } else {
                        if (crystalOverride && primeTarget <= 0) {
                            flickAssist.targetPos = null;
                            crystalOverride = false;
                        }
                    }
                }

                flickDelay--;
                if (game.crosshairPickEntity != null && game.crosshairPickEntity instanceof EndCrystal) {
                    if (coreMainClient.clientConfig.crystalRight && coreMainClient.targetPlayerEntity != null) {
                        if (coreMainClient.targetPlayerEntity.position().y >= game.player.position().y) { // Only flick if the target is at or above the player.
                            if (game.crosshairPickEntity.getY() > game.player.getY()) { // make sure the crystal is ABOVE the player.
                                if (coreMainClient.targetPlayerEntity.distanceTo(game.crosshairPickEntity) < 10.0f) {
                                    if (raycastExplode.rayClearCrystal(Vec3.atCenterOf(coreMainClient.targetPlayerEntity.blockPosition()), game.crosshairPickEntity.position(), game)) {
                                        if (flickDelay < 0) {
                                            coreMainClient.simulateHit();
                                            coreMainClient.playSound(SoundEvents.BUBBLE_POP, game);
                                            if (coreMainClient.clientConfig.crystalDelay > 1) {
                                                flickDelay = coreMainClient.clientConfig.crystalDelay - 1;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // now we ensure the client is actually targetting obsidian.
                Identifier blockId = dragRight.getTargetBlockID(game);
                Identifier obsidianID = BuiltInRegistries.BLOCK.getKey(Blocks.OBSIDIAN);
                if (blockId.equals(obsidianID)) { // crystal swapping

                    // Getting the end crystal swapping part out of the way.
                    EndCrystal crystal = getNearbyEndCrystal(game.player);
                    if (crystal != null) {
                        if (crystal.blockPosition().getZ() == TargetBlockCheck.getTargetedBlockPos().getZ() && crystal.blockPosition().getX() == TargetBlockCheck.getTargetedBlockPos().getX() && TargetBlockCheck.getTargetedBlockPos().getY() <= game.player.getY()) {
                            // here we should check if we're targeting a crystal or not indeed.
                            if (!(game.crosshairPickEntity instanceof EndCrystal) && game.options.keyUse.isDown() && coreMainClient.clientConfig.crystalFlickAssist) {
                                flickAssist.targetPos = crystal.position();
                            }
                            return;
                        } else {
                            if (coreMainClient.targetPlayerEntity != null) {
                                if (coreMainClient.targetPlayerEntity.getY() >= (Vec3.atCenterOf(TargetBlockCheck.getTargetedBlockPos()).y) - 1) {
                                    if (coreMainClient.clientConfig.crystalSwapping) {
                                        if (!(game.player.getMainHandItem().getItem() instanceof EndCrystalItem) && coreMainClient.checkIfInHotbar(game.player, "end_crystal") && game.crosshairPickEntity == null) {
                                            if (coreMainClient.swapSlot(game.player, "end_crystal")) {
                                                coreMainClient.sendLog("Automatically swapped to end crystal; viewpoint is targetting obsidian and the target player is above you on the Y axis.", game.player);
                                            }
                                        }
                                    }
                                }
                            }
                            if (crystalOverride) {
                                crystalOverride = false;
                                flickAssist.targetPos = null;
                                return;
                            }
                        }
                    }

                    if (coreMainClient.targetPlayerEntity != null) {
                        if (coreMainClient.targetPlayerEntity.getY() > (Vec3.atCenterOf(TargetBlockCheck.getTargetedBlockPos()).y) - 0.5) {
                            if (coreMainClient.clientConfig.crystalSwapping) {
                                if (!(game.player.getMainHandItem().getItem() instanceof EndCrystalItem) && coreMainClient.checkIfInHotbar(game.player, "end_crystal")) {
                                    if (coreMainClient.swapSlot(game.player, "end_crystal")) {
                                        coreMainClient.sendLog("Automatically swapped to end crystal; viewpoint is targetting obsidian and the target player is above you on the Y axis.", game.player);
                                    }
                                }
                            }
                        }
                    }

                    if (crystalOverride) {
                        crystalOverride = false;
                        flickAssist.targetPos = null;
                    }
                }
            }
        });
    }
}
