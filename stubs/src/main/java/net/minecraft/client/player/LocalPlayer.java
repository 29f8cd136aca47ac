// Stand-in for the game (Minecraft): the player of this client; its system messages are printed as chat.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public LocalPlayer(Level level) {
        super(level, "Player");
    }

    @Override
    public void sendSystemMessage(Component message) {
        // Printed to standard output rather than added to the chat screen.
        System.out.println("[chat] " + message.withLinks());
    }

    /** Swings the arm; nothing is drawn here. */
    public void swing(InteractionHand hand, float animation, boolean sendPacket) {
    }
}
