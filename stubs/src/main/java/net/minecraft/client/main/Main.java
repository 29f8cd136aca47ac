// Stand-in for the game (Minecraft): the client's start. It does Fabric Loader's part (finds the mods, starts
// Mixin, creates the client, calls the client entrypoints, registers client commands), then reads commands.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.impl.StandinMixinService;
import net.minecraft.client.Minecraft;

public class Main {
    private static boolean started;

    public static void main(String[] args) throws Exception {
        // Defaults to run, while the game's own main defaults to the working directory.
        Path gameDir = Path.of("run");
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--gameDir")) {
                gameDir = Path.of(args[i + 1]);
            }
        }
        boot(gameDir);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Reads one command per line from standard input until it ends, in place of the game's
        // window and render loop.
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            ClientScript.run(line);
        }
    }

    /** Starts the loader and the client with the mods; once per JVM, before any game class loads. */
    public static synchronized void boot(Path gameDir) throws Exception {
        if (started) {
            throw new IllegalStateException("the client has already started");
        }
        started = true;
        FabricLoader loader = FabricLoader.getInstance();
        loader.gameDir = gameDir;
        List<JsonObject> mods = new ArrayList<>();
        Enumeration<URL> found = Main.class.getClassLoader().getResources("fabric.mod.json");
        while (found.hasMoreElements()) {
            try (InputStream in = found.nextElement().openStream()) {
                mods.add(read(in));
            }
        }
        List<String> mixinConfigs = new ArrayList<>();
        for (JsonObject mod : mods) {
            list(mod, "id").forEach(id -> loader.mods.add(container(id)));
            mixinConfigs.addAll(list(mod, "mixins"));
        }
        Path modsDir = gameDir.resolve("mods");
        if (Files.isDirectory(modsDir)) {
            try (DirectoryStream<Path> jars = Files.newDirectoryStream(modsDir, "*.jar")) {
                for (Path jar : jars) {
                    try (JarFile file = new JarFile(jar.toFile())) {
                        JarEntry modJson = file.getJarEntry("fabric.mod.json");
                        if (modJson != null) {
                            // Jars in the mods folder only add their ids here; unlike Fabric
                            // Loader, their classes, mixins and entrypoints are never loaded.
                            list(read(file.getInputStream(modJson)), "id").forEach(id -> loader.mods.add(container(id)));
                        }
                    }
                }
            }
        }
        StandinMixinService.start(mixinConfigs);
        new Minecraft();
        for (JsonObject mod : mods) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            for (String name : entrypoints == null ? List.<String>of() : list(entrypoints, "client")) {
                ((ClientModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitializeClient();
            }
        }
        // Passes null as the CommandBuildContext, while Fabric API gives client commands a
        // registry-backed context.
        ClientCommandRegistrationCallback.EVENT.invoker().register(ClientCommands.getActiveDispatcher(), null);
    }

    private static JsonObject read(InputStream in) throws Exception {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** A string member, or each string of an array member. */
    private static List<String> list(JsonObject object, String member) {
        List<String> values = new ArrayList<>();
        JsonElement element = object.get(member);
        if (element != null && element.isJsonArray()) {
            element.getAsJsonArray().forEach(value -> values.add(value.getAsString()));
        } else if (element != null) {
            values.add(element.getAsString());
        }
        return values;
    }

    private static ModContainer container(String id) {
        return () -> () -> id;
    }
}
