// Stand-in for the game (Minecraft): an entity kind with its size, under its game id.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    /**
     * Builds a Player named Player here, while the game's player type has no factory and creates
     * nothing.
     */
    public static final EntityType<Player> PLAYER = register("player", (type, level) -> new Player(level, "Player"), 0.6F, 1.8F, 1.62F);
    public static final EntityType<EndCrystal> END_CRYSTAL = register("end_crystal", EndCrystal::new, 2.0F, 2.0F, 1.7F);
    /**
     * Creates a plain LivingEntity rather than the game's zombie class.
     */
    public static final EntityType<LivingEntity> ZOMBIE = register("zombie", LivingEntity::new, 0.6F, 1.95F, 1.74F);

    private final BiFunction<EntityType<T>, Level, T> factory;
    final float width;
    final float height;
    final float eyeHeight;

    private EntityType(BiFunction<EntityType<T>, Level, T> factory, float width, float height, float eyeHeight) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
    }

    private static <T extends Entity> EntityType<T> register(String name, BiFunction<EntityType<T>, Level, T> factory, float width, float height, float eyeHeight) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, Identifier.withDefaultNamespace(name), new EntityType<>(factory, width, height, eyeHeight));
    }

    public T create(Level level, EntitySpawnReason reason) {
        return factory.apply(this, level);
    }
}
