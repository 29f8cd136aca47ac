// Stand-in for the game (Minecraft): the client, its world, its tick and its screens.
package net.minecraft.client;

import java.util.Optional;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.EndCrystalItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Minecraft {
    private static Minecraft instance;

    public final Options options = new Options();
    public final Gui gui = new Gui();
    public final Font font = new Font();
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    private final SoundManager soundManager = new SoundManager();
    public Level level;
    public LocalPlayer player;
    public HitResult hitResult;
    public Entity crosshairPickEntity;

    public Minecraft() {
        // Starts with a level and the player at (0, 64, 0); the game's client starts with neither.
        instance = this;
        level = new Level();
        player = new LocalPlayer(level);
        player.setPos(0, 64, 0);
        level.addFreshEntity(player);
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public void execute(Runnable task) {
        // Runs at once on the caller's thread; the game queues tasks sent from other threads.
        task.run();
    }

    public void setScreenAndShow(Screen screen) {
        gui.setScreen(screen);
        if (screen == null) {
            System.out.println("[screen] closed");
        } else {
            screen.init(this, 427, 240);
            System.out.println("[screen] opened " + screen.getTitle().getString());
        }
    }

    /** One client tick: pick, START, pick, the presses of use and attack, entity ticks, END. */
    public void tick() {
        pick();
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
        pick();
        while (options.keyUse.consumeClick()) {
            useItem();
        }
        while (options.keyAttack.consumeClick()) {
            // With no entity targeted an attack does nothing here; the game would start breaking
            // the targeted block.
            if (crosshairPickEntity != null) {
                gameMode.attack(player, crosshairPickEntity);
            }
        }
        level.getEntities().forEach(entity -> entity.tickCount++);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** Picks the crosshair target: the block within reach, and an entity whose box the view ray meets within 3 blocks and before that block. */
    public void pick() {
        hitResult = player.pick(player.blockInteractionRange(), 1.0F, false);
        Vec3 eye = player.getEyePosition();
        double reach = hitResult.getType() == HitResult.Type.MISS ? 3 : Math.min(3, eye.distanceTo(hitResult.getLocation()));
        Vec3 end = eye.add(player.getViewVector(1.0F).scale(reach));
        crosshairPickEntity = null;
        double nearest = Double.MAX_VALUE;
        // Any entity but the player can be picked within a fixed 3 blocks; the game skips
        // spectators and unpickable entities.
        for (Entity entity : level.getEntities()) {
            Optional<Vec3> hit = entity == player ? Optional.empty() : entity.getBoundingBox().clip(eye, end);
            double distance = hit.map(eye::distanceToSqr).orElse(Double.MAX_VALUE);
            if (distance < nearest) {
                nearest = distance;
                crosshairPickEntity = entity;
            }
        }
    }

    /** Uses the held item on the target block: Fabric's callback first, then on PASS the game's own use. */
    private void useItem() {
        if (!(hitResult instanceof BlockHitResult hit) || hit.getType() != HitResult.Type.BLOCK) {
            return;
        }
        Item item = player.getMainHandItem().getItem();
        // Only the main hand is tried here; the game goes on to the off hand when the main hand
        // passes.
        if (UseBlockCallback.EVENT.invoker().interact(player, level, InteractionHand.MAIN_HAND, hit) != InteractionResult.PASS) {
            return;
        }
        BlockPos pos = hit.getBlockPos();
        BlockState state = level.getBlockState(pos);
        if (item == Items.GLOWSTONE && state.is(Blocks.RESPAWN_ANCHOR)) {
            int charges = Integer.parseInt(state.getValue("charges"));
            if (charges < 4) {
                level.setBlockAndUpdate(pos, state.setValue("charges", String.valueOf(charges + 1)));
            }
        } else if (item instanceof EndCrystalItem) {
            BlockPos above = pos.above();
            if ((state.is(Blocks.OBSIDIAN) || state.is(Blocks.BEDROCK)) && level.getBlockState(above).isAir()
                    && level.getEntitiesOfClass(Entity.class, new AABB(above)).isEmpty()) {
                EndCrystal crystal = EntityType.END_CRYSTAL.create(level, EntitySpawnReason.SPAWN_ITEM_USE);
                crystal.setPos(above.getX() + 0.5, above.getY(), above.getZ() + 0.5);
                level.addFreshEntity(crystal);
            }
        } else if (item instanceof BlockItem blockItem) {
            BlockPos place = pos.relative(hit.getDirection());
            BlockState placed = blockItem.getBlock().defaultBlockState();
            if (level.getBlockState(place).isAir() && level.isUnobstructed(placed, place, null)) {
                level.setBlockAndUpdate(place, placed);
            }
        }
    }
}
