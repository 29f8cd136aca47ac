/*
 * Checks the automatic hitting of end crystals as one run of steps in a single world. The crystal
 * is hit when a target is present, skipped while a block shields it and sight check is on, spaced
 * out by the crystal delay, and ignored when the target is below.
 */
package ralvavo.crystalcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CrystalHitTest extends ClientTest {
    @Test
    void crystalAboveUnderTheCrosshairIsHitUnlessShieldedOrTheTargetIsBelowAndDelaySpacesHits() {
        String hit = run("spawn player 0 64 6 Near\ntick\nspawn end_crystal 0.5 65 2.5\ntick");
        assertTrue(hit.contains("[attack] minecraft:end_crystal end_crystal 0.5 65.0 2.5\n[entity] removed minecraft:end_crystal end_crystal 0.5 65.0 2.5\n[sound] minecraft:block.bubble_column.bubble_pop"), hit);
        // Obsidian at 0,64,4 stands between the target and the crystal, so no attack happens over
        // two ticks.
        assertFalse(run("block 0 64 4 obsidian\nspawn end_crystal 0.5 65 2.5\ntick 2").contains("[attack]"));
        // Turning sight check off and setting the delay (box 1) to 3 lets the crystal that is
        // still shielded be hit.
        assertTrue(run("chat /configure crystalcore\nbutton Sight check\ntype 1 3\nbutton Done\ntick").contains("[attack]"));
        // With a delay of 3, two crystals at one spot give only one attack in four ticks.
        assertEquals(1, count(run("spawn end_crystal 0.5 65 2.5\nspawn end_crystal 0.5 65 2.5\ntick 4"), "[attack]"));
        // tick 3 lets the delay run out first. The player then moves to y66, above the target at
        // y64, and the crystal at y67 is not hit.
        assertFalse(run("tick 3\npos 0 66 0\nspawn end_crystal 0.5 67 2.5\ntick 4").contains("[attack] minecraft:end_crystal end_crystal 0.5 67.0"));
    }
}
