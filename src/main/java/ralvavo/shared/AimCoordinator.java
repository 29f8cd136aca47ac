/*
 * Decides, per tick, which owner may aim. Claims go to the current holder or to any priority at
 * least as high, and blockedByHigherPriority checks without claiming; all state is static and
 * shared.
 */
package ralvavo.shared;

public final class AimCoordinator {
    public static final int PRIORITY_CARTCORE = 200;
    public static final int PRIORITY_MACECORE = 100;
    public static final int PRIORITY_CRYSTALCORE = 300;

    private static int activeTick = Integer.MIN_VALUE;
    private static int activePriority = Integer.MIN_VALUE;
    private static String activeOwner = "";

    private AimCoordinator() {
    }

    public static boolean claim(String owner, int priority, int tick) {
        // A new tick clears the previous claim so any owner may take it
        if (tick != activeTick) {
            activeTick = tick;
            activePriority = Integer.MIN_VALUE;
            activeOwner = "";
        }

        // The holder keeps the claim even if it reports a lower priority.
        if (owner.equals(activeOwner)) {
            activePriority = priority;
            return true;
        }

        // On ties the later caller wins; after a priority 200 claim, 100 fails and 300 takes over.
        if (priority >= activePriority) {
            activePriority = priority;
            activeOwner = owner;
            return true;
        }

        return false;
    }

    public static boolean blockedByHigherPriority(int priority, int tick) {
        // A claim left from an earlier tick never blocks.
        return tick == activeTick && activePriority > priority;
    }
}
