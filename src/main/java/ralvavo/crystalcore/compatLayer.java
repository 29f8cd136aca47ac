/*
 * Detects at start-up whether any loaded mod's id contains "mace-utils", and only then keeps the
 * disableAA flag current at the start of every tick. The flag is cleared while the player holds an
 * anchor, obsidian, glowstone or end crystal. With a sword aimed at a solid block within 4 blocks
 * the flag keeps its last value, and in every other case it is set.
 */
package ralvavo.crystalcore;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class compatLayer implements ClientModInitializer {

    public static boolean maceLoaded = false;
    public static boolean disableAA = false;

    @Override
    public void onInitializeClient() {
        FabricLoader.getInstance().getAllMods().forEach(mod -> {
            String modId = mod.getMetadata().getId();

            // A substring test, so any mod id containing this text counts.
            if (modId.contains("mace-utils")) {
                maceLoaded = true;
            }
        });

        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            if (client.level == null) {
                return;
            }

            if (maceLoaded) {
                if (client.player.isHolding(Items.RESPAWN_ANCHOR) ||
                        client.player.isHolding(Items.OBSIDIAN) ||
                        client.player.isHolding(Items.GLOWSTONE) ||
                        client.player.isHolding(Items.END_CRYSTAL)) {
                    disableAA = false;
                } else {
                    // Returning here leaves disableAA at whatever the previous tick set.
                    if (client.player != null &&
                            String.valueOf(client.player.getMainHandItem().getItem()).contains("_sword")) {
                        // Ray-casts 4 blocks from the eyes without fluids; only a non-air block
                        // hit counts.
                        HitResult result = client.player.pick(4.0, 0.0f, false);
                        if (result instanceof BlockHitResult hit) {
                            if (!client.level.getBlockState(hit.getBlockPos()).isAir()) {
                                return;
                            }
                        }
                    }

                    disableAA = true;
                }
            }
        });
    }

}
