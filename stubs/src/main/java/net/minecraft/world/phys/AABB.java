// Stand-in for the game (Minecraft): an axis-aligned box.
package net.minecraft.world.phys;

import java.util.Optional;

import net.minecraft.core.BlockPos;

public class AABB {
    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2);
        minY = Math.min(y1, y2);
        minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2);
        maxY = Math.max(y1, y2);
        maxZ = Math.max(z1, z2);
    }

    public AABB(BlockPos pos) {
        this(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
    }

    public AABB inflate(double d) {
        return new AABB(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d);
    }

    public boolean intersects(AABB o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }

    /** Where the segment from -> to first enters the box (slab method), if it does. */
    public Optional<Vec3> clip(Vec3 from, Vec3 to) {
        Vec3 d = to.subtract(from);
        double[] min = {minX, minY, minZ};
        double[] max = {maxX, maxY, maxZ};
        double enter = 0;
        double exit = 1;
        for (int axis = 0; axis < 3; axis++) {
            double o = from.get(axis);
            double v = d.get(axis);
            if (v == 0) {
                if (o < min[axis] || o > max[axis]) {
                    return Optional.empty();
                }
                continue;
            }
            double t1 = (min[axis] - o) / v;
            double t2 = (max[axis] - o) / v;
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
        }
        // A segment that starts inside the box gives its own start point here, because enter stays
        // 0, unlike the game's AABB.clip, which gives an empty result then.
        return enter <= exit ? Optional.of(from.add(d.scale(enter))) : Optional.empty();
    }
}
