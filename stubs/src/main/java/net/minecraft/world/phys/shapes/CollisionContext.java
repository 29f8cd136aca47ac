// Stand-in for the game (Minecraft): who a collision check is for.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public interface CollisionContext {
    /**
     * Ignores the entity here.
     */
    static CollisionContext of(Entity entity) {
        return new CollisionContext() {
        };
    }
}
