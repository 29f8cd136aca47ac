/*
 * Holds shared client state and helpers used by the other hooks: hotbar searches that select or
 * record a slot by item-name text, a simulated melee hit, sound and particle effects gated by the
 * config, and chat logs whose URLs become clickable. At start-up it reloads the config, creates
 * the key bindings, polls the config key each tick, and registers a "configure crystalcore" client
 * command that opens the config screen. Each hotbar search walks the inventory from slot 0 and
 * stops after slot 8, so only the nine hotbar slots are checked.
 */
package ralvavo.crystalcore;

import java.net.URI;
import java.util.Random;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class coreMainClient implements ClientModInitializer {
    /**
     * Loaded once when the class is first used, so other hooks can read it early;
     * onInitializeClient then replaces it with a fresh load.
     */
    public static crystalConfig clientConfig = crystalConfig.load();
    /**
     * Chooses the branch in sendLog: false always sends logs with a suffix, true sends them only
     * when chatLogs is on.
     */
    public static boolean floppaFish = false;
    public static boolean totemUseInventory = false;
    public static boolean totemUseSecondary = false;
    /**
     * Slot and delay recorded by swapSlotWithDelay instead of selecting the slot at once; this
     * class only writes them.
     */
    public static int itemMemory = 0;
    public static int swapToDelay = -1;
    public static LivingEntity targetPlayerEntity = null;
    public static boolean crystalCoreON = true;
    /**
     * Player tickCount of the last simulated hit, so simulateHit attacks at most once per player
     * tick.
     */
    public static int lastAttackTick;
    public static KeyEvent inputQueue = null;
    public static int closeGuiDelay = -1;
    public static int ticks = 0;

    /**
     * Same as playSound but with pitch 0 instead of 2; both use volume 0.5 and stay silent when
     * sound effects are off.
     */
    public static void playSoundSlow(SoundEvent sound, Minecraft client) {
        if (clientConfig.soundEffects) {
            client.getSoundManager().play(SimpleSoundInstance.forUI(sound, 0F, 0.5F));
        }
    }

    public static void playSound(SoundEvent sound, Minecraft client) {
        if (clientConfig.soundEffects) {
            client.getSoundManager().play(SimpleSoundInstance.forUI(sound, 2F, 0.5F));
        }
    }

    /**
     * Matches on the text of the item's string form, so any item whose name contains itemname
     * counts. The counter stops the walk after nine stacks: after slot 8 fails, ++slot gives 9,
     * which is above 8.
     */
    public static boolean checkIfInHotbar(Player player, String itemname) {
        int slot = 0;
        for (ItemStack itemStack : player.getInventory()) {
            if (String.valueOf(itemStack.getItem()).contains(itemname)) {
                return true;
            } else {
                if (++slot > 8) {
                    break;
                }
            }
        }
        return false;
    }

    /**
     * Attacks the entity under the crosshair and swings the main hand, but not while the player is
     * blocking and not twice in the same player tick.
     */
    public static void simulateHit() {
        Minecraft client = Minecraft.getInstance();
        int tick = client.player.tickCount;
        if (tick != lastAttackTick) {
            lastAttackTick = tick;
            if (!client.player.isBlocking()) {
                if (client.crosshairPickEntity != null) {
                    client.gameMode.attack(client.player, client.crosshairPickEntity);
                    client.player.swing(InteractionHand.MAIN_HAND,  client.player.getMainHandItem().getAttackAnimation(), false);
                }
            }
        }
    }

    public static void sendLog(String text, Player player) {
        if (!floppaFish) {
            // With floppaFish false a log is always sent with this suffix; the chatLogs setting
            // only applies in the other branch.
            String pText = " \uE000§7 " + text + "§8 chat logs can only be disabled with Crystalcore Premium (Patreon-exclusive)";
            player.sendSystemMessage(linkPatreonUrls(pText));
        } else if (clientConfig.chatLogs) {
            String pText = "\uE000§7 " + text;
            player.sendSystemMessage(linkPatreonUrls(pText));
        }
    }

    private static Component linkPatreonUrls(String text) {
        MutableComponent message = Component.empty();

        int index = 0;
        while (index < text.length()) {
            int http = text.indexOf("http://", index);
            int https = text.indexOf("https://", index);

            int start;
            // indexOf gives -1 for a missing prefix, so the earlier of the two found positions is
            // used, or -1 when neither appears.
            if (http == -1) {
                start = https;
            } else if (https == -1) {
                start = http;
            } else {
                start = Math.min(http, https);
            }

            // No more URLs, so the rest of the text is appended as one plain piece.
            if (start == -1) {
                message.append(Component.literal(text.substring(index)));
                break;
            }

            if (start > index) {
                message.append(Component.literal(text.substring(index, start)));
            }

            int end = start;
            while (end < text.length() && !Character.isWhitespace(text.charAt(end)) && text.charAt(end) != '§') {
                end++;
            }

            String url = text.substring(start, end);

            message.append(
                    Component.literal(url).withStyle(style ->
                            style.withClickEvent(
                                            new ClickEvent.OpenUrl(URI.create(url))
                                    )
                                    .withUnderlined(true)
                    )
            );

            index = end;
        }

        return message;
    }

    /**
     * Spawns one POOF one block above the entity, then 100 particles of the given type at its
     * feet. Each horizontal speed is (nextFloat·2 − 1)·0.7, so it lies in [−0.7, 0.7); a draw of
     * 0.25 gives −0.35. Nothing is spawned when visual effects are off.
     */
    public static void particlesMaker(Entity e, Minecraft client, ParticleOptions part) {
        if (clientConfig.visualEffects) {

            Random random = new Random();

            float x_ = (random.nextFloat() * 2 - 1) * 0.7f;
            float z_ = (random.nextFloat() * 2 - 1) * 0.7f;

            client.level.addParticle(ParticleTypes.POOF, e.getX(), e.getY() + 1, e.getZ(), x_, 0.05, z_);

            for (int i = 0; i < 100; i++) {

                float xSpeed = (random.nextFloat() * 2 - 1) * 0.7f;
                float zSpeed = (random.nextFloat() * 2 - 1) * 0.7f;

                client.level.addParticle(part, e.getX(), e.getY(), e.getZ(), xSpeed, 0, zSpeed);
            }
        }
    }

    /**
     * Same pattern as particlesMaker, but placed at the block's integer corner coordinates with an
     * upward speed of 0.1 for the burst.
     */
    public static void particlesMakerBlock(BlockPos e, Minecraft client, ParticleOptions part) {
        if (clientConfig.visualEffects) {
            Random random = new Random();

            float x_ = (random.nextFloat() * 2 - 1) * 0.7f;
            float z_ = (random.nextFloat() * 2 - 1) * 0.7f;

            client.level.addParticle(ParticleTypes.POOF, e.getX(), e.getY() + 1, e.getZ(), x_, 0.05, z_);

            for (int i = 0; i < 100; i++) {

                float xSpeed = (random.nextFloat() * 2 - 1) * 0.7f;
                float zSpeed = (random.nextFloat() * 2 - 1) * 0.7f;

                client.level.addParticle(part, e.getX(), e.getY(), e.getZ(), xSpeed, 0.1, zSpeed);
            }
        }
    }

    /**
     * Same hotbar search as swapSlot, but it only records the slot and delay in itemMemory and
     * swapToDelay, returning true on a match.
     */
    public static boolean swapSlotWithDelay(Player player, String itemname, int delay) {
        int slot = 0;
        for (ItemStack itemStack : player.getInventory()) {
            if (String.valueOf(itemStack.getItem()).contains(itemname)) {
                try {
                    itemMemory = slot;
                    swapToDelay = delay;
                } catch (Throwable e) {

                }
                return true;
            } else {
                if (++slot > 8) {
                    break;
                }
            }
        }
        return false;
    }

    /**
     * The itemname argument is ignored; only an exact glowstone item matches, and its hotbar slot
     * is selected.
     */
    public static boolean glowstoneSlot(Player player, String itemname) {
        int slot = 0;
        for (ItemStack itemStack : player.getInventory()) {
            if (itemStack.getItem() == Items.GLOWSTONE) {
                try {
                    Minecraft.getInstance().player.getInventory().setSelectedSlot(slot);
                } catch (Throwable e) {

                }
                return true;
            } else {
                if (++slot > 8) {
                    break;
                }
            }
        }
        return false;
    }

    /**
     * Searches the given player's hotbar but selects the slot on the client's own player. It
     * returns true on a match even if selecting throws, because the catch swallows the error.
     */
    public static boolean swapSlot(Player player, String itemname) {
        int slot = 0;
        for (ItemStack itemStack : player.getInventory()) {
            if (String.valueOf(itemStack.getItem()).contains(itemname)) {
                try {
                    Minecraft.getInstance().player.getInventory().setSelectedSlot(slot);
                } catch (Throwable e) {

                }
                return true;
            } else {
                if (++slot > 8) {
                    break;
                }
            }
        }
        return false;
    }

    public static boolean swapAnchorReboundItem(Player player) {
        // A switch on a null enum throws, so a missing value is set to anchor in the shared config
        // first.
        if(clientConfig.anchorReboundItem==null)
        {
            clientConfig.anchorReboundItem = crystalConfig.ReboundItem.anchor;
        }
        return switch(clientConfig.anchorReboundItem) {
            case sword -> swapSlot(player, "_sword");
            case anchor -> swapSlot(player, "respawn_anchor");
        };
    }

    @Override
    public void onInitializeClient() {
        clientConfig = crystalConfig.load();
        new keyBinding();

        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            // Draws every queued press, so several presses in one tick all open the screen.
            while (keyBinding.openConfig().consumeClick()) {
                client.setScreenAndShow(new CrystalcoreConfigScreen(client.gui.screen()));
            }
        });

        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
                dispatcher.register(ClientCommands.literal("configure")
                        .then(ClientCommands.literal("crystalcore")
                                .executes(context -> {
                                    Minecraft client = Minecraft.getInstance();

                                    // Hands opening the screen to the client's executor instead of
                                    // opening it inside the command callback.
                                    client.execute(() ->
                                            client.setScreenAndShow(new CrystalcoreConfigScreen(client.gui.screen()))
                                    );

                                    // Returns 1 to report that the command succeeded.
                                    return 1;
                                })))
        );

        ticks = 0;

        soundHandler.registerSounds();
    }

}
