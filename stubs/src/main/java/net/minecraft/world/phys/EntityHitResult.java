// Stand-in for the game (Minecraft): a ray's hit on an entity.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public class EntityHitResult extends HitResult {
    /**
     * Keeps only the position here, not the entity.
     */
    public EntityHitResult(Entity entity) {
        super(entity.position());
    }

    @Override
    public Type getType() {
        return Type.ENTITY;
    }
}
