// Stand-in for the game (Minecraft): math helpers.
package net.minecraft.util;

public final class Mth {
    private Mth() {
    }

    public static double lerp(double delta, double start, double end) {
        return start + delta * (end - start);
    }
}
