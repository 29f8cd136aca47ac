// Stand-in for the game (Minecraft): the world's blocks (air where none is set) and entities; changes are printed.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;

public class Level {
    private static final Direction[][] ENTERED_FACE = {
            {Direction.WEST, Direction.EAST}, {Direction.DOWN, Direction.UP}, {Direction.NORTH, Direction.SOUTH}};

    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /**
     * Always returns true and prints the change here; the game returns false when the state is
     * unchanged or the position is out of bounds, and sends neighbour updates.
     */
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        if (state.isAir()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        StringBuilder line = new StringBuilder("[block] " + pos + " " + BuiltInRegistries.BLOCK.getKey(state.getBlock()));
        state.getProperties().forEach((name, value) -> line.append(' ').append(name).append('=').append(value));
        System.out.println(line);
        return true;
    }

    public boolean addFreshEntity(Entity entity) {
        entities.add(entity);
        System.out.println("[entity] added " + entity);
        return true;
    }

    public void removeEntity(Entity entity) {
        if (entities.remove(entity)) {
            System.out.println("[entity] removed " + entity);
        }
    }

    public List<Entity> getEntities() {
        return List.copyOf(entities);
    }

    public List<Player> players() {
        return getEntitiesOfClass(Player.class, null, player -> true);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntitiesOfClass(type, box, entity -> true);
    }

    /** The entities of a class whose boxes meet the box (any, for null) and that pass the predicate. */
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && (box == null || box.intersects(entity.getBoundingBox())) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /** Walks the ray block by block; the first full cube gives the hit face and point, else a miss at the ray's end. */
    public BlockHitResult clip(ClipContext context) {
        Vec3 from = context.getFrom();
        Vec3 delta = context.getTo().subtract(from);
        int[] pos = {(int) Math.floor(from.x), (int) Math.floor(from.y), (int) Math.floor(from.z)};
        int[] step = new int[3];
        double[] next = new double[3];
        double[] across = new double[3];
        for (int axis = 0; axis < 3; axis++) {
            double d = delta.get(axis);
            step[axis] = d > 0 ? 1 : -1;
            across[axis] = d == 0 ? Double.POSITIVE_INFINITY : Math.abs(1 / d);
            double edge = d > 0 ? pos[axis] + 1 - from.get(axis) : from.get(axis) - pos[axis];
            next[axis] = d == 0 ? Double.POSITIVE_INFINITY : edge * across[axis];
        }
        Direction face = Direction.UP;
        double t = 0;
        while (t <= 1) {
            BlockPos blockPos = new BlockPos(pos[0], pos[1], pos[2]);
            if (getBlockState(blockPos).isFullCube()) {
                return new BlockHitResult(from.add(delta.scale(t)), face, blockPos, false);
            }
            int axis = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
            t = next[axis];
            next[axis] += across[axis];
            pos[axis] += step[axis];
            face = ENTERED_FACE[axis][step[axis] > 0 ? 0 : 1];
        }
        return BlockHitResult.miss(context.getTo(), face, BlockPos.containing(context.getTo()));
    }

    /**
     * Any entity overlapping the whole cube blocks here, ignoring state and context; the game
     * tests the state's collision shape against entities that block building.
     */
    public boolean isUnobstructed(BlockState state, BlockPos pos, CollisionContext context) {
        return getEntitiesOfClass(Entity.class, new AABB(pos)).isEmpty();
    }

    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
    }
}
