// Stand-in for the game (Minecraft): the stand-in client's commands, one a line, acting as a player would.
package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ClientScript {
    private static final FabricClientCommandSource SOURCE = new FabricClientCommandSource() {
    };

    private ClientScript() {
    }

    /** Runs one line; blank lines and # comments are skipped, and a failing line prints an [error] line. */
    public static void run(String line) {
        String command = line.trim();
        if (command.isEmpty() || command.startsWith("#")) {
            return;
        }
        try {
            execute(command.split("\\s+"), command);
        } catch (RuntimeException e) {
            System.out.println("[error] " + command + ": " + e);
        }
    }

    private static void execute(String[] w, String command) {
        Minecraft mc = Minecraft.getInstance();
        Screen screen = mc.gui.screen();
        switch (w[0]) {
            case "block" -> {
                BlockState state = known(BuiltInRegistries.BLOCK.getValue(Identifier.parse(w[4])), w[4]).defaultBlockState();
                for (int i = 5; i < w.length; i++) {
                    String[] property = w[i].split("=", 2);
                    state = state.setValue(property[0], property[1]);
                }
                mc.level.setBlockAndUpdate(new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])), state);
            }
            case "spawn" -> {
                Entity entity = w[1].equals("player") ? new Player(mc.level, w.length > 5 ? w[5] : "Player")
                        : known(BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.parse(w[1])), w[1]).create(mc.level, EntitySpawnReason.COMMAND);
                entity.setPos(number(w[2]), number(w[3]), number(w[4]));
                mc.level.addFreshEntity(entity);
            }
            case "pos" -> mc.player.setPos(number(w[1]), number(w[2]), number(w[3]));
            case "look" -> {
                int at = w.length > 4 ? 2 : 1;
                Entity who = at == 2 ? mc.level.players().stream().filter(p -> p.getName().getString().equals(w[1])).findFirst().orElseThrow() : mc.player;
                Vec3 d = new Vec3(number(w[at]), number(w[at + 1]), number(w[at + 2])).subtract(who.getEyePosition());
                who.setYRot((float) Math.toDegrees(Math.atan2(-d.x, d.z)));
                who.setXRot((float) Math.toDegrees(-Math.atan2(d.y, Math.sqrt(d.x * d.x + d.z * d.z))));
            }
            case "give" -> {
                Item item = known(BuiltInRegistries.ITEM.getValue(Identifier.parse(w[2])), w[2]);
                mc.player.getInventory().setItem(hotbar(w[1]), new ItemStack(item));
            }
            case "select" -> mc.player.getInventory().setSelectedSlot(hotbar(w[1]));
            case "key" -> {
                KeyMapping mapping = known(KeyMapping.get(w[1]), w[1]);
                if (!w[2].equals("up")) {
                    KeyMapping.click(mapping.getKey());
                }
                KeyMapping.set(mapping.getKey(), w[2].equals("down"));
            }
            case "chat" -> {
                String text = command.substring(4).trim();
                if (!text.startsWith("/")) {
                    System.out.println("[chat] <" + mc.player.getName().getString() + "> " + text);
                    return;
                }
                try {
                    ClientCommands.getActiveDispatcher().execute(text.substring(1), SOURCE);
                } catch (IllegalArgumentException e) {
                    System.out.println("[chat] Unknown or incomplete command, see below for error: " + text);
                }
            }
            case "tick" -> {
                for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) {
                    mc.tick();
                }
            }
            case "screen" -> {
                System.out.println("[screen] " + (screen == null ? "none" : screen.getTitle().getString()));
                if (screen != null) {
                    screen.children().forEach(widget -> System.out.println("[screen] - " + text(widget)));
                }
            }
            case "button" -> {
                String label = command.substring(6).trim();
                known(screen, "screen").children().stream().filter(widget -> widget instanceof Button && text(widget).startsWith(label))
                        .map(Button.class::cast).findFirst().orElseThrow(() -> new IllegalArgumentException("no button " + label)).onPress();
            }
            case "type" -> {
                List<EditBox> boxes = new ArrayList<>();
                known(screen, "screen").children().forEach(widget -> {
                    if (widget instanceof EditBox box) {
                        boxes.add(box);
                    }
                });
                String[] typed = command.split("\\s+", 3);
                boxes.get(Integer.parseInt(w[1])).setValue(typed.length > 2 ? typed[2] : "");
            }
            case "close" -> known(screen, "screen").onClose();
            case "status" -> {
                mc.pick();
                List<String> down = new ArrayList<>();
                KeyMapping.all().forEach(mapping -> {
                    if (mapping.isDown()) {
                        down.add(mapping.getName());
                    }
                });
                String target = mc.crosshairPickEntity != null ? "entity " + mc.crosshairPickEntity
                        : mc.hitResult instanceof BlockHitResult hit && hit.getType() == HitResult.Type.BLOCK
                        ? "block " + hit.getBlockPos() + " " + hit.getDirection().name().toLowerCase() + " " + BuiltInRegistries.BLOCK.getKey(mc.level.getBlockState(hit.getBlockPos()).getBlock())
                        : "none";
                System.out.printf("[status] pos %s yaw %.1f pitch %.1f slot %d %s down %s target %s screen %s%n", mc.player.position(),
                        mc.player.getYRot(), mc.player.getXRot(), mc.player.getInventory().getSelectedSlot(), mc.player.getMainHandItem().getItem(),
                        down, target, screen == null ? "none" : screen.getTitle().getString());
            }
            default -> throw new IllegalArgumentException("unknown command");
        }
    }

    private static String text(AbstractWidget widget) {
        return widget.getMessage().getString() + (widget instanceof EditBox box ? ": [" + box.getValue() + "]" : "");
    }

    private static <T> T known(T value, String name) {
        if (value == null) {
            throw new IllegalArgumentException("unknown " + name);
        }
        return value;
    }

    private static double number(String text) {
        return Double.parseDouble(text);
    }

    private static int hotbar(String slot) {
        int value = Integer.parseInt(slot);
        if (value < 0 || value > 8) {
            throw new IllegalArgumentException("hotbar slots are 0..8");
        }
        return value;
    }
}
