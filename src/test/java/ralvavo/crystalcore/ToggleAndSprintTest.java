/*
 * Checks auto sprint and the toggle key. Sprint is held unless the option is turned off, and while
 * the mod is toggled off no crystal is attacked until it is turned back on.
 */
package ralvavo.crystalcore;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ToggleAndSprintTest extends ClientTest {
    @Test
    void autoSprintHoldsTheSprintKeyUnlessTurnedOff() {
        // Auto sprint is on by default, so after one tick the sprint key is reported as held.
        assertTrue(run("tick\nstatus").contains("down [key.sprint]"));
        // After the option is turned off and the key released, no key is held, so the mod has
        // stopped pressing sprint.
        assertTrue(run("chat /configure crystalcore\nbutton Auto sprint\nbutton Done\nkey key.sprint up\ntick\nstatus").contains("down []"));
    }

    @Test
    void toggleKeyTurnsTheModOffAndOnAndNoCrystalIsHitWhileOff() {
        // A target is needed first. After the toggle the crystal near it is not attacked over two
        // ticks.
        String off = run("spawn player 0 64 6 Near\ntick\nkey key.crystalcore.toggle click\ntick\nspawn end_crystal 0.5 65 2.5\ntick 2");
        assertTrue(off.contains("Crystalcore has been disabled.§8 chat logs can only be disabled with Crystalcore Premium (Patreon-exclusive)\n[sound] minecraft:entity.elder_guardian.curse"), off);
        assertFalse(off.contains("[attack]"), off);
        // Both toggles give the same elder guardian sound. Once the mod is back on, the crystal
        // left from before is attacked within two ticks.
        String on = run("key key.crystalcore.toggle click\ntick\ntick");
        assertTrue(on.contains("Crystalcore has been enabled.§8 chat logs can only be disabled with Crystalcore Premium (Patreon-exclusive)\n[sound] minecraft:entity.elder_guardian.curse"), on);
        assertTrue(on.contains("[attack] minecraft:end_crystal"), on);
    }
}
