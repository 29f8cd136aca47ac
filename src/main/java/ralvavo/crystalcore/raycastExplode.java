package ralvavo.crystalcore;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class raycastExplode implements ClientModInitializer {
        @Override
        public void onInitializeClient() {
            ClientTickEvents.START_CLIENT_TICK.register(game -> {
                if (game.level == null) {
                    return;
                } else {
                    if (coreMainClient.targetPlayerEntity == null) {
                        return;
                    }
                    BlockPos start = BlockPos.containing(coreMainClient.targetPlayerEntity.getPosition(1));
                    BlockPos end = TargetBlockCheck.getTargetedBlockPos().above();
                    if (rayPlode(end, start, game)) {
                    }

                }
            });
        }

    public static boolean rayPlode(BlockPos start, BlockPos end, Minecraft client) {
        // Get the start and end coordinates
        int x1 = start.getX();
        int y1 = start.getY();
        int z1 = start.getZ();
        int x2 = end.getX();
        int y2 = end.getY();
        int z2 = end.getZ();

        // Calculate differences
        int dx = Math.abs(x2 - x1);
        int dy = Math.abs(y2 - y1);
        int dz = Math.abs(z2 - z1);

        // Calculate direction of movement
        int sx = x1 < x2 ? 1 : -1;
        int sy = y1 < y2 ? 1 : -1;
        int sz = z1 < z2 ? 1 : -1;

        // Bresenham algorithm for 3D
        if (dx >= dy && dx >= dz) {
            // X is dominant axis
            int err1 = 2 * dy - dx;
            int err2 = 2 * dz - dx;

            for (int i = 0; i <= dx; i++) {
                // Create a BlockPos for each position
                BlockPos pos = new BlockPos(x1, y1, z1);

                // Check if this position is blocked
                if (!pos.equals(start) && !pos.equals(end)) { // Skip start and end points
                    if (!client.level.getBlockState(pos).isAir() && !(client.level.getBlockState(pos).getBlock() instanceof FireBlock)) {
                        return false;
                    }
                }

                if (err1 > 0) {
                    y1 += sy;
                    err1 -= 2 * dx;
                }
                if (err2 > 0) {
                    z1 += sz;
                    err2 -= 2 * dx;
                }
                err1 += 2 * dy;
                err2 += 2 * dz;
                x1 += sx;
            }
        } else if (dy >= dx && dy >= dz) {
            // Y is dominant axis
            int err1 = 2 * dx - dy;
            int err2 = 2 * dz - dy;

            for (int i = 0; i <= dy; i++) {
                BlockPos pos = new BlockPos(x1, y1, z1);

                if (!pos.equals(start) && !pos.equals(end)) {
                    if (!client.level.getBlockState(pos).isAir() && !(client.level.getBlockState(pos).getBlock() instanceof FireBlock)) {
                        return false;
                    }
                }

                if (err1 > 0) {
                    x1 += sx;
                    err1 -= 2 * dy;
                }
                if (err2 > 0) {
                    z1 += sz;
                    err2 -= 2 * dy;
                }
                err1 += 2 * dx;
                err2 += 2 * dz;
                y1 += sy;
            }
        } else {
            // Z is dominant axis
            int err1 = 2 * dy - dz;
            int err2 = 2 * dx - dz;

            for (int i = 0; i <= dz; i++) {
                BlockPos pos = new BlockPos(x1, y1, z1);

                if (!pos.equals(start) && !pos.equals(end)) {
                    if (!client.level.getBlockState(pos).isAir() && !(client.level.getBlockState(pos).getBlock() instanceof FireBlock)) {
                        return false;
                    }
                }

                if (err1 > 0) {
                    y1 += sy;
                    err1 -= 2 * dz;
                }
                if (err2 > 0) {
                    x1 += sx;
                    err2 -= 2 * dz;
                }
                err1 += 2 * dy;
                err2 += 2 * dx;
                z1 += sz;
            }
        }

        return true; // No blocks found in the way
    }

    public static float rayPlodeExposure(AABB targetBox, Vec3 explosionPos, Minecraft client) {
        int samples = 0;
        int unobstructed = 0;
        int steps = 3;

        for (int x = 0; x <= steps; x++) {
            for (int y = 0; y <= steps; y++) {
                for (int z = 0; z <= steps; z++) {
                    // Calculate sample point within the bounding box
                    double px = Mth.lerp((double)x / steps, targetBox.minX, targetBox.maxX);
                    double py = Mth.lerp((double)y / steps, targetBox.minY, targetBox.maxY);
                    double pz = Mth.lerp((double)z / steps, targetBox.minZ, targetBox.maxZ);

                    Vec3 samplePoint = new Vec3(px, py, pz);

                    // Check if there's an unobstructed path to this point
                    if (rayClear(explosionPos, samplePoint, client)) {
                        unobstructed++;
                    }
                    samples++;
                }
            }
        }

        return (float)unobstructed / samples;
    }

    public static boolean rayClear(Vec3 start, Vec3 end, Minecraft client) {
        if (!coreMainClient.clientConfig.sightCheck) {
            return true;
        }
        // Calculate the ray direction and length
        Vec3 dir = end.subtract(start);
        double length = dir.length();
        dir = dir.normalize();

        // Step size for ray marching
        double step = 0.1;

        // Current position starting from the start
        Vec3 current = start.add(dir.scale(step));

        // Get the end block position to exclude it from collision check
        BlockPos endPos = BlockPos.containing(end);

        for (double traveled = step; traveled < length; traveled += step) {
            // Convert current position to block position
            BlockPos pos = BlockPos.containing(current);

            // Skip the block at the end position
            if (!pos.equals(endPos)) {
                // Blocks other than air and fire obstruct the ray
                BlockState state = client.level.getBlockState(pos);
                if (!state.isAir() && !(state.getBlock() instanceof FireBlock)) {
                    return false; // Hit a block that's not at the end position
                }
            }

            // Move to next position
            current = current.add(dir.scale(step));
        }

        return true; // No blocks hit along the way
    }

    public static boolean rayClearCrystal(Vec3 start, Vec3 end, Minecraft client) {
        if (!coreMainClient.clientConfig.sightCheck) {
            return true;
        }
        // Calculate the ray direction and length
        Vec3 dir = end.subtract(start);
        double length = dir.length();
        dir = dir.normalize();

        // Step size for ray marching
        double step = 0.1;

        // Current position starting from the start
        Vec3 current = start.add(dir.scale(step));

        // Get the end block position to exclude it from collision check
        BlockPos endPos = BlockPos.containing(end);

        for (double traveled = step; traveled < length; traveled += step) {
            // Convert current position to block position
            BlockPos pos = BlockPos.containing(current);

            // Skip the end block and the block below it
            if (!pos.equals(endPos) && !pos.equals(endPos.below())) {
                BlockState state = client.level.getBlockState(pos);
                if (!state.isAir()) {
                    // Check for specific crystal-defending blocks
                    if (state.getBlock() == Blocks.OBSIDIAN ||
                        state.getBlock() == Blocks.BEDROCK ||
                        state.getBlock() == Blocks.REINFORCED_DEEPSLATE ||
                        state.getBlock() == Blocks.CRYING_OBSIDIAN) {
                        return false; // Hit a crystal-defending block
                    }
                }
            }

            // Move to next position
            current = current.add(dir.scale(step));
        }

        return true; // No blocks hit along the way
    }
}
