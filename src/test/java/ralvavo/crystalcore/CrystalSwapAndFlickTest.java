/*
 * Checks that looking at obsidian selects the end crystal, and that holding use on obsidian under
 * a crystal makes an aim claim in AimCoordinator.
 */
package ralvavo.crystalcore;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

import ralvavo.shared.AimCoordinator;

class CrystalSwapAndFlickTest extends ClientTest {
    @Test
    void lookingAtObsidianBelowTheTargetSwapsToTheCrystal() {
        // Use is released first so that a held key from another run cannot affect this one. The
        // crystal comes from slot 2, and a chat message gives the reason for the swap.
        String out = run("key key.use up\npos 0 64 0\nblock 0 63 2 obsidian\nspawn player 0 64 6 Near\ngive 2 end_crystal\nlook 0.5 64 2.5\ntick");
        assertTrue(out.contains("[slot] 2 minecraft:end_crystal\n[chat]  \uE000§7 Automatically swapped to end crystal; viewpoint is targetting obsidian and the target player is above you on the Y axis."), out);
    }

    @Test
    void holdingUseOnObsidianUnderACrystalClaimsTheAim() {
        run("block 1 63 2 obsidian\nspawn end_crystal 1.5 64 2.5\npos 1.5 64 -1\nlook 1.5 63.5 2\ntick");
        // The tick that was just run is tickCount - 1. Without use held, nothing above cartcore's
        // priority has claimed that tick.
        assertFalse(AimCoordinator.blockedByHigherPriority(AimCoordinator.PRIORITY_CARTCORE, Minecraft.getInstance().player.tickCount - 1));
        run("key key.use down\ntick");
        // Holding use for one tick is enough to make a claim that outranks cartcore's priority.
        assertTrue(AimCoordinator.blockedByHigherPriority(AimCoordinator.PRIORITY_CARTCORE, Minecraft.getInstance().player.tickCount - 1));
    }
}
