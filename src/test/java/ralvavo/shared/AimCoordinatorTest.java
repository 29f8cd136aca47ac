/*
 * Checks the priority rules of AimCoordinator within a tick.
 */
package ralvavo.shared;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AimCoordinatorTest {
    @Test
    void claimsFollowPriorityWithinATick() {
        assertTrue(AimCoordinator.claim("cartcore", AimCoordinator.PRIORITY_CARTCORE, 1));
        // Cartcore's claim came first, so macecore's claim fails; PRIORITY_MACECORE must be lower
        // than PRIORITY_CARTCORE.
        assertFalse(AimCoordinator.claim("macecore", AimCoordinator.PRIORITY_MACECORE, 1));
        assertTrue(AimCoordinator.claim("cartcore", 50, 1));
        // Both claims at 50 succeed, so a claim at the same priority is not blocked.
        assertTrue(AimCoordinator.claim("macecore", 50, 1));
        assertFalse(AimCoordinator.claim("cartcore", 49, 1));
        assertTrue(AimCoordinator.blockedByHigherPriority(49, 1));
        // Only a strictly higher claim blocks: 49 is blocked by the claims at 50, and 50 is not.
        assertFalse(AimCoordinator.blockedByHigherPriority(50, 1));
        assertFalse(AimCoordinator.blockedByHigherPriority(49, 2));
        // Tick 2 starts with no claims, so even priority 0 succeeds.
        assertTrue(AimCoordinator.claim("cartcore", 0, 2));
    }
}
