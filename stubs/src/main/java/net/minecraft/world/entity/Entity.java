// Stand-in for the game (Minecraft): an entity with a position, rotation and box.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private boolean removed;
    public int tickCount;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public int getBlockY() {
        return blockPosition().getY();
    }

    public Vec3 position() {
        return new Vec3(x, y, z);
    }

    public Vec3 getPosition(float partialTick) {
        // Gives the current position with no interpolation, unlike the game, which blends the
        // previous and current positions by partialTick.
        return position();
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    public void setPosRaw(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setPos(double x, double y, double z) {
        // Only stores the coordinates; the game's setPos also moves the bounding box.
        setPosRaw(x, y, z);
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    /** Yaw 0 looks south (+Z); positive pitch looks down. */
    public Vec3 getViewVector(float partialTick) {
        double yaw = Math.toRadians(yRot);
        double pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 getEyePosition() {
        return new Vec3(x, y + type.eyeHeight, z);
    }

    public Vec3 getEyePosition(float partialTick) {
        return getEyePosition();
    }

    public AABB getBoundingBox() {
        double half = type.width / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    public double distanceToSqr(Entity other) {
        return position().distanceToSqr(other.position());
    }

    public float distanceTo(Entity other) {
        return (float) Math.sqrt(distanceToSqr(other));
    }

    public boolean onGround() {
        // Worked out from the block just below the feet, while the game sets this flag from
        // collisions during movement.
        return !level.getBlockState(BlockPos.containing(x, y - 1.0E-3, z)).isAir();
    }

    public boolean isAlive() {
        return !removed;
    }

    public void remove() {
        removed = true;
        level.removeEntity(this);
    }

    public boolean isSpectator() {
        return false;
    }

    public Component getName() {
        // Uses the bare id path, while the game gives the type's translatable name or a custom
        // name.
        return Component.literal(BuiltInRegistries.ENTITY_TYPE.getKey(type).getPath());
    }

    /** The block looked at from the eyes, or a miss at the end of the distance. */
    public HitResult pick(double distance, float partialTick, boolean includeFluids) {
        Vec3 eye = getEyePosition(partialTick);
        Vec3 end = eye.add(getViewVector(partialTick).scale(distance));
        // Fluids are always ignored here, while the game clips against fluids when includeFluids
        // is true.
        return level.clip(new ClipContext(eye, end, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, this));
    }

    public void sendSystemMessage(Component message) {
    }

    @Override
    public String toString() {
        return BuiltInRegistries.ENTITY_TYPE.getKey(type) + " " + getName().getString() + " " + position();
    }
}
