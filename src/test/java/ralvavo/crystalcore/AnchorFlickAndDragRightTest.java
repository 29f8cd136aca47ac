/*
 * Checks block placement while use is held, and the anchor-overcharge guard. Each run continues
 * from the world, inventory, keys and view left by the run before it.
 */
package ralvavo.crystalcore;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AnchorFlickAndDragRightTest extends ClientTest {
    @Test
    void holdingUseWithABlockPlacesOneEachTick() {
        // The player stands at 5,64,0 and looks at the top of the stone at 5,63,2; holding use for
        // two ticks places stone at 5,64,2 and then at 5,64,1, each after a sculk charge sound.
        String out = run("key key.use up\nblock 5 63 2 stone\ngive 1 stone\nselect 1\npos 5 64 0\nlook 5.5 64 2.5\nkey key.use down\ntick 2\nkey key.use up");
        assertTrue(out.contains("[sound] minecraft:block.sculk.charge\n[block] 5 64 2 minecraft:stone"), out);
        assertTrue(out.contains("[sound] minecraft:block.sculk.charge\n[block] 5 64 1 minecraft:stone"), out);
    }

    @Test
    void anchorBelowTheEyesKeepsGlowstoneAndFlicksTheViewDownRefusingBlocksAboveTheFeetOnTheWay() {
        // The anchor at y64 is below a player standing at y64 whose eyes are higher. Clicking it
        // with glowstone must flick the view down instead of charging it, and must not swap to the
        // anchor in slot 2.
        String out = run("""
                pos 0 64 0
                block 0 64 2 respawn_anchor charges=2
                give 0 glowstone
                give 2 respawn_anchor
                give 1 stone
                select 0
                look 0.5 64.5 2
                key key.use click
                tick
                """);
        assertTrue(out.contains("Anchor overcharge detected, automatically moving mouse downwards"), out);
        assertFalse(out.contains("[slot] 2") || out.contains("charges=3"), out);

        // With stone overhead at y67 and the view on it, holding use must not place anything at
        // y66, just above the feet.
        out = run("block 0 67 0 stone\nblock 0 67 1 stone\nselect 1\nlook 0.5 67 0.5\nkey key.use down\ntick\nkey key.use up");
        assertFalse(out.contains("[block] 0 66"), out);
        // The status after four more ticks must show the rotation the downward flick settles on.
        out = run("tick 4\nstatus");
        assertTrue(out.contains("yaw -11.3 pitch 58.3"), out);

        // One press of the button moves the shielding block type from its default to obsidian.
        // Clicking the anchor again then gives the free-build premium notice and selects the
        // anchor in slot 2.
        out = run("give 3 obsidian\nchat /configure crystalcore\nbutton Shielding block type\nbutton Done\nselect 0\nlook 0.5 64.5 2\nkey key.use click\ntick 5");
        assertTrue(out.contains("You are attempted to shield with obsidian automatically, however you are NOT using crystalcore premium."), out);
        assertTrue(out.contains("[slot] 2 minecraft:respawn_anchor"), out);
    }
}
