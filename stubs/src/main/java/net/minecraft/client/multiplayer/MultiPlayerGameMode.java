// Stand-in for the game (Minecraft): the client's attacks; Fabric's callback goes first, an attacked end crystal breaks.
package net.minecraft.client.multiplayer;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.entity.player.Player;

public class MultiPlayerGameMode {
    public void attack(Player player, Entity target) {
        if (AttackEntityCallback.EVENT.invoker().interact(player, player.level(), InteractionHand.MAIN_HAND, target, null) != InteractionResult.PASS) {
            return;
        }
        System.out.println("[attack] " + target);
        if (target instanceof EndCrystal) {
            // The crystal is removed at once on the client here; in the game the client only sends
            // the attack to the server, which decides.
            target.remove();
        }
    }
}
