/*
 * Checks target choice. The nearest player within 12 blocks is targeted, a living entity is
 * targeted when no player is in range, and the choice is logged with a sound.
 */
package ralvavo.crystalcore;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TargetingTest extends ClientTest {
    @Test
    void nearestPlayerWithinTwelveBlocksIsTargetedElseALivingEntity() {
        String out = run("spawn player 12.5 64 0 Far\ntick");
        // Far, at x12.5, is out of range, so no targeting is logged.
        assertFalse(out.contains("Internally targeting"), out);
        // The zombie is the only candidate on the first tick. Near, 9 away, and Other, 11 away,
        // then appear, and Near is chosen as the closer one.
        out = run("spawn zombie 5 64 0\ntick\nspawn player 0 64 -9 Near\nspawn player 0 64 11 Other\ntick");
        assertTrue(out.contains("Internally targeting player zombie, they are within 12 blocks of you"), out);
        assertTrue(out.contains("Internally targeting player Near, they are within 12 blocks of you, and are within range of a crystal.§8 chat logs can only be disabled with Crystalcore Premium (Patreon-exclusive)\n[sound] minecraft:entity.ender_eye.death"), out);
        assertFalse(out.contains("targeting player Other"), out);
    }
}
