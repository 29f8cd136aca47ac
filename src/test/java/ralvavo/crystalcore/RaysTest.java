/*
 * Checks the line-of-sight and blast-ray helpers in raycastExplode against blocks placed in the
 * test world. It covers which blocks stop each ray, how the end block is treated, and how exposure
 * is computed from the share of clear sample rays.
 */
package ralvavo.crystalcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class RaysTest extends ClientTest {
    /**
     * The two points lie on one line along +x at y64.5, from block 0 to block 5.
     */
    private static final Vec3 FROM = new Vec3(0.5, 64.5, 0.5);
    private static final Vec3 TO = new Vec3(5.5, 64.5, 0.5);

    @Test
    void rayClearPassesAirFireAndTheEndBlockStopsAtStoneUnlessSightCheckIsOff() {
        // Fire at x2 is passable and the stone at x5 is the end block, so the ray is clear; the
        // stone added at x4 then blocks it.
        run("block 2 64 0 fire\nblock 5 64 0 stone");
        assertTrue(raycastExplode.rayClear(FROM, TO, Minecraft.getInstance()));
        run("block 4 64 0 stone");
        assertFalse(raycastExplode.rayClear(FROM, TO, Minecraft.getInstance()));
        // With sight check off the result is true whatever is in the way; the value is set back so
        // the other tests in this JVM see the default.
        coreMainClient.clientConfig.sightCheck = false;
        assertTrue(raycastExplode.rayClear(FROM, TO, Minecraft.getInstance()));
        coreMainClient.clientConfig.sightCheck = true;
    }

    @Test
    void rayClearCrystalStopsOnlyAtBlastProofBlocks() {
        Vec3 from = new Vec3(0.5, 70.5, 0.5);
        Vec3 to = new Vec3(0.5, 70.5, 5.5);
        for (String block : new String[] {"stone", "obsidian", "bedrock", "reinforced_deepslate", "crying_obsidian"}) {
            run("block 0 70 2 " + block);
            // Only the stone case is clear, so ordinary solid blocks don't stop a crystal ray but
            // obsidian, bedrock, reinforced deepslate and crying obsidian do.
            assertEquals(block.equals("stone"), raycastExplode.rayClearCrystal(from, to, Minecraft.getInstance()), block);
        }
        run("block 0 70 2 air\nblock 0 70 5 obsidian");
        // The obsidian at 0,70,5 has its top face at the ray's end point, y71, and doesn't stop
        // the ray.
        assertTrue(raycastExplode.rayClearCrystal(from, new Vec3(0.5, 71, 5.5), Minecraft.getInstance()));
    }

    @Test
    void rayPlodeWalksTheDominantAxisAndStopsAtASolidBlock() {
        BlockPos start = new BlockPos(0, 90, 0);
        BlockPos end = new BlockPos(6, 91, 3);
        // Stepping x from 0 to 6 moves y by 1/6 and z by 3/6 per step. At x3 that gives y 90.5 and
        // z 1.5, which is block 3,90,1. So stone at 3,91,1 is passed, fire at 2,90,1 is passable,
        // and the solid end block doesn't count.
        run("block 3 91 1 stone\nblock 2 90 1 fire\nblock 6 91 3 stone");
        assertTrue(raycastExplode.rayPlode(start, end, Minecraft.getInstance()));
        // Stone at 3,90,1 lies on the sampled path and blocks the ray.
        run("block 3 90 1 stone");
        assertFalse(raycastExplode.rayPlode(start, end, Minecraft.getInstance()));
    }

    @Test
    void rayPlodeExposureIsTheShareOfClearSamplePoints() {
        AABB box = new AABB(10, 101, 10, 11, 102, 11);
        Vec3 explosion = new Vec3(10.5, 102, 5.5);
        assertEquals(1f, raycastExplode.rayPlodeExposure(box, explosion, Minecraft.getInstance()));
        run("block 10 101 8 stone");
        // The stone at z8 lies between the explosion at z5.5 and the box at z10, and blocks three
        // quarters of the sample rays, so the exposure is 0.25.
        assertEquals(0.25f, raycastExplode.rayPlodeExposure(box, explosion, Minecraft.getInstance()));
    }
}
