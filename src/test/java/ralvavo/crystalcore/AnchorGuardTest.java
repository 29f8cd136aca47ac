/*
 * Checks the anchor guard. Glowstone is refused on a two-charge anchor at eye level and the
 * configured rebound item is selected instead, a one-charge anchor may still be charged, and
 * looking at an empty anchor selects glowstone.
 */
package ralvavo.crystalcore;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AnchorGuardTest extends ClientTest {
    @Test
    void glowstoneOnATwoChargeAnchorAtEyeLevelIsRefusedAndTheReboundItemSelected() {
        // There is no pos line, so the player stands where earlier runs left it; the anchor at y65
        // is level with the eyes.
        String out = run("""
                block 0 65 2 respawn_anchor charges=2
                give 0 glowstone
                give 3 respawn_anchor
                give 4 diamond_sword
                select 0
                look 0.5 65.5 2
                key key.use click
                tick
                """);
        assertFalse(out.contains("charges=3"), out);
        assertTrue(out.contains("Resisted charging an anchor past minimum capacity. §b(ANTI-ANCHOR-OVERCHARGE)§8 chat logs can only be disabled with Crystalcore Premium (Patreon-exclusive)\n[sound] minecraft:item.mace.smash_air\n[slot] 3 minecraft:respawn_anchor"), out);
        // One press moves the rebound item from anchor to sword, so the same refused click now
        // selects the diamond sword in slot 4.
        out = run("chat /configure crystalcore\nbutton Anchor rebound item\nbutton Done\nselect 0\nkey key.use click\ntick");
        assertTrue(out.contains("[slot] 4 minecraft:diamond_sword"), out);
        // A one-charge anchor is not guarded: the click charges it to 2.
        assertTrue(run("block 0 65 2 respawn_anchor charges=1\nselect 0\nkey key.use click\ntick").contains("[block] 0 65 2 minecraft:respawn_anchor charges=2"));
    }

    @Test
    void lookingAtAnEmptyAnchorSelectsGlowstone() {
        // No click is needed: after one tick with the view on an empty anchor, glowstone is
        // selected from slot 6.
        String out = run("block 0 65 2 respawn_anchor charges=0\ngive 0 stone\ngive 6 glowstone\nselect 0\nlook 0.5 65.5 2\ntick");
        assertTrue(out.contains("[slot] 6 minecraft:glowstone"), out);
    }
}
